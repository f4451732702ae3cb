/*
 * Reports a place as a share event tagged with method fb.
 */
package hu.jallalio.android.analytics.events

import hu.jallalio.android.model.Place

class OpenPlaceFacebookEvent(place: Place) : PlaceEvent(place, OPEN_FB, FB)
