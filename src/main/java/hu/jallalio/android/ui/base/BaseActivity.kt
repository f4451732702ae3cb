/*
 * Base screen that creates its ViewBinding in onCreate and forwards resume and pause to its
 * BaseViewModel. It keeps two RxJava disposal groups: one is cleared in every onPause and the
 * other in onDestroy.
 */
package hu.jallalio.android.ui.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    abstract val viewModel: BaseViewModel

    lateinit var binding: B
        private set

    /**
     * clear() disposes the members but leaves the container usable. Subscriptions added after the
     * next onResume are therefore dropped again at the following pause.
     */
    private val pauseDisposables = CompositeDisposable()
    private val destroyDisposables = CompositeDisposable()

    abstract fun createBinding(): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onViewResumed()
    }

    override fun onPause() {
        pauseDisposables.clear()
        viewModel.onViewPaused()
        super.onPause()
    }

    override fun onDestroy() {
        destroyDisposables.clear()
        super.onDestroy()
    }

    fun disposeOnPause(disposable: Disposable) {
        pauseDisposables.add(disposable)
    }

    fun disposeOnDestroy(disposable: Disposable) {
        destroyDisposables.add(disposable)
    }

    /**
     * Both disposeOnPause functions would compile to the same JVM signature,
     * disposeOnPause(Disposable). The JvmName keeps the extension apart.
     */
    @JvmName("disposeOnPauseExtension")
    fun Disposable.disposeOnPause() = disposeOnPause(this)
}
