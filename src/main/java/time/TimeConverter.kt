package time

import app.media3.ShaderAssets
import effects.MixEffect
import effects.TimedEffect
import effects.TransformEffect

/**
 * Turns a template track number into the effect that plays on that track over time: even
 * tracks blend a flash into the frame, odd tracks zoom the frame.
 */
object TimeConverter {
    fun convert(track: Long): TimedEffect {
        return if (track % 2 == 0L) {
            MixEffect(ShaderAssets.instance.readText("effect/flash_effect.glsl"))
        } else {
            TransformEffect(ShaderAssets.instance.readText("effect/zoom_effect.glsl"))
        }
    }
}
