/*
 * Supplies a RecyclerView with place cards, in-app rating cards and a placeholder card, all drawn
 * from the mutable places list. setPlacesCards refills that list and notifies the view.
 * getItemViewType then picks each row's kind, onCreateViewHolder builds the matching view and
 * onBindViewHolder fills it, passing the relay to place cards. Tapping a rating card strips every
 * dummy from the list before the listener is told.
 */
package hu.jallalio.android.ui.main

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay2.Relay

import hu.jallalio.android.model.GastroDirectionsResponse
import hu.jallalio.android.model.Place
import hu.jallalio.android.util.LaunchCounter

class CardViewAdapter(
    var places: ArrayList<Place>,
    private val relay: Relay<Pair<Long, GastroDirectionsResponse>>,
    private val listener: InAppRateAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val emptyPlace = Place()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EMPTYCARDVIEWHOLDER -> EmptyCardViewHolder(EmptyPlaceCardView(parent.context))
            INAPPRATEVIEWHOLDER -> InAppRateCardViewHolder(InAppRateCardView(parent.context, View.OnClickListener {
                // Dummies are removed first, so no rating card is listed when the listener runs.
                clearInAppRatingCards()
                listener.appRateStarted()
            }))
            else -> CardViewHolder(PlaceCardView(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardViewHolder -> holder.bind(places[position], relay)
            is InAppRateCardViewHolder -> holder.bind()
            is EmptyCardViewHolder -> holder.bind()
        }
    }

    // A dummy place is the rating card when real places exist, otherwise the empty card
    override fun getItemViewType(position: Int): Int = when (places[position].isDummy()) {
        // A dummy among other items becomes a rating card. A list holding only one dummy, as
        // setPlacesCards makes for no places, shows the empty card.
        true -> if (places.size > 1) INAPPRATEVIEWHOLDER else EMPTYCARDVIEWHOLDER
        else -> CARDVIEWHOLDER
    }

    override fun getItemCount() = places.size

    fun indexForPlaceId(id: Long): Int {
        // Linear scan that returns the first position whose place id matches, or -1 when none
        // does.
        places.forEachIndexed { index, result ->
            result?.let {
                if (id == it.id) {
                    return index
                }
            }
        }
        return -1
    }

    fun setPlacesCards(places: List<Place>) {
        this.places.clear()
        if (places.isEmpty()) {
            // An empty result still gets one row, the shared emptyPlace, so the placeholder card
            // shows.
            this.places.add(emptyPlace)
        } else {
            this.places.addAll(places)
            if (LaunchCounter.getInstance().shouldShowRateCard()) {
                // This replaces the list object itself, so the adapter no longer holds the list
                // given to the constructor.
                this.places = this.places.addAppRatingPlaces(3, 7)
            }
        }
        notifyDataSetChanged()
    }

    // Inserts a dummy place at startingPosition and then every frequency items
    fun ArrayList<Place>.addAppRatingPlaces(startingPosition: Int, frequency: Int): ArrayList<Place> {
        val resultList = arrayListOf<Place>()
        // For (3, 7) with 11 places, dummies go before original items 3 and 10, landing at
        // positions 3 and 11. Lists of 3 or fewer items get none.
        indices.forEach { i ->
            when {
                i == startingPosition -> resultList.add(emptyPlace)
                ((i - startingPosition) % frequency == 0) && i != 0 -> resultList.add(emptyPlace)
            }
            resultList.add(this[i])
        }
        return resultList
    }

    fun clearInAppRatingCards() {
        val result = arrayListOf<Place>()
        places.forEach { place ->
            if (!place.isDummy()) {
                result.add(place)
            }
        }
        places.clear()
        places.addAll(result)
        notifyDataSetChanged()
    }

    interface InAppRateAdapterListener {
        fun appRateStarted()
    }

}
