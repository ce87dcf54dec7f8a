/*
 * Lowercases each delimiter-separated word, then title-cases its first character.
 */
package app.text

import java.util.Locale

/**
 * For example, "hELLO wORLD" gives "Hello World".
 */
fun String.titleCase(delimiter: String = " "): String {
    val words = split(delimiter)
    return words.joinToString(delimiter) {
        it.lowercase(Locale.ROOT).replaceFirstChar { first ->
            first.titlecaseChar()
        }
    }
}
