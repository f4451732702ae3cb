package hu.jallalio.android.ui.settings

import hu.jallalio.android.provider.TagProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class SettingsViewModelSpecialInlinedFlatMapLatestClosure :
  suspend (FlowCollector<List<TagProvider>>, List<String>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<List<TagProvider>>, selectedTagIds: List<String>) {
    collector.emitAll(
      flowOf(TagProvider.values()).map { allTags ->
        allTags.filter { tag -> selectedTagIds.any { selectedTagId -> selectedTagId == tag.name } }
      }.map { tags ->
        tags.sortedBy { tag -> selectedTagIds.indexOf(tag.name) }
      }
    )
  }
}
