/*
 * Declares a node contract with two Android key event hooks, each returning a Boolean.
 */
package app.keyevent

import app.node.BaseNode

import android.view.KeyEvent

interface KeyEventHandler : BaseNode {

    fun interceptPreKeyEvent(keyEvent: KeyEvent): Boolean

    fun interceptKeyEvent(keyEvent: KeyEvent): Boolean
}
