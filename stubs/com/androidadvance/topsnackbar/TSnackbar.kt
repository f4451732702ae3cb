// Stand-in for TSnackbar (com.androidadvance:topsnackbar), which no registry serves:
// a message shown at the top of the given view's screen for the duration.
package com.androidadvance.topsnackbar

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class TSnackbar private constructor(private val parent: ViewGroup, text: CharSequence, private val duration: Int) {

    private val view = TextView(parent.context).apply {
        this.text = text
        setBackgroundColor(Color.DKGRAY)
        setTextColor(Color.WHITE)
        setPadding(32, 32, 32, 32)
    }

    /**
     * Adds the view at once and removes it later, with no animation, unlike TSnackbar, which
     * slides its bar in and out.
     */
    fun show() {
        parent.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed({ parent.removeView(view) }, if (duration == LENGTH_SHORT) SHORT_MILLIS else LONG_MILLIS)
        }
    }

    companion object {
        const val LENGTH_INDEFINITE = -2
        const val LENGTH_SHORT = -1
        const val LENGTH_LONG = 0
        private const val SHORT_MILLIS = 1500L
        private const val LONG_MILLIS = 2750L

        fun make(view: View, resId: Int, duration: Int): TSnackbar {
            val root = view.rootView.findViewById<ViewGroup>(android.R.id.content) ?: view as ViewGroup
            return TSnackbar(root, view.resources.getText(resId), duration)
        }
    }
}
