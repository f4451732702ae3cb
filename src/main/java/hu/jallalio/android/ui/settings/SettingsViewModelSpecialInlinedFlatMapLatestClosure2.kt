package hu.jallalio.android.ui.settings

import hu.jallalio.android.model.Order
import hu.jallalio.android.provider.TagProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

class SettingsViewModelSpecialInlinedFlatMapLatestClosure2(
  private val settingsViewModel: SettingsViewModel
) : suspend (FlowCollector<List<*>>, List<TagProvider>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<List<*>>, selectedTags: List<TagProvider>) {
    settingsViewModel.placesService.setFilters(Order.Number, emptyList(), selectedTags.toList())
    collector.emitAll(
      settingsViewModel.placesService.filteredPlaces.asFlow().map { result ->
        result.data.orEmpty()
      }
    )
  }
}
