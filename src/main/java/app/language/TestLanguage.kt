/*
 * Holds a language's code paired with its name.
 */
package app.language

data class TestLanguage(val code: String, val name: String)
