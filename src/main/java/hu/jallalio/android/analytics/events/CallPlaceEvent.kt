/*
 * Reports a place as a Firebase share event tagged with method call.
 */
package hu.jallalio.android.analytics.events

import hu.jallalio.android.model.Place

class CallPlaceEvent(place: Place) : PlaceEvent(place, CALL_PLACE, CALL)
