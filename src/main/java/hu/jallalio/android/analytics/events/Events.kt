/*
 * Defines the analytics parameter keys and event names shared by the event classes, mostly mapped
 * onto standard Firebase params and events, plus the conversion of a Place into the map PlaceEvent
 * sends.
 */
package hu.jallalio.android.analytics.events

import com.google.firebase.analytics.FirebaseAnalytics
import hu.jallalio.android.model.Place

internal const val PLACE_ID = FirebaseAnalytics.Param.ITEM_ID
internal const val PLACE_NAME = FirebaseAnalytics.Param.ITEM_NAME
internal const val PLACE_CATEGORY = FirebaseAnalytics.Param.CONTENT_TYPE
internal const val PLACE_METHOD = FirebaseAnalytics.Param.METHOD

internal const val SEARCH_PLACE = FirebaseAnalytics.Event.SEARCH
internal const val SELECT_PLACE = FirebaseAnalytics.Event.SELECT_CONTENT
internal const val SELECT_PLACE_DETAILS = FirebaseAnalytics.Event.VIEW_ITEM
/**
 * Call, navigate, website, Instagram, Facebook and share events all send the same share event
 * name, so only the PLACE_METHOD value tells them apart.
 */
internal const val CALL_PLACE = FirebaseAnalytics.Event.SHARE
internal const val NAVIGATE_PLACE = FirebaseAnalytics.Event.SHARE
internal const val OPEN_WEBSITE = FirebaseAnalytics.Event.SHARE
internal const val OPEN_IG = FirebaseAnalytics.Event.SHARE
internal const val OPEN_FB = FirebaseAnalytics.Event.SHARE
internal const val SHARE_PLACE_DETAILS = FirebaseAnalytics.Event.SHARE

internal const val SELECTION = "selection"

internal const val FILTER_PLACES = "filter"
/**
 * Onboarding shares the view item event name with place details, and OnBoardingEvent's onboarding_
 * id prefix separates the two.
 */
internal const val ON_BOARDING = FirebaseAnalytics.Event.VIEW_ITEM
internal const val IG = "ig"
internal const val FB = "fb"
internal const val CALL = "call"
internal const val WEBSITE = "website"
internal const val NAVIGATION = "navigation"



/**
 * The id is always present, while a null name, category or method is left out, since the map holds
 * non-null values.
 */
internal fun Place.asMap(method: String? = null) = buildMap<String, Any> {
    put(PLACE_ID, "id_${this@asMap.id}")

    this@asMap.name?.let {
        put(PLACE_NAME, it)
    }
    this@asMap.category?.let {
        put(PLACE_CATEGORY, it)
    }

    method?.let {
        put(PLACE_METHOD, it)
    }
}

/**
 * Booleans are reported as 1 or 0 longs.
 */
internal fun Boolean.toLong() = if (this) 1L else 0L
