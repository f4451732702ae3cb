/*
 * Wraps a SharedPreferences store in RxJava Completables and Singles for a push flag, an install
 * timestamp and a set of seen article ids. Each setter edits and applies when subscribed, then
 * completes. Each getter reads the current value when subscribed, so nothing happens until a
 * caller subscribes.
 */
package hu.jallalio.android.datasource

import android.content.SharedPreferences

import io.reactivex.Completable
import io.reactivex.Single

class PreferencesDataSource(
    private val preferences: SharedPreferences
) {

    fun setPushEnabled(enabled: Boolean): Completable =
        Completable.create { emitter ->
            with(preferences.edit()) {
                putBoolean(PUSH_ENABLED_KEY, enabled)
                // apply() updates the in-memory values at once and writes to disk in the
                // background, so a getter subscribed after completion already sees the new value.
                apply()
            }
            emitter.onComplete()
        }

    fun isPushEnabled(): Single<Boolean> =
        Single.create {
            // Defaults to false when the key was never written.
            it.onSuccess(preferences.getBoolean(PUSH_ENABLED_KEY, false))
        }

    fun setTimeOfInstallation(timestamp: Long): Completable = Completable.create {
        with(preferences.edit()) {
            putLong(TIME_OF_INSTALLATION_KEY, timestamp)
            apply()
        }
        it.onComplete()
    }

    fun getTimeOfInstallation(): Single<Long> = Single.create {
        // Gives 0 when no timestamp was stored, so 0 means unset.
        it.onSuccess(preferences.getLong(TIME_OF_INSTALLATION_KEY, 0L))
    }

    fun setArticleIdSeen(id: String): Completable = Completable.create {
        with(preferences.edit()) {
            // Copies the stored set before adding, since the set returned by getStringSet is not
            // meant to be modified. For example, {a} plus id b stores {a, b}, and a repeated id
            // leaves the set unchanged.
            val seenArticles = preferences.getStringSet(SEEN_NOTIFICATION_IDS, emptySet())?.toMutableSet()
            seenArticles?.add(id)
            putStringSet(SEEN_NOTIFICATION_IDS, seenArticles)
            apply()
        }
        it.onComplete()
    }

    fun getSeenArticleIdSet(): Single<MutableSet<String>> = Single.create {
        val seenArticles = preferences.getStringSet(SEEN_NOTIFICATION_IDS, mutableSetOf()) as MutableSet<String>
        it.onSuccess(seenArticles)
    }

    companion object {
        private const val PUSH_ENABLED_KEY = "push.enabled"
        private const val TIME_OF_INSTALLATION_KEY = "time.of.installation"
        // This key value is not really good, because it can grow up infinitely.
        private const val SEEN_NOTIFICATION_IDS = "seen_notification_ids"
    }
}
