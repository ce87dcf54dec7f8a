/*
 * Creates the integer sampler uniform for a shader uniform name.
 */
package uniform

object SamplerNames {
    fun create(name: String): SamplerUniform = SamplerUniform(name)
}
