/*
 * Resolves a PlacesService from the Koin root scope of the supplied component, passing on the
 * optional qualifier and parameter definition, so it can be handed around as a deferred supplier.
 */
package hu.jallalio.android.ui.main

import android.content.ComponentCallbacks
import hu.jallalio.android.datasource.PlacesService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlacesServiceLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PlacesService {
    override fun invoke(): PlacesService {
        // A new lookup happens on every call, and no instance is cached here.
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            PlacesService::class, qualifier, parameters
        )
    }
}
