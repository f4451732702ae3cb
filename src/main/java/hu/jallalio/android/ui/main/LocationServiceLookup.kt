/*
 * Resolves a LocationService from the Koin root scope of the given component, passing the optional
 * qualifier and parameter definition along, and works as a lazily called supplier.
 */
package hu.jallalio.android.ui.main

import android.content.ComponentCallbacks
import hu.jallalio.android.datasource.LocationService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LocationServiceLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LocationService {
    override fun invoke(): LocationService {
        // The lookup is repeated on every invocation, with no result kept here.
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            LocationService::class, qualifier, parameters
        )
    }
}
