// Stand-in for the Mapbox location layer plugin (its map needs a native GL renderer that can't load here):
// keeps the render mode and the last forced location.
package com.mapbox.mapboxsdk.plugins.locationlayer

import android.location.Location
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap

class LocationLayerPlugin(private val mapView: MapView, mapboxMap: MapboxMap, locationEngine: Any?, styleRes: Int) {
    var renderMode: Int = 0
    var isStarted = false
        private set
    var lastLocation: Location? = null
        private set

    fun onStart() {
        isStarted = true
    }

    fun onStop() {
        isStarted = false
    }

    fun forceLocationUpdate(location: Location?) {
        lastLocation = location
        mapView.invalidate()
    }
}
