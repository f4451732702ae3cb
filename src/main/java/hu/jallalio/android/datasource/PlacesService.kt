/*
 * Streams the places stored under one Firebase Realtime Database node as an Rx Observable that
 * emits the whole list again on every change to that node. retrievePlaces connects a
 * ValueEventListener to the emitter and renders marker bitmaps into a shared cache on each
 * emission. The public getters then drop null entries, compute distances from the location
 * service, and apply the current sort order and the tag and category filters. The order and filter
 * fields are set through setFilters or resetFilters and are read as each emission passes, so a
 * change takes effect from the next database update.
 */
package hu.jallalio.android.datasource

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.mapbox.mapboxsdk.utils.BitmapUtils.getBitmapFromDrawable

import hu.jallalio.analytics.GastroAnalytics
import hu.jallalio.android.R
import hu.jallalio.android.analytics.events.FilterEvent
import hu.jallalio.android.model.Category
import hu.jallalio.android.model.Order
import hu.jallalio.android.model.Place
import hu.jallalio.android.model.Tag
import hu.jallalio.android.util.drawTextToBitmap

import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.Observable.fromIterable
import io.reactivex.Observable.just
import io.reactivex.rxkotlin.zipWith

import java.text.Collator
import java.util.Locale

import kotlin.math.roundToInt

class PlacesService(private val context: Context, private val locationService: LocationService, private val analytics: GastroAnalytics) {

    /**
     * Can also be changed by order() itself: Distance falls back to Number whenever no location is
     * available.
     */
    var order: Order = Order.Distance
        private set
    var filteredCategories: List<Category> = emptyList()
        private set
    var filteredTags: List<Tag> = emptyList()
        private set

    companion object {
        private const val placesNode = "/v1/places/"
        private const val MARKER_TEXT_SIZE = 14f
        private const val CATEGORY_METRO = "metro"
    }

    /**
     * Keyed by the image names a place exposes, and filled only by generateMarkerImages;
     * getPlacesWithMarkers hands out this same instance.
     */
    private val markerMap = HashMap<String, Bitmap>()

    private fun retrievePlaces(): Observable<List<Place>> {
        // The listener keeps a single ArrayList, clears and refills it on every snapshot, and
        // emits that same instance each time.
        class ValueEventListenerWithEmitter : ValueEventListener {
            var emitter: Emitter<List<Place>>? = null
            var listOfPlaces = arrayListOf<Place>()

            override fun onDataChange(ds: DataSnapshot) {
                try {
                    val t = object : GenericTypeIndicator<ArrayList<Place>>() {}
                    // A node with no value makes getValue return null, so the !! throws and the
                    // catch below turns it into onError.
                    val places = ds.getValue(t)!!
                    // Each snapshot holds the whole node, so replace the previous content
                    listOfPlaces.clear()
                    listOfPlaces.addAll(places)
                    emitter?.onNext(listOfPlaces)
                } catch (e: Exception) {
                    emitter?.onError(e)
                }
            }

            override fun onCancelled(de: DatabaseError) {
                emitter?.onError(de.toException())
            }

        }

        val firebaseDatabase = FirebaseDatabase.getInstance().reference
        val myRef = firebaseDatabase.child(placesNode)
        val valueEventListenerWithEmitter = ValueEventListenerWithEmitter()

        return Observable.create<List<Place>> { emitter ->
            valueEventListenerWithEmitter.emitter = emitter
            myRef.addValueEventListener(valueEventListenerWithEmitter)
        }.doFinally {
            valueEventListenerWithEmitter.emitter = null
            myRef.removeEventListener(valueEventListenerWithEmitter)
        }.doOnNext {
            // Null entries are skipped because the stored list may contain gaps.
            generateMarkerImages(it.filterNotNull())
        }
    }

    fun getPlaces(): Observable<List<Place>> {
        return retrievePlaces()
            .map { it.filterNotNull() }
            .flatMap { if (locationService.locationAvailable()) orderByLocation(it) else just(it) }
    }

    /**
     * Distances are computed first, then the stored order is applied, then the tag filter and the
     * category filter; each field is read when an emission arrives, not when this method is
     * called.
     */
    fun getFilteredPlaces(): Observable<List<Place>> {
        return retrievePlaces()
            .map { it.filterNotNull() }
            .flatMap { if (locationService.locationAvailable()) orderByLocation(it) else just(it) }
            .flatMap { order(it, order) }
            .flatMap { filterTags(it, filteredTags) }
            .flatMap { filterCategories(it, filteredCategories) }
    }

    fun getPlacesWithMarkers() : Observable<Pair<List<Place>, HashMap<String, Bitmap>>> {
        return getFilteredPlaces().map {
            Pair(it, markerMap)
        }
    }

