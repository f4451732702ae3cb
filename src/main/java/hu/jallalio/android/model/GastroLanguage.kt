/*
 * Lists supported languages, each with its code and a matching Locale.
 */
package hu.jallalio.android.model

import java.util.Locale

enum class GastroLanguage(val code: String) {
    Hungarian("hu"),
    English("en");

    val locale = Locale(code)

    companion object {
        // Only "hu" maps to Hungarian; any other input, such as null or "de", yields English.
        fun fromString(string: String?): GastroLanguage {
            return when (string) {
                "hu" -> Hungarian
                "en" -> English
                else -> English
            }
        }
    }
}
