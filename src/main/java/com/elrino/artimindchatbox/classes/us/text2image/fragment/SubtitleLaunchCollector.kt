/*
 * Starts SubtitleFlowCollector in a new coroutine on the given scope and returns at once;
 * collection runs until the flow ends or the scope is cancelled.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SubtitleLaunchCollector(private val fragment: TextToImageFragment) {

    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            SubtitleFlowCollector(fragment).invoke()
        }
    }

}
