/*
 * Keeps five separate channels of AdContainer values behind one shared instance. Each channel
 * holds its latest value, so a subscriber that joins late still gets the most recent container.
 * Each publish method reads the current value's adData and then emits the new container on its own
 * channel. publishAll emits an empty AdContainer on every channel, in order from first to fifth.
 */
package app.analytics2

import io.reactivex.subjects.BehaviorSubject

class AdContainerBus {

    /**
     * A BehaviorSubject created with no seed stays empty, so subscribers get nothing until the
     * first publish.
     */
    private var first: BehaviorSubject<AdContainer> = BehaviorSubject.create()
    private var second: BehaviorSubject<AdContainer> = BehaviorSubject.create()
    private var third: BehaviorSubject<AdContainer> = BehaviorSubject.create()
    private var fourth: BehaviorSubject<AdContainer> = BehaviorSubject.create()
    private var fifth: BehaviorSubject<AdContainer> = BehaviorSubject.create()

    companion object {
        private val INSTANCE = AdContainerBus()

        fun getInstance() = INSTANCE
    }

    fun publishFirst(adContainer: AdContainer) {
        first.value?.adData
        first.onNext(adContainer)
    }

    fun publishSecond(adContainer: AdContainer) {
        second.value?.adData
        second.onNext(adContainer)
    }

    fun publishThird(adContainer: AdContainer) {
        third.value?.adData
        third.onNext(adContainer)
    }

    fun publishFourth(adContainer: AdContainer) {
        fourth.value?.adData
        fourth.onNext(adContainer)
    }

    fun publishFifth(adContainer: AdContainer) {
        fifth.value?.adData
        fifth.onNext(adContainer)
    }

    /**
     * Every container emitted here has adData null.
     */
    fun publishAll(){
        publishFirst(AdContainer())
        publishSecond(AdContainer())
        publishThird(AdContainer())
        publishFourth(AdContainer())
        publishFifth(AdContainer())
    }

}
