// Stand-in for the Mapbox Maps SDK style sources (its map needs a native GL renderer that can't load here).
package com.mapbox.mapboxsdk.style.sources

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection

abstract class Source(val id: String)

class GeoJsonSource(id: String, featureCollection: FeatureCollection) : Source(id) {
    var features: List<Feature> = featureCollection.features().orEmpty()
        private set

    fun setGeoJson(featureCollection: FeatureCollection) {
        features = featureCollection.features().orEmpty()
    }
}
