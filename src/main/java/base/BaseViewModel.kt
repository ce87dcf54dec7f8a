package base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The view model base of the India generate flow and the older main screens: subscriptions added
 * to disposables() are disposed when the view model is cleared. It is apart from
 * app.viewmodel.BaseViewModel, whose bag is named compositeDisposable: its subclasses keep bags of
 * their own under that name.
 */
abstract class BaseViewModel : ViewModel() {
    private val bag = CompositeDisposable()

    fun disposables(): CompositeDisposable = bag

    override fun onCleared() {
        super.onCleared()
        bag.dispose()
    }

    /** The class's own name, the tag its log lines carry. */
    fun tag(): String = javaClass.simpleName
}
