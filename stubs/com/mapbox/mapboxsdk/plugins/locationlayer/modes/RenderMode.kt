// Stand-in for the Mapbox location layer plugin's render modes.
package com.mapbox.mapboxsdk.plugins.locationlayer.modes

object RenderMode {
    const val NORMAL = 0
    const val COMPASS = 1
    const val GPS = 2
}
