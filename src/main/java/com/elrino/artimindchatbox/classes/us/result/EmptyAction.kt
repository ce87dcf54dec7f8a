/*
 * Singleton Function0 that does nothing when invoked, for use as a no-op action.
 */
package com.elrino.artimindchatbox.classes.us.result

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
