/*
 * Groups two constant id strings, camera and notification, in a companion object.
 */
package hu.jallalio.android.analytics.events

class OBid {
    companion object {
        const val OB_CAM_ID = "camera"

        const val OB_PUSH_ID = "notification"
    }
}
