package app.util

import disposables.Disposable
import disposables.DisposableBag
import mappers.UnitMapper
import viewclicks.ViewClickObservable
import android.view.View
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

fun View.clicks(): Observable<Unit> {
    return ViewClickObservable.clicks(this).map(UnitMapper)
}

fun Disposable.addTo(bag: DisposableBag) = bag.add(this)

/**
 * Passes the first item, then drops any others arriving within one second.
 */
fun <T> Observable<T>.throttleClicks(): Observable<T> = this.throttleFirst(1000, TimeUnit.MILLISECONDS)
