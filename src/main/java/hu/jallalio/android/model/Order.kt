/*
 * Lists the sort orders, each pairing an icon and a label resource with a serialized string and a
 * one-letter analytics code.
 */
package hu.jallalio.android.model

import hu.jallalio.android.R

enum class Order(
    val imageResId: Int?,
    val textResId: Int?,
    private val serializedValue: String,
    val analyticsValue: String
) {
    Distance(R.drawable.ic_pin, R.string.distance, "distance", "A"),
    Name(R.drawable.ic_az, R.string.name, "name", "B"),
    Number(R.drawable.ic_number, R.string.number, "number", "C"),;
}
