/*
 * Holds the settings screen's tag-filter and push-notification state. The selected tags live in
 * one state flow, and both the display-model stream and the result-count stream are rebuilt from
 * it on every change. Push state is bound only while the view is resumed: the stored value is fed
 * to output, and toggles from input update the topic subscription and then the stored preference.
 */
package hu.jallalio.android.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.jakewharton.rxrelay2.Relay
import hu.jallalio.android.datasource.PlacesService
import hu.jallalio.android.datasource.PreferencesDataSource
import hu.jallalio.android.model.Tag
import hu.jallalio.android.model.TagModel
import hu.jallalio.android.provider.FCMTopicProvider
import hu.jallalio.android.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

class SettingsViewModel(
    private val preferencesDataSource: PreferencesDataSource,
    private val fcmTopicProvider: FCMTopicProvider,
    internal val placesService: PlacesService,
) : BaseViewModel() {

    /**
     * Starts from a copy of the service's filtered tags, and later edits assign new lists here.
     */
    private val filteredTags: MutableStateFlow<List<Tag>> =
        MutableStateFlow(placesService.filteredTags.toMutableList())

    /**
     * transformLatest cancels work for a superseded selection; shareIn with Eagerly and replay 1
     * starts in viewModelScope at once and hands late observers the last display model.
     */
    private val selectedTags: SharedFlow<SettingsDisplayModel> = filteredTags
        .transformLatest(SelectedTagsTransform())
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    val tags: LiveData<SettingsDisplayModel> =
        selectedTags.asLiveData()

    val filteredResults: LiveData<Int> =
        FilteredResultsCountFlow(
            filteredTags.transformLatest(FilteredResultsTransform(this))
        ).asLiveData()

    val input: SettingsViewModel.Input = InputImpl()
    val output: SettingsViewModel.Output = OutputImpl()

    /**
     * Builds a new list instead of mutating the current one, because StateFlow emits only a value
     * unequal to the previous one; an already selected tag is appended again.
     */
    fun selectedTag(tag: Tag) {
        val mutableList = filteredTags.value.toMutableList()
        mutableList.add(tag)
        filteredTags.value = mutableList
    }

    /**
     * remove drops only the first equal tag; removing an absent tag assigns an equal list, which
     * StateFlow does not emit.
     */
    fun deselectedTag(tag: Tag) {
        val mutableList = filteredTags.value.toMutableList()
        mutableList.remove(tag)
        filteredTags.value = mutableList
    }

    fun clearFilters() {
        filteredTags.value = mutableListOf()
    }

    override fun onViewResumed() {
        super.onViewResumed()

        preferencesDataSource
            .isPushEnabled()
            .subscribe(output.isPushEnabled)
            .disposeOnPause()

        // Each toggle changes the general-topic subscription first and stores the preference only
        // after that completes; an error is logged and terminates this subscription until the next
        // resume.
        input.setPushEnabled
            .flatMapCompletable {
                if (it) {
                    fcmTopicProvider
                        .subscribeToGeneralTopic()
                        .andThen(preferencesDataSource.setPushEnabled(true))
                } else {
                    fcmTopicProvider
                        .unsubscribeFromGeneralTopic()
                        .andThen(preferencesDataSource.setPushEnabled(false))
                }
            }
            .subscribe({}, Timber::e)
            .disposeOnPause()
    }

    interface Input {
        val setPushEnabled: Relay<Boolean>
    }

    interface Output {
        val isPushEnabled: Relay<Boolean>
    }

    data class SettingsDisplayModel(
        val filters: List<TagModel>,
        val selectedFilters: Int,
    )
}
