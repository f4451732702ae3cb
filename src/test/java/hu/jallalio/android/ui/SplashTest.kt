/*
 * Robolectric tests of SplashActivity, which asks for READ_PHONE_STATE before going on. With the
 * permission granted, it starts MainActivity with the placeId and articleId launch extras renamed
 * to deep.link and message.extra, then finishes. If the permission is denied or the request is
 * cancelled, it shows an error text and finishes.
 */
package hu.jallalio.android.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import hu.jallalio.android.AppTest
import hu.jallalio.android.R
import hu.jallalio.android.ui.main.MainActivity
import hu.jallalio.android.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest : AppTest() {

    @Test
    fun grantedSplashPlaysAndOpensMainWithTheLaunchExtras() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val launch = Intent(app, SplashActivity::class.java).putExtra("placeId", "3").putExtra("articleId", "101")
        val splash = show(Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get())

        // MainActivity starts only after the splash plays, so the test idles until an intent is
        // queued. peek leaves that intent for the next line to take.
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }

        val started = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals("3", started.getStringExtra("deep.link"))
        assertEquals("101", started.getStringExtra("message.extra"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun deniedOrCancelledPhoneStateShowsTheErrorAndCloses() {
        // A denied grant and an empty result array, which Android delivers when the request is
        // cancelled, must end the same way.
        for (grantResults in listOf(intArrayOf(PackageManager.PERMISSION_DENIED), intArrayOf())) {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val request = shadowOf(splash).lastRequestedPermission
            assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0])

            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grantResults)

            val message = splash.getString(R.string.telephone_state_permission_error)
            val content = splash.findViewById<android.view.ViewGroup>(android.R.id.content)
            // Only the direct children of the content view are searched for the visible error
            // text.
            assertTrue((0 until content.childCount).map { content.getChildAt(it) }.any { it is TextView && it.text == message && it.visibility == View.VISIBLE })
            assertTrue(splash.isFinishing)
        }
    }
}
