package bus

import io.reactivex.subjects.PublishSubject

/**
 * App-wide events between the home tabs: a style was picked on the art tab, and the fashion tab
 * replaced the shared style list.
 */
class AppEventBus {
    val styleSelectedSubject: PublishSubject<Boolean> = PublishSubject.create()
    val updateSubject: PublishSubject<Boolean> = PublishSubject.create()

    companion object {
        @get:JvmName("instance")
        val instance = AppEventBus()

        fun getInstance() = instance
    }
}
