/*
 * Wraps an InAppRateCardView for a RecyclerView, and bind just calls the card's own empty bind.
 */
package hu.jallalio.android.ui.main

import androidx.recyclerview.widget.RecyclerView

class InAppRateCardViewHolder(
    private val inAppRateCardView: InAppRateCardView
) : RecyclerView.ViewHolder(inAppRateCardView) {

    fun bind() {
        inAppRateCardView.bind()
    }
}
