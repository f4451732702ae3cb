/*
 * Each collect runs the upstream place-list flow through the metro-dropping collector, so the
 * given collector never receives metro places.
 */
package hu.jallalio.android.ui.settings

import hu.jallalio.android.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredResultsMapFlow(
    private val upstream: Flow<List<Place>>,
) : Flow<List<Place>> {
    override suspend fun collect(collector: FlowCollector<List<Place>>) {
        upstream.collect(FilteredResultsMapCollector(collector))
    }
}
