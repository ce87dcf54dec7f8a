/*
 * Keeps one shared instance with five RxJava BehaviorSubjects, each holding the latest
 * ApInterstitialAdContainer for one slot and replaying it to new subscribers. Callers hand
 * containers to the set methods, which drop a new container while the held one has a non-null
 * adsInter, so a filled slot keeps its container. Only the result-create-more and
 * result-more-style slots have reset methods, which push an empty container with no check and so
 * reopen the slot. setupFirstValue seeds all five so subscribers and value see a container early.
 */
package com.main.coreai.manager

import io.reactivex.subjects.BehaviorSubject

class AdsManager {
    companion object {
        val shared = AdsManager()
    }

    private val _interPickStyleSubject: BehaviorSubject<ApInterstitialAdContainer> = BehaviorSubject.create()
    private val _interGenerateImageSubject: BehaviorSubject<ApInterstitialAdContainer> = BehaviorSubject.create()
    private val _interResultCreateMoreSubject: BehaviorSubject<ApInterstitialAdContainer> = BehaviorSubject.create()
    private val _interResultPickStyleSubject: BehaviorSubject<ApInterstitialAdContainer> = BehaviorSubject.create()
    private val _interResultMoreStyleSubject: BehaviorSubject<ApInterstitialAdContainer> = BehaviorSubject.create()

    /**
     * Goes through the guarded setters, so a slot already holding a non-null adsInter keeps it and
     * only empty or unfilled slots get a fresh container.
     */
    fun setupFirstValue() {
        setInterPickStyle(ApInterstitialAdContainer())
        setInterGenerateImage(ApInterstitialAdContainer())
        setInterResultCreateMore(ApInterstitialAdContainer())
        setInterResultPickStyle(ApInterstitialAdContainer())
        setInterResultMoreStyle(ApInterstitialAdContainer())
    }

    fun setInterPickStyle(adContainer: ApInterstitialAdContainer) {
        // Example: with no value yet, value is null and the container is emitted; with a held
        // container whose adsInter is set, the call returns and emits nothing.
        if (_interPickStyleSubject.value?.adsInter != null) {
            return
        }
        _interPickStyleSubject.onNext(adContainer)
    }

    /**
     * Returns the subject itself, so subscribers get the latest container on subscribe.
     */
    fun getInterPickStyleObservable(): BehaviorSubject<ApInterstitialAdContainer> {
        return _interPickStyleSubject
    }

    fun setInterGenerateImage(adContainer: ApInterstitialAdContainer) {
        if (_interGenerateImageSubject.value?.adsInter != null) {
            return
        }
        _interGenerateImageSubject.onNext(adContainer)
    }

    fun getInterGenerateImageObservable(): BehaviorSubject<ApInterstitialAdContainer> {
        return _interGenerateImageSubject
    }

    /**
     * Emits a fresh container even over a filled one, so the next setInterResultCreateMore call is
     * accepted.
     */
    fun resetInterResultCreateMore() {
        _interResultCreateMoreSubject.onNext(ApInterstitialAdContainer())
    }

    fun setInterResultCreateMore(adContainer: ApInterstitialAdContainer) {
        if (_interResultCreateMoreSubject.value?.adsInter != null) {
            return
        }
        _interResultCreateMoreSubject.onNext(adContainer)
    }

    fun getInterResultCreateMoreObservable(): BehaviorSubject<ApInterstitialAdContainer> {
        return _interResultCreateMoreSubject
    }

    fun setInterResultPickStyle(adContainer: ApInterstitialAdContainer) {
        if (_interResultPickStyleSubject.value?.adsInter != null) {
            return
        }
        _interResultPickStyleSubject.onNext(adContainer)
    }

    fun getInterResultPickStyleObservable(): BehaviorSubject<ApInterstitialAdContainer> {
        return _interResultPickStyleSubject
    }

    fun resetInterResultMoreStyle() {
        _interResultMoreStyleSubject.onNext(ApInterstitialAdContainer())
    }

    fun setInterResultMoreStyle(adContainer: ApInterstitialAdContainer) {
        if (_interResultMoreStyleSubject.value?.adsInter != null) {
            return
        }
        _interResultMoreStyleSubject.onNext(adContainer)
    }

    fun getInterResultMoreStyleObservable(): BehaviorSubject<ApInterstitialAdContainer> {
        return _interResultMoreStyleSubject
    }
}
