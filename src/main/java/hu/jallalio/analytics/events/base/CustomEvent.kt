package hu.jallalio.analytics.events.base

import hu.jallalio.analytics.GastroAnalyticsKit
import timber.log.Timber

/**
 * Interface describing a custom event to be sent to the server.
 * The name of the event is the description of the event that
 * shall be used by the server side of the analytics server.
 * The parameters shall hold key-value pairs of data that are
 * also evaluated on the server side of the analytics server
 */
interface CustomEvent : Event {


    /**
     * Getting the name of the event. The name shall be unique and
     * descriptive of the event that happened
     * @param kit the kit the receiver lives in
     * @return the name of the event
     */
    fun getEventName(kit: GastroAnalyticsKit): String

    /**
     * Gets the parameters for the event, parameters are optional
     * values, that may be used to determine behaviour of the user.
     * If no parameters are given, empty map will be returned
     * @param kit the kit the receiver lives in
     * @return a Map made up of key-value pairs, where the key value
     * pair is described by the third party SDKs format
     */
    fun getParameters(kit: GastroAnalyticsKit): Map<String, Any?> {
        // The default is a new, empty map. LinkedHashMap keeps insertion order, so the entries
        // print in that order.
        return LinkedHashMap()
    }

    /**
     * @return the parameters and their values;
     * iterates through the parameters and includes each one in a very simple
     * form, such as:
     *
     * parameterName: parameterValue
     */
    override fun toString(kit: GastroAnalyticsKit): String {
        // Output starts with a newline, and each entry ends with one. An empty map gives "\n", and
        // {"id" to 3} gives "\nid: 3\n".
        var string = "\n"

        val parameters = getParameters(kit)

        for (mutableEntry in parameters.entries) {
            // If building one entry's text throws, it is logged and skipped, and the remaining
            // entries are still printed.
            try {
                string += "${mutableEntry.key}: ${mutableEntry.value}\n"
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        }

        return string
    }

}
