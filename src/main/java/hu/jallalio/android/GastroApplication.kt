/*
 * Sets up the app process once: Koin gets the application context and gastroModule, then
 * TagProvider, the Timber debug tree and LaunchCounter are initialised, and each launch raises the
 * stored launch count by one.
 */
package hu.jallalio.android

import android.app.Application
import hu.jallalio.android.di.gastroModule
import hu.jallalio.android.provider.TagProvider
import hu.jallalio.android.util.LaunchCounter
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class GastroApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@GastroApplication)
            modules(gastroModule)
        }
        TagProvider.init(this)
        Timber.plant(Timber.DebugTree())
        LaunchCounter.init(this)
    }
}
