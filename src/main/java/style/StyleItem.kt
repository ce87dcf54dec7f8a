package style

/** An avatar style as the style screen lists it; its name is what the generate request sends. */
data class StyleItem(
    val id: String?,
    val name: String?
)
