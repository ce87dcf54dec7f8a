package core

import android.util.Log

/**
 * A named shader variable. GlProgram binds each registered one to the compiled program, in the
 * order they were registered; a location of -1 means the program has no such variable.
 */
abstract class Attribute<T>(val name: String) {
    var location: Int = -1
        protected set
    private var required = false

    fun setRequired(required: Boolean) {
        this.required = required
    }

    fun bindLocation(program: Int) {
        location = findLocation(program)
        if (location == -1 && required) {
            Log.w("glScopeError", "Shader variable $name not found")
        }
    }

    protected abstract fun findLocation(program: Int): Int
}
