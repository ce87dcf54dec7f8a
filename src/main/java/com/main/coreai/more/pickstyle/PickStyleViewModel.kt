/*
 * Fetches the style list through the style use case and caches the result in StyleManager.shared.
 * It keeps a local copy on which selectStyle marks a single selected item. It reports progress
 * through optional callbacks, and on failure it shows a toast chosen by the kind of error.
 */
package com.main.coreai.more.pickstyle

import android.content.Context
import android.widget.Toast
import com.main.coreai.R
import com.main.coreai.base.BaseViewModel
import com.main.coreai.manager.StyleManager
import com.main.coreai.network.action.response.StyleItemResponse
import com.main.coreai.network.api.core.subscribeBy
import com.main.coreai.network.api.errorObservable.RetrofitException
import usecase.StyleUseCase as UseCase

class PickStyleViewModel : BaseViewModel() {

    var loadListStyleCompletion: ((list: ArrayList<StyleItemResponse>) -> Unit)? = null
    var selectStyleCompletion : (() -> Unit)? = null
    private val useCase: UseCase = UseCase.instance
    private val styles: ArrayList<StyleItemResponse> = ArrayList()
    /**
     * Invoked in each of the success, error and completion handlers, so a successful fetch may
     * call it twice.
     */
    var callAPILoadListStyleCompletion : (() -> Unit)? = null

    fun getStyleSelected(): StyleItemResponse? {
        return styles.firstOrNull { it.isSelected == true }
    }

    fun selectStyle(index: Int) {
        // Returns early when the style is already selected, so selectStyleCompletion is called
        // only when the selection actually moves.
        if (styles[index].isSelected == true) return
        styles.forEach {
            it.isSelected = false
        }
        styles[index].isSelected = true
        selectStyleCompletion?.invoke()
    }

    fun startFetchDataStyle(context: Context) {
        val observable = useCase.getListStyle()
            .doOnSubscribe {
            }
            .doOnTerminate {
            }
        observable.subscribeBy(
            {
                callAPILoadListStyleCompletion?.invoke()
                // If the response has no data or no items, an empty list is cached and nothing is
                // added to the styles.
                StyleManager.shared.saveListStyle(it.data?.items ?: arrayListOf())
                // The styles are appended, not replaced, so fetching again duplicates the entries.
                styles.addAll(it.data?.items ?: arrayListOf())
                loadListStyleCompletion?.invoke(styles)
            },
            {
                callAPILoadListStyleCompletion?.invoke()
                // A NETWORK kind shows the network error message, and every other kind of error
                // shows the generic generation error.
                if (it.kind == RetrofitException.ErrorKind.NETWORK) {
                    // toast network error
                    Toast.makeText(context, context.resources.getString(R.string.generate_error_network), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, context.resources.getString(R.string.error_generate), Toast.LENGTH_SHORT).show()
                }
            },
            {
                callAPILoadListStyleCompletion?.invoke()
            },
            bag
        )
    }
}
