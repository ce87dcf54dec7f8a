/*
 * Holds a nullable output path, empty by default, and an integer status defaulting to 0.
 */
package com.elrino.artimindchatbox.classes.us.result

data class ItemGenerateState(
    val generatePath: String? = "",
    val status: Int = 0
)
