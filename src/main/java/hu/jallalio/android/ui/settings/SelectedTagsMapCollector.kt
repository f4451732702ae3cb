/*
 * Converts each tag list into tag models in the same order, with selection decided by membership
 * in the fixed filteredTags list, compared by equals. For tags A and B with filteredTags [B], only
 * B comes out selected.
 */
package hu.jallalio.android.ui.settings

import hu.jallalio.android.model.Tag
import hu.jallalio.android.model.TagMode
import hu.jallalio.android.model.TagModel
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedTagsMapCollector(
    private val collector: FlowCollector<List<TagModel>>,
    private val filteredTags: List<Tag>,
) : FlowCollector<ArrayList<Tag>> {
    override suspend fun emit(value: ArrayList<Tag>) {
        // Every tag becomes a selectable filter, marked when it is currently filtered on
        collector.emit(value.map { tag ->
            TagModel(
                tag,
                TagMode.SelectableFilter,
                filteredTags.contains(tag),
            )
        })
    }
}
