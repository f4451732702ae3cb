/*
 * Checks the string helpers for distances, durations and URLs against fixed inputs.
 */
package hu.jallalio.android.util

import hu.jallalio.android.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilTest : AppTest() {

    @Test
    fun distanceAndDurationFormats() {
        assertEquals("850 m", 850.formatDistance())
        assertEquals("12.3 km", 12_345.formatDistance())
        assertEquals("5 min", 300L.secondsToStringWithTrailing(app))
        // 7,190 s is 1 h 59 min 50 s. It shows as 2 h, so the leftover seconds round up to a whole
        // minute and zero minutes are dropped.
        assertEquals("2 h", 7_190L.secondsToStringWithTrailing(app))
        assertEquals("1 h 20 min", 4_800L.secondsToStringWithTrailing(app))
    }

    @Test
    fun urlRules() {
        assertEquals("https://instagram.com/place", "instagram.com/place".normalizeUrl())
        assertEquals("http://place.example", "http://place.example".normalizeUrl())
        assertEquals("place.example/menu", "https://www.place.example/menu/".urlToDisplayFormat())
        assertEquals("facebook.com/place", urlToDisplayFormat("http://facebook.com/place"))
        assertEquals("", urlToDisplayFormat(null))
    }
}
