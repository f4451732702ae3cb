/*
 * Holds one article's localised text and deeplink as nullable fields defaulting to null. It is
 * Serializable, so it can be put into a Bundle or Intent extra.
 */
package hu.jallalio.android.model

import java.io.Serializable

data class ArticleProperties(val language: String? = null,
                             val title: String? = null,
                             val subtitle: String? = null,
                             val content: String? = null,
                             val deeplink_url: String? = null) : Serializable
