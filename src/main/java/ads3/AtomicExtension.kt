/*
 * Suspends a coroutine while an AtomicBoolean stays true, re-checking about every millisecond,
 * with an optional time limit.
 */
package ads3

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield

suspend fun guardUntilFalse(atomicFlag: AtomicBoolean) {
    while (atomicFlag.get()) {
        delay(1)
        yield()
    }
}

/**
 * On timeout this returns normally, so callers cannot tell whether the flag cleared.
 */
suspend fun guardUntilFalseOrTimeout(atomicFlag: AtomicBoolean, timeoutMillis: Long) {
    withTimeoutOrNull(timeoutMillis) {
        guardUntilFalse(atomicFlag)
    }
}
