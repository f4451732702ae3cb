/*
 * Small helpers for views, text and numbers: a text badge drawn on a drawable, and distance and
 * duration strings. There are also visibility and tint shortcuts with plain-function twins, URL
 * normalising and display, and margin updates that keep unspecified sides.
 */
package hu.jallalio.android.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import hu.jallalio.android.R

import java.util.Locale

/**
 * Draws the drawable into a bitmap with the text centred on it.
 */
fun drawTextToBitmap(context: Context, @DrawableRes drawableRes: Int, text: String, @ColorInt color: Int, textSize: Float): Bitmap? {
    val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return null
    // The bitmap takes the drawable's intrinsic size. A drawable without one, such as a plain
    // colour whose intrinsic size is -1, makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        // textSize is taken in sp and converted to pixels with scaledDensity. For example, 12 at a
        // scaled density of 3 gives 36 px.
        this.textSize = textSize * context.resources.displayMetrics.scaledDensity
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
    }
    // ascent is negative and descent positive. Subtracting their mean from the centre puts the
    // glyphs' vertical middle on the bitmap's centre line.
    val y = canvas.height / 2f - (paint.descent() + paint.ascent()) / 2f
    canvas.drawText(text, canvas.width / 2f, y, paint)
    return bitmap
}

/**
 * Metres as "850 m" below a kilometre, else as "12.3 km".
 */
fun Int.formatDistance(): String =
    if (this < 1000) "$this m" else String.format(Locale.US, "%.1f km", this / 1000.0)

/**
 * Seconds as "5 min", "2 h" or "1 h 20 min".
 */
fun Long.secondsToStringWithTrailing(context: Context): String {
    // Adding 30 rounds to the nearest minute. For example, 89 s gives 1 min and 90 s gives 2 min.
    // 3570 s gives 60 min, which is 1 h with no rest minutes and so picks time_hours.
    val minutes = (this + 30) / 60
    val hours = minutes / 60
    val restMinutes = minutes % 60
    return when {
        // Under an hour only minutes are shown, so inputs under 30 s give time_minutes with 0.
        hours == 0L -> context.getString(R.string.time_minutes, restMinutes)
        restMinutes == 0L -> context.getString(R.string.time_hours, hours)
        else -> context.getString(R.string.time_hours_minutes, hours, restMinutes)
    }
}

/**
 * The extension and the top-level gone(view) would both compile to a static gone(View), so the
 * JvmName keeps them apart. visible has the same pairing.
 */
@JvmName("goneView")
fun View.gone() {
    visibility = View.GONE
}

@JvmName("visibleView")
fun View.visible() {
    visibility = View.VISIBLE
}

fun gone(view: View) = view.gone()

fun visible(view: View) = view.visible()

/**
 * Tints the compound drawables of the text view with the colour.
 */
fun TextView.tintDrawable(@ColorInt color: Int) {
    // One ColorStateList is used for all compound drawables, so every state gets the same colour.
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
}

fun tintDrawableRes(textView: TextView, @ColorRes colorRes: Int) =
    textView.tintDrawable(ContextCompat.getColor(textView.context, colorRes))

/**
 * Adds a scheme to an URL that has none.
 */
fun String.normalizeUrl(): String =
    if (startsWith("http://") || startsWith("https://")) this else "https://$this"

/**
 * The URL without its scheme, "www." and trailing slash.
 */
@JvmName("urlToDisplayFormatOf")
fun String.urlToDisplayFormat(): String =
    replaceFirst(Regex("^https?://"), "").removePrefix("www.").removeSuffix("/")

fun urlToDisplayFormat(url: String?): String = url?.urlToDisplayFormat() ?: ""

/**
 * Each side left null keeps its current margin. left and right are absolute sides, not start and
 * end. A view whose params are not MarginLayoutParams is left unchanged.
 */
fun View.setConstraintMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        params.setMargins(
            left ?: params.leftMargin,
            top ?: params.topMargin,
            right ?: params.rightMargin,
            bottom ?: params.bottomMargin
        )
        // Reassigning the params makes the view request a new layout, so the changed margins take
        // effect.
        layoutParams = params
    }
}
