/*
 * Provides one shared Firebase kit named "firebase". It is created lazily through a holder object
 * and reached through instance.
 */
package hu.jallalio.analytics.kits.firebase

import hu.jallalio.analytics.GastroAnalyticsKit

class FirebaseKit private constructor() : GastroAnalyticsKit {

    override val name: String = "firebase"

    companion object {
        val instance: FirebaseKit by lazy { Holder.INSTANCE }
    }

    private object Holder {
        val INSTANCE = FirebaseKit()
    }

}
