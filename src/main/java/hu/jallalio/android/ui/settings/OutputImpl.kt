/*
 * Publishes the push setting; new subscribers receive the latest value.
 */
package hu.jallalio.android.ui.settings

import com.jakewharton.rxrelay2.BehaviorRelay

internal class OutputImpl : SettingsViewModel.Output {
    override val isPushEnabled: BehaviorRelay<Boolean> = BehaviorRelay.create()
}
