package sizing

/**
 * type is private, but it still takes part in the generated equals and hashCode.
 */
data class SizeInputData(
    private val type: SizeType,      // WIDTH hoặc HEIGHT
    val widthValue: Float,
    val heightValue: Float
)
