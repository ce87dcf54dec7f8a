package com.elrino.aigenerate.network.model.texttoimage

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Where the generated image can be fetched: a path on the image host or a full url. */
@Keep
data class TextToImageData(
    @SerializedName("url") val url: String? = null,
)
