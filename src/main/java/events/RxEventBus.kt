package events

import io.reactivex.subjects.PublishSubject

/**
 * App-wide event bus: screens post on the subject (the style preview posts true when its style is
 * taken on to the photo selection) and whoever listens subscribes to it.
 */
class RxEventBus private constructor() {
    private val eventSubject: PublishSubject<Boolean> = PublishSubject.create()

    fun getEventSubject(): PublishSubject<Boolean> = eventSubject

    companion object {
        private val INSTANCE = RxEventBus()

        fun getInstance(): RxEventBus = INSTANCE
    }
}
