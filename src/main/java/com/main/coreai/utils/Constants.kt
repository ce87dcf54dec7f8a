package com.main.coreai.utils

object Constants {
    const val AI_TEMPLATE_PHOTO_FOLDER_NAME = "Artimind"
    const val KEY_PROMPT = "PROMPT"
    const val KEY_PURCHASED = "PURCHASED"

    /**
     * Same value as the literal 512 target side in BitmapUtils.reduceSizeBitmapAI2.
     */
    const val MAXIMUM_OUTPUT_IMAGE_AI_SIZE = 512
}
