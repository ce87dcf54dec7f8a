package com.main.coreai.network.api.core

import app.network4.FunctionRunnable
import app.network4.ResultObserverAdapter
import app.network4.RetrofitErrorConsumer
import app.network4.applySchedulers
import com.main.coreai.network.api.errorObservable.RetrofitException
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Subscribes on the IO scheduler and delivers on the main thread. onError gets only a
 * RetrofitException (the error call adapter turns every call failure into one); the subscription
 * is added to bag so it is disposed with its owner.
 */
fun <T : Any> Observable<T>.subscribeBy(
    onNext: (T) -> Unit,
    onError: ((RetrofitException) -> Unit)?,
    onComplete: (() -> Unit)?,
    bag: CompositeDisposable?
): Disposable {
    val errorConsumer = RetrofitErrorConsumer(onError)
    val bagAdapter = ResultObserverAdapter(bag)
    return applySchedulers().subscribe(
        { onNext(it) },
        { errorConsumer(it) },
        FunctionRunnable(onComplete),
        { bagAdapter(it) }
    )
}
