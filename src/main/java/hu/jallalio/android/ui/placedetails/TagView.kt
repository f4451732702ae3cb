/*
 * Draws one tag as an image-and-text chip, either as a plain display chip or as a selectable
 * filter chip whose look follows filterSelected. In filter mode each click toggles that property,
 * which restyles the chip through its setter, and then tells the listener whether the tag was
 * selected or deselected. The starting state comes from the places service's filtered tags when
 * these are available, and otherwise from the isSelected argument.
 */
package hu.jallalio.android.ui.placedetails

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import hu.jallalio.android.R
import hu.jallalio.android.databinding.ViewTagDetailsBinding
import hu.jallalio.android.datasource.PlacesService
import hu.jallalio.android.model.Tag
import hu.jallalio.android.model.TagMode
import hu.jallalio.android.util.gone

class TagView(
    context: Context,
    val tag: Tag,
    val placeTitle: String = "",
    val orderUrl: String? = null,
    tagMode: TagMode = TagMode.Normal,
    val clickListener: TagViewClickListener? = null,
    val placesService: PlacesService? = null,
    isSelected: Boolean = false
) : LinearLayout(context) {
    private var binding: ViewTagDetailsBinding

    /**
     * The setter restyles the chip only when the value actually changes, so assigning the same
     * value again does no redrawing, but the value is always stored.
     */
    var filterSelected: Boolean = false
        set(value) {
            if (field != value) {
                when (value) {
                    true -> {
                        selectView()
                    }
                    false -> {
                        deselectView()
                    }
                }
            }
            field = value
        }

    fun changeText(newText: String) {
        binding.tagText.text = newText
    }

    init {
        binding = ViewTagDetailsBinding.inflate(LayoutInflater.from(context), this, true)
        when (tagMode) {
            TagMode.Normal -> initNormal()
            // Other tag modes leave the inflated layout as it is, with no text, image or click
            // handling.
            TagMode.SelectableFilter -> initSelectableFilter(isSelected)
            else -> {}
        }

    }

    private fun initSelectableFilter(filterSelected: Boolean) {
        orientation = VERTICAL
        if (tag.imageResId != null) {
            binding.tagImage.setImageResource(tag.imageResId)
        } else {
            gone(binding.tagImage)
        }
        // At this point the property still holds its initial false, so the deselected style is
        // applied first. The assignment at the end switches to the selected style if needed.
        if (this.filterSelected) {
            selectView()
        } else {
            deselectView()
        }
        binding.tagText.text = tag.text
        binding.clRoot.setOnClickListener {
            onClick()
        }

        // When the service gives a filtered set, that set decides over isSelected. For example, a
        // tag missing from the set starts deselected even if isSelected was true.
        this.filterSelected = placesService?.filteredTags?.contains(tag) ?: filterSelected
    }

    private fun onClick() {
        // Without a listener a click changes nothing, not even the selection state.
        if (clickListener != null) {
            // Toggle select
            filterSelected = !filterSelected
            when (!filterSelected) {
                true -> clickListener.deselectedTag(tag)
                false -> clickListener.selectedTag(tag)
            }
        }
    }

    private fun deselectView() {
        binding.clRoot.background = AppCompatResources.getDrawable(context, tag.bg)
        binding.tagImage.imageTintList =
            ColorStateList.valueOf(context.resources.getColor(R.color.darkBlue70))
        binding.tagText.setTextColor(context.resources.getColor(R.color.darkBlue70))
        binding.clRoot.elevation = 0F
        // An alpha of 150 out of 255 leaves the unselected background about 59% opaque; selectView
        // sets it back to 255.
        binding.clRoot.background.alpha = 150
    }

    private fun selectView() {
        binding.clRoot.background =
            AppCompatResources.getDrawable(context, tag.selectedBg)
        binding.tagImage.imageTintList =
            ColorStateList.valueOf(context.resources.getColor(R.color.darkBlue))
        binding.tagText.setTextColor(context.resources.getColor(R.color.darkBlue))
        binding.clRoot.elevation = 10F
        binding.clRoot.background.alpha = 255
    }

    private fun initNormal() {
        orientation = VERTICAL
        if (tag.imageResId != null) {
            binding.tagImage.setImageResource(tag.imageResId)
        } else {
            gone(binding.tagImage)
        }
        binding.clRoot.setBackgroundResource(tag.bg)
        binding.tagText.text = tag.text
    }

    interface TagViewClickListener {
        fun selectedTag(tag: Tag)
        fun deselectedTag(tag: Tag)
    }
}
