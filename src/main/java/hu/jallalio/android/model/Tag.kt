package hu.jallalio.android.model

import androidx.annotation.DrawableRes
import hu.jallalio.android.R

/**
 * Data class used by the tag list to display/filter
 */
data class Tag (
    @DrawableRes val imageResId: Int?,
    val text: String?,
    val serializedValue: String,
    val analyticsValue: String
) {
    /**
     * Every tag shares these backgrounds, and equality ignores them.
     */
    val bg: Int
        get() = R.drawable.bg_tag
    val selectedBg: Int
        get() = R.drawable.bg_tag_selected
}
