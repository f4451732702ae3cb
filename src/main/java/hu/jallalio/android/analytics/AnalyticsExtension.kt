/*
 * Packs a Place into an Android Bundle under the same Firebase parameter keys that asMap uses,
 * with the id prefixed, so id 42 becomes id_42.
 */
package hu.jallalio.android.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import hu.jallalio.android.analytics.events.PLACE_CATEGORY
import hu.jallalio.android.analytics.events.PLACE_ID
import hu.jallalio.android.analytics.events.PLACE_METHOD
import hu.jallalio.android.analytics.events.PLACE_NAME
import hu.jallalio.android.model.Place

fun Place.asBundle(method: String? = null): Bundle {
    val bundle = bundleOf(
        PLACE_ID to "id_${this.id}",
        PLACE_NAME to this.name,
        PLACE_CATEGORY to this.category,
    )
    // Method is stored only when given, while name and category are put unconditionally, unlike
    // asMap, which skips null ones.
    method?.let { bundle.putString(PLACE_METHOD, method) }
    return bundle
}
