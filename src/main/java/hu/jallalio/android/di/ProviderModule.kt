/*
 * Registers FCMTopicProvider as a factory, so each injection gets a new instance.
 */
package hu.jallalio.android.di

import hu.jallalio.android.provider.FCMTopicProvider

import org.koin.core.module.Module
import org.koin.dsl.module

val providerModule: Module = module {
    factory { FCMTopicProvider() }
}
