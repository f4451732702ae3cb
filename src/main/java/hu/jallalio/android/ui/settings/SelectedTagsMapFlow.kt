/*
 * Each collect runs the upstream tag lists through the tag-model collector, so the given collector
 * receives tag models flagged against the filteredTags list passed in here.
 */
package hu.jallalio.android.ui.settings

import hu.jallalio.android.model.Tag
import hu.jallalio.android.model.TagModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedTagsMapFlow(
    private val upstream: Flow<ArrayList<Tag>>,
    private val filteredTags: List<Tag>,
) : Flow<List<TagModel>> {
    override suspend fun collect(collector: FlowCollector<List<TagModel>>) {
        upstream.collect(SelectedTagsMapCollector(collector, filteredTags))
    }
}
