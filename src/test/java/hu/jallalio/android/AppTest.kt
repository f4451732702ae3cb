package hu.jallalio.android

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.firebase.database.FirebaseDatabase
import com.squareup.picasso.PicassoProvider
import hu.jallalio.stubs.DirectionsServer
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.io.File
import java.net.BindException
import java.net.URI
import java.time.Duration

/** Base of the Robolectric tests: database file, directions stand-in and a fresh Koin per test. */
abstract class AppTest {

    /**
     * Read on every access, so each test sees its own application.
     */
    val app: GastroApplication get() = RuntimeEnvironment.getApplication() as GastroApplication

    /** What Timber logged during the test: priority and message. */
    val logs = mutableListOf<Pair<Int, String>>()
    /**
     * Captures every Timber log so tests can assert on them. It is planted before and uprooted
     * after each test.
     */
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logs.add(priority to message)
        }
    }

    /** Starts the manifest's content provider, as a device does when the app's process starts. */
    @Before
    fun startProviders() {
        // The authority string must match the provider's declared authority, or the setup fails.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "hu.jallalio.android.com.squareup.picasso")
    }

    @Before
    fun startDirections() {
        Timber.plant(tree)
        try {
            // The port comes from directions_base_url so the app's route requests reach the stub.
            DirectionsServer.start(URI(app.getString(R.string.directions_base_url)).port)
        } catch (e: BindException) {
            // already answering for an earlier test of this run
        }
    }

    @After
    fun stopApp() {
        Timber.uproot(tree)
        // Each test's application starts Koin again, so the global context must be stopped first.
        stopKoin()
        // Clears the file property so one test's database never carries over to the next.
        System.clearProperty(FirebaseDatabase.DATABASE_FILE_PROPERTY)
    }

    fun useDatabase(json: String) {
        // The temporary file is deleted when the JVM exits.
        val file = File.createTempFile("database", ".json").apply { deleteOnExit(); writeText(json) }
        System.setProperty(FirebaseDatabase.DATABASE_FILE_PROPERTY, file.path)
    }

    fun setDeviceLocation(lat: Double, lng: Double) {
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
    }

    fun useSampleDatabase() {
        System.setProperty(FirebaseDatabase.DATABASE_FILE_PROPERTY, File("stubs/sample-database.json").absolutePath)
    }

    /** Tells the activity's window that it is shown, as the window manager of a device does. */
    fun <T : Activity> show(activity: T): T {
        val root = activity.window.decorView.parent
        // Reflective call on the view root that marks the window as visible.
        root.javaClass.getDeclaredMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(root, true)
        return activity
    }

    /** Runs the main looper, and waits for background work, until the condition holds. */
    fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            // Throws IllegalStateException once the timeout passes; AppStart catches exactly that.
            check(System.currentTimeMillis() < end) { "Condition not met in time" }
            // Advances 100 ms of looper time per round; the real sleep gives background threads
            // time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
