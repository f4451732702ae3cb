/*
 * Holds one lazily created logger kit named "Logcat Dispatcher", shared through the companion's
 * instance property.
 */
package hu.jallalio.analytics.kits.logger

import hu.jallalio.analytics.GastroAnalyticsKit

class LoggerKit private constructor() : GastroAnalyticsKit {

    override val name: String = "Logcat Dispatcher"

    private object Holder { val INSTANCE = LoggerKit() }
    companion object {
        val instance: LoggerKit by lazy { Holder.INSTANCE }
    }

}
