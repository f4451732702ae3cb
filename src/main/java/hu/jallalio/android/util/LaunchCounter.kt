package hu.jallalio.android.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Counts the launches of the app; the rate card is shown from a number of launches on
 * until the user has started a rating.
 */
class LaunchCounter private constructor(private val preferences: SharedPreferences) {

    val launchCount: Int get() = preferences.getInt(LAUNCH_COUNT_KEY, 0)

    fun shouldShowRateCard(): Boolean =
        launchCount >= RATE_CARD_LAUNCH_COUNT && !preferences.getBoolean(RATE_STARTED_KEY, false)

    fun appRateStarted() {
        preferences.edit().putBoolean(RATE_STARTED_KEY, true).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "launch.counter"
        private const val LAUNCH_COUNT_KEY = "launch.count"
        private const val RATE_STARTED_KEY = "rate.started"
        const val RATE_CARD_LAUNCH_COUNT = 5

        private lateinit var instance: LaunchCounter

        fun init(context: Context) {
            instance = LaunchCounter(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE))
            instance.preferences.edit().putInt(LAUNCH_COUNT_KEY, instance.launchCount + 1).apply()
        }

        fun getInstance(): LaunchCounter = instance
    }
}
