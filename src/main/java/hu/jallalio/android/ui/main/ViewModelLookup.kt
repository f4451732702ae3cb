/*
 * Resolves a BaseViewModel from the Koin root scope of the given component on each invocation,
 * forwarding the optional qualifier and parameters, so it can serve as a deferred supplier.
 */
package hu.jallalio.android.ui.main

import android.content.ComponentCallbacks
import hu.jallalio.android.ui.base.BaseViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            BaseViewModel::class, qualifier, parameters
        )
    }
}
