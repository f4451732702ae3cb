/*
 * Acts as a transform step: for each list of selected tags it sets them as place filters, then
 * forwards every result from the filtered-places stream, wrapped in FilteredResultsMapFlow.
 */
package hu.jallalio.android.ui.settings

import hu.jallalio.android.model.Order
import hu.jallalio.android.model.Place
import hu.jallalio.android.model.Tag
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.rx2.asFlow

class FilteredResultsTransform(
  private val settingsViewModel: SettingsViewModel
) : suspend (FlowCollector<List<Place>>, List<Tag>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<List<Place>>, selectedTags: List<Tag>) {
    // The filters are set before getFilteredPlaces is called, with Order.Number, an empty second
    // list and a copied list of the tags.
    settingsViewModel.placesService.setFilters(Order.Number, emptyList(), selectedTags.toList())
    // emitAll suspends until the filtered stream completes, so this call lasts as long as that
    // stream.
    collector.emitAll(
      FilteredResultsMapFlow(
        settingsViewModel.placesService.getFilteredPlaces().asFlow()
      )
    )
  }
}
