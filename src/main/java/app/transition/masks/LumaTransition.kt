/*
 * Blends two input textures with the luma.glsl shader, using a map image as a third texture.
 * setupUniforms loads that bitmap and initializes its texture, and it must run before drawing.
 * Each drawTransition then runs queued actions, binds the two inputs to texture units 1 and 2,
 * uploads the bitmap to unit 3, applies uniforms and draws.
 */
package app.transition.masks

import android.graphics.Bitmap
import android.opengl.GLES10
import android.opengl.GLES10.GL_TEXTURE1
import android.opengl.GLES10.GL_TEXTURE2
import android.opengl.GLES10.GL_TEXTURE3
import android.opengl.GLES10.GL_TEXTURE_2D
import app.media3.ShaderAssets
import texture.BitmapTexture
import texture.GlTexture
import transition.TransitionConfig
import transition.TransitionFilter
import uniform.SamplerNames
import uniform.SamplerUniform

class LumaTransition : TransitionFilter(
    TransitionConfig(
        ShaderAssets.instance.readText("transition/mask/luma.glsl")
    )
) {
    /**
     * setupUniforms assigns this field, and reading it earlier throws. Because every draw uploads
     * it again, assigning a new bitmap changes the map on the next frame.
     */
    lateinit var bitmap: Bitmap

    private val renderTarget = BitmapTexture()
    private var lumaUniform: SamplerUniform = register(SamplerNames.create("luma"))

    override fun drawTransition(tex1: GlTexture, tex2: GlTexture) {
        use {
            // Queued actions are drained before any binding, so their effects apply to this frame.
            while (pendingActions.isNotEmpty()) {
                pendingActions.poll()?.run()
            }
            positions.bind()

            onBeforeTextureBind()
            textureCoords.bind()
            // glActiveTexture selects the unit that the next bind attaches to, so each activation
            // must come before its matching bind.
            GLES10.glActiveTexture(GL_TEXTURE1)
            tex1.bind(GL_TEXTURE_2D)
            GLES10.glActiveTexture(GL_TEXTURE2)
            tex2.bind(GL_TEXTURE_2D)
            // the luma map goes to texture unit 3, the value given to the sampler uniform
            GLES10.glActiveTexture(GL_TEXTURE3)
            renderTarget.bind(GL_TEXTURE_2D)
            renderTarget.setParameters(GL_TEXTURE_2D)
            // The bitmap is set and uploaded on every draw, not once, which costs one texture
            // upload per frame.
            renderTarget.setBitmap(bitmap)
            renderTarget.uploadTexture()

            applyUniforms()

            onBeforeDraw()
            textureCoords.draw(GLES10.GL_TRIANGLE_STRIP)
            onAfterDraw()
            // Textures are unbound in the reverse of their binding order.
            renderTarget.unbind(GL_TEXTURE_2D)
            tex2.unbind(GL_TEXTURE_2D)
            tex1.unbind(GL_TEXTURE_2D)
            textureCoords.unbind()
            onAfterTextureUnbind()

            positions.unbind()
        }
    }

    override fun setupUniforms() {
        super.setupUniforms()
        // drawTransition uses both bitmap and renderTarget, so it depends on this method having
        // run first.
        bitmap = ShaderAssets.instance.readBitmap("transition/data/map3.png")
        renderTarget.initialize()
    }

    override fun onBeforeDraw() {
        super.onBeforeDraw()
        lumaUniform.setValue(3)
    }
}
