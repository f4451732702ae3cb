/*
 * Latitude and longitude pair, both nullable and defaulting to null.
 */
package hu.jallalio.android.model

import java.io.Serializable

data class Location(val lat: Double? = null,
                    val lng: Double? = null) : Serializable
