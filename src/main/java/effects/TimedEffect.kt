/*
 * A texture program using the shared effect vertex shader that pushes elapsed time and ratio into
 * uniforms before each draw.
 */
package effects

import uniform.FloatUniform
import gl.program.TextureProgram
import app.media3.ShaderAssets

open class TimedEffect(effectFragmentShader: String): TextureProgram(
    vertexShaderSource = ShaderAssets.instance.readText("effect/effect_vertex_shader.glsl"),
    fragmentShaderSource = effectFragmentShader) {
    var timeMillis = 0L
    var ratio = 0f

    private val timeUniform = register(FloatUniform(name = "uTime"))
    private val effectRatioUniform = register(FloatUniform(name = "uRatio"))

    override fun onBeforeDraw() {
        // Milliseconds are converted to seconds, so 1500L becomes 1.5 in uTime.
        timeUniform.setValue(timeMillis / 1000f)
        effectRatioUniform.setValue(ratio)
    }

    override fun onAfterDraw() {
    }
}
