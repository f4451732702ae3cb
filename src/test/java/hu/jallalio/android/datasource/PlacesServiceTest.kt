/*
 * Checks PlacesService against a small database file written before each test. It holds four
 * places under keys 0, 1, 3 and 4: Beta has no location, and the metro has no tags and no number.
 * The tests cover tag and category filters, the three orders, distances from a simulated location,
 * marker bitmaps and an unreadable file.
 */
package hu.jallalio.android.datasource

import android.Manifest
import hu.jallalio.android.AppTest
import hu.jallalio.android.model.Category
import hu.jallalio.android.model.Order
import hu.jallalio.android.provider.TagProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlacesServiceTest : AppTest() {

    private val places get() = GlobalContext.get().get<PlacesService>()
    private val tags get() = TagProvider.init(app)

    @Before
    fun database() = useDatabase(
        """{"v1": {"places": {
            "0": {"id": 3, "number": 3, "name": "Zeta", "category": "hotel", "location": {"lat": 46.1, "lng": 17.0}, "tags": ["accommodation"]},
            "1": {"id": 1, "number": 1, "name": "alpha", "category": "restaurant", "location": {"lat": 46.0, "lng": 17.0},
                  "tags": ["gluten-free-dishes", "dog-friendly"]},
            "3": {"id": 2, "number": 2, "name": "Beta", "category": "winery", "tags": ["dog-friendly", "winery"]},
            "4": {"id": 4, "name": "Metro", "category": "metro", "location": {"lat": 46.5, "lng": 17.0}}}}}"""
    )

    private fun ids() = places.getFilteredPlaces().blockingFirst().map { it.id }

    @Test
    fun databasePlacesComeFilteredOrderedAndWithTheirMarkers() {
        // DogFriendly keeps alpha (1) and Beta (2), which carry it, and the untagged metro (4),
        // and drops Zeta (3); the metro has no number and sorts first.
        places.setFilters(Order.Number, emptyList(), listOf(tags.DogFriendly))

        val (list, markers) = places.getPlacesWithMarkers().blockingFirst()

        assertEquals("the metro stop has no tags and stays", listOf(4L, 1L, 2L), list.map { it.id })
        assertEquals(12, markers.size)
        assertTrue(listOf("1_inactive", "1_active", "1_zoomed_out_poi", "4_active").all { markers.containsKey(it) })
        // Tag strings become TagProvider entries in database order, so alpha gets gluten-free
        // first, then dog-friendly.
        assertEquals(listOf(tags.GlutenFree, tags.DogFriendly), list[1].tagsEnum)
        assertEquals("Gluten-free dishes", list[1].tagsEnum!![0].text)
    }

    @Test
    fun ordersByDistanceNameAndNumber() {
        // The first read returns database order; the second follows Order.Number, with the
        // unnumbered metro first.
        assertEquals("without a location the list stays as it is", listOf(3L, 1L, 2L, 4L), ids())
        assertEquals(Order.Number, places.order)
        assertEquals(listOf(4L, 1L, 2L, 3L), ids())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        setDeviceLocation(46.0, 17.0)
        places.setFilters(Order.Distance, emptyList(), emptyList())
        val byDistance = places.getFilteredPlaces().blockingFirst()
        // From (46.0, 17.0), alpha is 0 m away and Zeta, 0.1 degree of latitude north, is 11115 m
        // away; the metro at 46.5 comes next, and Beta, with no location, comes last with a null
        // distance.
        assertEquals(listOf(1L, 3L, 4L, 2L), byDistance.map { it.id })
        assertEquals(listOf(0, 11115), byDistance.take(2).map { it.distance })
        assertNull(byDistance[3].distance)

        places.setFilters(Order.Name, emptyList(), emptyList())
        // Name order ignores case: alpha, Beta, Metro, Zeta.
        assertEquals(listOf(1L, 2L, 4L, 3L), ids())
    }

    @Test
    fun manyPlacesWithoutALocationGoToTheEndInTheirOrder() {
        // Odd indices get locations at increasing latitude, so they come first by distance,
        // followed by the even, location-less ones in their original order.
        useDatabase((0 until 32).joinToString(",", """{"v1": {"places": {""", "}}}") { i ->
            val location = if (i % 2 == 1) ""","location": {"lat": ${46.0 + i * 0.01}, "lng": 17.0}""" else ""
            """"$i": {"id": $i, "number": $i, "name": "P$i", "category": "restaurant"$location}"""
        })
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        setDeviceLocation(46.0, 17.0)

        assertEquals(((1 until 32 step 2) + (0 until 32 step 2)).map { it.toLong() }, ids())
    }

    @Test
    fun filtersKeepPlacesWithEveryTagOrNoTagsAndTheChosenCategories() {
        // With two tags, a place needs both tags or none: Beta has both, the metro has none, and
        // alpha lacks winery.
        places.setFilters(Order.Number, emptyList(), listOf(tags.DogFriendly, tags.Winery))
        assertEquals(listOf(4L, 2L), ids())

        // Only hotel and restaurant places remain, and the untagged metro is not kept by a
        // category filter.
        places.setFilters(Order.Number, listOf(Category.Hotel, Category.Restaurant), emptyList())
        assertEquals(listOf(1L, 3L), ids())
    }

    @Test
    fun metroStopsGetTheMetroMarker() {
        val markers = places.getPlacesWithMarkers().blockingFirst().second
        // The metro's three markers are one and the same bitmap, and its width differs from a
        // restaurant's marker.
        val metro = markers.getValue("4_inactive")
        assertTrue(listOf("4_active", "4_zoomed_out_poi").all { markers.getValue(it).sameAs(metro) })
        assertTrue(markers.getValue("1_inactive").width != metro.width)
    }

    @Test
    fun unreadableDatabaseIsAnError() {
        val file = File.createTempFile("database", ".json").apply { deleteOnExit(); writeText("{ not json") }
        System.setProperty("firebase.database", file.path)

        // A file that isn't JSON reaches the subscriber as an error whose message says the
        // database file can't be read.
        val error = places.getFilteredPlaces().test().errors().single()
        assertTrue(error.message!!.contains("Database file can't be read"))
    }
}
