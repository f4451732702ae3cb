/*
 * Wraps a Koin lookup as a no-argument function, so a LocationService is fetched from the
 * component's container each time it is called, not when this object is built.
 */
package hu.jallalio.android.ui.placedetails

import hu.jallalio.android.datasource.LocationService
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LocationServiceLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LocationService {

    override fun invoke(): LocationService {
        return component.getKoin().get(qualifier, parameters)
    }
}
