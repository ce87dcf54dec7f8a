/*
 * Gives view models a disposable bag that is cleared and disposed in onCleared, and a progress
 * subject; BehaviorSubject replays the latest Event to each new subscriber, and makeProgress
 * delivers it on the main thread.
 */
package com.main.coreai.base

import androidx.lifecycle.ViewModel
import com.main.coreai.utils.Event
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

abstract class BaseViewModel : ViewModel() {

    protected val bag: CompositeDisposable by lazy { CompositeDisposable() }
    val progress: BehaviorSubject<Event<Boolean>> = BehaviorSubject.create()
    val makeProgress: Observable<Event<Boolean>> get() = progress.observeOn(AndroidSchedulers.mainThread())
    val TAG: String = this::class.java.simpleName

    public override fun onCleared() {
        super.onCleared()
        bag.clear()
        bag.dispose()
    }
}
