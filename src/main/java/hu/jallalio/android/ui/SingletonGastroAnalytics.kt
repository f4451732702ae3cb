/*
 * Exposes one GastroAnalytics from Koin, resolved lazily on first access, for code that doesn't
 * inject it.
 */
package hu.jallalio.android.ui

import hu.jallalio.analytics.GastroAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object SingletonGastroAnalytics: KoinComponent {

    val analytics: GastroAnalytics by inject()
}
