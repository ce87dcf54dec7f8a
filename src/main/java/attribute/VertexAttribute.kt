package attribute

import android.opengl.GLES20
import core.Attribute
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * A per-vertex float array fed to a shader attribute, [size] floats per vertex.
 */
class VertexAttribute(name: String, data: FloatArray, private val size: Int) : Attribute<FloatArray>(name) {
    private val vertexCount = data.size / size
    private val buffer: FloatBuffer = ByteBuffer.allocateDirect(data.size * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
        .put(data)
        .apply { position(0) }

    override fun findLocation(program: Int): Int = GLES20.glGetAttribLocation(program, name)

    fun bind() {
        if (location == -1) return
        GLES20.glEnableVertexAttribArray(location)
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, 0, buffer)
    }

    fun unbind() {
        if (location == -1) return
        GLES20.glDisableVertexAttribArray(location)
    }

    /**
     * Draws every vertex of this attribute with the given primitive mode, e.g. GL_TRIANGLE_STRIP.
     */
    fun draw(mode: Int) {
        GLES20.glDrawArrays(mode, 0, vertexCount)
    }
}
