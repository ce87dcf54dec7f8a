package com.main.coreai.utils

/**
 * A value sent once through a stream or LiveData; getContentIfNotHandled hands it out only the
 * first time.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
