/*
 * Robolectric tests of the article screens, run against the sample database that is loaded before
 * each test. They drive ArticlesListActivity by tapping a row and by passing its article-id extra,
 * then read back the intents it starts and the seen flags that ArticleService reports. They also
 * check what ArticleActivity loads into its WebView and share intent, and that a reused
 * ArticleListItemView updates its subtitle. The last test sends a GastroArticle through Java
 * serialization and reads it back.
 */
package hu.jallalio.android.ui

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import hu.jallalio.android.AppTest
import hu.jallalio.android.R
import hu.jallalio.android.datasource.ArticleService
import hu.jallalio.android.model.ArticleProperties
import hu.jallalio.android.model.GastroArticle
import hu.jallalio.android.ui.articles.ArticleActivity
import hu.jallalio.android.ui.articles.ArticleListItemView
import hu.jallalio.android.ui.articles.ArticlesListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class ArticlesTest : AppTest() {

    @Before
    fun database() = useSampleDatabase()

    @Test
    fun listShowsTheArticlesMarksThemSeenAndATapOpensOne() {
        val list = show(Robolectric.buildActivity(ArticlesListActivity::class.java).setup().get())
        val recycler = list.binding.notificationList
        // The holder at position 1 must exist before it can be clicked, so the test idles until
        // the recycler has laid it out.
        idleUntil { recycler.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, recycler.adapter!!.itemCount)

        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The tapped row is the second article, id 102, and its intent carries the whole
        // GastroArticle as a Serializable extra.
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, opened.component!!.className)
        assertEquals(102L, (opened.getSerializableExtra(ArticleActivity.ARTICLE) as GastroArticle).id)
        // blockingFirst takes the first emission of the articles stream. Both articles come back
        // seen although only 102 was opened, so showing the list marks every listed article seen.
        val articles = GlobalContext.get().get<ArticleService>().articles.blockingFirst()
        assertEquals(listOf(101L to true, 102L to true), articles.map { it.id to it.isSeen })
    }

    @Test
    fun articleIdExtraOpensThatArticleOnce() {
        // The id goes in as the string "101". The list resolves it to the article with Long id 101
        // and starts ArticleActivity for it without any tap.
        val controller = Robolectric.buildActivity(
            ArticlesListActivity::class.java,
            Intent(app, ArticlesListActivity::class.java).putExtra(ArticlesListActivity.EXTRA_ARTICLE_ID, "101")
        ).setup()
        idleUntil { shadowOf(controller.get()).peekNextStartedActivity() != null }
        assertEquals(101L, (shadowOf(controller.get()).nextStartedActivity.getSerializableExtra(ArticleActivity.ARTICLE) as GastroArticle).id)

        // After a pause and resume, and once the list is filled again, no further activity may
        // start, so the extra opens its article only once.
        controller.pause().resume()
        idleUntil { controller.get().binding.notificationList.adapter!!.itemCount == 2 }
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun articleShowsItsHtmlContentWithTheStylesheet() {
        val article = GastroArticle(
            id = 5, localized_properties = arrayListOf(
                ArticleProperties("en", "Winter menus", content = "<p>Warm dishes.</p>", deeplink_url = "https://app.example/a/5")
            )
        )
        val activity = Robolectric.buildActivity(
            ArticleActivity::class.java, Intent(app, ArticleActivity::class.java).putExtra(ArticleActivity.ARTICLE, article)
        ).setup().get()

        assertEquals("Winter menus", activity.binding.tvInsideTitle.text)
        val loaded = shadowOf(activity.binding.wvContent).lastLoadDataWithBaseURL
        // The base URL is the asset folder, so the relative href app.css in the injected link tag
        // resolves to assets/app.css, which is checked to be non-blank.
        assertEquals("file:///android_asset/.", loaded.baseUrl)
        assertTrue(loaded.data.contains("<link rel='stylesheet' href='app.css'>") && loaded.data.contains("<p>Warm dishes.</p>"))
        assertTrue(app.assets.open("app.css").reader().readText().isNotBlank())

        activity.binding.ivShareButton.performClick()
        // The share click starts a chooser whose wrapped intent carries the title, a colon and a
        // space, then the deeplink.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Winter menus: https://app.example/a/5", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aReusedListItemShowsTheSubtitleOfItsNewArticle() {
        // One view is bound twice to mimic recycling. The first article has no subtitle, which
        // hides the subtitle view; after the second bind, that view must be visible again and the
        // title must be constrained above it.
        val item = ArticleListItemView(app)
        item.setupView(GastroArticle(localized_properties = arrayListOf(ArticleProperties("en", "Winter menus"))))
        assertEquals(View.GONE, item.binding.tvArticleSubTitle.visibility)

        item.setupView(GastroArticle(localized_properties = arrayListOf(ArticleProperties("en", "Summer menus", "Cold dishes."))))

        assertEquals(View.VISIBLE, item.binding.tvArticleSubTitle.visibility)
        assertEquals(R.id.tvArticleSubTitle, (item.binding.tvArticleTitle.layoutParams as ConstraintLayout.LayoutParams).bottomToTop)
    }

    @Test
    fun anArticleKeepsItsDateWhenSerialized() {
        // The article is written to an in-memory stream and read back, and dateTimeInstant must
        // still yield the expected epoch second from the date string.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(GastroArticle(id = 7, date = "2026-12-01T10:00:00Z")) }

        val article = ObjectInputStream(bytes.toByteArray().inputStream()).readObject() as GastroArticle

        assertEquals(1796119200L, article.dateTimeInstant.epochSecond)
    }
}
