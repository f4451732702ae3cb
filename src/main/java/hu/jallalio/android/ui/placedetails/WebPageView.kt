/*
 * Shows a place's web link as a tappable row. The link appears in a display form, opens in the
 * browser when tapped, and is tinted blue for metro entries.
 */
package hu.jallalio.android.ui.placedetails

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import hu.jallalio.analytics.GastroAnalytics
import hu.jallalio.android.R
import hu.jallalio.android.analytics.events.OpenPlaceWebsiteEvent
import hu.jallalio.android.model.Place
import hu.jallalio.android.util.normalizeUrl
import hu.jallalio.android.util.tintDrawableRes
import hu.jallalio.android.util.urlToDisplayFormat
import org.jetbrains.anko.browse

class WebPageView(
    context: Context,
    webLink: String,
    isMetro: Boolean,
    place: Place?,
    analytics: GastroAnalytics
) : LinearLayout(context) {

    init {
        View.inflate(context, R.layout.view_weblink_details, this)
        val webLinkTextView = findViewById<TextView>(R.id.tvWebLink)
        webLinkTextView.apply {
            text = webLink.urlToDisplayFormat()
            val webLinkCallback = OnClickListener {
                // The browser gets the normalized URL while the label shows the display form, so
                // the two can differ. The website event is logged after the browser is launched,
                // and only when a place is known.
                context.browse(webLink.normalizeUrl())
                place?.let {
                    analytics.track(OpenPlaceWebsiteEvent(it))
                }
            }
            setOnClickListener(webLinkCallback)
            if (isMetro) {
                tintDrawableRes(this, R.color.metroBlue)
            }
        }
    }
}
