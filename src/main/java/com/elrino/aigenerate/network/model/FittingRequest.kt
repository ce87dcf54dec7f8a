package com.elrino.aigenerate.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The try-on job: the uploaded person and clothes photos, by path, and the clothes category. */
@Keep
data class FittingRequest(
    @SerializedName("personImage") val personImage: String,
    @SerializedName("clothesImage") val clothesImage: String,
    @SerializedName("category") val category: String,
)
