/*
 * One language's text for an article: its code, description, opening and website links, plus menu
 * and sustainability text, all nullable and defaulting to null.
 */
package hu.jallalio.android.model

import java.io.Serializable

data class LocalizedProperties(val language: String? = null,
                               val desc: String? = null,
                               val opening_url: String? = null,
                               val website: List<String?>? = null,
                               val recharge_menu: String? = null,
                               val recharge_sustainability: String? = null) : Serializable
