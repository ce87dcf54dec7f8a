package app.network4

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Subscription work runs on the IO scheduler, and results are delivered on the main thread.
 */
fun <T>Observable<T>.applySchedulers():Observable<T>{
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
