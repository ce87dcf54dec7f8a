/*
 * A timed effect whose fragment shader is the transform asset, then a newline, then the supplied
 * effect source.
 */
package effects

import app.media3.ShaderAssets

open class TransformEffect(
    effectSource: String,
    mixEffectFragment:String = ShaderAssets.instance.readText("effect/transform_effect_fragment_shader.glsl") + '\n' + effectSource):
    TimedEffect(mixEffectFragment)
