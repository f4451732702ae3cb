/*
 * Fills a place-details screen from a Place model. Assigning the place property drives everything:
 * it writes text fields, hides empty rows, adds phone, web-link, tag and recharge child views, and
 * wires click handlers for social links, sharing and map navigation. A one-shot route lookup
 * through LocationService fills the travel-time and distance tags on the main thread. Its
 * subscription lives in a CompositeDisposable that is cleared on each new assignment and when the
 * view leaves the window.
 */
package hu.jallalio.android.ui.placedetails

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.picasso.Picasso

import hu.jallalio.analytics.GastroAnalytics
import hu.jallalio.android.LanguageManager
import hu.jallalio.android.R
import hu.jallalio.android.analytics.events.NavigateToPlaceEvent
import hu.jallalio.android.analytics.events.OpenPlaceFacebookEvent
import hu.jallalio.android.analytics.events.OpenPlaceInstagramEvent
import hu.jallalio.android.analytics.events.PlaceDetailsShareEvent
import hu.jallalio.android.databinding.ViewPlaceDetailsBinding
import hu.jallalio.android.datasource.LocationService
import hu.jallalio.android.model.Place
import hu.jallalio.android.model.Tag
import hu.jallalio.android.provider.TagProvider
import hu.jallalio.android.ui.SingletonGastroAnalytics
import hu.jallalio.android.util.formatDistance
import hu.jallalio.android.util.gone
import hu.jallalio.android.util.normalizeUrl
import hu.jallalio.android.util.secondsToStringWithTrailing
import hu.jallalio.android.util.setConstraintMargins
import hu.jallalio.android.util.tintDrawable
import hu.jallalio.android.util.urlToDisplayFormat

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import org.jetbrains.anko.browse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

/**
 * Inflates its layout into itself and gets LocationService through Koin, so it must be created
 * where Koin has been started.
 */
class PlaceDetailsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
        KoinComponent {
    private val analytics: GastroAnalytics = SingletonGastroAnalytics.analytics

    /**
     * Passing this with attachToParent true makes the inflated layout this LinearLayout's content.
     */
    private val binding = ViewPlaceDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    private val locationService: LocationService by inject()
    /**
     * Holds the route-lookup subscription so it can be dropped when a new place is assigned or the
     * view detaches.
     */
    private val disposeBag = CompositeDisposable()

    var place: Place? = null
        set(value) {
            // Clears any route lookup from the previous place before the new place is shown, so a
            // late result cannot overwrite the new tags.
            disposeBag.clear()
            field = value
            if (value != null) {
                // Localized properties may be null, in which case the description is set to null
                // text.
                val localizedProperties = value.getLocalizedProperties(context)
                binding.tvPlaceDescText.text = localizedProperties?.desc
                binding.tvInstagram.text = urlToDisplayFormat(value.ig_link)
                binding.tvFaceBook.text = urlToDisplayFormat(value.fb_link)
                binding.tvAddress.text = value.address
                // Metro places get blue-tinted buttons and a hidden name, and the flag is also
                // passed to each phone and web-link view.
                val isMetro = value.category == "metro"
                // Blank phone entries are skipped, and each remaining number gets its own
                // PhoneView.
                value.phone_numbers?.forEach {
                    if (it.isBlank().not()) binding.llPhoneNumberHolder.addView(PhoneView(context, it, isMetro, value, analytics))
                }
                // Rows are hidden after the display text is computed, so a link that formats to
                // blank text is also hidden, even if the raw link exists.
                if (binding.tvInstagram.text.isNullOrBlank()) {
                    binding.tvInstagram.gone()
                }
                if (binding.tvFaceBook.text.isNullOrBlank()) {
                    binding.tvFaceBook.gone()
                }
                // Null and blank website entries are dropped, and each remaining URL gets its own
                // WebPageView.
                value.getLocalizedProperties(context)?.website?.filterNotNull()?.forEach {
                    if (it.isBlank().not()) binding.llWebLinkHolder.addView(
                            WebPageView(context, it, isMetro, value, analytics)
                    )
                }
                if (binding.tvAddress.text.isNullOrBlank()) {
                    binding.tvAddress.gone()
                }
                if (isMetro) {
                    val buttonTint = ContextCompat.getColor(context, R.color.metroBlue)
                    binding.tvInstagram.tintDrawable(buttonTint)
                    binding.tvFaceBook.tintDrawable(buttonTint)
                    binding.tvAddress.tintDrawable(buttonTint)
                    binding.tvShareBottom.tintDrawable(buttonTint)
                    binding.tvPlaceName.gone()
                } else {
                    binding.tvPlaceName.text = value.name

                }


                // The tag holder is emptied before tags are rebuilt, so reassigning a place does
                // not duplicate tags.
                binding.flTagHolder.removeAllViews()
                // Add key tags regardless of the router activity output
                val timeTagView = TagView(context, TagProvider.fromString(resources.getString(R.string.loading))).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                val distanceTagView = TagView(context, TagProvider.fromString(resources.getString(R.string.loading))).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }

                // The relay emits its default 0 once, so distinctUntilChanged lets one value
                // through and flatMap runs a single route request for this place.
                BehaviorRelay.createDefault(0).distinctUntilChanged().flatMap {
                    // The route request requires latLng to be non-null for the place being shown.
                    return@flatMap locationService.getRouteDetails(value.latLng!!).toObservable()
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({ routeDetails ->
                    routeDetails.duration?.toLong()?.let { duration ->
                        timeTagView.changeText(duration.secondsToStringWithTrailing(context))
                    }
                    // Distance in meters is truncated to an Int before formatting, so 1234.9
                    // becomes 1234.
                    routeDetails.distance?.let { distanceInMeters ->
                        distanceTagView.changeText(distanceInMeters.toInt().formatDistance())
                    }
                }, { Timber.d(it) }).addTo(disposeBag)
                // Tag order is fixed: city, travel time, distance, then the place's own tags.
                binding.flTagHolder.addView(TagView(context, TagProvider.fromString(value.city)).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                })
                binding.flTagHolder.addView(timeTagView)
                binding.flTagHolder.addView(distanceTagView)
                // Windows of two with partial windows allowed cover every tag once. Five tags give
                // [a,b], [c,d], [e], and all five are added in order.
                value.tagsEnum?.windowed(2, 2, true) { tagList: List<Tag> ->
                    tagList.forEach { tag: Tag ->
                        binding.flTagHolder.addView(TagView(context, tag, place?.name ?: "", place?.order_url).apply {
                            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        })
                    }
                }

                // Instagram opens the browser before tracking, while Facebook below tracks first.
                // Both do nothing when the link is null.
                binding.tvInstagram.setOnClickListener {
                    if (value.ig_link != null) {
                        context.browse(value.ig_link.normalizeUrl())
                        analytics.track(OpenPlaceInstagramEvent(value))
                    }
                }
                binding.tvFaceBook.setOnClickListener {
                    if (value.fb_link != null) {
                        analytics.track(OpenPlaceFacebookEvent(value))
                        context.browse(value.fb_link.normalizeUrl())
                    }
                }
                // The chooser opens only when a first website exists, but the share event is
                // tracked on every tap. The cast requires the view to be hosted by an Activity.
                binding.tvShareBottom.setOnClickListener {
                    value.getLocalizedProperties(context)?.website?.firstOrNull()?.let { url ->
                        ShareCompat.IntentBuilder.from(context as Activity).setType("text/plain").setChooserTitle("Share URL").setText(value.name + ": " + url).startChooser()
                    }
                    analytics.track(PlaceDetailsShareEvent(value))
                }

                // For latitude 47.5, longitude 19.04 and name X, this builds geo:47.5,
                // 19.04?q=47.5,19.04(X), which puts a labelled pin at the place.
                val geoUri = value.latLng?.run {
                    Uri.parse("geo:$latitude, $longitude?q=$latitude,$longitude(${value.name})")
                }
                // The address click handler and the art image are both set up only when the place
                // has coordinates.
                if (geoUri != null) {
                    binding.tvAddress.setOnClickListener {
                        analytics.track(NavigateToPlaceEvent(value))
                        try {
                            val mapIntent = Intent(Intent.ACTION_VIEW, geoUri)
                            // Restricting the intent to the Google Maps package makes
                            // startActivity throw ActivityNotFoundException when that app is
                            // missing. The catch below turns this into a top snackbar.
                            mapIntent.setPackage("com.google.android.apps.maps")
                            context.startActivity(mapIntent)
                        } catch (ex: ActivityNotFoundException) {
                            (context as? Activity)?.apply {
                                TSnackbar
                                        .make(findViewById(android.R.id.content), R.string.google_maps_not_found, TSnackbar.LENGTH_LONG)
                                        .show()
                            }
                        }
                    }
                    // Blank art URLs are skipped. A failed load shows the loc03 drawable, fitted
                    // inside the image bounds.
                    value.art_url?.takeIf {
                        it.isBlank().not()
                    }?.let { url ->
                        Picasso.get()
                                .load(url)
                                .error(R.drawable.loc03)
                                .fit()
                                .centerInside()
                                .into(binding.ivPlaceImage)
                    }
                }


                val allLocalizedProperties = value.localized_properties
                // The recharge section is hidden only when the place has no localized properties
                // at all. If none match the current language, it stays visible but gets no
                // children.
                if (!allLocalizedProperties.isNullOrEmpty()) {
                    // Only the entry whose language matches the app's current language code is
                    // used here, unlike getLocalizedProperties above.
                    allLocalizedProperties.firstOrNull { it.language == LanguageManager.getLanguage(context).code }?.let {
                        // The menu section adds a title, a body and then one image per non-empty
                        // recharge image URL.
                        if (it.recharge_menu.isNullOrEmpty().not()) {
                            TextView(context, null, 0, R.style.TextAppearance_Page_SectionTitle).apply {
                                setText(R.string.detail_recharge_menu)
                                binding.chargeHolder.addView(this)
                            }
                            TextView(context, null, 0, R.style.TextAppearance_Page_SectionBody).apply {
                                text = it.recharge_menu
                                binding.chargeHolder.addView(this)
                            }
                            value.recharge_image_urls?.forEachIndexed { index: Int, rechargeUrl: String ->
                                if (rechargeUrl.isNotEmpty()) {
                                    ImageView(context).apply {
                                        // Each image spans the holder's width at the fixed detail
                                        // image height.
                                        binding.chargeHolder.addView(this, LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.detail_image_height))
                                        // The image at the list's last index gets the small bottom
                                        // margin and the others get the normal one. With three
                                        // URLs, indexes 0 and 1 get normal and 2 gets small.
                                        setConstraintMargins(
                                                bottom = context.resources.getDimensionPixelSize(if (index == value.recharge_image_urls!!.lastIndex) R.dimen.spacing_small else R.dimen.spacing_normal)
                                        )
                                        Picasso.get()
                                                .load(rechargeUrl)
                                                .fit()
                                                .centerCrop()
                                                .into(this)
                                    }
                                }
                            }
                        }
                        // The sustainability section is independent of the menu section and is
                        // added after it when its text is non-empty.
                        if (it.recharge_sustainability.isNullOrEmpty().not()) {
                            TextView(context, null, 0, R.style.TextAppearance_Page_SectionTitle).apply {
                                setText(R.string.detail_recharge_sustain)
                                binding.chargeHolder.addView(this)
                            }
                            TextView(context, null, 0, R.style.TextAppearance_Page_SectionBody).apply {
                                text = it.recharge_sustainability
                                binding.chargeHolder.addView(this)
                            }
                        }

                    }
                } else {
                    binding.chargeHolder.gone()
                }
            }
        }

    /**
     * Clearing the subscription on detach stops a pending route result from updating tags of a
     * view that is no longer shown.
     */
    override fun onDetachedFromWindow() {
        disposeBag.clear()
        super.onDetachedFromWindow()
    }
}
