// Stand-in for the Mapbox Maps SDK camera (its map needs a native GL renderer that can't load here).
package com.mapbox.mapboxsdk.camera

import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * Only target and zoom; Mapbox's camera also has bearing and tilt.
 */
class CameraPosition(val target: LatLng, val zoom: Double) {

    class Builder {
        private var target: LatLng? = null
        private var zoom: Double? = null

        fun target(target: LatLng) = apply { this.target = target }
        fun zoom(zoom: Double) = apply { this.zoom = zoom }
        fun build() = CameraPosition(target ?: LatLng(0.0, 0.0), zoom ?: UNSET)
    }

    companion object {
        internal const val UNSET = -1.0
    }
}

class CameraUpdate internal constructor(private val position: CameraPosition) {
    /** The camera after the update: what the update leaves unset stays as it was. */
    fun applyTo(current: CameraPosition) =
        CameraPosition(position.target, if (position.zoom == CameraPosition.UNSET) current.zoom else position.zoom)
}

object CameraUpdateFactory {
    @JvmStatic
    fun newCameraPosition(position: CameraPosition) = CameraUpdate(position)
}
