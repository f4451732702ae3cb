/*
 * Wraps a downstream collector and forwards each emitted place list with every metro-category
 * place removed, keeping the remaining places in order.
 */
package hu.jallalio.android.ui.settings

import hu.jallalio.android.model.Place
import kotlinx.coroutines.flow.FlowCollector

private const val CATEGORY_METRO = "metro"

internal class FilteredResultsMapCollector(
    private val collector: FlowCollector<List<Place>>,
) : FlowCollector<List<Place>> {
    override suspend fun emit(value: List<Place>) {
        // Metro stops are not counted as results
        collector.emit(value.filter { it.category != CATEGORY_METRO })
    }
}
