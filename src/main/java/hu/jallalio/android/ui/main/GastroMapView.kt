/*
 * Shows places as symbol markers on a Mapbox map and keeps one of them selected. Place lists,
 * locations and outside selections arrive through the input relays, which are subscribed in
 * onResume and dropped in onPause; each place list rebuilds placeMapFeatures and picks a
 * selection. Selecting a place flips its isActive flag, pans the camera and redraws the markers.
 * addMarkers splits the features into an inactive GeoJSON source and a one-feature active source,
 * each drawn by its own symbol layer. Taps on those layers either select the tapped place or open
 * its details screen, and the zoom threshold decides which icon the inactive layer uses.
 */
package hu.jallalio.android.ui.main

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.util.AttributeSet

import com.jakewharton.rxrelay2.PublishRelay
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.plugins.locationlayer.LocationLayerPlugin
import com.mapbox.mapboxsdk.plugins.locationlayer.modes.RenderMode
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

import hu.jallalio.android.R
import hu.jallalio.android.model.Place
import hu.jallalio.android.ui.placedetails.PlaceDetailsActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

import org.jetbrains.anko.startActivity
import org.koin.core.component.KoinComponent

class GastroMapView : MapView, KoinComponent {
    companion object {
        private val DEFAULT_LOCATION = LatLng(46.962262, 17.8854278)

        private const val BASE_ZOOM_LEVEL = 13.5

        /**
         * Zoom at or above this value passes true to addMarkers, which then draws inactive markers
         * with their own image_id icons.
         */
        private const val ZOOM_LEVEL_FOR_SWITCH = 10

        private const val MARKER_INACTIVE_LAYER = "inactive_marker_layer"
        private const val MARKER_ACTIVE_LAYER = "active_marker_layer"
        private const val MARKER_INACTIVE_SOURCE = "inactive_marker_source"
        private const val MARKER_ACTIVE_SOURCE = "active_marker_source"
        private const val ZOOMED_OUT_POI = "zoomed_out_poi"

        private const val CATEGORY_METRO = "metro"
    }

    private var locationPlugin: LocationLayerPlugin? = null

    /**
     * Last underZoomLevel flag seen by addMarkers; it starts false, so the first call with true
     * removes and re-adds both layers.
     */
    private var previousZoomedOutState = false

    /**
     * Holds the relay subscriptions made in onResume; clear in onPause disposes them but keeps the
     * bag usable for the next resume.
     */
    private var disposeBag = CompositeDisposable()

    /**
     * Keyed by place id in list order, which updateMarkers relies on when it falls back to the
     * first non-metro place.
     */
    private val placeMapFeatures = linkedMapOf<Long, PlaceFeature>()

    /**
     * Key of the selected feature in placeMapFeatures, or -1 when none; the initial 1 is kept by
     * updateMarkers only if a place with id 1 arrives.
     */
    private var selectedIndex: Long = 1L

    /**
     * Emits the gesture detector once at the end of each drag, not on every move frame.
     */
    internal val mapMovedSubject = PublishSubject.create<MoveGestureDetector>()
    /**
     * Pairs a place list with the marker bitmaps to register on the map; values sent while the
     * view is paused are lost, since a PublishRelay does not replay.
     */
    val placesInputRelay = PublishRelay.create<Pair<List<Place>, HashMap<String, Bitmap>>>()
    val locationInputRelay = PublishRelay.create<Location>()
    val placeIdSelectedInputRelay = PublishRelay.create<Long>()

