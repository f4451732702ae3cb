/*
 * Pairs the shared analytics settings with an Android Context for kits to use.
 */
package hu.jallalio.analytics.kits

import android.content.Context

import hu.jallalio.analytics.GastroAnalyticsSettings

class AndroidAnalyticsSettings(val context: Context) : GastroAnalyticsSettings()
