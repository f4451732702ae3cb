/*
 * Reports a place as a share event, with an optional method that is left out when null.
 */
package hu.jallalio.android.analytics.events

import hu.jallalio.android.model.Place

class PlaceDetailsShareEvent(place: Place, method: String? = null) : PlaceEvent(place, SHARE_PLACE_DETAILS, method)
