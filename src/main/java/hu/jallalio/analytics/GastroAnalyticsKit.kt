/*
 * Names an analytics kit; event methods receive it to shape their output.
 */
package hu.jallalio.analytics

interface GastroAnalyticsKit {
    val name: String
}
