/*
 * Registers the data sources. Auth, location and article services are built anew for each request,
 * while the places service and preferences wrapper are shared singletons.
 */
package hu.jallalio.android.di

import hu.jallalio.android.datasource.ArticleService
import hu.jallalio.android.datasource.AuthService
import hu.jallalio.android.datasource.LocationService
import hu.jallalio.android.datasource.PlacesService
import hu.jallalio.android.datasource.PreferencesDataSource

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val dataSourceModule: Module = module {
    factory { AuthService() }
    factory { LocationService(androidContext()) }
    single { PlacesService(androidContext(), get(), get()) }
    // get() resolves the SharedPreferences singleton declared in appModule.
    single { PreferencesDataSource(get()) }
    factory { ArticleService(get()) }
}
