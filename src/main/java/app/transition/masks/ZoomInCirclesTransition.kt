/*
 * Defines a transition filter that uses the zoom_in_circles.glsl mask shader and also feeds it a
 * ratio uniform.
 */
package app.transition.masks

import app.media3.ShaderAssets
import transition.TransitionConfig
import transition.TransitionFilter
import uniform.FloatUniform
import uniform.UniformNames

class ZoomInCirclesTransition : TransitionFilter(
    TransitionConfig(
        ShaderAssets.instance.readText("transition/mask/zoom_in_circles.glsl")
    )
) {
    private var ratio: FloatUniform = register(UniformNames.create("ratio")) as FloatUniform

    /**
     * The base hook runs first. ratio is then recomputed on every draw, so it follows offset
     * whenever offset changes between frames.
     */
    override fun onBeforeDraw() {
        super.onBeforeDraw()
        // aspect ratio of the output
        ratio.setValue(offset.x / offset.y)
    }
}
