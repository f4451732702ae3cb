/*
 * Inflates the placeholder card layout into itself on creation; binding makes the tvFilters view
 * open the settings screen.
 */
package hu.jallalio.android.ui.main

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import hu.jallalio.android.R
import hu.jallalio.android.ui.settings.SettingsActivity

import org.jetbrains.anko.startActivity

class EmptyPlaceCardView(context: Context) : FrameLayout(context) {

    init {
        inflate(context, R.layout.item_empty_card_layout, this)
    }

    /**
     * This relies on init having inflated tvFilters, and rebinding only replaces the click
     * listener.
     */
    fun bind() {
        findViewById<View>(R.id.tvFilters).setOnClickListener {
            context.startActivity<SettingsActivity>()
        }
    }

}
