/*
 * Reports the chosen order, categories and tags as one filter event carrying a single selection
 * string.
 */
package hu.jallalio.android.analytics.events

import hu.jallalio.analytics.GastroAnalyticsKit
import hu.jallalio.android.model.Category
import hu.jallalio.android.model.Order
import hu.jallalio.android.model.Tag

class FilterEvent(
    val order: Order,
    val filteredCategories: List<Category>,
    val filteredTags: List<Tag>,
) : Event(FILTER_PLACES) {
    // Reported as "order;categories;tags"
    override fun getParameters(kit: GastroAnalyticsKit) = buildMap<String, Any> {
        // joinToString uses its default comma-space separator, so order o with categories a and b
        // and no tags yields o;a, b; with an empty last field.
        val categories = filteredCategories.joinToString { it.analyticsValue }
        val tags = filteredTags.joinToString { it.analyticsValue }
        put(SELECTION, "${order.analyticsValue};$categories;$tags")
    }
}
