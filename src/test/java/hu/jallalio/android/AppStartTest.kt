/*
 * Checks that application start leaves a working setup. Every listed class must resolve from the
 * global Koin container, the tag provider must hold 17 values, the launch counter must have
 * counted one launch, and a Timber debug tree must be planted. The launcher intent must also
 * resolve to SplashActivity.
 */
package hu.jallalio.android

import android.content.SharedPreferences
import hu.jallalio.analytics.GastroAnalytics
import hu.jallalio.android.datasource.ArticleService
import hu.jallalio.android.datasource.AuthService
import hu.jallalio.android.datasource.LocationService
import hu.jallalio.android.datasource.PlacesService
import hu.jallalio.android.datasource.PreferencesDataSource
import hu.jallalio.android.provider.FCMTopicProvider
import hu.jallalio.android.provider.TagProvider
import hu.jallalio.android.ui.articles.ArticlesListViewModel
import hu.jallalio.android.ui.base.BaseViewModel
import hu.jallalio.android.ui.settings.SettingsViewModel
import hu.jallalio.android.ui.splash.SplashActivity
import hu.jallalio.android.ui.splash.SplashViewModel
import hu.jallalio.android.usecase.CameraUseCase
import hu.jallalio.android.util.LaunchCounter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {

    @Test
    fun appStartsKoinWithEveryDefinitionAndOpensTheSplash() {
        val koin = GlobalContext.get()
        listOf(
            SharedPreferences::class, SplashViewModel::class, AuthService::class, LocationService::class,
            PlacesService::class, PreferencesDataSource::class, ArticleService::class, CameraUseCase::class,
            BaseViewModel::class, SettingsViewModel::class, ArticlesListViewModel::class, FCMTopicProvider::class,
            GastroAnalytics::class
        ).forEach { koin.get<Any>(it) }
        assertEquals(17, TagProvider.values().size)
        // The expected 1 is a single init call on top of empty preferences.
        assertEquals(1, LaunchCounter.getInstance().launchCount)
        assertTrue(Timber.forest().any { it is Timber.DebugTree })

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        // Besides naming SplashActivity, the launcher intent must resolve to at least one
        // activity.
        assertTrue(app.packageManager.queryIntentActivities(launch, 0).isNotEmpty())
    }
}
