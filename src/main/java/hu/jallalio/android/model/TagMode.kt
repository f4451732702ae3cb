package hu.jallalio.android.model

/**
 * Different modes of a tag in the tag list
 */
enum class TagMode {
    /**
     * TagModel pairs one of these with each displayed tag.
     */
    Normal, Small, Filter, SelectableFilter
}
