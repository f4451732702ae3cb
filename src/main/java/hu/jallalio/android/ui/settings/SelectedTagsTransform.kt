/*
 * Acts as a transform step that, given the filtered tags, emits everything from a
 * SelectedTagsDisplayFlow built over all TagProvider values and those tags.
 */
package hu.jallalio.android.ui.settings

import hu.jallalio.android.model.Tag
import hu.jallalio.android.provider.TagProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class SelectedTagsTransform :
  suspend (FlowCollector<SettingsViewModel.SettingsDisplayModel>, List<Tag>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<SettingsViewModel.SettingsDisplayModel>, filteredTags: List<Tag>) {
    collector.emitAll(
      SelectedTagsDisplayFlow(
        SelectedTagsMapFlow(flowOf(TagProvider.values()), filteredTags),
        filteredTags
      )
    )
  }
}
