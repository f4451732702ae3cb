/*
 * Collects every Koin module into one list so they can be loaded together.
 */
package hu.jallalio.android.di

import org.koin.core.module.Module

val gastroModule: List<Module> = listOf(
    appModule,
    dataSourceModule,
    useCaseModule,
    viewModelModule,
    providerModule,
    analyticsModule,
)
