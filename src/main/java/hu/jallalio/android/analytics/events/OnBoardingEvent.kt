/*
 * Reports an onboarding step as a view item event whose id is prefixed with onboarding_.
 */
package hu.jallalio.android.analytics.events

import hu.jallalio.analytics.GastroAnalyticsKit

class OnBoardingEvent(
    val id: String,
    val succes: Boolean,
) : Event(ON_BOARDING) {
    override fun getParameters(kit: GastroAnalyticsKit) = buildMap<String, Any> {
        put(PLACE_ID, "onboarding_${id}")
        // Success is sent as the long 1 or 0.
        put("success", succes.toLong())
    }
}
