// Stand-in for the Mapbox Maps SDK's MapboxMap: the map's state (style, images, sources, layers,
// camera, listeners) without a renderer; features are found where their points project.
package com.mapbox.mapboxsdk.maps

import android.graphics.Bitmap
import android.graphics.PointF
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.geometry.VisibleRegion
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.sources.Source
import kotlin.math.abs
import kotlin.math.pow

class UiSettings {
    var isCompassEnabled = true
    var isRotateGesturesEnabled = true
}

/** Camera target at the view's centre; 256 * 2^zoom density-independent pixels span 360 degrees. */
class Projection internal constructor(private val mapView: MapView, private val map: MapboxMap) {

    /**
     * Latitude scales linearly here, unlike the Web Mercator projection Mapbox uses. North–south
     * positions therefore differ from the real map more and more away from the equator.
     */
    private fun pixelsPerDegree() = 256 * 2.0.pow(map.cameraPosition.zoom) / 360 * mapView.resources.displayMetrics.density

    fun toScreenLocation(latLng: LatLng): PointF {
        val target = map.cameraPosition.target
        val scale = pixelsPerDegree()
        return PointF(
            (mapView.width / 2 + (latLng.longitude - target.longitude) * scale).toFloat(),
            (mapView.height / 2 - (latLng.latitude - target.latitude) * scale).toFloat()
        )
    }

    internal fun toScreenLocation(point: Point) = toScreenLocation(LatLng(point.latitude(), point.longitude()))

    fun fromScreenLocation(point: PointF): LatLng {
        val target = map.cameraPosition.target
        val scale = pixelsPerDegree()
        return LatLng(target.latitude - (point.y - mapView.height / 2) / scale, target.longitude + (point.x - mapView.width / 2) / scale)
    }

    val visibleRegion: VisibleRegion
        get() {
            val northWest = fromScreenLocation(PointF(0f, 0f))
            val southEast = fromScreenLocation(PointF(mapView.width.toFloat(), mapView.height.toFloat()))
            return VisibleRegion(LatLngBounds(northWest.latitude, southEast.longitude, southEast.latitude, northWest.longitude))
        }
}

class MapboxMap internal constructor(private val mapView: MapView) {

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }

    interface OnMoveListener {
        fun onMoveBegin(detector: MoveGestureDetector)
        fun onMove(detector: MoveGestureDetector)
        fun onMoveEnd(detector: MoveGestureDetector)
    }

    val uiSettings = UiSettings()
    val projection = Projection(mapView, this)
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), DEFAULT_ZOOM)
        private set

    internal val images = HashMap<String, Bitmap>()
    private val sources = LinkedHashMap<String, Source>()
    internal val layers = LinkedHashMap<String, Layer>()
    private val clickListeners = ArrayList<OnMapClickListener>()
    /**
     * Move listeners are only stored and nothing here calls them, while Mapbox calls them on pan
     * gestures.
     */
    private val moveListeners = ArrayList<OnMoveListener>()

    // The style is the renderer's, which this stand-in has not.
    fun setStyleUrl(url: String) {}

    fun addImages(images: HashMap<String, Bitmap>) {
        this.images.putAll(images)
        mapView.invalidate()
    }

    fun addSource(source: Source) {
        sources[source.id] = source
        mapView.invalidate()
    }

    fun getSource(id: String): Source? = sources[id]

    fun addLayer(layer: Layer) {
        layers[layer.id] = layer
        mapView.invalidate()
    }

    fun getLayer(id: String): Layer? = layers[id]

    fun removeLayer(id: String): Boolean = (layers.remove(id) != null).also { mapView.invalidate() }

    fun animateCamera(update: CameraUpdate) {
        // The new camera is set at once with no animation, unlike Mapbox, which moves the camera
        // over a duration.
        cameraPosition = update.applyTo(cameraPosition)
        mapView.invalidate()
    }

    fun addOnMapClickListener(listener: OnMapClickListener) {
        clickListeners.add(listener)
    }

    fun addOnMoveListener(listener: OnMoveListener) {
        moveListeners.add(listener)
    }

    internal fun click(point: PointF) {
        val latLng = projection.fromScreenLocation(point)
        clickListeners.toList().forEach { it.onMapClick(latLng) }
    }

    /** The features of the layers' sources whose points project within a few pixels of the point. */
    fun queryRenderedFeatures(point: PointF, vararg layerIds: String): List<Feature> {
        val radius = TOUCH_RADIUS_DP * mapView.resources.displayMetrics.density
        return layerIds.mapNotNull { layers[it] as? SymbolLayer }
            .mapNotNull { sources[it.sourceId] as? GeoJsonSource }
            .flatMap { it.features }
            .filter { feature ->
                val screen = projection.toScreenLocation(feature.geometry() as Point)
                // A square of TOUCH_RADIUS_DP around each feature's point is tested, not the
                // bounds of the drawn icon that Mapbox queries.
                abs(screen.x - point.x) <= radius && abs(screen.y - point.y) <= radius
            }
    }

    companion object {
        private const val DEFAULT_ZOOM = 12.0
        private const val TOUCH_RADIUS_DP = 12

        private val TOKEN = Regex("\\{([^}]+)\\}")

        internal fun resolveTokens(value: String, feature: Feature) =
            TOKEN.replace(value) { match -> feature.getStringProperty(match.groupValues[1]) ?: "" }
    }
}
