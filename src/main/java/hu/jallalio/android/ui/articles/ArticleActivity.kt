/*
 * Shows a single article passed in the intent: its localized title, cover image and HTML content,
 * with back and share buttons. onCreate reads the article and hands it to setupViews, which fills
 * the binding. The content is wrapped in a full HTML page by addHtml and loaded against the asset
 * folder, so its stylesheet link resolves. A missing extra gives a null article, which leaves the
 * views empty while the back button still closes the screen.
 */
package hu.jallalio.android.ui.articles

import android.os.Bundle
import android.webkit.WebView
import androidx.core.app.ShareCompat
import com.squareup.picasso.Picasso
import hu.jallalio.android.R
import hu.jallalio.android.databinding.ActivityArticleBinding
import hu.jallalio.android.model.GastroArticle
import hu.jallalio.android.ui.base.BaseActivity
import hu.jallalio.android.ui.base.BaseViewModel
import org.koin.android.ext.android.inject

class ArticleActivity : BaseActivity<ActivityArticleBinding>() {

    override val viewModel: BaseViewModel by inject()

    companion object {
        // Intent extra key. Its value must be a Serializable GastroArticle.
        const val ARTICLE = "article"
    }

    override fun createBinding(): ActivityArticleBinding = ActivityArticleBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast turns a missing or differently typed extra into null instead of throwing.
        setupViews(intent.getSerializableExtra(ARTICLE) as? GastroArticle)
    }

    private fun setupViews(article: GastroArticle?) {
        binding.run {
            tvTitle.text = article?.getLocalizedProperties(this@ArticleActivity)?.title
            tvInsideTitle.text = article?.getLocalizedProperties(this@ArticleActivity)?.title
            article?.image_url?.let {
                Picasso.get().load(it).fit().centerInside().into(ivInsideCoverImage)
            }
            article?.getLocalizedProperties(this@ArticleActivity)?.content?.let {
                setContentToWebView(wvContent, it)
            }
            ivBackButton.setOnClickListener { finish() }
            // Sharing does nothing when there is no localized deeplink. Otherwise the shared text
            // is "title: url".
            ivShareButton.setOnClickListener {
                article?.getLocalizedProperties(this@ArticleActivity)?.deeplink_url?.let {
                    ShareCompat.IntentBuilder
                            .from(this@ArticleActivity)
                            .setType("text/plain")
                            .setChooserTitle("Share URL")
                            .setText("${article.getLocalizedProperties(this@ArticleActivity)?.title}: $it")
                            .startChooser()
                }
            }
            val fadeDistance = resources.getDimension(R.dimen.lottie_wave_padding)
            // The top title fades in as the content scrolls. Alpha is scrollY divided by the fade
            // distance, capped at 1. With a distance of 100px, scrollY 50 gives 0.5 and scrollY
            // 250 gives 1.
            svContentHolder.viewTreeObserver.addOnScrollChangedListener {
                val alpha = svContentHolder.scrollY / fadeDistance

                if (alpha > 1f) {
                    binding.tvTitle.alpha = 1f
                } else {
                    binding.tvTitle.alpha = alpha
                }
            }
            wvContent.settings.javaScriptEnabled = true
        }
    }

    /**
     * Wraps the body fragment in a page with a utf-8 charset, a device-width viewport and a
     * relative link to app.css.
     */
    private fun addHtml(content: String) =
            StringBuffer().apply {
                append("<!DOCTYPE html><html><head><meta charset='utf-8'>")
                append("<meta name='viewport' content='width=device-width, initial-scale=1.0'>")
                append("<link rel='stylesheet' href='app.css'>")
                append("</head><body>")
                append(content)
                append("</body></html>")
            }.toString()

    fun setContentToWebView(webView: WebView, content: String) {
        // The base URL points into the app's assets, so the relative app.css is read from there.
        // Passing null leaves no history URL.
        webView.loadDataWithBaseURL("file:///android_asset/.", addHtml(content), "text/html", "utf-8", null)
    }
}
