package app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import app.util.Holder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Lifecycle rules for every screen view model: work started through getScope is cancelled, and
 * subscriptions added to compositeDisposable are disposed, in onCleared.
 */
abstract class BaseViewModel : ViewModel() {
    /** The class's own name, the tag its log lines carry. */
    val simpleName: String = javaClass.simpleName

    /** Whether the view model is busy (a request is running); the latest value replays to new observers. */
    val subject: BehaviorSubject<Holder<Boolean>> = BehaviorSubject.create()

    val compositeDisposable = CompositeDisposable()

    private val viewModelJob = SupervisorJob(null)
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private val exceptionHandler: CoroutineExceptionHandler = LoggingExceptionHandler(this)

    private class LoggingExceptionHandler(
        private val viewModel: BaseViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("exceptionHandler", "$context at $viewModel get error: $exception")
        }
    }

    /**
     * Built lazily because createScope calls the open getExceptionHandler, which must not run
     * before a subclass has finished constructing.
     */
    private val lazyScope = lazy { createScope(this) }

    // Combines the base scope with the (possibly overridden) handler and the job
    private fun createScope(viewModel: BaseViewModel): CoroutineScope {
        // With plus, right-hand elements replace left-hand ones of the same key, so this handler
        // and viewModelJob win.
        return viewModel.scope + viewModel.getExceptionHandler() + viewModel.viewModelJob
    }

    protected fun getScope(): CoroutineScope {
        return lazyScope.value
    }

    protected open fun getExceptionHandler(): CoroutineExceptionHandler {
        return exceptionHandler
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        // If the scope was never used, this builds it only to cancel it.
        getScope().cancel()
    }
}
