/*
 * Holds one article as deserialized data and selects its localized text for the language the app
 * currently uses.
 */
package hu.jallalio.android.model

import android.content.Context
import hu.jallalio.android.LanguageManager
import java.io.Serializable
import org.threeten.bp.Instant

data class GastroArticle(var id: Long? = null,
                         var date: String? = null,
                         var image_url: String? = null,
                         var localized_properties: ArrayList<ArticleProperties>? = null,
                         var isSeen: Boolean = false) : Serializable {

    /**
     * Parsed again on each access; a null or malformed date makes Instant.parse throw.
     */
    val dateTimeInstant: Instant get() = Instant.parse(date)

    /**
     * With Hungarian set, returns the entry whose language is "hu"; every other language looks for
     * "en". Returns null when the list is null or lacks that code, with no fallback to the other
     * language.
     */
    fun getLocalizedProperties(context: Context): ArticleProperties? {
        return when(LanguageManager.getLanguage(context)) {
            GastroLanguage.Hungarian -> localized_properties?.firstOrNull {
                it.language == GastroLanguage.Hungarian.code
            }
            else -> localized_properties?.firstOrNull {
                it.language == GastroLanguage.English.code
            }
        }
    }
}
