/*
 * Wraps a failure raised while a dispatcher fires an event, and builds its message from the
 * dispatcher's name and the event's class name.
 */
package hu.jallalio.analytics.exceptions

import hu.jallalio.analytics.GastroAnalyticsDispatcher
import hu.jallalio.analytics.events.base.Event

class EventNotTrackedException : RuntimeException {

    constructor(message: String, cause: Throwable) : super(message, cause)

    /**
     * The message is the dispatcher name, then " dispatcher couldn't fire ", then the event's
     * fully qualified class name in quotes.
     */
    constructor(
            dispatcher: GastroAnalyticsDispatcher,
            event: Event,
            t: Throwable
    ) : this(dispatcher.dispatcherName + " dispatcher couldn't fire \"" + event::class.java.name +
            "\" event", t)
}
