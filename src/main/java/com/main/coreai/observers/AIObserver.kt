package com.main.coreai.observers

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Signals shared between the AI screens: a gallery permission request and "create more".
 */
class AIObserver {
    companion object {
        val shared = AIObserver()
    }

    private val requestPermissionGallery = PublishSubject.create<Boolean>()
    private val createMore = PublishSubject.create<Unit>()

    fun requestPermissionGallerySubject(): PublishSubject<Boolean> = requestPermissionGallery

    fun createMoreSubject(): PublishSubject<Unit> = createMore

    fun createMoreObservable(): Observable<Unit> = createMore
}
