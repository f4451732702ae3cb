/*
 * Gives the device location and a driving route from it as RxJava Singles. getSingleLocation
 * answers with the newest last-known fix among the enabled providers. If there is none, it waits
 * for one update from the first enabled provider. getRouteDetails builds on that location: it
 * calls the Mapbox Directions API on the io scheduler with the location as origin. It then reduces
 * the first route to its distance and duration.
 */
package hu.jallalio.android.datasource

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

import androidx.core.content.ContextCompat

import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.MapboxDirections
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng

import hu.jallalio.android.R
import hu.jallalio.android.model.GastroDirectionsResponse

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class LocationService(private val context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun permissionGranted() =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Gives null when no enabled provider has a cached fix. Otherwise it picks the fix with the
     * largest time.
     */
    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? =
        locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }

    /**
     * The && keeps lastKnownLocation from running without the permission, because
     * getLastKnownLocation throws a SecurityException in that case.
     */
    fun locationAvailable(): Boolean = permissionGranted() && lastKnownLocation() != null

    @SuppressLint("MissingPermission")
    fun getSingleLocation(): Single<Location> = Single.create { emitter ->
        if (!permissionGranted()) {
            emitter.onError(SecurityException("Location permission not granted"))
            return@create
        }
        val lastKnown = lastKnownLocation()
        if (lastKnown != null) {
            emitter.onSuccess(lastKnown)
            return@create
        }
        val provider = locationManager.getProviders(true).firstOrNull()
        if (provider == null) {
            emitter.onError(IllegalStateException("No location provider enabled"))
            return@create
        }
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // The listener is removed before emitting, so only the first update reaches the
                // emitter and later fixes are not delivered.
                locationManager.removeUpdates(this)
                emitter.onSuccess(location)
            }
        }
        // Disposing the Single before a fix arrives also unregisters the listener, so no pending
        // request stays registered with the provider.
        emitter.setCancellable { locationManager.removeUpdates(listener) }
        // Updates are asked for with no minimum time or distance and arrive on the main looper, so
        // the first fix ends the wait. The Single has no timeout of its own.
        locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
    }

    fun getRouteDetails(latLng: LatLng): Single<GastroDirectionsResponse> =
        getSingleLocation()
            .observeOn(Schedulers.io())
            .map { location ->
                val response = MapboxDirections.builder()
                    .baseUrl(context.getString(R.string.directions_base_url))
                    .accessToken(context.getString(R.string.mapbox_access_token))
                    .profile(DirectionsCriteria.PROFILE_DRIVING)
                    .origin(Point.fromLngLat(location.longitude, location.latitude))
                    .destination(Point.fromLngLat(latLng.longitude, latLng.latitude))
                    .build()
                    .executeCall()
                // A missing body, a null route list and an empty route list all end as an error
                // carrying the HTTP code and message.
                val route = response.body()?.routes()?.firstOrNull()
                    ?: throw IllegalStateException("No route: ${response.code()} ${response.message()}")
                // Directions reports distance in metres and duration in seconds, and both are
                // passed on unchanged.
                GastroDirectionsResponse(route.distance(), route.duration())
            }
}
