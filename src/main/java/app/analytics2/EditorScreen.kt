/*
 * Lists the editor screens; PhotoManager's screen starts at AI_GENERATOR.
 */
package app.analytics2

enum class EditorScreen {
    AI_GENERATOR,
    CROPPER,
    AI_PICK_STYLE,
    RESULT,
    SPLASH,
    ENHANCE,
    REMOVE_OBJ,
    EXPAND
}
