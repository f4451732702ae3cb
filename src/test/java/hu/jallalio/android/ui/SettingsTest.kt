/*
 * Robolectric tests of SettingsActivity over the sample database. Choosing tag filters updates the
 * count of matching places and the filters held by PlacesService. The push button subscribes to
 * FirebaseMessaging's general topic and stores the choice, and the links start their intents. Push
 * state is read from the push.enabled flag in gastro.shared.pref, which counts as false when
 * missing.
 */
package hu.jallalio.android.ui

import android.content.Context
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessaging
import hu.jallalio.android.AppTest
import hu.jallalio.android.R
import hu.jallalio.android.datasource.PlacesService
import hu.jallalio.android.model.Order
import hu.jallalio.android.provider.TagProvider
import hu.jallalio.android.ui.placedetails.TagView
import hu.jallalio.android.ui.settings.SettingsActivity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    private fun open() = show(Robolectric.buildActivity(SettingsActivity::class.java).setup().get())

    private fun pushEnabled() = app.getSharedPreferences("gastro.shared.pref", Context.MODE_PRIVATE).getBoolean("push.enabled", false)

    @Before
    fun database() = useSampleDatabase()

    @Test
    fun chosenTagsCountMatchingPlacesAndBecomeTheMainScreenFilters() {
        val settings = open()
        val tagsList = settings.binding.tagsList
        val results = settings.binding.resultsTextView
        // The screen lists 17 tags and, with no filter chosen, counts 6 matching places. Both fill
        // in after setup, so the test idles until they appear.
        idleUntil { tagsList.childCount == 17 && results.text == "6 results" }
        assertEquals(View.GONE, settings.binding.deleteFilters.visibility)

        val tags = TagProvider.init(app)
        // Finds the listed TagView whose tag text equals text; first throws if no row matches.
        fun tagView(text: String?) = (0 until tagsList.childCount).map { tagsList.getChildAt(it) as TagView }.first { it.tag.text == text }
        tagView(tags.CreditCardPayment.text).findViewById<View>(R.id.clRoot).performClick()
        tagView(tags.Winery.text).findViewById<View>(R.id.clRoot).performClick()

        // Requiring both credit-card payment and winery leaves one place. The filters reach
        // PlacesService in the order they were tapped, with the number order.
        idleUntil { results.text == "1 results" }
        assertEquals(View.VISIBLE, settings.binding.deleteFilters.visibility)
        assertTrue(tagView(tags.Winery.text).filterSelected)
        val placesService = GlobalContext.get().get<PlacesService>()
        assertEquals(listOf(tags.CreditCardPayment, tags.Winery), placesService.filteredTags)
        assertEquals(Order.Number, placesService.order)

        // Deleting the filters restores 6 results, hides the delete button and empties the
        // service's tag list.
        settings.binding.deleteFilters.performClick()
        idleUntil { results.text == "6 results" && settings.binding.deleteFilters.visibility == View.GONE }
        assertEquals(emptyList<Any>(), placesService.filteredTags)
    }

    @Test
    fun pushButtonSubscribesToTheGeneralTopicOnce() {
        val settings = open()
        assertEquals(View.VISIBLE, settings.binding.notificationsButton.visibility)

        settings.binding.notificationsButton.performClick()
        idleUntil { pushEnabled() }

        assertTrue("general" in FirebaseMessaging.getInstance().subscribedTopics)
        // A fresh SettingsActivity opened after subscribing hides the push button.
        assertEquals(View.GONE, open().binding.notificationsButton.visibility)
    }

    @Test
    fun pushSettingFollowsEveryToggleAndTheScreenComingBack() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val settings = controller.get()
        settings.binding.notificationsButton.performClick()
        idleUntil { pushEnabled() }

        // Turning push off goes straight through the view model's input relay. The flag must clear
        // and the topic must be left.
        settings.viewModel.input.setPushEnabled.accept(false)
        idleUntil { !pushEnabled() }
        assertFalse("general" in FirebaseMessaging.getInstance().subscribedTopics)

        controller.pause().resume()
        idleUntil { settings.binding.notificationsButton.visibility == View.VISIBLE }
    }

    @Test
    fun aFailedTopicSubscriptionLeavesPushOffAndIsLogged() {
        val undelivered = mutableListOf<Throwable>()
        // Errors that reach RxJavaPlugins undelivered are collected here. The empty list asserted
        // below shows that the stream handled the subscription error itself.
        RxJavaPlugins.setErrorHandler { undelivered.add(it) }
        // This failure makes the subscription throw. It and the Rx handler are reset in finally so
        // that later tests are not affected.
        FirebaseMessaging.getInstance().failure = IOException("no network")
        try {
            open().binding.notificationsButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            assertFalse(pushEnabled())
            // logs holds pairs of log priority and message text.
            assertTrue(logs.any { it.first == Log.ERROR && "no network" in it.second })
            assertEquals(emptyList<Throwable>(), undelivered)
        } finally {
            FirebaseMessaging.getInstance().failure = null
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun linksOpenTheirPages() {
        val settings = open()
        assertEquals("v3.25.0", settings.binding.versionNum.text)

        settings.binding.privacyTextView.performClick()
        // Privacy opens the privacy_url string resource, and contact opens a bare mailto: URI.
        assertEquals(app.getString(R.string.privacy_url), shadowOf(settings).nextStartedActivity.dataString)
        settings.binding.settingContact.performClick()
        assertEquals("mailto:", shadowOf(settings).nextStartedActivity.dataString)
        assertEquals("Instagram", settings.binding.settingsInstagram.findViewById<TextView>(R.id.contactTitleTextView).text)
    }
}
