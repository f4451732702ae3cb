/*
 * Adds an Android Context to the dispatcher contract and takes the dispatcher name from its
 * provider's name.
 */
package hu.jallalio.analytics.kits

import android.content.Context

import hu.jallalio.analytics.GastroAnalyticsDispatcher
import hu.jallalio.analytics.events.base.Event

interface AndroidAnalyticsDispatcher : GastroAnalyticsDispatcher {

    val context: Context
    override val dispatcherName
        get() = provider.name

    override fun track(event: Event) {
        super.track(event)
    }

}
