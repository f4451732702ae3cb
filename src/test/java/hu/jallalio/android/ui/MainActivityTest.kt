/*
 * Robolectric tests of the main map screen, where a pager of place cards is kept in step with
 * Mapbox markers. The selected place sits alone in active_marker_source and the rest sit in
 * inactive_marker_source. Most tests load the sample database and start the screen through launch,
 * which grants fine location and fixes the device position. They then scroll the pager, tap cards,
 * top-bar icons or a marker's screen point. Results are read back from the pager adapter, the
 * map's GeoJSON sources, the started intents, the log and the services held by Koin.
 */
package hu.jallalio.android.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxrelay2.PublishRelay
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import hu.jallalio.android.AppTest
import hu.jallalio.android.R
import hu.jallalio.android.datasource.PlacesService
import hu.jallalio.android.datasource.PreferencesDataSource
import hu.jallalio.android.model.GastroDirectionsResponse
import hu.jallalio.android.model.Order
import hu.jallalio.android.model.Place
import hu.jallalio.android.provider.TagProvider
import hu.jallalio.android.ui.articles.ArticlesListActivity
import hu.jallalio.android.ui.main.CardViewAdapter
import hu.jallalio.android.ui.main.MainActivity
import hu.jallalio.android.ui.main.PlaceCardView
import hu.jallalio.android.ui.placedetails.PlaceDetailsActivity
import hu.jallalio.android.ui.settings.SettingsActivity
import hu.jallalio.android.util.LaunchCounter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {

    /**
     * Permission and position are set before setup, which runs the activity through onResume,
     * because the distance and time asserted on the cards depend on that position.
     */
    private fun launch(intent: Intent = Intent(app, MainActivity::class.java)): ActivityController<MainActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        setDeviceLocation(46.9620, 17.8854)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { show(it.get()) }
    }

    private val MainActivity.adapter get() = binding.placesPager.adapter as CardViewAdapter
    /**
     * The map is captured in getMapAsync's callback. m!! throws unless that callback has already
     * run by the time getMapAsync returns, so this works only once the map is ready.
     */
    private val MainActivity.map: MapboxMap get() { var m: MapboxMap? = null; binding.mapView.getMapAsync { m = it }; return m!! }
    /**
     * Feature ids are parsed to Long; a feature with no id or a non-numeric one throws.
     */
    private fun MainActivity.features(source: String) = (map.getSource(source) as GeoJsonSource).features.map { it.id()!!.toLong() }
    private fun MainActivity.shownCard() = (binding.placesPager.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    /**
     * Turns the place's coordinates into a screen point and sends a down event and then an up
     * event there, which the map handles as a tap. The place needs a location with both
     * coordinates.
     */
    private fun MainActivity.tapMarker(place: Place) {
        val point = map.projection.toScreenLocation(LatLng(place.location!!.lat!!, place.location!!.lng!!))
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            binding.mapView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), it, point.x, point.y, 0))
        }
    }

    @Test
    fun mainScreenShowsThePlacesOnCardsAndMarkersWithOneSelected() {
        useSampleDatabase()
        val main = launch().get()

        // These are the sample places in pager order. Only the first card's place, id 1, is in the
        // active source.
        assertEquals(listOf(1L, 5L, 3L, 4L, 6L, 2L, 7L), main.adapter.places.map { it.id })
        assertEquals(listOf(1L), main.features("active_marker_source"))
        assertEquals(listOf(5L, 3L, 4L, 6L, 2L, 7L), main.features("inactive_marker_source"))
        assertEquals(0, main.shownCard())
        val card = main.binding.placesPager.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1", card.findViewById<TextView>(R.id.numberTextView).text)
        assertEquals("Halászkert", card.findViewById<TextView>(R.id.nameTextView).text)
        assertEquals("Balatonfüred", card.findViewById<TextView>(R.id.cityTextView).text)
        // The distance text fills in after the other fields, so the test idles until it reads 1.2
        // km from the fixed position.
        idleUntil { card.findViewById<TextView>(R.id.distanceTextView).text == "1.2 km" }
        assertEquals("2 min", card.findViewById<TextView>(R.id.timeTextView).text)
        assertEquals(View.GONE, main.binding.tvNofFilters.visibility)
        assertEquals(View.GONE, main.binding.offlineBanner.visibility)

        // nextStartedActivity hands back the most recent intent first, so the expected list is in
        // reverse click order.
        card.performClick()
        main.binding.ivProfile.performClick()
        main.binding.ivArticles.performClick()
        assertEquals(
            listOf(ArticlesListActivity::class, SettingsActivity::class, PlaceDetailsActivity::class).map { it.java.name },
            List(3) { shadowOf(main).nextStartedActivity.component!!.className }
        )
    }

    @Test
    fun cardsAndMarkersKeepOnePlaceSelectedAndAMetroMarkerOpensDetails() {
        useSampleDatabase()
        val main = launch().get()
        // Position 3 in the order 1, 5, 3, 4 holds place 4, so scrolling there must leave 4 as the
        // only active marker.
        main.binding.placesPager.smoothScrollToPosition(3)
        idleUntil { main.features("active_marker_source") == listOf(4L) }

        val hotel = main.adapter.places.first { it.id == 3L }

        // Tapping place 3's marker selects it on the map at once. The pager then scrolls to its
        // card at index 2, and a select_content event naming the place is logged.
        main.tapMarker(hotel)

        assertEquals(listOf(3L), main.features("active_marker_source"))
        idleUntil { main.shownCard() == 2 }
        assertTrue(logs.any { it.second.startsWith("Tracking event select_content") && it.second.contains("Parti Hotel") })

        // A metro marker opens PlaceDetailsActivity with that place, id 7, under extra.place
        // instead of only selecting it.
        main.tapMarker(main.adapter.places.first { it.category == "metro" })
        val details = shadowOf(main).nextStartedActivity
        assertEquals(PlaceDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(7L, (details.getSerializableExtra("extra.place") as Place).id)
    }

    @Test
    fun noMatchingPlaceShowsTheEmptyCardLinkingToSettings() {
        // The database holds a single pizza place, and Bakery is the only required tag, so nothing
        // matches. Position 0 then holds the empty card, whose tvFilters link opens settings,
        // while the top bar counts one filter.
        useDatabase("""{"v1": {"places": [{"id": 1, "number": 1, "name": "Pizzeria", "category": "restaurant", "tags": ["pizza"]}]}}""")
        GlobalContext.get().get<PlacesService>().setFilters(Order.Number, emptyList(), listOf(TagProvider.init(app).Bakery))
        val main = launch().get()

        val card = main.binding.placesPager.findViewHolderForAdapterPosition(0)!!.itemView
        card.findViewById<View>(R.id.tvFilters).performClick()

        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals("1", main.binding.tvNofFilters.text)
        assertEquals(View.VISIBLE, main.binding.ivActivetedFilters.visibility)
    }

    @Test
    fun rateCardStandsAtItsPositionAndItsButtonOpensTheStore() {
        useSampleDatabase()
        // Calling LaunchCounter.init RATE_CARD_LAUNCH_COUNT times before launch makes the adapter
        // insert one dummy place, the rate card, at index 3.
        repeat(LaunchCounter.RATE_CARD_LAUNCH_COUNT) { LaunchCounter.init(app) }
        val main = launch().get()
        assertEquals(listOf(3), main.adapter.places.indices.filter { main.adapter.places[it].isDummy() })

        main.binding.placesPager.scrollToPosition(3)
        idleUntil { main.binding.placesPager.findViewHolderForAdapterPosition(3) != null }
        // The review button removes the rate card, opens this app's store page and turns off
        // shouldShowRateCard.
        main.binding.placesPager.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.tvReview).performClick()

        assertTrue(main.adapter.places.none { it.isDummy() })
        assertEquals("market://details?id=hu.jallalio.android", shadowOf(main).nextStartedActivity.dataString)
        assertFalse(LaunchCounter.getInstance().shouldShowRateCard())
    }

    @Test
    fun launchExtrasSelectThePlaceAndOpenTheArticle() {
        useSampleDatabase()
        // These are the extras that SplashActivity forwards. Place id 3 selects that marker and
        // card 2, and the article id is passed on unchanged as a string.
        val main = launch(Intent(app, MainActivity::class.java).putExtra("deep.link", "3").putExtra("message.extra", "101")).get()

        val articles = shadowOf(main).nextStartedActivity
        assertEquals(ArticlesListActivity::class.java.name, articles.component!!.className)
        assertEquals("101", articles.getStringExtra(ArticlesListActivity.EXTRA_ARTICLE_ID))
        assertEquals(listOf(3L), main.features("active_marker_source"))
        idleUntil { main.shownCard() == 2 }
    }

    @Test
    fun topBarShowsUnseenArticlesFilterCountAndOfflineState() {
        useSampleDatabase()
        GlobalContext.get().get<PlacesService>().setFilters(Order.Number, emptyList(), TagProvider.init(app).let { listOf(it.Pizza, it.Winery) })
        val controller = launch()
        val main = controller.get()
        assertEquals(View.VISIBLE, main.binding.ivUnseenArticle.visibility)
        assertEquals("2", main.binding.tvNofFilters.text)
        assertEquals(View.VISIBLE, main.binding.tvNofFilters.visibility)

        // With both sample articles marked seen and no active network, a pause and resume makes
        // the screen check again, so the unseen-article dot hides and the offline banner shows.
        GlobalContext.get().get<PreferencesDataSource>().let { it.setArticleIdSeen("101").andThen(it.setArticleIdSeen("102")).blockingAwait() }
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        controller.pause().resume()

        idleUntil { main.binding.ivUnseenArticle.visibility == View.GONE }
        assertEquals(View.VISIBLE, main.binding.offlineBanner.visibility)
    }

    @Test
    fun aCardBoundToAPlaceWithoutImageShowsNoImage() {
        // A bare Activity hosts the card so that it can be tested alone. Both binds share one
        // directions relay, which never emits.
        val activity = show(Robolectric.buildActivity(Activity::class.java).setup().get())
        val card = PlaceCardView(activity).also { activity.setContentView(it) }
        val image = card.findViewById<ImageView>(R.id.cardImageView)
        val directions = PublishRelay.create<Pair<Long, GastroDirectionsResponse>>()
        card.bind(Place(id = 1, name = "Halászkert", art_url = "file:///missing-art.png"), directions)
        // A missing file still ends with some drawable in the view. Rebinding to a place without
        // art_url must then leave the image empty instead of keeping the previous drawable.
        idleUntil { image.drawable != null }

        card.bind(Place(id = 2, name = "Parti Hotel"), directions)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(image.drawable)
    }
}
