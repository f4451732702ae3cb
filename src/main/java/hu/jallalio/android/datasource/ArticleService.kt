/*
 * Streams the article list from the realtime database, marking each article as seen or unseen from
 * the stored set of seen ids, and records articles as seen both on the object and in preferences.
 * The database listener is attached when the observable is subscribed and detached when it ends,
 * so every change in the database produces a new emission while it is subscribed.
 */
package hu.jallalio.android.datasource

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener

import hu.jallalio.android.model.GastroArticle

import io.reactivex.Observable

import timber.log.Timber

class ArticleService(private val preferencesDataSource: PreferencesDataSource) {

    companion object {
        private const val articlesNode = "/v1/articles/"
    }

    val articles: Observable<List<GastroArticle>>
        get() {
            val myRef = FirebaseDatabase.getInstance().reference.child(articlesNode)
            var listener: ValueEventListener? = null
            return Observable.create<List<GastroArticle>> { emitter ->
                listener = object : ValueEventListener {
                    override fun onDataChange(ds: DataSnapshot) {
                        try {
                            val t = object : GenericTypeIndicator<ArrayList<GastroArticle>>() {}
                            // Seen ids are stored as strings, so each article id is compared
                            // through toString; the set is read synchronously inside the database
                            // callback.
                            val seenIds = preferencesDataSource.getSeenArticleIdSet().blockingGet()
                            val articles = ds.getValue(t).orEmpty().filterNotNull()
                            articles.forEach { it.isSeen = seenIds.contains(it.id.toString()) }
                            emitter.onNext(articles)
                        } catch (e: Exception) {
                            emitter.onError(e)
                        }
                    }

                    override fun onCancelled(de: DatabaseError) {
                        emitter.onError(de.toException())
                    }
                }.also { myRef.addValueEventListener(it) }
            }.doFinally {
                // Runs on completion, error or disposal, so a disposed subscriber stops receiving
                // database updates.
                listener?.let { myRef.removeEventListener(it) }
            }
        }

    fun setArticleSeen(article: GastroArticle) {
        article.isSeen = true
        preferencesDataSource.setArticleIdSeen(article.id.toString()).subscribe({}, { Timber.e(it) })
    }

    fun setAllArticleSeen(articles: List<GastroArticle>) {
        articles.forEach { setArticleSeen(it) }
    }
}
