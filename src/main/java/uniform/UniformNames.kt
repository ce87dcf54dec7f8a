/*
 * Creates a float uniform for a name; offsets and samplers have their own factories.
 */
package uniform

object UniformNames {
    fun create(name: String): Uniform<Float> = FloatUniform(name)
}
