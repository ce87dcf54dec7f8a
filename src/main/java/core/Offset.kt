package core

/**
 * A pair of floats handed to a vec2 uniform, such as the output resolution.
 */
class Offset(var x: Float, var y: Float)
