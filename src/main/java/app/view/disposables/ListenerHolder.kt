/*
 * Holds DisposeListener callbacks in registration order. dispose calls them newest-first without
 * clearing the list, so a second dispose calls them again.
 */
package app.view.disposables

internal class ListenerHolder {
    private val listeners = mutableListOf<DisposeListener>()

    fun addListener(listener: DisposeListener) {
        listeners.add(listener)
    }

    // Notifies listeners in reverse order of registration
    fun dispose() {
        for (idx in listeners.indices.reversed()) {
            listeners[idx].onDispose()
        }
    }

    fun removeListener(listener: DisposeListener) {
        listeners.remove(listener)
    }
}
