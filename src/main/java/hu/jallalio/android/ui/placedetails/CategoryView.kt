/*
 * Shows one place category as a label: the layout is inflated into this frame and its text view
 * gets the category's string resource.
 */
package hu.jallalio.android.ui.placedetails

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import hu.jallalio.android.R
import hu.jallalio.android.model.Category

class CategoryView (
    context: Context,
    val category: Category
) : FrameLayout(context) {
    init {
        View.inflate(
            context,
            R.layout.view_category,
            this
        )
        findViewById<TextView>(R.id.categoryText).apply {
            // A category with no text resource leaves the label empty, because the null goes
            // straight to text.
            text = category.textResId?.let { textResId ->
                context.getString(textResId)
            }
        }

    }
}
