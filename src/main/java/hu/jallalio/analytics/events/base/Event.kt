package hu.jallalio.analytics.events.base

import hu.jallalio.analytics.GastroAnalyticsKit
import hu.jallalio.analytics.GastroAnlyticsProvider

/**
 * Base interface of every event that can be tracked.
 */
interface Event {

    /**
     * @param kit the analytics kit the receiver resides in
     * @return a readable description of the event for that kit
     */
    fun toString(kit: GastroAnalyticsKit): String

    /**
     * Whether the event shall be sent to the given provider; every provider by default.
     */
    fun isConsideredIncluded(provider: GastroAnlyticsProvider): Boolean = true
}
