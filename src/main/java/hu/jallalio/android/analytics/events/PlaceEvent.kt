/*
 * Base for place events, sending the fixed event name along with the place's id, name, category
 * and optional method built by asMap, whatever kit is passed.
 */
package hu.jallalio.android.analytics.events

import hu.jallalio.analytics.GastroAnalyticsKit
import hu.jallalio.analytics.events.base.CustomEvent
import hu.jallalio.android.model.Place

abstract class PlaceEvent(val place: Place, val eventName: String, val method: String? = null) : CustomEvent {
    override fun getEventName(kit: GastroAnalyticsKit) = eventName
    override fun getParameters(kit: GastroAnalyticsKit): Map<String, Any> = place.asMap(method)
}
