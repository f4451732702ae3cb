/*
 * Ties a view model's RxJava subscriptions to its screen's pause: they are disposed in
 * onViewPaused. onCleared disposes the container for good, and anything added after that is
 * disposed at once.
 */
package hu.jallalio.android.ui.base

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel() {

    private val pauseDisposables = CompositeDisposable()

    open fun onViewResumed() {}

    open fun onViewPaused() {
        pauseDisposables.clear()
    }

    fun Disposable.disposeOnPause() {
        pauseDisposables.add(this)
    }

    override fun onCleared() {
        pauseDisposables.dispose()
        super.onCleared()
    }
}
