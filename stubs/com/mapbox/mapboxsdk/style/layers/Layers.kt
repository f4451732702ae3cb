// Stand-in for the Mapbox Maps SDK style layers (its map needs a native GL renderer that can't load here).
package com.mapbox.mapboxsdk.style.layers

class PropertyValue<T>(val name: String, val value: T)

object PropertyFactory {
    @JvmStatic
    fun iconImage(value: String) = PropertyValue("icon-image", value)

    @JvmStatic
    fun iconAllowOverlap(value: Boolean) = PropertyValue("icon-allow-overlap", value)

    @JvmStatic
    fun iconIgnorePlacement(value: Boolean) = PropertyValue("icon-ignore-placement", value)
}

abstract class Layer(val id: String)

class SymbolLayer(id: String, val sourceId: String) : Layer(id) {
    val properties = LinkedHashMap<String, Any?>()

    /**
     * Kept in a map; no renderer draws them.
     */
    fun withProperties(vararg values: PropertyValue<*>) = apply { values.forEach { properties[it.name] = it.value } }
}
