/*
 * Holds transition shader source and extra uniforms; TransitionFilter registers the inputs once
 * and calls prepare before each draw.
 */
package transition

import uniform.Uniform

open class TransitionConfig(
  val source: String
) {
  val inputs = ArrayList<Uniform<*>>()

  open fun prepare() {}
}
