/*
 * Loads articles each time the view resumes and publishes them to the screen, first marking every
 * loaded list as seen through the service. The service call runs on the IO scheduler and results
 * arrive on the main thread. Meanwhile, articleSeen forwards single articles to the service.
 */
package hu.jallalio.android.ui.articles

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import hu.jallalio.android.datasource.ArticleService
import hu.jallalio.android.model.GastroArticle
import hu.jallalio.android.ui.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ArticlesListViewModel(private val articleService: ArticleService) : BaseViewModel() {
    interface Input {
        val articleSeen: Relay<GastroArticle>
    }

    interface Output {
        val articles: Relay<List<GastroArticle>>
    }

    val input = object : Input {
        override val articleSeen = PublishRelay.create<GastroArticle>()
    }

    val output = object : Output {
        // BehaviorRelay keeps the latest list, so a subscriber that arrives after the load still
        // receives it.
        override val articles = BehaviorRelay.create<List<GastroArticle>>()
    }

    override fun onViewResumed() {
        super.onViewResumed()
        articleService.articles
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    articleService.setAllArticleSeen(it)
                    output.articles.accept(it)
                }, { t -> Timber.e(t) })
                .disposeOnPause()
        input.articleSeen.subscribe({ articleService.setArticleSeen(it) } ).disposeOnPause()
    }
}
