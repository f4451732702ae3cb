/*
 * Wraps a Place as a Mapbox GeoJSON point feature whose properties hold the place id, the current
 * icon name and a zoomed-out icon name. Setting isActive rewrites the icon property to the place's
 * active or inactive image name.
 */
package hu.jallalio.android.ui.main

import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import hu.jallalio.android.model.Place

internal class PlaceFeature(val place: Place) {

    /**
     * The false default matches the inactive image written in init, which does not go through this
     * setter.
     */
    var isActive: Boolean = false
        set(value) {
            field = value
            feature.addStringProperty(PROPERTY_IMAGE_ID, if (value) {
                place.activeImageName
            } else {
                place.inactiveImageName
            })
        }

    val feature: Feature

    init {
        val jsonObject = JsonObject()
        jsonObject.addProperty(PROPERTY_ID, place.id.toString())
        jsonObject.addProperty(PROPERTY_IMAGE_ID, place.inactiveImageName)
        jsonObject.addProperty(ZOOMED_OUT_POI, place.zoomedOutImageName)
        // Throws if the location or either coordinate is null; longitude must come before
        // latitude.
        feature = Feature.fromGeometry(
            Point.fromLngLat(place.location!!.lng!!, place.location!!.lat!!),
            jsonObject,
            place.id.toString()
        )
    }

    companion object {
        const val PROPERTY_ID = "id"
        const val PROPERTY_IMAGE_ID = "image_id"
        const val ZOOMED_OUT_POI = "zoomed_out_poi"
    }

}
