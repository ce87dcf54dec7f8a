package app.network4

import Mf.b_2

class  ResultObserverAdapter(private val observer: Mf.a_2?) : (b_2?) -> Unit {
    override fun invoke(disposable: b_2?) {
      handleEvent(disposable)
    }
    /**
     * Nothing happens when observer is null. Otherwise a null disposable throws at the !! check.
     */
    fun handleEvent(disposable: b_2?) {
        observer?.let { te.a_2.b(disposable!!, it) }
    }

}
