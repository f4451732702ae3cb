/*
 * Wraps an EmptyPlaceCardView so the adapter can show and rebind the placeholder card.
 */
package hu.jallalio.android.ui.main

import androidx.recyclerview.widget.RecyclerView

class EmptyCardViewHolder(private val placeCardView: EmptyPlaceCardView) : RecyclerView.ViewHolder(placeCardView) {

    fun bind() {
        placeCardView.bind()
    }

}
