/*
 * Draws a blend between two textures using a shader built from a shared base plus the transition's
 * own source. Callers set progress, then call drawTransition. Each frame first runs any queued
 * actions, then binds the two textures to units 1 and 2, sets the uniforms and draws a triangle
 * strip.
 */
package transition

import android.opengl.GLES20
import android.opengl.GLES20.GL_TEXTURE1
import android.opengl.GLES20.GL_TEXTURE2
import android.opengl.GLES20.GL_TEXTURE_2D
import android.opengl.GLES20.glActiveTexture
import app.media3.ShaderAssets
import gl.program.TextureProgram
import java.util.LinkedList
import java.util.Queue
import texture.GlTexture
import uniform.SamplerNames
import uniform.UniformNames

open class TransitionFilter(private val transition: TransitionConfig) : TextureProgram() {
  private val baseShader = ShaderAssets.instance.readText("transition/transition_fragment_shader.glsl")
  /**
   * The transition source follows the base shader text, joined by a newline, in one fragment
   * source.
   */
  private val fragmentShader = "$baseShader\n${transition.source}"

  private val progressUniform = register(UniformNames.create("progress"))
  private val textureFromUniform = register(SamplerNames.create("uTextureFrom"))
  private val textureToUniform = register(SamplerNames.create("uTextureTo"))

  private var progress = 0f
  val pendingActions: Queue<Runnable> = LinkedList()

  /**
   * Runs after the built-in uniforms above are registered; inputs added to the config later are
   * never registered.
   */
  init {
    transition.inputs.forEach { register(it) }
  }
  
  override fun createFragmentSource(): String = fragmentShader

  private fun drawFrame(tex1: GlTexture, tex2: GlTexture) {
    // Drains every queued action before binding, so work posted from elsewhere runs at the start
    // of the next frame.
    while (!pendingActions.isEmpty()) {
      pendingActions.poll()?.run()
    }

    positions.bind()

    onBeforeTextureBind()
    textureCoords.bind()

    glActiveTexture(GL_TEXTURE1)
    tex1.bind(GL_TEXTURE_2D)

    glActiveTexture(GL_TEXTURE2)
    tex2.bind(GL_TEXTURE_2D)

    applyUniforms()

    onBeforeDraw()
    textureCoords.draw(GLES20.GL_TRIANGLE_STRIP)
    onAfterDraw()
    
    // Unbinds in the reverse order of binding.
    tex2.unbind(GL_TEXTURE_2D)
    tex1.unbind(GL_TEXTURE_2D)

    textureCoords.unbind()
    onAfterTextureUnbind()

    positions.unbind()
  }

  open fun drawTransition(tex1: GlTexture, tex2: GlTexture) {
    use {
      drawFrame(tex1, tex2)
    }
  }

  fun setProgress(progress: Float) {
    this.progress = progress
  }

  override fun onBeforeDraw() {
    super.onBeforeDraw()
    transition.prepare()
    progressUniform.setValue(progress)
    // Sampler units match the texture units bound in drawFrame.
    textureFromUniform.setValue(1)
    textureToUniform.setValue(2)
  }
}
