/*
 * Resumes a continuation, discarding any exception, such as from resuming twice.
 */
package com.elrino.artimindchatbox.utils

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

fun <T> Continuation<T>.resumeSafely(value: T) {
    runCatching { resume(value) }
}
