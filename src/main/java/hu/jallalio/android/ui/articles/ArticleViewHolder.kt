/*
 * Keeps the row view typed, so setupView can be called without a cast.
 */
package hu.jallalio.android.ui.articles

import androidx.recyclerview.widget.RecyclerView

class ArticleViewHolder(val item: ArticleListItemView): RecyclerView.ViewHolder(item)
