/*
 * Singleton zero-argument callback whose invocation has no effect at all.
 */
package com.elrino.artimindchatbox.classes.us.result

internal object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
