/*
 * Holds a PlaceCardView for one place row and, when RecyclerView binds the position, hands the
 * place and the relay straight to that view.
 */
package hu.jallalio.android.ui.main

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay2.Relay

import hu.jallalio.android.model.GastroDirectionsResponse
import hu.jallalio.android.model.Place

class CardViewHolder(private val placeCardView: PlaceCardView) : RecyclerView.ViewHolder(placeCardView) {

    fun bind(place: Place, relay: Relay<Pair<Long, GastroDirectionsResponse>>) {
        placeCardView.bind(place, relay)
    }

}
