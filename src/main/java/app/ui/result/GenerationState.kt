/*
 * Possible generation outcomes; NONE is resultState's starting value.
 */
package app.ui.result

enum class GenerationState {
    LOCKED_STYLE,
    ERROR,
    SUCCESS,
    NONE
}
