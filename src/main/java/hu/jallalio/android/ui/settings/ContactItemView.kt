/*
 * Reads a title and an image from the view's XML attributes, then inflates the contact item layout
 * into itself and pushes those values into its image and text children. An attribute that is not
 * set stays null, and the matching child keeps whatever the inflated layout already shows.
 */
package hu.jallalio.android.ui.settings

import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import hu.jallalio.android.R
import android.content.Context

class ContactItemView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    var title: String? = null
    var imageSrc: Drawable? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ContactItemView,
            0, 0
        )

        try {
            title = typedArray.getString(R.styleable.ContactItemView_contactTitle)
            imageSrc = typedArray.getDrawable(R.styleable.ContactItemView_contactImage)
        } finally {
            // Recycled in finally so the styled attributes are released even when reading one of
            // them throws.
            typedArray.recycle()
        }

        View.inflate(context, R.layout.item_contact, this).apply {
            imageSrc?.apply { findViewById<ImageView>(R.id.contactImageView).setImageDrawable(this) }
            title?.apply { findViewById<TextView>(R.id.contactTitleTextView).text = this }
        }
    }
}
