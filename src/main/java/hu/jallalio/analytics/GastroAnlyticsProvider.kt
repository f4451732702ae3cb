package hu.jallalio.analytics

/**
 * Interface for third party SDKs
 */
interface GastroAnlyticsProvider {
    /**
     * Enum constants satisfy this through their built-in name, e.g. "Firebase".
     */
    val name: String
}
