package hu.jallalio.analytics.events.base

import hu.jallalio.analytics.GastroAnalyticsKit

/**
 * Interface for describing an event in Analytics for showing
 * an explicit screen/view to the user.
 */
interface ContentViewEvent: Event {

    /**
     * The name of the view to be used on the communicating server
     * @param kit the analytics kit the receiver resides in
     * @return the name of the view as a String
     */
    fun getViewName(kit: GastroAnalyticsKit): String

    /**
     * A content view prints only its view name, with no parameters.
     */
    override fun toString(kit: GastroAnalyticsKit): String {
        return getViewName(kit)
    }
}
