/*
 * Renders one article row: loads the cover image with Picasso or clears it, resets the layout to
 * its original constraints, then fills the title and subtitle. When the subtitle is blank, it
 * anchors the title to the bottom of the row instead.
 */
package hu.jallalio.android.ui.articles

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.picasso.Picasso
import hu.jallalio.android.databinding.ViewArticleListItemBinding
import hu.jallalio.android.model.GastroArticle
import hu.jallalio.android.util.gone

class ArticleListItemView(context: Context) : FrameLayout(context) {
    var binding = ViewArticleListItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A snapshot of the constraints taken right after inflation. It is reapplied at the start of
     * every bind, so a recycled view whose title was re-anchored for an earlier article starts
     * from the initial layout.
     */
    private val layoutConstraints = ConstraintSet().apply { clone(binding.clRoot) }

    fun setupView(article: GastroArticle) {
        article.image_url?.let{Picasso.get().load(it).fit().centerCrop().into(binding.ivCoverPicture)}
            ?: run {
                // Cancelling the pending request keeps an earlier load for this recycled view from
                // landing after the image is cleared.
                Picasso.get().cancelRequest(binding.ivCoverPicture)
                binding.ivCoverPicture.setImageDrawable(null)
            }
        layoutConstraints.applyTo(binding.clRoot)
        binding.tvArticleTitle.text = article.getLocalizedProperties(context)?.title
        binding.tvArticleSubTitle.text = article.getLocalizedProperties(context)?.subtitle
        // If getLocalizedProperties returns null, the subtitle text becomes empty, so this branch
        // is taken as well.
        if (binding.tvArticleSubTitle.text.isBlank()) {
            // Without a subtitle the title is anchored to the bottom of the root layout
            binding.tvArticleSubTitle.gone()
            val set = ConstraintSet()
            set.clone(binding.clRoot)
            set.clear(binding.tvArticleTitle.id, ConstraintSet.BOTTOM)
            set.connect(binding.tvArticleTitle.id, ConstraintSet.BOTTOM, binding.clRoot.id, ConstraintSet.BOTTOM)
            set.applyTo(binding.clRoot)
        }
    }
}
