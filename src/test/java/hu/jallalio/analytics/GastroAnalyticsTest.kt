/*
 * Checks GastroAnalyticsImpl through the Timber messages the base test collects. Events tracked
 * through the Koin-provided analytics must appear in log lines with both the "Analytics: " and the
 * "Tracking event" prefix. An event a dispatcher can't handle must be logged as
 * EventNotTrackedException without stopping later events. Nothing may be tracked while analytics
 * is disabled, and two events must build the expected parameter maps.
 */
package hu.jallalio.analytics

import android.util.Log
import hu.jallalio.analytics.events.base.Event
import hu.jallalio.analytics.kits.logger.LoggerDispatcher
import hu.jallalio.analytics.kits.logger.LoggerKit
import hu.jallalio.android.AppTest
import hu.jallalio.android.analytics.events.FilterEvent
import hu.jallalio.android.analytics.events.PlaceSelectedEvent
import hu.jallalio.android.model.Category
import hu.jallalio.android.model.Order
import hu.jallalio.android.model.Place
import hu.jallalio.android.provider.TagProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GastroAnalyticsTest : AppTest() {

    private val place = Place(id = 7, name = "Halászkert", category = "restaurant")
    private val tags get() = TagProvider.init(app)

    private fun messages() = logs.map { it.second }

    @Test
    fun trackedEventsReachEveryDispatcher() {
        val analytics = GlobalContext.get().get<GastroAnalytics>()

        // A single call carries two events; each must show up under both log prefixes.
        analytics.track(PlaceSelectedEvent(place), FilterEvent(Order.Name, listOf(Category.Winery), listOf(tags.Pizza, tags.Bakery)))

        assertTrue(messages().any { it.startsWith("Analytics: ") && it.contains("item_id: id_7") })
        assertTrue(messages().any { it.startsWith("Tracking event select_content") && it.contains("item_name: Halászkert") })
        assertTrue(messages().any { it.startsWith("Analytics: ") && it.contains("selection: B;B;PI, K") })
        assertTrue(messages().any { it.startsWith("Tracking event filter") && it.contains("selection: B;B;PI, K") })
    }

    @Test
    fun anEventADispatcherCantTakeIsLoggedAndTheOthersStillGetIt() {
        // An event that implements only the required toString; the test expects it to fail once in
        // each of the two dispatchers, which both still log the place event that follows.
        val unsupported = object : Event {
            override fun toString(kit: GastroAnalyticsKit) = "plain"
        }
        val settings = GastroAnalyticsSettings().apply { setAnalyticsEnabled(true) }
        val analytics = GastroAnalyticsImpl(settings, arrayOf(LoggerDispatcher(context = app), LoggerDispatcher(context = app)))

        analytics.track(unsupported, PlaceSelectedEvent(place))

        val errors = logs.filter { it.first == Log.ERROR }.map { it.second }
        // Only ERROR-priority lines are counted, so the dispatchers' normal logging does not
        // affect the count.
        assertEquals(2, errors.size)
        assertTrue(errors.all { it.startsWith("hu.jallalio.analytics.exceptions.EventNotTrackedException: Logger dispatcher couldn't fire") })
        assertEquals(2, messages().count { it.startsWith("Tracking event select_content") })
    }

    @Test
    fun nothingIsSentWhileAnalyticsIsDisabled() {
        // New settings start disabled, so track returns before any dispatcher is called.
        GastroAnalyticsImpl(GastroAnalyticsSettings(), arrayOf(LoggerDispatcher(context = app))).track(PlaceSelectedEvent(place))
        assertTrue(messages().none { it.startsWith("Tracking") })
    }

    @Test
    fun eventParameters() {
        assertEquals(
            mapOf("selection" to "C;A;"),
            FilterEvent(Order.Number, listOf(Category.Restaurant), emptyList()).getParameters(LoggerKit.instance)
        )
        assertEquals(
            mapOf("item_id" to "id_7", "item_name" to "Halászkert", "content_type" to "restaurant", "method" to "call"),
            hu.jallalio.android.analytics.events.CallPlaceEvent(place).getParameters(LoggerKit.instance)
        )
    }
}
