package effects

import uniform.FloatUniform
import gl.program.TextureProgram
import shader.ShaderAssets

open class TimedEffect(effectFragmentShader: String): TextureProgram(
    vertexShader = ShaderAssets.get().read("effect/effect_vertex_shader.glsl"),
    fragmentShader = effectFragmentShader) {
    var timeMillis = 0L
    var ratio = 0f

    private val timeUniform = register(FloatUniform(name = "uTime"))
    private val ratioUniform = register(FloatUniform(name = "uRatio"))

    override fun onBeforeDraw() {
        // Milliseconds become seconds here, so a timeMillis of 1500 gives uTime 1.5.
        timeUniform.setValue(timeMillis / 1000f)
        ratioUniform.setValue(ratio)
    }

    override fun onAfterDraw() {
    }
}
