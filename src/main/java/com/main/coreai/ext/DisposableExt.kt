package com.main.coreai.ext

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Hands the subscription to bag, which disposes it with the screen or view model. */
fun Disposable.disposedBy(bag: CompositeDisposable) {
    bag.add(this)
}