    val placeSelectedOutputRelay = PublishRelay.create<Place>()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map loads asynchronously, so listeners and the location plugin exist only after this
        // callback; until then locationPlugin stays null and the lifecycle calls skip it.
        getMapAsync { map ->
            map.setStyleUrl("mapbox://styles/example-user/STYLE_ID")

            map.uiSettings.isCompassEnabled = false
            map.uiSettings.isRotateGesturesEnabled = false

            map.addOnMapClickListener { loc ->
                onMapClicked(map, loc)
            }
            map.addOnMoveListener(object : MapboxMap.OnMoveListener {
                override fun onMoveBegin(detector: MoveGestureDetector) {}

                override fun onMove(detector: MoveGestureDetector) {
                    // Checked on every move frame, but addMarkers only rebuilds the layers when
                    // the threshold state changes.
                    addMarkers(map, map.cameraPosition.zoom >= ZOOM_LEVEL_FOR_SWITCH)
                }

                override fun onMoveEnd(detector: MoveGestureDetector) {
                    mapMovedSubject.onNext(detector)
                }
            })

            locationPlugin = LocationLayerPlugin(
                this@GastroMapView,
                map,
                null,
                R.style.LocationLayer
            ).apply {
                renderMode = RenderMode.COMPASS
            }
        }
    }

    override fun onStart() {
        super.onStart()

        locationPlugin?.onStart()
    }

    override fun onStop() {
        // The plugin is stopped before the map view, the reverse of the order in onStart.
        locationPlugin?.onStop()

        super.onStop()
    }

    override fun onResume() {
        super.onResume()

        // Subscriptions are made afresh on each resume, so the view reacts to input only while
        // resumed.
        placesInputRelay
            .subscribe { (places, markers) ->
                updateMarkers(places, markers)
            }
            .addTo(disposeBag)
        locationInputRelay
            .subscribe { location ->
                locationPlugin?.forceLocationUpdate(location)
            }
            .addTo(disposeBag)
        // Repeated ids are ignored, though the memory of the last id starts over with each new
        // subscription after a pause.
        placeIdSelectedInputRelay
            .distinctUntilChanged { t1, t2 -> t1 == t2 }
            .subscribe { placeId -> selectPlaceById(placeId) }
            .addTo(disposeBag)
    }

    override fun onPause() {
        disposeBag.clear()

        super.onPause()
    }

    private fun updateMarkers(
        places: List<Place>,
        markers: HashMap<String, Bitmap>
    ) {
        // map.addImages registers the bitmaps under their map keys, which the image_id property of
        // features must name to be drawn.
        getMapAsync { map ->
            map.addImages(markers)

            // The whole feature set is replaced on each list; places without latLng are dropped,
            // and every remaining place needs a non-null id for the !! below.
            placeMapFeatures.clear()
            places
                .filter { it?.latLng != null }
                .forEach { place ->
                    placeMapFeatures[place.id!!] = PlaceFeature(place)
                }

            // Example: with selectedIndex 1 and new places 5 (metro), 7 and 9, id 1 is missing, so
            // 7 is chosen as the first non-metro key; with only metro places the result is -1.
            val placeToBeSelected =
                if (placeMapFeatures.containsKey(selectedIndex)) {
                    selectedIndex
                } else {
                    placeMapFeatures
                        .filter { it.value.place?.category != CATEGORY_METRO }
                        .keys
                        .firstOrNull() ?: -1L
                }
            // With -1 nothing is activated or emitted, but the markers are still redrawn with
            // every place inactive.
            selectPlaceAtIndex(placeToBeSelected)
        }
    }

    private fun animateCameraTo(location: LatLng?, setBaseZoomLevel: Boolean = false) {
        // A null location leaves the camera untouched.
        if (location != null) {
            getMapAsync { map ->
                // shift the target south by a fifth of the visible latitude span
                val offset =
                    (map.projection.visibleRegion.latLngBounds.latNorth - map.projection.visibleRegion.latLngBounds.latSouth) / 5
                // Example: a visible span from 10.00 to 10.10 gives an offset of 0.02, so a place
                // at 10.05 becomes a camera target of 10.03 and shows above the screen centre.
                location.latitude -= offset
                if (setBaseZoomLevel) {
                    map.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder()
                                .target(LatLng(location.latitude, location.longitude))
                                .zoom(BASE_ZOOM_LEVEL)
                                .build()
                        )
                    )
                } else {
                    map.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder()
                                .target(LatLng(location.latitude, location.longitude))
                                .build()
                        )
                    )
                }
            }
        }
    }

    internal fun addMarkers(
        map: MapboxMap,
        underZoomLevel: Boolean
    ) {
        // A symbol layer is only added when missing, so both are removed when the threshold flips,
        // letting the code below re-create them with the matching icon.
        if (underZoomLevel != previousZoomedOutState) {
            previousZoomedOutState = underZoomLevel
            map.removeLayer(MARKER_INACTIVE_LAYER)
            map.removeLayer(MARKER_ACTIVE_LAYER)
        }

        val inactiveMarkerSource = map.getSource(MARKER_INACTIVE_SOURCE)
        // Every feature except the selected one; features 5, 7 and 9 with 7 selected give 5 and 9
        // here and 7 in the active source.
        val inactiveMarkers = placeMapFeatures
            .filterNot { it.key == selectedIndex }
            .map { it.value.feature }
        if (inactiveMarkerSource == null) {
            map.addSource(
                GeoJsonSource(
                    MARKER_INACTIVE_SOURCE,
                    FeatureCollection.fromFeatures(inactiveMarkers)
                )
            )
        } else {
            (inactiveMarkerSource as GeoJsonSource)
                .setGeoJson(FeatureCollection.fromFeatures(inactiveMarkers))
        }
        // Braced names are read from each feature's properties, so below the threshold the
        // inactive layer takes its icon from a different property.
        val inactiveIconImage =
            if (underZoomLevel) {
                "{image_id}"
            } else {
                "{zoomed_out_poi}"
            }
        if (map.getLayer(MARKER_INACTIVE_LAYER) == null) {
            map.addLayer(
                SymbolLayer(MARKER_INACTIVE_LAYER, MARKER_INACTIVE_SOURCE)
                    .withProperties(
                        PropertyFactory.iconImage(inactiveIconImage),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconIgnorePlacement(true)
                    )
            )
        }

        val focusedMarker = placeMapFeatures[selectedIndex]?.feature
        // With no selected feature the active source keeps its current content.
        if (focusedMarker != null) {
            val focusedMarkerSource = map.getSource(MARKER_ACTIVE_SOURCE)
            if (focusedMarkerSource == null) {
                map.addSource(
                    GeoJsonSource(
                        MARKER_ACTIVE_SOURCE,
                        FeatureCollection.fromFeature(focusedMarker)
                    )
                )
            } else {
                (focusedMarkerSource as GeoJsonSource)
                    .setGeoJson(FeatureCollection.fromFeature(focusedMarker))
            }
        }
        // The active layer always uses the per-feature image, whatever the zoom.
        if (map.getLayer(MARKER_ACTIVE_LAYER) == null) {
            map.addLayer(
                SymbolLayer(MARKER_ACTIVE_LAYER, MARKER_ACTIVE_SOURCE)
                    .withProperties(
                        PropertyFactory.iconImage("{image_id}"),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconIgnorePlacement(true)
                    )
            )
        }
    }

    /**
     * Hits on the inactive layer come first; the active layer is only queried when no numeric id
     * was read there, and -1 stands for no hit.
     */
    private fun onMapClicked(
        map: MapboxMap,
        loc: LatLng
    ) {
        val screenLocation = map.projection.toScreenLocation(loc)
        val inactiveFeatures = map.queryRenderedFeatures(screenLocation, MARKER_INACTIVE_LAYER)
        val potentialInactiveMarkerId = if (inactiveFeatures.isNotEmpty()) {
            try {
                // The feature's id property is a string; a value that does not parse as a Long
                // counts as no hit.
                inactiveFeatures[0].getStringProperty("id").toLong()
            } catch (exception: NumberFormatException) {
                -1L
            }
        } else {
            -1L
        }
        if (potentialInactiveMarkerId != -1L) {
            val placeFeature = placeMapFeatures[potentialInactiveMarkerId]
            if (placeFeature != null) {
                // Metro places open the details screen instead of becoming the selection.
                if (placeFeature.place?.category == CATEGORY_METRO) {
                    context.startActivity<PlaceDetailsActivity>(
                        "extra.place" to placeFeature.place,
                        "extra.from" to "map"
                    )
                } else {
                    selectPlaceAtIndex(potentialInactiveMarkerId)
                }
                return
            }
        } else {
            val activeFeatures = map.queryRenderedFeatures(screenLocation, MARKER_ACTIVE_LAYER)
            val potentialActiveMarkerId = if (activeFeatures.isNotEmpty()) {
                try {
                    activeFeatures[0].getStringProperty("id").toLong()
                } catch (exception: NumberFormatException) {
                    -1L
                }
            } else {
                -1L
            }
            // Tapping the already selected marker only acts for metro places; other places leave
            // the selection as it is.
            if (potentialActiveMarkerId != -1L) {
                val placeFeature = placeMapFeatures[potentialActiveMarkerId]
                if (placeFeature != null) {
                    if (placeFeature.place?.category == CATEGORY_METRO) {
                        context.startActivity<PlaceDetailsActivity>(
                            "extra.place" to placeFeature.place,
                            "extra.from" to "map"
                        )
                    }
                }
            }
        }
    }

    /**
     * Unlike selectPlaceById, this sets selectedIndex even when newIndex is unknown, emits the
     * place on placeSelectedOutputRelay and always redraws.
     */
    private fun selectPlaceAtIndex(newIndex: Long) {
        getMapAsync { map ->
            placeMapFeatures[selectedIndex]
                ?.apply { isActive = false }

            selectedIndex = newIndex

            placeMapFeatures[newIndex]
                ?.apply {
                    isActive = true

                    animateCameraTo(place.latLng)

                    // Only selections made here reach listeners, so selections coming in through
                    // placeIdSelectedInputRelay are not sent back out.
                    placeSelectedOutputRelay.accept(place)
                }

            addMarkers(map, map.cameraPosition.zoom >= ZOOM_LEVEL_FOR_SWITCH)
        }
    }

    /**
     * Handles selections from outside: an unknown id leaves selectedIndex unchanged and skips the
     * redraw, and nothing is emitted on placeSelectedOutputRelay.
     */
    private fun selectPlaceById(newPlaceID: Long) {
        // place id szerint
        getMapAsync { map ->
            placeMapFeatures[selectedIndex]
                ?.apply { isActive = false }

            placeMapFeatures[newPlaceID]
                ?.apply {
                    isActive = true

                    selectedIndex = newPlaceID
                    animateCameraTo(place.latLng)

                    addMarkers(map, map.cameraPosition.zoom >= ZOOM_LEVEL_FOR_SWITCH)
                }
        }
    }
}
