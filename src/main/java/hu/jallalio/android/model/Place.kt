/*
 * Holds one venue record read from Firebase, where unknown keys are ignored and every field is
 * nullable with a default so a no-argument instance can be built. Getters derive map coordinates,
 * a category, known tags, id-based image names and a city from the raw fields. Because distance is
 * declared in the body, it is left out of equals, hashCode and copy.
 */
package hu.jallalio.android.model

import android.content.Context
import com.google.firebase.database.IgnoreExtraProperties
import com.mapbox.mapboxsdk.geometry.LatLng
import hu.jallalio.android.LanguageManager
import hu.jallalio.android.provider.TagProvider
import java.io.Serializable

@IgnoreExtraProperties
data class Place (
        val id: Long? = null,
        val number: Int? = null,
        val name: String? = null,
        val deep_link: String? = null,
        val address: String? = null,
        val location: Location? = null,
        val phone_numbers: List<String>? = null,
        val category: String? = null,
        val tags: List<String>? = null,
        val localized_properties: List<LocalizedProperties>? = null,
        val art_url: String? = null,
        val fb_link: String? = null,
        val ig_link: String? = null,
        val order_url: String? = null,
        val recharge_image_urls: List<String>? = null
) : Serializable {
        var distance: Int? = null

    val latLng: LatLng? get() {
        val lat = location?.lat
        val lng = location?.lng
        return if (lat != null && lng != null) LatLng(lat, lng) else null
    }
    val categoryEnum: Category get() = Category.fromString(category)

    /**
     * Tags that TagProvider resolves to "unknown" are dropped, and distinct removes repeats by
     * data-class equality.
     */
    val tagsEnum: List<Tag>? get() = tags?.map { TagProvider.fromString(it) }?.filter { it.serializedValue != "unknown" }?.distinct()

    /**
     * For id 42 this gives "42_inactive", and a null id gives "null_inactive".
     */
    val inactiveImageName: String get() = "${id}_inactive"
    val activeImageName: String get() = "${id}_active"
    val zoomedOutImageName: String get() = "${id}_zoomed_out_poi"

    /**
     * Hungarian picks the Hungarian entry, and any other language falls back to English. The
     * result is null when no entry matches.
     */
    fun getLocalizedProperties(context: Context): LocalizedProperties? {
        return when (LanguageManager.getLanguage(context)) {
            GastroLanguage.Hungarian -> localized_properties?.firstOrNull { it.language == GastroLanguage.Hungarian.code }
            else -> localized_properties?.firstOrNull { it.language == GastroLanguage.English.code }
        }
    }

    /**
     * True when every checked field is null, as for Place().
     */
    fun isDummy(): Boolean =
            id == null &&
            number == null &&
            name == null &&
            deep_link == null &&
            address == null &&
            location == null &&
            phone_numbers == null &&
            category == null &&
            tags == null &&
            localized_properties == null &&
            art_url == null &&
            fb_link == null &&
            ig_link == null

    /**
     * For "1051 Budapest, Fő utca 1" this gives "Budapest". The address needs at least one space,
     * or get(1) throws.
     */
    val city: String? get() = address?.split(" ")?.get(1)?.removeSuffix(",")
}
