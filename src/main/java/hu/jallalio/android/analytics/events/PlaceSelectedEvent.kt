/*
 * Reports a place as a select content event without a method.
 */
package hu.jallalio.android.analytics.events

import hu.jallalio.android.model.Place

class PlaceSelectedEvent(place: Place) : PlaceEvent(place, SELECT_PLACE)
