/*
 * Binds a list of articles to RecyclerView rows, each one a full-width ArticleListItemView filled
 * by setupView. Taps are reported through the callback. articlesList is a public var, so after
 * replacing it the adapter must be notified for the rows to refresh.
 */
package hu.jallalio.android.ui.articles

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import hu.jallalio.android.model.GastroArticle

class ArticleListAdapter(var articlesList: List<GastroArticle>,
                         private val onArticleClick: (GastroArticle) -> Unit) : RecyclerView.Adapter<ArticleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder =
            ArticleViewHolder(ArticleListItemView(parent.context).apply {
                // Rows take the full width, and their height follows the content.
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            })

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val item = articlesList[position]
        // The listener is set again on each bind, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener { onArticleClick(item) }
        holder.item.setupView(item)
    }

    override fun getItemCount(): Int = articlesList.size
}
