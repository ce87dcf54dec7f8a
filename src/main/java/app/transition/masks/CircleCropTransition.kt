package app.transition.masks

import assets.ShaderAssets
import transition.TransitionConfig
import transition.TransitionFilter
import uniforms.FloatUniform
import uniforms.UniformNames

class CircleCropTransition : TransitionFilter(
    TransitionConfig(
        ShaderAssets.instance.shader("transition/mask/circle_crop.glsl")
    )
) {
    private var ratio: FloatUniform = uniform(UniformNames.of("ratio"))

    /**
     * Recomputed on every draw, so the ratio follows the current output size.
     */
    override fun onBeforeDraw() {
        super.onBeforeDraw()
        // aspect ratio of the output
        ratio.set(size.width / size.height)
    }
}
