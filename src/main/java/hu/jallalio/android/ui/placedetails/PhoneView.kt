/*
 * Shows a phone number that opens the dialer when tapped. The row is inflated from a layout, given
 * a click handler, and tinted blue for metro entries.
 */
package hu.jallalio.android.ui.placedetails

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import hu.jallalio.analytics.GastroAnalytics
import hu.jallalio.android.R
import hu.jallalio.android.analytics.events.CallPlaceEvent
import hu.jallalio.android.model.Place
import hu.jallalio.android.util.tintDrawableRes

class PhoneView(
    context: Context,
    phoneNumber: String,
    isMetro: Boolean,
    place: Place?,
    analytics: GastroAnalytics
) : LinearLayout(context) {
    init {
        View.inflate(context, R.layout.view_phone_details, this)
        val tvPhoneNumber = findViewById<TextView>(R.id.tvPhoneNumber)

        tvPhoneNumber.apply {
            text = phoneNumber
            val call = View.OnClickListener {
                // ACTION_DIAL only fills in the dialer with the tel: URI, so the user still has to
                // place the call.
                val target = Intent(Intent.ACTION_DIAL)
                target.data = Uri.parse("tel:$phoneNumber")
                // The call event is tracked only when a place was passed in, and it is tracked
                // before the dialer starts.
                place?.let {
                    analytics.track(CallPlaceEvent(it))
                }
                context.startActivity(target)
            }
            setOnClickListener(call)
            if (isMetro) {
                tintDrawableRes(this, R.color.metroBlue)
            }
        }
    }

}
