package hu.jallalio.android.model

/**
 * Model data class that enriches an actual [Tag] with information about it being in selected state or not
 *
 * @property tag          The actual tag
 * @property tagMode      Size of the tag (normal, small, filter or selectablefilter)
 * @property isSelected   True if this tag shall be displayed as selected, false otherwise
 */
class TagModel(
        val tag: Tag,
        val tagMode: TagMode,
        val isSelected: Boolean
)
