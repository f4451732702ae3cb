/*
 * Signals an event that cannot be fired, and names the event's runtime class in its message.
 */
package hu.jallalio.analytics.exceptions

import hu.jallalio.analytics.events.base.Event

class UnsupportedEventException(event: Event) : UnsupportedOperationException() {

    override val message: String = "couldn't fire \"" + event::class.java.name + "\" event"
}
