/*
 * Reports a place as a share event tagged with method ig.
 */
package hu.jallalio.android.analytics.events

import hu.jallalio.android.model.Place

class OpenPlaceInstagramEvent(place: Place) : PlaceEvent(place, OPEN_IG, IG)
