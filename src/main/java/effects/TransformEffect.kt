package effects

import shader.ShaderAssets

/**
 * Built like MixEffect, but the effect source is prefixed with the transform fragment shader.
 */
open class TransformEffect(
    effectSource: String,
    mixEffectFragment:String = ShaderAssets.get().read("effect/transform_effect_fragment_shader.glsl") + '\n' + effectSource):
    TimedEffect(mixEffectFragment)
