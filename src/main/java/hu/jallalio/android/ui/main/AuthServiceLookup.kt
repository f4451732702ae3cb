/*
 * Fetches an AuthService from the Koin root scope of the given component whenever invoked, handing
 * over the optional qualifier and parameters, so callers can defer resolution until needed.
 */
package hu.jallalio.android.ui.main

import android.content.ComponentCallbacks
import hu.jallalio.android.datasource.AuthService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AuthServiceLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AuthService {
    override fun invoke(): AuthService {
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            AuthService::class, qualifier, parameters
        )
    }
}
