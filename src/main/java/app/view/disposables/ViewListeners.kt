/*
 * Attaches dispose listeners and a boolean flag to Android views through view tags. Each view
 * lazily gets its own ListenerHolder on first use. disposeDescendants runs the holders of the view
 * itself and all its descendants, while disposeChildren covers only direct children. Removing or
 * disposing on a view that has no holder stores an empty one.
 */
package app.view.disposables

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children
import app.di.ViewIds as ViewTagIds

// Tag under which each view keeps its ListenerHolder
private val listenerTagKey = ViewTagIds.LISTENER_HOLDER

// Tag under which a view stores its boolean flag
private val flagTagKey = ViewTagIds.FLAG

@SuppressLint("ExecutorRegistration")
fun View.addDisposeListener(listener: DisposeListener) {
    getOrCreateHolder().addListener(listener)
}

fun View.disposeDescendants() {
    allViews.forEach { it.getOrCreateHolder().dispose() }
}

fun ViewGroup.disposeChildren() {
    children.forEach { it.getOrCreateHolder().dispose() }
}

private fun View.getOrCreateHolder(): ListenerHolder {
    val stored = getTag(listenerTagKey) as ListenerHolder?
    if (stored != null) return stored
    val newHolder = ListenerHolder()
    setTag(listenerTagKey, newHolder)
    return newHolder
}

/**
 * A missing or non-Boolean tag reads as false.
 */
fun View.isFlagSet(): Boolean = getTag(flagTagKey) as? Boolean ?: false

/**
 * ancestors yields ViewParents, so only parents that are Views are checked.
 */
fun View.hasFlaggedAncestor(): Boolean = ancestors.any { it is View && it.isFlagSet() }

@SuppressLint("ExecutorRegistration")
fun View.removeDisposeListener(listener: DisposeListener) {
    getOrCreateHolder().removeListener(listener)
}

fun View.setFlag(flag: Boolean) {
    setTag(flagTagKey, flag)
}
