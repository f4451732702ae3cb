/*
 * Registers CameraUseCase as a factory, so each injection gets a new instance.
 */
package hu.jallalio.android.di

import hu.jallalio.android.usecase.CameraUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

val useCaseModule: Module = module {
    factory { CameraUseCase() }
}
