/*
 * Registers view-model bindings with Koin; each factory entry builds a new instance whenever one
 * is requested, while viewModel ties SettingsViewModel to the lifecycle of its owner.
 */
package hu.jallalio.android.di

import hu.jallalio.android.ui.articles.ArticlesListViewModel
import hu.jallalio.android.ui.base.BaseViewModel
import hu.jallalio.android.ui.settings.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {

    factory { BaseViewModel() }
    viewModel { SettingsViewModel(get(), get(), get()) }
    factory { ArticlesListViewModel(get()) }
}
