package hu.jallalio.analytics

import hu.jallalio.analytics.events.base.ContentViewEvent
import hu.jallalio.analytics.events.base.CustomEvent
import hu.jallalio.analytics.events.base.Event
import hu.jallalio.analytics.events.base.SetUserProperties
import hu.jallalio.analytics.exceptions.UnsupportedEventException

/**
 * Internal interface to be used by class handling communication
 * to a specific implementation of a SDK.
 * Used to send out events to a given SDK.
 */
interface GastroAnalyticsDispatcher {

    /**
     * Defines the name of the dispatcher
     * Usually same as the name of the
     * backing third party SDK.
     */
    val dispatcherName: String

    /**
     * The analytics kit backing this dispatcher.
     */
    val kit: GastroAnalyticsKit

    /**
     * Defines the provider of the
     * providers to the current
     * dispatcher.
     */
    val provider: GastroAnlyticsProvider

    /**
     * Whether the dispatcher has been initialized.
     */
    val init: Boolean

    /**
     * Describes how the connecting third party SDK
     * initializes its resources
     */
    fun initDispatcher()

    fun setUserProperties(properties: SetUserProperties)
    fun trackCustomEvent(event: CustomEvent)
    fun trackContentView(contentView: ContentViewEvent)


    /**
     * Events for which isConsideredIncluded(provider) is false are skipped silently, with no
     * exception.
     */
    fun track(event: Event) {

        if (event.isConsideredIncluded(provider)) {
            var eventConsumed = false

            // These checks are separate ifs, not else-ifs, so an event implementing several of
            // these interfaces reaches every matching handler.
            if (event is CustomEvent) {
                trackCustomEvent(event)
                eventConsumed = true
            }

            if (event is ContentViewEvent) {
                trackContentView(event)
                eventConsumed = true
            }

            if (event is SetUserProperties) {
                setUserProperties(event)
                eventConsumed = true
            }

            // Thrown only for an included event that matched none of the three types; excluded
            // events never reach this.
            if (!eventConsumed) {
                throw UnsupportedEventException(event)
            }
        }
    }

}
