package gl.program

import android.opengl.GLES20
import attribute.VertexAttribute
import glmath.Mat4
import glmath.Matrices
import core.Offset
import core.OffsetFactory
import shader.Quad
import texture.GlTexture
import uniform.FloatUniform
import uniform.MatrixUniform
import uniform.OffsetNames
import uniform.OffsetUniform
import uniform.SamplerNames
import uniform.UniformNames

/**
 * Draws a GlTexture onto a quad: the default vertex shader multiplies positions by uMatrix and
 * passes texture coordinates through, and the default fragment shader samples the texture.
 * Attributes and uniforms are registered with GlProgram while the object constructs. drawTexture,
 * inside use, binds them, binds and uploads the texture on unit 0, applies uniforms, draws a
 * triangle strip and unbinds in reverse order, with empty hooks between the steps for subclasses.
 */
open class TextureProgram(
    private val textureTarget: Int = GLES20.GL_TEXTURE_2D,
    override val vertexShaderSource: String = """
            precision mediump float;

            uniform mat4 uMatrix;
            attribute vec4 vPosition;
            attribute vec2 vTextureCoordinate;
            attribute float alpha;
            varying vec2 texCoord;
            varying float inAlpha;
            
            void main(){
                gl_Position = uMatrix * vPosition;
                texCoord = vTextureCoordinate;
                inAlpha = alpha;
            }

        """,
    open val fragmentShaderSource: String = """
            precision mediump float;

            uniform sampler2D texture;

            varying vec2 texCoord;

            void main() {
                gl_FragColor = texture2D(texture, texCoord);
            }
        """,
    private val coords: FloatArray = Quad.positions(),
) : GlProgram() {
    var transform: Mat4 = Matrices.create()
    private val opacity = 1f
    val offset: Offset = OffsetFactory.create(0f, 0f)
    open val textureCoords = register(VertexAttribute("vTextureCoordinate", Quad.textureCoords(), 2))
    open val positions = register(VertexAttribute("vPosition", coords, 2))
    open val matrixUniform = register(MatrixUniform("uMatrix"))
    /**
     * Neither ratio nor uResolution is declared in the default shaders, so both are marked with
     * setRequired(false); ratio receives the fixed opacity of 1.
     */
    open val ratioUniform = register(UniformNames.create("ratio").apply { setRequired(false) }) as FloatUniform
    open val resolutionUniform = register(OffsetNames.create("uResolution").apply { setRequired(false) }) as OffsetUniform
    open val textureSampler = register(SamplerNames.create("texture"))
    open fun setOffset(x: Float, y: Float) {
        offset.x = x
        offset.y = y
    }

    protected open fun applyUniforms() {
        matrixUniform.setValue(transform)
        ratioUniform.setValue(opacity)
        resolutionUniform.setValue(offset)
        // Sampler value 0 matches the GL_TEXTURE0 unit activated in drawTexture.
        textureSampler.setValue(0)
    }

    /**
     * Left empty because transform, opacity, offset and sampler are pushed on every draw by
     * applyUniforms.
     */
    override fun setupUniforms() {

    }

    open fun onBeforeTextureBind() {}
    open fun onBeforeDraw() {}
    open fun drawTexture(texture: GlTexture) {
        this.use {
            positions.bind()
            onBeforeTextureBind()
            textureCoords.bind()
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            texture.bind(textureTarget)
            texture.setParameters(textureTarget)
            texture.uploadTexture()
            applyUniforms()
            onBeforeDraw()
            textureCoords.draw(GLES20.GL_TRIANGLE_STRIP)
            onAfterDraw()
            texture.unbind(textureTarget)
            textureCoords.unbind()
            onAfterTextureUnbind()
            positions.unbind()
        }
    }
    open fun onAfterDraw() {}
    open fun onAfterTextureUnbind() {}
    /**
     * Called from initialize during setup, after construction, so a subclass overriding
     * fragmentShaderSource has its own source compiled.
     */
    override fun createFragmentSource(): String {
        return fragmentShaderSource
    }

    /**
     * An empty companion lets extension functions be declared on TextureProgram itself.
     */
    companion object
}