    /**
     * Every call records a FilterEvent; resetFilters records nothing.
     */
    fun setFilters(order: Order, filteredCategories: List<Category>, filteredTags: List<Tag>) {
        this.order = order
        this.filteredCategories = filteredCategories
        this.filteredTags = filteredTags

        analytics.track(FilterEvent(order, filteredCategories, filteredTags))
    }

    fun resetFilters() {
        order = Order.Distance
        filteredCategories = emptyList()
        filteredTags = emptyList()
    }

    private fun order(places: List<Place>, sortOrder: Order): Observable<List<Place>> {
        return when (sortOrder) {
            Order.Distance -> {
                // Without a location the stored order switches to Number and the list is kept as is
                if (locationService.locationAvailable()) orderByLocation(places) else {
                    // Writing the field here means later emissions and any reader of order see
                    // Number rather than Distance.
                    order = Order.Number
                    just(places)
                }
            }
            Order.Name -> {
                // Compares names with English collation rules rather than raw character codes, so
                // case and accents do not split the ordering.
                val collator = Collator.getInstance(Locale.ENGLISH)
                just(places).map {
                    it.sortedWith(Comparator { s1, s2 -> collator.compare(s1.name, s2.name) })
                }
            }
            Order.Number -> just(places).map {
                // Kotlin's sortedBy places a null number before every non-null number.
                it.sortedBy { place -> place?.number }
            }
        }
    }

    private fun filterTags(places: List<Place>, filteredTags: List<Tag>): Observable<List<Place>> {
        return if (filteredTags.isNotEmpty()) {
            // A place needs every selected tag to pass, while a place whose tagsEnum is null
            // always passes.
            fromIterable(places)
                .filter { place -> place.tagsEnum?.containsAll(filteredTags) ?: true }
                .toList().toObservable()
        } else just(places)
    }

    /**
     * A place passes if its categoryEnum matches any one of the selected categories.
     */
    private fun filterCategories(places: List<Place>, filteredCategories: List<Category>): Observable<List<Place>> {
        return if (filteredCategories.isNotEmpty()) {
            fromIterable(places)
                    .filter { place -> place.categoryEnum in filteredCategories }
                    .toList().toObservable()
        } else just(places)
    }

    /**
     * Pairs the list with one location fix, writes each place's distance in metres rounded to an
     * Int, and sorts nearest first. A place without latLng keeps whatever distance it already had.
     */
    private fun orderByLocation(places: List<Place>): Observable<List<Place>> {
        return just(places)
                .zipWith(locationService.getSingleLocation().toObservable())
                .map { pair ->
                    pair.first?.map {
                        it?.latLng?.let { latLng ->
                            it.distance = Location("").apply {
                                latitude = latLng.latitude
                                longitude = latLng.longitude
                            }.distanceTo(pair.second).roundToInt()
                        }
                        it
                    }?.sortedWith(Comparator { place1, place2 ->
                        // Places without a distance go to the end
                        val firstdist = place1?.distance
                        val seconddist = place2?.distance
                        // A null distance counts as larger than any value. For example, 120
                        // against 45 gives 75, so the 45 m place sorts first.
                        if (firstdist == null) (if (seconddist == null) 0 else 1) else if (seconddist == null) -1 else firstdist - seconddist
                    })
                }
    }

    private fun generateMarkerImages(places: List<Place>) {
        places.forEach { place ->
            if (place != null) {
                // Only the inactive name is checked, so each image name's three bitmaps are built
                // once and then reused from the cache.
                if (markerMap[place.inactiveImageName] == null) {
                    // Metro places use the same plain drawable for all three states; other places
                    // get their number drawn in white onto the marker background.
                    val inactiveBitmap = if (place.category == CATEGORY_METRO) getBitmapFromDrawable(context.getDrawable(R.drawable.bg_metro_poi)) else drawTextToBitmap(context, R.drawable.bg_poi_inactive, place.number.toString(),
                            Color.WHITE, MARKER_TEXT_SIZE)
                    val activeBitmap = if (place.category == CATEGORY_METRO) getBitmapFromDrawable(context.getDrawable(R.drawable.bg_metro_poi)) else drawTextToBitmap(context, R.drawable.bg_poi_active, place.number.toString(),
                            Color.WHITE, MARKER_TEXT_SIZE)
                    val zoomedOutBitmap = if (place.category == CATEGORY_METRO) getBitmapFromDrawable(context.getDrawable(R.drawable.bg_metro_poi)) else getBitmapFromDrawable(context.getDrawable(R.drawable.ic_small_poi))
                    // The three bitmaps are cached only if all of them were produced, so a place
                    // is never left with a partial set.
                    if (inactiveBitmap != null && activeBitmap != null && zoomedOutBitmap != null) {
                        markerMap[place.inactiveImageName] = inactiveBitmap
                        markerMap[place.activeImageName] = activeBitmap
                        markerMap[place.zoomedOutImageName] = zoomedOutBitmap
                    }
                }
            }
        }
    }
}
