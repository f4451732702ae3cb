package hu.jallalio.analytics

/**
 * Settings shared by the dispatchers of [GastroAnalytics].
 */
open class GastroAnalyticsSettings {

    var isAnalyticsEnabled: Boolean = false
        private set

    fun setAnalyticsEnabled(enabled: Boolean) {
        isAnalyticsEnabled = enabled
    }
}
