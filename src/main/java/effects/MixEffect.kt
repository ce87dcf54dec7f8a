/*
 * A timed effect whose fragment shader is the mix asset, then a newline, then the supplied effect
 * source.
 */
package effects

import app.media3.ShaderAssets

open class MixEffect(
    effectSource: String,
    mixEffectFragment:String = ShaderAssets.instance.readText("effect/mix_effect_fragment_shader.glsl") + '\n' + effectSource):
    TimedEffect(mixEffectFragment)
