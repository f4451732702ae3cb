// Stand-in for the Mapbox Maps SDK's MapView: the served SDK needs its native GL renderer, which
// can't load here. This plain view keeps the map's state, draws the symbol layers' icons at their
// projected points, and turns a tap into a map click.
package com.mapbox.mapboxsdk.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

fun interface OnMapReadyCallback {
    fun onMapReady(mapboxMap: MapboxMap)
}

open class MapView : FrameLayout {

    private val map = MapboxMap(this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        setWillNotDraw(false)
    }

    open fun onCreate(savedInstanceState: Bundle?) {}
    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStop() {}
    open fun onDestroy() {}

    fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(map)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            map.click(PointF(event.x, event.y))
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        map.layers.values.filterIsInstance<SymbolLayer>().forEach { layer ->
            val source = map.getSource(layer.sourceId) as? GeoJsonSource ?: return@forEach
            val iconImage = layer.properties["icon-image"] as? String ?: return@forEach
            source.features.forEach { feature ->
                val image = map.images[MapboxMap.resolveTokens(iconImage, feature)] ?: return@forEach
                val point = map.projection.toScreenLocation(feature.geometry() as Point)
                canvas.drawBitmap(image, point.x - image.width / 2f, point.y - image.height / 2f, null)
            }
        }
    }
}
