/*
 * Robolectric tests of PlaceDetailsActivity, which receives a Place as the extra.place
 * Serializable extra. A fixed place with English and Hungarian properties, a phone number, a
 * website, Instagram and Facebook links and two tags is opened. The tests read the texts of the
 * detail views, tap each action and read the intent it starts, and count the tracking lines in the
 * log. Other cases cover a screen closed before its route arrives, a place with no website, a
 * metro place and a device with no maps app.
 */
package hu.jallalio.android.ui

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import hu.jallalio.android.AppTest
import hu.jallalio.android.R
import hu.jallalio.android.model.LocalizedProperties
import hu.jallalio.android.model.Location
import hu.jallalio.android.model.Place
import hu.jallalio.android.ui.placedetails.PlaceDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaceDetailsTest : AppTest() {

    private val place = Place(
        id = 1, number = 1, name = "Halászkert", category = "restaurant",
        address = "8230 Balatonfüred, Zákonyi F. u. 3.", location = Location(46.9530, 17.8930),
        phone_numbers = listOf("+36 87 000 001"), tags = listOf("pizza", "dog-friendly"),
        ig_link = "instagram.com/halaszkert", fb_link = "https://www.facebook.com/halaszkert/",
        localized_properties = listOf(
            LocalizedProperties("en", "Fish dishes.", website = listOf("www.halaszkert.example"), recharge_menu = "Catch of the day."),
            LocalizedProperties("hu", "Halételek.")
        )
    )

    private fun open(place: Place) = show(
        Robolectric.buildActivity(
            PlaceDetailsActivity::class.java,
            Intent(app, PlaceDetailsActivity::class.java).putExtra("extra.place", place).putExtra("extra.from", "map")
        ).setup().get()
    )

    /**
     * Gathers the texts of every TextView below group, depth first in child order. A view that is
     * neither a TextView nor a ViewGroup adds nothing.
     */
    private fun texts(group: ViewGroup): List<String> = (0 until group.childCount).map { group.getChildAt(it) }
        .flatMap { if (it is TextView) listOf(it.text.toString()) else if (it is ViewGroup) texts(it) else emptyList() }

    @Test
    fun detailsShowThePlaceAndEveryActionStartsItsIntentAndIsTracked() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        setDeviceLocation(46.9620, 17.8854)
        val activity = open(place)
        val view = activity.binding.detailsView
        fun text(id: Int) = view.findViewById<TextView>(id)

        assertEquals("Halászkert", text(R.id.tvPlaceName).text)
        assertEquals("1", activity.binding.tvSerialNumber.text)
        assertEquals("Fish dishes.", text(R.id.tvPlaceDescText).text)
        assertEquals("instagram.com/halaszkert", text(R.id.tvInstagram).text)
        // Links are shown without the scheme, the www prefix and the trailing slash.
        assertEquals("facebook.com/halaszkert", text(R.id.tvFaceBook).text)
        assertEquals(listOf("Recharge menu", "Catch of the day."), texts(view.findViewById(R.id.chargeHolder)))
        idleUntil { "1.2 km" in texts(view.findViewById(R.id.flTagHolder)) }
        // The tag row lists the city first, then travel time and distance from the position set
        // above, then the place's tags by their display names.
        assertEquals(listOf("Balatonfüred", "2 min", "1.2 km", "Pizza", "Dog friendly"), texts(view.findViewById(R.id.flTagHolder)))

        // Every tap takes its intent off at once, so each assertion sees only the intent of the
        // view it clicked.
        fun tap(view: View): Intent = view.performClick().let { shadowOf(activity).nextStartedActivity }
        assertEquals("tel:+36 87 000 001", tap(view.findViewById(R.id.tvPhoneNumber)).dataString)
        assertEquals("https://www.halaszkert.example", tap(view.findViewById(R.id.tvWebLink)).dataString)
        assertEquals("https://instagram.com/halaszkert", tap(text(R.id.tvInstagram)).dataString)
        assertEquals("https://www.facebook.com/halaszkert/", tap(text(R.id.tvFaceBook)).dataString)
        val share = tap(text(R.id.tvShareBottom))
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("Halászkert: www.halaszkert.example", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        val navigate = tap(text(R.id.tvAddress))
        assertEquals("com.google.android.apps.maps", navigate.`package`)
        // The address opens Google Maps by package, with a geo URI built from the place's latitude
        // and longitude.
        assertTrue(navigate.dataString!!.startsWith("geo:46.953, 17.893"))

        val tracked = logs.map { it.second }.filter { it.startsWith("Tracking event") }
        // There are seven tracking lines: one view_item when the screen opens and one per tap. The
        // share line carries no method field, hence the null.
        assertEquals(7, tracked.size)
        assertTrue(tracked[0].startsWith("Tracking event view_item"))
        assertEquals(listOf("call", "website", "ig", "fb", null, "navigation"), tracked.drop(1).map { Regex("method: (\\w+)").find(it)?.groupValues?.get(1) })
    }

    @Test
    fun closingBeforeTheRouteArrivesStopsItsLookup() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // GPS is on, but no position arrives until after destroy, so the route lookup is still
        // pending when the screen closes.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val controller = Robolectric.buildActivity(
            PlaceDetailsActivity::class.java, Intent(app, PlaceDetailsActivity::class.java).putExtra("extra.place", place)
        ).setup()
        val tags = controller.get().binding.detailsView.findViewById<ViewGroup>(R.id.flTagHolder)

        controller.pause().stop().destroy()
        setDeviceLocation(46.9620, 17.8854)
        val end = System.currentTimeMillis() + 2000
        // Idles for two seconds of wall time, which gives any lookup left running time to fill in
        // the tags.
        idleUntil { System.currentTimeMillis() > end }

        // Time and distance still show the loading text, so the position given after destroy never
        // reached the closed screen.
        assertEquals(listOf("Balatonfüred", "Loading…", "Loading…"), texts(tags).take(3))
    }

    @Test
    fun shareWithoutAWebsiteStartsNoChooser() {
        // With an empty website list, neither the bottom share text nor the toolbar share button
        // starts an intent.
        val activity = open(place.copy(localized_properties = listOf(LocalizedProperties("en", "Fish dishes.", website = emptyList()))))

        activity.binding.detailsView.findViewById<View>(R.id.tvShareBottom).performClick()
        activity.binding.ivShareButton.performClick()

        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun metroPlacesGetTheMetroSign() {
        // A metro place has no number and no tags; the metro sign replaces the number badge and
        // the name view is hidden.
        val activity = open(place.copy(number = null, name = "Kossuth Lajos tér", category = "metro", tags = null))

        assertEquals(View.VISIBLE, activity.binding.ivMetroSign.visibility)
        assertEquals(View.GONE, activity.binding.ivNumberBg.visibility)
        assertEquals(View.GONE, activity.binding.detailsView.findViewById<View>(R.id.tvPlaceName).visibility)
    }

    @Test
    fun navigationWithoutAMapsAppShowsASnackbar() {
        // With activity checking on, an intent that no registered activity handles fails to start,
        // as if no maps app were installed. The screen then shows a message under the content
        // view.
        shadowOf(app).checkActivities(true)
        val activity = open(place)

        activity.binding.detailsView.findViewById<View>(R.id.tvAddress).performClick()

        assertTrue(activity.getString(R.string.google_maps_not_found) in texts(activity.findViewById(android.R.id.content)))
    }
}
