/*
 * Names the two AI modes; PhotoManager starts in AI_SELECTION.
 */
package app.analytics2

enum class AiMode {
    AI_GENERATOR,
    AI_SELECTION
}
