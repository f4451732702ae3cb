/*
 * View animation helpers: an endless scale pulse, and a click handler that runs a logo across a
 * container once per click.
 */
package hu.jallalio.android.ui.helper

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val PULSE_SCALE = 1.2f
private const val PULSE_DURATION = 600L
private const val RAPTOR_RUN_DURATION = 1500L

/**
 * Scales the view up and down endlessly.
 */
fun View.animatePulsing() {
    // Each half lasts PULSE_DURATION, so one grow-and-shrink cycle takes 1.2 s. REVERSE swings the
    // scale between the view's current scale and 1.2.
    ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, PULSE_SCALE),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, PULSE_SCALE)
    ).apply {
        duration = PULSE_DURATION
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        interpolator = AccelerateDecelerateInterpolator()
        start()
    }
}

/**
 * A click on the made-by group runs the raptor logo once across the container.
 */
fun CoroutineScope.setUpRaptorAnimationClick(madeByGroup: View, container: View, raptorLogo: View) {
    madeByGroup.setOnClickListener {
        // launch ties each run to the receiver scope. Once that scope is cancelled, clicks no
        // longer start the animation.
        launch {
            // Cancelling first lets a repeated click restart the run from the left instead of
            // continuing the running animation.
            raptorLogo.animate().cancel()
            // The run starts one logo width to the left of the logo's laid-out position and ends
            // at a translation of container.width. With the logo laid out at the container's left
            // edge, it enters and leaves fully outside the container.
            raptorLogo.translationX = -raptorLogo.width.toFloat()
            raptorLogo.visibility = View.VISIBLE
            raptorLogo.animate()
                .translationX(container.width.toFloat())
                .setDuration(RAPTOR_RUN_DURATION)
                .withEndAction { raptorLogo.visibility = View.INVISIBLE }
                .start()
        }
    }
}
