/*
 * Holds push toggle requests in a relay that replays its latest value.
 */
package hu.jallalio.android.ui.settings

import com.jakewharton.rxrelay2.BehaviorRelay

internal class InputImpl : SettingsViewModel.Input {
    override val setPushEnabled: BehaviorRelay<Boolean> = BehaviorRelay.create()
}
