/*
 * Checks LocationService against the device location simulated through the shadow location manager
 * and against the directions server started by the base test. It covers route distance and
 * duration, and when a location counts as available.
 */
package hu.jallalio.android.datasource

import android.Manifest
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import hu.jallalio.android.AppTest
import hu.jallalio.stubs.DirectionsServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationServiceTest : AppTest() {

    private val locationService get() = GlobalContext.get().get<LocationService>()

    @Test
    fun routeDetailsFromTheDeviceToThePlace() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        setDeviceLocation(46.9620, 17.8854)

        val route = locationService.getRouteDetails(LatLng(47.0930, 17.9110)).blockingGet()

        // Distance must match the straight line between the two points within half a metre.
        // Duration must be that distance over SPEED_KMH in metres per second: km/h divided by 3.6,
        // so 36 km/h gives 10 m/s.
        val expected = TurfMeasurement.distance(Point.fromLngLat(17.8854, 46.9620), Point.fromLngLat(17.9110, 47.0930), TurfConstants.UNIT_METERS)
        assertEquals(expected, route.distance!!, 0.5)
        assertEquals(expected / (DirectionsServer.SPEED_KMH / 3.6), route.duration!!, 0.5)
    }

    @Test
    fun locationIsAvailableOnlyWithThePermissionAndAKnownLocation() {
        setDeviceLocation(46.9620, 17.8854)
        // Without the permission, a known location is not enough: availability is false and
        // getSingleLocation fails with SecurityException.
        assertFalse(locationService.locationAvailable())
        assertTrue(locationService.getSingleLocation().test().errors().single() is SecurityException)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(locationService.locationAvailable())
    }

    @Test
    fun noKnownLocationMeansNoLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertFalse(locationService.locationAvailable())
    }
}
