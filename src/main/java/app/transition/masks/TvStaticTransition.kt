/*
 * Defines a transition filter configured only with the shader source read from
 * transition/mask/tv_static.glsl.
 */
package app.transition.masks

import app.media3.ShaderAssets
import transition.TransitionConfig
import transition.TransitionFilter

class TvStaticTransition : TransitionFilter(
    TransitionConfig(
        ShaderAssets.instance.readText("transition/mask/tv_static.glsl")
    )
)
