/*
 * Maps the language code of the configuration's first locale to a GastroLanguage.
 */
package hu.jallalio.android

import android.content.Context
import hu.jallalio.android.model.GastroLanguage

object LanguageManager {

    fun getLanguage(context: Context): GastroLanguage =
        GastroLanguage.fromString(context.resources.configuration.locales[0].language)
}
