/*
 * Resolves an ArticleService from the Koin root scope reached through the given component,
 * forwarding the optional qualifier and parameter definition, so it can act as a deferred
 * supplier.
 */
package hu.jallalio.android.ui.main

import android.content.ComponentCallbacks
import hu.jallalio.android.datasource.ArticleService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ArticleServiceLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ArticleService {
    override fun invoke(): ArticleService {
        // Each call runs a new lookup, and nothing is stored in this class.
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            ArticleService::class, qualifier, parameters
        )
    }
}
