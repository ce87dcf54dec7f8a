/*
 * Launches advanced settings collection as a new coroutine in the given scope and returns without
 * waiting; cancelling the scope stops it.
 */
package app.texttoimage.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ModelObserverCollector(private val fragment: InTextToImageFragment) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch { ModelStateCollector(fragment).invoke() }
    }
}
