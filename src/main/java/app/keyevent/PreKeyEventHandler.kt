/*
 * Declares a node contract with a pre-key handler and a key handler, each returning a Boolean.
 */
package app.keyevent

import app.node.BaseNode

import android.view.KeyEvent

interface PreKeyEventHandler : BaseNode {

    fun handlePreKeyEvent(keyEvent: KeyEvent): Boolean

    fun handleKeyEvent(keyEvent: KeyEvent): Boolean

}
