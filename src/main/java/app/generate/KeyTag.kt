/*
 * Keyword entry pairing a string id with a name, compared by both.
 */
package app.generate

data class KeyTag(val id: String, val name: String)
