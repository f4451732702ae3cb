/*
 * Maps category strings to enum values, each carrying a display string resource and a short
 * analytics code, with Unknown for anything unmatched.
 */
package hu.jallalio.android.model

import hu.jallalio.android.R

enum class Category(
    val textResId: Int?,
    private val serializedValue: String,
    val analyticsValue: String
) {
    Restaurant(R.string.restaurant, "restaurant", "A"),
    Hotel(R.string.hotel, "hotel", "C"),
    Winery(R.string.winery, "winery", "B"),
    Unknown(null, "unknown", "");

    /**
     * fromString compares input against this value, so serializedValue also serves as the parse
     * key.
     */
    override fun toString(): String = serializedValue

    companion object {
        /**
         * Scans every value for an exact, case-sensitive match, so "Restaurant" or null both
         * return Unknown.
         */
        fun fromString(string: String?): Category {
            if (string != null) {
                for (element in values()) {
                    if (string == element.toString()) {
                        return element
                    }
                }
            }
            return Unknown
        }
    }
}
