package app.analytics2

class AdContainerBus {

    /**
     * Five independent streams; a value published to one never reaches the others.
     */
    private var first: hg.a_2<AdContainer> = hg.a_2.e()
    private var second: hg.a_2<AdContainer> = hg.a_2.e()
    private var third: hg.a_2<AdContainer> = hg.a_2.e()
    private var fourth: hg.a_2<AdContainer> = hg.a_2.e()
    private var fifth: hg.a_2<AdContainer> = hg.a_2.e()

    companion object {
        // One shared bus per process, so every publisher and subscriber sees the same five
        // streams.
        private val INSTANCE = AdContainerBus()

        fun getInstance() = INSTANCE
    }

    fun publishFirst(adContainer: AdContainer) {
        first.f()?.adData
        first.onNext(adContainer)
    }

    fun publishSecond(adContainer: AdContainer) {
        second.f()?.adData
        second.onNext(adContainer)
    }

    fun publishThird(adContainer: AdContainer) {
        third.f()?.adData
        third.onNext(adContainer)
    }

    fun publishFourth(adContainer: AdContainer) {
        fourth.f()?.adData
        fourth.onNext(adContainer)
    }

    fun publishFifth(adContainer: AdContainer) {
        fifth.f()?.adData
        fifth.onNext(adContainer)
    }

    /**
     * Pushes a fresh empty AdContainer to each stream in fixed order, first through fifth.
     */
    fun publishAll(){
        publishFirst(AdContainer())
        publishSecond(AdContainer())
        publishThird(AdContainer())
        publishFourth(AdContainer())
        publishFifth(AdContainer())
    }

}
