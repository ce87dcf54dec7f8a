/*
 * Holds one request's inputs: an optional source file, a required destination, optional prompts,
 * four side scales and a size cap.
 */
package app.model2

import java.io.File

data class AiSyneVanRequest(
    val fileSource: File? = null,
    val fileDestination: File,
    val prompt: String? = null,
    val negativePrompt: String? = null,
    val leftScale: Float = 0.2f,
    val rightScale: Float = 0.2f,
    val upScale: Float = 0.2f,
    val downScale: Float = 0.2f,
    val maxSize: Int = 1024
)
