/*
 * Wraps each emitted list of tag models in a display model, paired with the size of the
 * filteredTags list captured at construction, so every emission reports that same count.
 */
package hu.jallalio.android.ui.settings

import hu.jallalio.android.model.Tag
import hu.jallalio.android.model.TagModel
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedTagsDisplayCollector(
    private val collector: FlowCollector<SettingsViewModel.SettingsDisplayModel>,
    private val filteredTags: List<Tag>,
) : FlowCollector<List<TagModel>> {
    override suspend fun emit(value: List<TagModel>) {
        collector.emit(SettingsViewModel.SettingsDisplayModel(value, filteredTags.size))
    }
}
