/*
 * Card view for one place. Each bind fills in the number, name and city immediately and loads the
 * image with Picasso. Time and distance show a loading text until the shared relay emits a
 * directions result carrying the same place id. Each bind replaces the previous relay
 * subscription, so a reused card listens only for its current place.
 */
package hu.jallalio.android.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jakewharton.rxrelay2.Relay
import com.squareup.picasso.Picasso
import hu.jallalio.android.R
import hu.jallalio.android.databinding.ItemCardLayoutBinding
import hu.jallalio.android.model.GastroDirectionsResponse
import hu.jallalio.android.model.Place
import hu.jallalio.android.ui.placedetails.PlaceDetailsActivity
import hu.jallalio.android.util.formatDistance
import hu.jallalio.android.util.secondsToStringWithTrailing
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.startActivity

class PlaceCardView(
    context: Context
) : FrameLayout(context) {

    private lateinit var binding: ItemCardLayoutBinding

    private var disposable: Disposable? = null

    init {
        binding = ItemCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(place: Place, directionsRelay: Relay<Pair<Long, GastroDirectionsResponse>>) {
        // Drops the subscription from an earlier bind, so a reused card is not overwritten by the
        // previous place's directions.
        disposable?.dispose()

        binding.numberTextView.text = place.number?.toString()
        binding.nameTextView.text = place.name
        binding.timeTextView.text = context.getText(R.string.loading)
        binding.distanceTextView.text = context.getText(R.string.loading)
        binding.cityTextView.text = place.city

        if (!place.art_url.isNullOrBlank()) {
            Picasso.get().load(place.art_url).error(R.drawable.loc03)
                .fit().centerInside()
                .into(binding.cardImageView)
        } else {
            // Cancels any pending load for this view; otherwise an earlier place's image could
            // still land after the view was cleared.
            Picasso.get().cancelRequest(binding.cardImageView)
            binding.cardImageView.setImageDrawable(null)
        }

        // Only directions results for this place update the card
        disposable = directionsRelay.observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (place.id == it.first) {
                // Duration is treated as seconds, so 90.0 becomes 90L before formatting. A null
                // duration or distance leaves its loading text in place.
                it.second.duration?.toDouble()
                    ?.apply { binding.timeTextView.text = this.toLong().secondsToStringWithTrailing(context) }
                it.second.distance?.toDouble()
                    ?.apply { binding.distanceTextView.text = this.toInt().formatDistance() }
            }
        }

        setOnClickListener {
            // The whole place goes along as an extra, with "map" marking where the details screen
            // was opened from.
            context.startActivity<PlaceDetailsActivity>("extra.place" to place, "extra.from" to "map")
        }
    }
}
