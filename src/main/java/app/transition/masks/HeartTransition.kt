package app.transition.masks

import assets.ShaderAssets
import transition.TransitionConfig
import transition.TransitionFilter

/**
 * Mask transition with no extra uniforms; the loaded shader does all the work.
 */
class HeartTransition : TransitionFilter(
    TransitionConfig(
        ShaderAssets.instance.shader("transition/mask/heart.glsl")
    )
)
