/*
 * Registers one shared GastroAnalytics instance in Koin, built from Android-backed settings and
 * two dispatchers that each take the app Context.
 */
package hu.jallalio.android.di

import android.content.Context

import hu.jallalio.analytics.GastroAnalytics
import hu.jallalio.analytics.GastroAnalyticsDispatcher
import hu.jallalio.analytics.GastroAnalyticsImpl
import hu.jallalio.analytics.GastroAnalyticsSettings
import hu.jallalio.analytics.kits.AndroidAnalyticsSettings
import hu.jallalio.analytics.kits.firebase.FirebaseDispatcher
import hu.jallalio.analytics.kits.logger.LoggerDispatcher

import org.koin.core.module.Module
import org.koin.dsl.module

@Suppress("RemoveExplicitTypeArguments")
val analyticsModule: Module = module {

    single<GastroAnalytics> {
        // Analytics is switched on whenever this singleton is first created, whatever was stored
        // before.
        val settings: GastroAnalyticsSettings = AndroidAnalyticsSettings(get<Context>()).apply {
            setAnalyticsEnabled(true)
        }

        // A Firebase dispatcher and a logging dispatcher are handed, in this order, to
        // GastroAnalyticsImpl.
        val dispatchers: Array<GastroAnalyticsDispatcher> =
            arrayOf<GastroAnalyticsDispatcher>(
                FirebaseDispatcher(context = get<Context>()),
                LoggerDispatcher(context = get<Context>()),
            )

        GastroAnalyticsImpl(settings, dispatchers)
    }
}
