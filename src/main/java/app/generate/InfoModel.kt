/*
 * Immutable value carrying a type, a title and content, all as strings.
 */
package app.generate

data class InfoModel(val type: String, val title: String, val content: String)
