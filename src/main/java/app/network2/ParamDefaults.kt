/*
 * Pairs an image path string with a second string value.
 */
package app.network2

data class ParamDefaults(
    val pathImage: String,
    val second: String
)
