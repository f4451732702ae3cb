/*
 * Reports a search as the Firebase search event, with the keyword under the search parameter.
 */
package hu.jallalio.android.analytics.events

import hu.jallalio.analytics.GastroAnalyticsKit

class SearchEvent(
    val keyWord: String,
) : Event(SEARCH_PLACE) {
    override fun getParameters(kit: GastroAnalyticsKit) = buildMap<String, Any> {
        put("search", keyWord)
    }
}
