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

        // Indices within R.styleable.ContactItemView: 0 is the image, 1 is the title
        try {
            title = typedArray.getString(1)
            imageSrc = typedArray.getDrawable(0)
        } finally {
            typedArray.recycle()
        }

        View.inflate(context, R.layout.item_contact, this).apply {
            imageSrc?.apply { findViewById<ImageView>(R.id.contactImageView).setImageDrawable(this) }
            title?.apply { findViewById<TextView>(R.id.contactTitleTextView).text = this }
        }
    }
}
