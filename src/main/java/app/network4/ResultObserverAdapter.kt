/*
 * Adds each incoming Disposable to the given CompositeDisposable so they can all be disposed
 * together; a null composite tracks nothing.
 */
package app.network4

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class  ResultObserverAdapter(private val observer: CompositeDisposable?) : (Disposable?) -> Unit {
    override fun invoke(disposable: Disposable?) {
      handleEvent(disposable)
    }
    fun handleEvent(disposable: Disposable?) {
        // When a composite is present, a null disposable throws NullPointerException.
        observer?.let { disposable!!.addTo(it) }
    }

}
