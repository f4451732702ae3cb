package hu.jallalio.analytics.events.base

import hu.jallalio.analytics.GastroAnalyticsKit
import timber.log.Timber

/**
 * Interface to be used with setting user properties
 */
interface SetUserProperties : Event {


    /**
     * Getting a Map<String, Any?> for the user properties
     * from the implementing object
     *
     * @return Map<String, Any?> map with key-value pairs for the user properties
     */
    fun getUserProperties(kit: GastroAnalyticsKit): Map<String, Any?> {
        // The default is a new, empty map, so toString then returns just "\n".
        return LinkedHashMap()
    }

    /**
     * @return the user properties and their values;
     * iterates through the properties and includes each one in a very simple
     * form, such as:
     *
     * propertyName: propertyValue
     */
    override fun toString(kit: GastroAnalyticsKit): String {

        // Same layout as CustomEvent: {"age" to 30} gives "\nage: 30\n".
        var string = "\n"

        val properties = getUserProperties(kit)

        for (mutableEntry in properties.entries) {
            // A failing entry is logged and left out, and the loop goes on.
            try {
                string += "${mutableEntry.key}: ${mutableEntry.value}\n"
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        }

        return string
    }
}
