/*
 * Fixed provider set; each constant's built-in enum name fulfils the provider's name property.
 */
package hu.jallalio.analytics

enum class GastroProviders: GastroAnlyticsProvider {
    Firebase,
    MixPanel,
    Logger
}
