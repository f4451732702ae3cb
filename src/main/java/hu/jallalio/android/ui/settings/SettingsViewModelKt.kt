@file:JvmName("SettingsViewModelKt")

package hu.jallalio.android.ui.settings

private const val CATEGORY_METRO = "metro"
