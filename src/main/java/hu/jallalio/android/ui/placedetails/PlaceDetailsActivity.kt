/*
 * Shows the details screen for one place passed in the launching intent. onCreate reads the place,
 * hands it to the details view and logs a selection event. It then styles the header either for
 * metro entries (blue status bar, metro sign, blue wave animation) or with the place's number, and
 * wires the back and share buttons. onDestroy puts the status bar colour back.
 */
package hu.jallalio.android.ui.placedetails

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import hu.jallalio.analytics.GastroAnalytics
import hu.jallalio.android.R
import hu.jallalio.android.analytics.events.PlaceDetailsSelectedEvent
import hu.jallalio.android.analytics.events.PlaceDetailsShareEvent
import hu.jallalio.android.databinding.ActivityPlaceDetailsBinding
import hu.jallalio.android.model.Place
import hu.jallalio.android.ui.SingletonGastroAnalytics
import hu.jallalio.android.ui.base.BaseActivity
import hu.jallalio.android.ui.base.BaseViewModel
import hu.jallalio.android.util.gone
import hu.jallalio.android.util.visible
import org.koin.android.ext.android.inject

class PlaceDetailsActivity : BaseActivity<ActivityPlaceDetailsBinding>() {

    override val viewModel: BaseViewModel by inject()

    private val analytics: GastroAnalytics = SingletonGastroAnalytics.analytics

    override fun createBinding(): ActivityPlaceDetailsBinding {
        return ActivityPlaceDetailsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra, or one of another type, yields null. The rest of the screen then runs
        // with no place, showing no number and sharing nothing.
        val place = intent.getSerializableExtra(EXTRA_PLACE) as? Place

        binding.detailsView.place = place
        place?.let { analytics.track(PlaceDetailsSelectedEvent(it)) }

        if (place?.category == CATEGORY_METRO) {
            visible(binding.ivMetroSign)
            gone(binding.ivNumberBg)
            window.statusBarColor = ContextCompat.getColor(this, R.color.metroBlue)
            // The key path "**" matches every layer of the animation, so the whole wave is
            // recoloured metro blue.
            binding.lavWaves.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER
            ) {
                PorterDuffColorFilter(ContextCompat.getColor(this, R.color.metroBlue), PorterDuff.Mode.SRC_ATOP)
            }
        } else {
            binding.tvSerialNumber.text = place?.number?.toString()
            gone(binding.ivMetroSign)
        }


        // The back button is made visible only for launches from the map; otherwise it keeps the
        // layout's own visibility.
        if (intent.getStringExtra(EXTRA_FROM) == FROM_MAP) {
            binding.ivBackButton.visibility = View.VISIBLE
        }
        binding.ivBackButton.setOnClickListener {
            finish()
        }

        binding.ivShareButton.setOnClickListener {
            // Sharing needs a place whose localized properties list a website. Only the first URL
            // is sent, as "name: url", and the event is tracked after the chooser opens.
            place?.getLocalizedProperties(this)?.website?.firstOrNull()?.let {
                ShareCompat.IntentBuilder.from(this)
                    .setType("text/plain")
                    .setChooserTitle("Share URL")
                    .setText("${place.name}: $it")
                    .startChooser()
                analytics.track(PlaceDetailsShareEvent(place))
            }
        }


    }

    override fun onDestroy() {
        // Restores the default status bar colour, because the metro branch in onCreate changed it
        // on the window.
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        super.onDestroy()
    }


    companion object {
        const val EXTRA_PLACE = "extra.place"
        const val CATEGORY_METRO = "metro"
        const val EXTRA_FROM = "extra.from"
        const val FROM_MAP = "map"
        const val FROM_LIST = "list"
    }
}
