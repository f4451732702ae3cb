/*
 * Reports analytics calls only by writing them to Timber, and sends nothing elsewhere. Event names
 * and string forms are resolved through the shared LoggerKit.
 */
package hu.jallalio.analytics.kits.logger

import android.content.Context

import hu.jallalio.analytics.GastroAnlyticsProvider
import hu.jallalio.analytics.GastroProviders
import hu.jallalio.analytics.events.base.ContentViewEvent
import hu.jallalio.analytics.events.base.CustomEvent
import hu.jallalio.analytics.events.base.SetUserProperties
import hu.jallalio.analytics.kits.AndroidAnalyticsDispatcher

import timber.log.Timber

class LoggerDispatcher(
    override val init: Boolean = false,
    override val context: Context
) : AndroidAnalyticsDispatcher {

    override val kit = LoggerKit.instance

    override val provider: GastroAnlyticsProvider
        get() = GastroProviders.Logger

    /**
     * provider is a getter, so dispatcherName can read it here while the object is still being
     * constructed.
     */
    private val TAG = dispatcherName

    override fun initDispatcher() {
        Timber.i("Init Logger LoggerDispatcher Dispatcher")
    }

    override fun trackContentView(contentView: ContentViewEvent) {
        Timber.i( "Tracking contentView " + contentView.toString(kit))
    }

    override fun trackCustomEvent(event: CustomEvent) {
        // Logs the kit-resolved event name, followed by the event's full kit string form.
        Timber.i("Tracking event " + event.getEventName(kit) + " params: " + event.toString(kit))
    }

    /**
     * User properties are logged here, while the Firebase dispatcher leaves this call empty.
     */
    override fun setUserProperties(properties: SetUserProperties) {
        Timber.i("Tracking user properties " + properties.toString(kit))
    }

}
