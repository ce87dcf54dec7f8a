/*
 * Builds a GL program from two shader sources. Each shader is compiled and checked on its own,
 * then both are attached to a new program and linked. A failed step deletes the object it made and
 * throws.
 */
package shader

import android.opengl.GLES20

object ShaderCompiler {
    /**
     * Holds the two shader names together with the program handle; the shaders stay attached after
     * linking, so whoever holds this owns all three GL names.
     */
    class CompiledProgram(val vertexShaderId: Int, val fragmentShaderId: Int, val programHandle: Int)

    /**
     * Compiles both shaders and links them; needs a current GL context. Throws with the GL info log
     * when a step fails.
     */
    fun compile(vertexSource: String, fragmentSource: String): CompiledProgram {
        val vertexShaderId = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource)
        val fragmentShaderId = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
        /**
         * The program object is created only after both shaders compile, so a compile error throws
         * before any program exists.
         */
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vertexShaderId)
        GLES20.glAttachShader(program, fragmentShaderId)
        GLES20.glLinkProgram(program)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        /**
         * A status of 0 means the link failed. The log is read before glDeleteProgram because
         * deleting the program discards it.
         */
        if (status[0] == 0) {
            val log = GLES20.glGetProgramInfoLog(program)
            GLES20.glDeleteProgram(program)
            throw RuntimeException("Program link failed: $log")
        }
        return CompiledProgram(vertexShaderId, fragmentShaderId, program)
    }

    /**
     * Returns the new shader's GL name once it compiles; a failed shader is deleted before the
     * throw, so its id never reaches the caller.
     */
    private fun compileShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val status = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
        if (status[0] == 0) {
            val log = GLES20.glGetShaderInfoLog(shader)
            GLES20.glDeleteShader(shader)
            throw RuntimeException("Shader compile failed: $log")
        }
        return shader
    }
}
