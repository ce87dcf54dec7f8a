/*
 * Abstract base whose subclasses map a value through process; toString shows class name and hex
 * hash.
 */
package channels

import coroutines.DebugUtils

public abstract class Completion {
    public abstract fun process(value: Any?): Any?

    override fun toString(): String {
        return DebugUtils.className(this) + '@' + DebugUtils.hexHash(this)
    }
}
