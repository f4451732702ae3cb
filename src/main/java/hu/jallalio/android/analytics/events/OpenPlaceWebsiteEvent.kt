/*
 * Reports a place as a share event tagged with method website.
 */
package hu.jallalio.android.analytics.events

import hu.jallalio.android.model.Place

class OpenPlaceWebsiteEvent(place: Place) : PlaceEvent(place, OPEN_WEBSITE, WEBSITE)
