package com.elrino.aigenerate.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The clothes-changing job: the uploaded photo's path and what to dress it in. */
@Keep
data class ClothesUploadRequest(
    @SerializedName("path") val path: String,
    @SerializedName("prompt") val prompt: String,
    @SerializedName("style") val style: String,
    @SerializedName("category") val category: String,
)
