package hu.jallalio.analytics

import hu.jallalio.analytics.events.base.Event

/**
 * Interface to be used by objects and classes to
 * track events of all types.
 */
interface GastroAnalytics {
    /**
     * Accepts zero or more events, so an empty call is allowed.
     */
    fun track(vararg events: Event)
}
