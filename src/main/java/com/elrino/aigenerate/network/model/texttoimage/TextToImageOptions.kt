package com.elrino.aigenerate.network.model.texttoimage

import Oc.c_2
import androidx.annotation.Keep

/**
 * Only positivePrompt is required; the rest default to a 512 by 512 image with seed 1.
 */
@Keep
data class TextToImageOptions(
    /* Prompt for image generation */
    @c_2("positivePrompt")
    val positivePrompt: String,
    @c_2("styleId")
    val styleId: String? = null,
    /* The prompt not want in the output image, default to null. */
    @c_2("negativePrompt")
    val negativePrompt: String? = null,
    @c_2("width")
    val width: Int = 512,
    @c_2("height")
    val height: Int = 512,
    /* optional */
    @c_2("seed")
    val seed: Int? = 1,
)
