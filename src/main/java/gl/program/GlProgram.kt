/*
 * Base for a GL ES 2.0 program whose shader variables are registered by subclasses as they
 * construct. setup compiles both sources through ShaderCompiler, binds every registered variable
 * to the program handle, then calls setupUniforms. use runs a block between glUseProgram(handle)
 * and glUseProgram(0), and bind throws until setup has run. delete detaches the shaders, deletes
 * the program and resets the handle to -1 and clears the flag, so a later setup compiles again.
 */
package gl.program

import android.opengl.GLES20
import android.util.Log
import core.Attribute
import shader.ShaderCompiler

abstract class GlProgram() {
    private var shaderVariables = mutableListOf<Attribute<*>>()
    private var initialized = false
    private var vertexShaderId = -1
    private var fragmentShaderId = -1
    private var programHandle = -1

    /**
     * Returns its argument so a subclass can register and keep a variable in one property
     * initializer; variables bind in registration order.
     */
    protected fun <T : Attribute<*>> register (variable: T): T {
        shaderVariables.add(variable)
        return variable
    }

    protected fun initialize() {
        // Repeat calls keep the existing program; only delete clears this flag.
        if (initialized) {
            return
        }
        val fragmentSource = createFragmentSource()
        val id = ShaderCompiler.compile(vertexShaderSource, fragmentSource)
        this.vertexShaderId = id.vertexShaderId
        this.fragmentShaderId = id.fragmentShaderId
        this.programHandle = id.programHandle
        initialized = true
    }

    protected open fun unbind() {
        GLES20.glUseProgram(0)
    }

    protected open fun bind() {
        checkValid()
        GLES20.glUseProgram(programHandle)
    }

    abstract val vertexShaderSource: String

    protected open fun bindVariables() {
        for (variable in shaderVariables) {
            variable.bindLocation(programHandle)
        }
    }

    protected fun isProgramValid(): Boolean = programHandle != -1

    /**
     * Allows you to set uniforms and textures.
     *
     * Set all values required for the shader to function properly here.
     */
    abstract fun setupUniforms()

    protected abstract fun createFragmentSource(): String

    open fun deleteWithErrorLog() {
        delete()
        var error = GLES20.glGetError()
        // glGetError yields one pending flag per call, so this loops until GL_NO_ERROR; error 1282
        // logs as 0x502.
        while (error != GLES20.GL_NO_ERROR) {
            val nextError = GLES20.glGetError()
            Log.v("glScopeError", "GL Error: \n 0x" + error.toString(16))
            error = nextError
        }
    }

    fun delete() {
        detachShaders()
        GLES20.glDeleteProgram(programHandle)
        initialized = false
        programHandle = -1
        var error = GLES20.glGetError()
        while (error != GLES20.GL_NO_ERROR) {
            val nextError = GLES20.glGetError()
            Log.v("glScopeError", "GL Error: \n 0x" + error.toString(16))
            error = nextError
        }
    }

    fun detachShaders() {
        GLES20.glDetachShader(programHandle, fragmentShaderId)
        GLES20.glDetachShader(programHandle, vertexShaderId)
        var error = GLES20.glGetError()
        while (error != GLES20.GL_NO_ERROR) {
            val nextError = GLES20.glGetError()
            Log.v("glScopeError", "GL Error: \n 0x" + error.toString(16))
            error = nextError
        }
    }

    open fun setup() {
        this.initialize()
        this.bindVariables()
        this.setupUniforms()
    }

    fun use(block: () -> Unit) {
        this.bind()
        block()
        this.unbind()
    }

    protected fun checkValid() {
        // -1 marks both a program never compiled and one already deleted, so drawing after delete
        // throws instead of using an old handle.
        if (!isProgramValid() || !initialized) {
            throw RuntimeException("Program is invalid!")
        }
    }
}
