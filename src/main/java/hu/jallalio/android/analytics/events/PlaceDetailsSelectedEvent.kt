/*
 * Reports a place as a view item event with no method parameter.
 */
package hu.jallalio.android.analytics.events

import hu.jallalio.android.model.Place

class PlaceDetailsSelectedEvent(place: Place) : PlaceEvent(place, SELECT_PLACE_DETAILS)
