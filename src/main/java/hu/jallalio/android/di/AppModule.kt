/*
 * Provides Koin with the app's private SharedPreferences file and the splash screen view model.
 */
package hu.jallalio.android.di

import android.content.Context
import android.content.SharedPreferences

import hu.jallalio.android.ui.splash.SplashViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel

val appModule: Module = module {
    single<SharedPreferences> {
        // The file name must stay the same, or values saved earlier are no longer found.
        androidContext().getSharedPreferences("gastro.shared.pref", Context.MODE_PRIVATE)
    }
    viewModel { SplashViewModel() }
}
