/*
 * Shows the article list and opens ArticleActivity when an article is tapped, or once for an id
 * passed in the intent. onCreate stores that id. onResume wires the list and subscribes to the
 * view model's articles relay, replacing the adapter's whole list on each emission before looking
 * for the requested id.
 */
package hu.jallalio.android.ui.articles

import android.animation.LayoutTransition
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import hu.jallalio.android.databinding.ActivityArticlesListBinding
import hu.jallalio.android.model.GastroArticle
import hu.jallalio.android.ui.base.BaseActivity
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject
import timber.log.Timber

class ArticlesListActivity: BaseActivity<ActivityArticlesListBinding>() {
    override val viewModel: ArticlesListViewModel by inject()

    /**
     * Starts empty and is filled only by the articles subscription in onResume.
     */
    private val adapter = ArticleListAdapter(articlesList = listOf(), onArticleClick = this::notificationClicked)
    private var article: String? = null

    companion object{
        const val EXTRA_ARTICLE_ID = "articleID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is read as any Serializable and turned into a string, then parsed with toLong
        // when compared.
        article = intent.getSerializableExtra(EXTRA_ARTICLE_ID)?.toString()
    }

    override fun createBinding(): ActivityArticlesListBinding =
            ActivityArticlesListBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        binding.ivBackButton.setOnClickListener { finish() }

        binding.parentLayout.layoutTransition = LayoutTransition()

        binding.notificationList.layoutManager = LinearLayoutManager(this)
        binding.notificationList.adapter = adapter
        // Each resume subscribes again. Because the relay replays its latest list, a resumed
        // screen is filled at once.
        viewModel.output.articles.subscribe({
            adapter.articlesList=it
            adapter.notifyDataSetChanged()
            // Open the article requested by the intent once, as soon as it is in the list
            article?.let { articleId ->
                adapter.articlesList.filter { it.id == articleId.toLong() }.firstOrNull()?.let {
                    startActivity<ArticleActivity>("article" to it)
                    // Clearing the id stops later emissions or resumes from opening the same
                    // article again.
                    article = null
                } }
        },{e -> Timber.e(e)})
                .disposeOnPause()
    }

    private fun notificationClicked(article: GastroArticle) {
        startActivity<ArticleActivity>("article" to article)
    }
}
