// Stand-in for the Mapbox Maps SDK geometry (its map needs a native GL renderer that can't load here).
package com.mapbox.mapboxsdk.geometry

class LatLng(var latitude: Double, var longitude: Double) {
    override fun toString() = "LatLng(latitude=$latitude, longitude=$longitude)"
}

class LatLngBounds(val latNorth: Double, val lonEast: Double, val latSouth: Double, val lonWest: Double)

class VisibleRegion(val latLngBounds: LatLngBounds)
