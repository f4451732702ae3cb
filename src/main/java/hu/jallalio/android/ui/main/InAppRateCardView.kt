/*
 * Inflates the in-app rating card layout into this frame and passes clicks on its tvReview view to
 * the supplied listener; bind has nothing to update.
 */
package hu.jallalio.android.ui.main

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import hu.jallalio.android.R

class InAppRateCardView(
    context: Context,
    clickListener: View.OnClickListener
) : FrameLayout(context) {

    init {
        inflate(context, R.layout.item_in_app_rate_card_layout, this)
        findViewById<View>(R.id.tvReview).setOnClickListener {
            clickListener.onClick(it)
        }
    }

    fun bind() {}
}
