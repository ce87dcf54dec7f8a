/*
 * Adds small RxJava helpers: view clicks as an Observable of Unit, adding a Disposable to a
 * CompositeDisposable, and passing only the first item in each one-second window.
 */
package app.util

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

fun View.clicks(): Observable<Unit> {
    return RxView.clicks(this).map { Unit }
}

fun Disposable.addTo(bag: CompositeDisposable) = bag.add(this)

fun <T> Observable<T>.throttleClicks(): Observable<T> = this.throttleFirst(1000, TimeUnit.MILLISECONDS)
