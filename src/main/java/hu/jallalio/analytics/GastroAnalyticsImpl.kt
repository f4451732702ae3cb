package hu.jallalio.analytics

import hu.jallalio.analytics.events.base.Event
import hu.jallalio.analytics.exceptions.EventNotTrackedException
import timber.log.Timber

/**
 * Sends every tracked event to each dispatcher; a dispatcher failing
 * to track an event does not stop the others.
 */
class GastroAnalyticsImpl(
    private val settings: GastroAnalyticsSettings,
    private val dispatchers: Array<GastroAnalyticsDispatcher>
) : GastroAnalytics {

    init {
        dispatchers.filter { it.init }.forEach { it.initDispatcher() }
    }

    override fun track(vararg events: Event) {
        if (!settings.isAnalyticsEnabled) return
        events.forEach { event ->
            dispatchers.forEach { dispatcher ->
                try {
                    dispatcher.track(event)
                } catch (t: Throwable) {
                    Timber.e(EventNotTrackedException(dispatcher, event, t))
                }
            }
        }
    }
}
