/*
 * Reports a place as a share event tagged with method navigation.
 */
package hu.jallalio.android.analytics.events

import hu.jallalio.android.model.Place

class NavigateToPlaceEvent(place: Place) : PlaceEvent(place, NAVIGATE_PLACE, NAVIGATION)
