/*
 * Four plain constants tagging where a selection UI was opened.
 */
package com.main.coreai.manager

enum class OpenUISelectionFrom {
    AI_GENERATOR,
    CROPPER,
    AI_PICK_STYLE,
    RESULT
}
