package com.elrino.aigenerate.network.model

import androidx.annotation.Keep
import app.network2.Link
import com.google.gson.annotations.SerializedName

/** The try-on answer: the links of the results, the first one being the output. */
@Keep
data class FittingResponse(
    @SerializedName("data") val data: List<Link>? = null,
) {
    fun output(): Link? = data?.firstOrNull()
}
