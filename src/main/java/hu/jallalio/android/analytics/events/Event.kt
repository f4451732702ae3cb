/*
 * Base for non-place events, where the name given at construction is returned as the event name
 * for every kit.
 */
package hu.jallalio.android.analytics.events

import hu.jallalio.analytics.GastroAnalyticsKit
import hu.jallalio.analytics.events.base.CustomEvent

open class Event(val name: String) : CustomEvent {
    override fun getEventName(kit: GastroAnalyticsKit) = name
}
