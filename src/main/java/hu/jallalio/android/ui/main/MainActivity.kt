/*
 * Main screen showing a map and a horizontal, snapping pager of place cards, kept in step with
 * each other, plus badges for active filters and unseen articles and an offline banner. Selecting
 * a place on either side selects it on the other and fetches the route to it, and the result
 * reaches the cards through a shared relay. Data subscriptions are opened in onResume and handed
 * to disposeOnPause, so they are opened again on every resume. The map view receives each
 * lifecycle call the activity gets.
 */
package hu.jallalio.android.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay2.BehaviorRelay

import hu.jallalio.android.analytics.events.PlaceSelectedEvent
import hu.jallalio.android.databinding.ActivityMainBinding
import hu.jallalio.android.datasource.ArticleService
import hu.jallalio.android.datasource.AuthService
import hu.jallalio.android.datasource.LocationService
import hu.jallalio.android.datasource.PlacesService
import hu.jallalio.android.model.GastroDirectionsResponse
import hu.jallalio.android.model.Place
import hu.jallalio.android.ui.SingletonGastroAnalytics
import hu.jallalio.android.ui.articles.ArticlesListActivity
import hu.jallalio.android.ui.base.BaseActivity
import hu.jallalio.android.ui.base.BaseViewModel
import hu.jallalio.android.ui.settings.SettingsActivity
import hu.jallalio.android.util.LaunchCounter
import hu.jallalio.android.util.gone
import hu.jallalio.android.util.visible

import io.reactivex.android.schedulers.AndroidSchedulers

import org.jetbrains.anko.startActivity

import timber.log.Timber

private const val REQUEST_CODE_LOCATION = 1003

class MainActivity : BaseActivity<ActivityMainBinding>(), CardViewAdapter.InAppRateAdapterListener {

    override val viewModel: BaseViewModel by lazy(ViewModelLookup(this, null, null))
    private val placesService: PlacesService by lazy(PlacesServiceLookup(this, null, null))
    private val authService: AuthService by lazy(AuthServiceLookup(this, null, null))
    private val articleService: ArticleService by lazy(ArticleServiceLookup(this, null, null))
    private val locationService: LocationService by lazy(LocationServiceLookup(this, null, null))

    /**
     * Latest route per place id, shared with the card adapter; a BehaviorRelay replays the last
     * pair to each new subscriber.
     */
    private val directionsRelay = BehaviorRelay.create<Pair<Long, GastroDirectionsResponse>>()
    private lateinit var cardViewAdapter: CardViewAdapter
    /**
     * Place id from the launch intent, kept until a places emission contains it and then cleared,
     * so the deep link is applied once.
     */
    private var deepLinkPlaceId: Long? = null

    override fun createBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)

        cardViewAdapter = CardViewAdapter(arrayListOf(), directionsRelay, this)
        with(binding.placesPager) {
            layoutManager = LinearLayoutManager(this@MainActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = cardViewAdapter
            PagerSnapHelper().attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // When scrolling settles, the first fully visible card decides the
                        // selection; getOrNull turns the -1 for no such card into null, and a card
                        // whose isDummy() is true selects nothing.
                        val position = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        cardViewAdapter.places.getOrNull(position)?.takeUnless { it.isDummy() }?.let { place ->
                            binding.mapView.placeIdSelectedInputRelay.accept(place.id!!)
                            requestRouteDetails(place)
                        }
                    }
                }
            })
        }

        binding.ivProfile.setOnClickListener { startActivity<SettingsActivity>() }
        binding.ivArticles.setOnClickListener { startActivity<ArticlesListActivity>() }

        // A missing or non-numeric extra leaves no deep link.
        deepLinkPlaceId = intent.getStringExtra(EXTRA_DEEP_LINK)?.toLongOrNull()
        intent.getStringExtra(EXTRA_MESSAGE)?.let {
            startActivity<ArticlesListActivity>(ArticlesListActivity.EXTRA_ARTICLE_ID to it)
        }

        // Permission is asked for only while fine location is not granted, and then fine and
        // coarse are requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                REQUEST_CODE_LOCATION
            )
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()

        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Connectivity is checked once per resume, so the banner does not change while the screen
        // stays in front.
        binding.offlineBanner.visibility =
            if (connectivityManager.activeNetworkInfo?.isConnected == true) View.GONE else View.VISIBLE

        // The badge shows the number of filtered tags and is hidden when that number is 0.
        val filterCount = placesService.filteredTags.size
        binding.tvNofFilters.text = filterCount.toString()
        if (filterCount > 0) {
            visible(binding.tvNofFilters)
            visible(binding.ivActivetedFilters)
        } else {
            gone(binding.tvNofFilters)
            gone(binding.ivActivetedFilters)
        }

        binding.mapView.placeSelectedOutputRelay
            .subscribe { place ->
                val index = cardViewAdapter.indexForPlaceId(place.id!!)
                // A place missing from the cards (index -1) leaves the pager where it is, but is
                // still tracked and routed.
                if (index >= 0) binding.placesPager.scrollToPosition(index)
                SingletonGastroAnalytics.analytics.track(PlaceSelectedEvent(place))
                requestRouteDetails(place)
            }
            .disposeOnPause()

        if (locationService.locationAvailable()) {
            locationService.getSingleLocation()
                .subscribe({ binding.mapView.locationInputRelay.accept(it) }, { Timber.e(it) })
                .disposeOnPause()
        }

        // The article stream emits on every database change, so the unseen dot follows new
        // articles while the screen is resumed.
        articleService.articles
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ articles ->
                binding.ivUnseenArticle.visibility = if (articles.any { !it.isSeen }) View.VISIBLE else View.GONE
            }, { Timber.e(it) })
            .disposeOnPause()

        placesService.getPlacesWithMarkers()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ placesWithMarkers ->
                cardViewAdapter.setPlacesCards(placesWithMarkers.first)
                binding.mapView.placesInputRelay.accept(placesWithMarkers)
                // The deep link is looked up only after the cards are filled, because
                // indexForPlaceId searches the adapter; an id missing from this emission stays
                // pending for the next one.
                deepLinkPlaceId?.let { placeId ->
                    val index = cardViewAdapter.indexForPlaceId(placeId)
                    if (index >= 0) {
                        binding.mapView.placeIdSelectedInputRelay.accept(placeId)
                        binding.placesPager.scrollToPosition(index)
                        requestRouteDetails(cardViewAdapter.places[index])
                        deepLinkPlaceId = null
                    }
                }
            }, { Timber.e(it) })
            .disposeOnPause()
    }

    /**
     * Places without coordinates get no route. A fetched route is published with the place id so
     * the adapter can match it to its card, and a failure is only logged at debug level.
     */
    private fun requestRouteDetails(place: Place) {
        val latLng = place.latLng ?: return
        locationService.getRouteDetails(latLng)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ directionsRelay.accept(place.id!! to it) }, { Timber.d(it) })
            .disposeOnPause()
    }

    /**
     * Marks the rating as started, after which LaunchCounter.shouldShowRateCard returns false,
     * then opens the app's store page.
     */
    override fun appRateStarted() {
        LaunchCounter.getInstance().appRateStarted()
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }

    /**
     * Teardown calls reach the map view before the base class, the reverse of the order used in
     * onCreate, onStart and onResume.
     */
    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_DEEP_LINK = "deep.link"
        const val EXTRA_MESSAGE = "message.extra"
    }
}
