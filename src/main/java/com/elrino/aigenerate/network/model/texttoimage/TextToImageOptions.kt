package com.elrino.aigenerate.network.model.texttoimage

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Only positivePrompt is required; the rest default to a 512 by 512 image with seed 1.
 */
@Keep
data class TextToImageOptions(
    /* Prompt for image generation */
    @SerializedName("positivePrompt")
    val positivePrompt: String,
    @SerializedName("styleId")
    val styleId: String? = null,
    /* The prompt not want in the output image, default to null. */
    @SerializedName("negativePrompt")
    val negativePrompt: String? = null,
    @SerializedName("width")
    val width: Int = 512,
    @SerializedName("height")
    val height: Int = 512,
    /* optional */
    @SerializedName("seed")
    val seed: Int? = 1,
)
