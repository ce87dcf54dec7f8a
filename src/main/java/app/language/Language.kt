/*
 * Language entry: code, optional display name, image id defaulting to -1.
 */
package app.language

data class Language(
    val codeLanguage: String,
    val nameLanguage: String = "",
    val image: Int = -1
)
