/*
 * A shared no-argument function that does nothing when invoked.
 */
package com.elrino.artimindchatbox.classes.us.result

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
