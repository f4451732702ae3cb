/*
 * Sends screen views and custom events to Firebase Analytics and logs each one through Timber.
 * initDispatcher must run before either track method, because it assigns the lateinit
 * FirebaseAnalytics handle. Reading that handle earlier throws
 * UninitializedPropertyAccessException. Event names, view names and parameters are resolved
 * against the shared FirebaseKit instance.
 */
package hu.jallalio.analytics.kits.firebase

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics

import hu.jallalio.analytics.GastroAnalyticsKit
import hu.jallalio.analytics.GastroAnlyticsProvider
import hu.jallalio.analytics.GastroProviders
import hu.jallalio.analytics.events.base.ContentViewEvent
import hu.jallalio.analytics.events.base.CustomEvent
import hu.jallalio.analytics.events.base.SetUserProperties
import hu.jallalio.analytics.kits.AndroidAnalyticsDispatcher

import timber.log.Timber

private const val TAG = "FirebaseDispatcher"

class FirebaseDispatcher(
        override val init: Boolean = true,
        override val context: Context
) : AndroidAnalyticsDispatcher {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override val provider: GastroAnlyticsProvider = GastroProviders.Firebase
    override val kit: GastroAnalyticsKit = FirebaseKit.instance

    override fun initDispatcher() {

        firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    }

    override fun trackContentView(contentView: ContentViewEvent) {
        Timber.i("Analytics: " + contentView.toString(kit))

        // The screen class is always "MainActivity", whatever view is reported. Only the screen
        // name varies, taken from the event's kit-specific view name.
        firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(
                        FirebaseAnalytics.Param.SCREEN_NAME to contentView.getViewName(kit),
                        FirebaseAnalytics.Param.SCREEN_CLASS to "MainActivity"
                )
        )

    }

    override fun trackCustomEvent(event: CustomEvent) {

        // Every parameter value is stored as a string through toString, so a numeric value 3
        // reaches Firebase as the text "3".
        val logParams = Bundle()
        event.getParameters(kit).forEach {
            logParams.putString(it.key, it.value.toString())
        }

        firebaseAnalytics.logEvent(event.getEventName(kit), logParams)
        Timber.i("Analytics: " + event + " : " + event.toString(kit))
    }

    override fun setUserProperties(properties: SetUserProperties) {

    }
}
