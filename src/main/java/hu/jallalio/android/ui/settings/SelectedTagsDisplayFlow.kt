/*
 * Maps an upstream flow of tag-model lists to display models by collecting it through the display
 * collector; the filteredTags list is captured once here, so every emission carries its size.
 */
package hu.jallalio.android.ui.settings

import hu.jallalio.android.model.Tag
import hu.jallalio.android.model.TagModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedTagsDisplayFlow(
    private val upstream: Flow<List<TagModel>>,
    private val filteredTags: List<Tag>,
) : Flow<SettingsViewModel.SettingsDisplayModel> {
    override suspend fun collect(collector: FlowCollector<SettingsViewModel.SettingsDisplayModel>) {
        upstream.collect(SelectedTagsDisplayCollector(collector, filteredTags))
    }
}
