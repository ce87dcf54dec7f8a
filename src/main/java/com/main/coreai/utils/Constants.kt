package com.main.coreai.utils

object Constants {
    const val AI_TEMPLATE_PHOTO_FOLDER_NAME = "Artimind"
    const val KEY_PROMPT = "PROMPT"
    const val KEY_PURCHASED = "PURCHASED"

    /**
     * The longer side BitmapUtils.reduceSizeBitmapAI2 scales an image to.
     */
    const val MAXIMUM_OUTPUT_IMAGE_AI_SIZE = 512
}
