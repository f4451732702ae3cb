/*
 * Carries a route's distance and duration, either of which may be null.
 */
package hu.jallalio.android.model

class GastroDirectionsResponse(
    val distance: Double?,
    val duration: Double?
)
