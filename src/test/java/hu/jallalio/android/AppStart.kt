/*
 * Runs a full app start under Robolectric with native graphics. The database file and the device
 * location come from system properties or from defaults. The splash runs until it starts another
 * activity, and that intent starts MainActivity. Each card's texts are then printed, followed by
 * the marker count and the states of the banner and the article dot, and the window is then drawn
 * into a bitmap.
 */
package hu.jallalio.android

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import hu.jallalio.android.ui.main.CardViewAdapter
import hu.jallalio.android.ui.main.MainActivity
import hu.jallalio.android.ui.splash.SplashActivity
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's host part (not in the default test run): a device with the permissions
 * granted and a location, the launcher intent started and followed to the main screen, which
 * is then printed and saved as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AppStart : AppTest() {

    @Test
    fun start() {
        // If start.database is set, the database property points at that file; otherwise
        // useSampleDatabase is applied.
        System.getProperty("start.database")?.also { System.setProperty("firebase.database", File(it).absolutePath) } ?: useSampleDatabase()
        // start.location is "lat,lng"; a value without two numbers fails the run here.
        val (lat, lng) = (System.getProperty("start.location") ?: "46.9620,17.8854").split(',').map { it.trim().toDouble() }
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        setDeviceLocation(lat, lng)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = show(Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get())
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val main = show(Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get())
        val pager = main.binding.placesPager
        val adapter = pager.adapter as CardViewAdapter

        val loading = main.getString(R.string.loading)
        fun showCard(i: Int): List<String> {
            pager.smoothScrollToPosition(i)
            val card = { pager.findViewHolderForAdapterPosition(i)?.itemView }
            val text = { id: Int -> card()?.findViewById<TextView>(id)?.text?.toString() }
            try {
                // A card is ready once it is bound and either has no number field or no longer
                // shows the loading text as its distance; after five seconds the wait gives up and
                // the card is read as it is.
                idleUntil(5_000) { card() != null && (text(R.id.numberTextView) == null || text(R.id.distanceTextView) != loading) }
            } catch (e: IllegalStateException) {
                // no route for this card
            }
            // A card with none of the place fields is described by its message and review texts
            // instead.
            return listOf(R.id.numberTextView, R.id.nameTextView, R.id.cityTextView, R.id.timeTextView, R.id.distanceTextView)
                .mapNotNull { text(it) }
                .ifEmpty { listOfNotNull(text(R.id.tvMessage), text(R.id.tvReview)) }
        }
        println("Main screen at $lat,$lng:")
        for (i in 0 until adapter.itemCount) {
            println("  card ${i + 1}: ${showCard(i).joinToString(" | ")}")
        }
        showCard(0)
        var markers = 0
        // Markers are counted over the inactive and active GeoJSON sources, and a missing source
        // counts as 0.
        main.binding.mapView.getMapAsync { map ->
            markers = listOf("inactive_marker_source", "active_marker_source").sumOf { (map.getSource(it) as? GeoJsonSource)?.features?.size ?: 0 }
        }
        println("  markers on the map: $markers")
        println("  offline banner: ${main.binding.offlineBanner.visibility == View.VISIBLE}, unseen article: ${main.binding.ivUnseenArticle.visibility == View.VISIBLE}")

        val root = main.window.decorView
        // 1080x1920 pixels matches the configured 360x640 dp at xxhdpi (3x).
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: target/main-screen.png")
    }
}
