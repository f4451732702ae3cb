/*
 * Shows the settings screen: selectable filter tags with a result count, a clear-filters button,
 * contact and legal links, a push-notification prompt and the app version. LiveData from the view
 * model drives the tag list and the result text. Tag clicks go back to the view model through the
 * TagView listener callbacks. Rx click and push subscriptions are handed to disposeOnDestroy.
 */
package hu.jallalio.android.ui.settings

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jakewharton.rxbinding2.view.clicks
import hu.jallalio.android.R
import hu.jallalio.android.model.Tag
import hu.jallalio.android.model.TagMode
import hu.jallalio.android.model.TagModel
import hu.jallalio.android.ui.base.BaseActivity
import hu.jallalio.android.ui.helper.animatePulsing
import hu.jallalio.android.ui.helper.setUpRaptorAnimationClick
import hu.jallalio.android.ui.placedetails.TagView
import hu.jallalio.android.databinding.ActivitySettingsBinding
import hu.jallalio.android.util.gone
import hu.jallalio.android.util.visible
import org.jetbrains.anko.browse
import org.jetbrains.anko.email
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsActivity : BaseActivity<ActivitySettingsBinding>(), TagView.TagViewClickListener {

    override val viewModel: SettingsViewModel by viewModel()

    override fun createBinding() = ActivitySettingsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Rewrites the count text each time the view model publishes a new filtered result number
        // n.
        viewModel.filteredResults.observe(this) { n ->
            binding.resultsTextView.text = baseContext.getString(R.string.settings_n_of_results, n)
        }
        viewModel.tags.observe(this) {
            // When selectedFilters is 0 the button is hidden, and any other count shows it.
            if (it.selectedFilters == 0)
                binding.deleteFilters.gone()
            else
                binding.deleteFilters.visible()
            // Every emission either rebuilds the tag chips or only updates their selection; see
            // setupFilters.
            setupFilters(it.filters)
        }

        binding.deleteFilters.setOnClickListener {
            viewModel.clearFilters()
        }

        disposeOnDestroy(binding.ivBackButton.clicks().subscribe { finish() })
        disposeOnDestroy(binding.settingsInstagram.clicks().subscribe {
            browse("https://www.instagram.com/exampleaccount/")
        })
        disposeOnDestroy(binding.settingsFacebook.clicks().subscribe {
            browse("https://www.facebook.com/exampleaccount/")
        })
        disposeOnDestroy(binding.settingsWebsite.clicks().subscribe {
            browse("https://www.app.example/")
        })
        disposeOnDestroy(binding.settingsAbout.clicks().subscribe {
            browse("https://www.app.example/kik-vagyunk/")
        })
        disposeOnDestroy(binding.settingContact.clicks().subscribe {
            //contact us
            email("hello@app.example")
        })
        disposeOnDestroy(binding.legalTextView.clicks().subscribe {
            browse(getString(R.string.terms_url))
        })
        disposeOnDestroy(binding.privacyTextView.clicks().subscribe {
            browse(getString(R.string.privacy_url))
        })
        disposeOnDestroy(binding.raptorLogoWithName.clicks().subscribe {
            browse(getString(R.string.raptor_url))
        })

        // The prompt button is shown only while push is off, and each new value from this stream
        // updates it again.
        disposeOnDestroy(viewModel.output.isPushEnabled.subscribe {
            binding.notificationsButton.visibility =
                if (it) View.GONE else View.VISIBLE
        })

        binding.notificationsButton.setOnClickListener {
            // Hidden at once, without waiting for isPushEnabled to emit true.
            binding.notificationsButton.visibility = View.GONE
            viewModel.input.setPushEnabled.accept(true)
        }

        try {
            // Flags 0 asks only for basic package info, which already includes versionName.
            val pInfo = baseContext.packageManager.getPackageInfo(baseContext.packageName, 0)
            binding.versionNum.text = "v${pInfo.versionName}"
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package info lookup fails, the version text keeps its layout value.
            e.printStackTrace()
        }

        binding.heartImage.animatePulsing()
        lifecycleScope.setUpRaptorAnimationClick(
            binding.madeByGroup,
            binding.container,
            binding.raptorLogo
        )
    }

    /**
     * All chips are rebuilt only when their count differs from the number of filters. Otherwise
     * each chip's selection is updated by index, so filters must keep the same order between
     * emissions. For example, 5 chips and 5 filters are updated in place, while 5 chips and 6
     * filters cause a full rebuild.
     */
    private fun setupFilters(filters: List<TagModel>) {
        if (binding.tagsList.childCount != filters.size) {
            binding.tagsList.removeAllViews()
            filters.forEach {
                binding.tagsList.addView(
                    TagView(baseContext, it.tag, tagMode = TagMode.SelectableFilter, clickListener = this, isSelected = it.isSelected)
                )
            }
        } else {
            filters.forEachIndexed { i, tagModel ->
                (binding.tagsList.getChildAt(i) as TagView).filterSelected = tagModel.isSelected
            }
        }
    }

    /**
     * Forwards the TagView callback to the view model, which owns the filter state that comes back
     * through tags.
     */
    override fun selectedTag(tag: Tag) {
        viewModel.selectedTag(tag)
    }

    override fun deselectedTag(tag: Tag) {
        viewModel.deselectedTag(tag)
    }
}
