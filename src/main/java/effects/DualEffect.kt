package effects

/**
 * Passes an empty fragment shader to TimedEffect rather than a combined source.
 */
open class DualEffect protected constructor() :TimedEffect("")
{
    open fun runSequence()
    {
        positions.bind()
        textureCoords.bind()
        // Both buffers stay bound for the draw and are unbound in the reverse order of binding.
        textureCoords.draw(5)
        textureCoords.unbind()
        positions.unbind()
    }
}
