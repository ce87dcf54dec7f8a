/*
 * Carries a beauty edit request whose fields Gson maps to the JSON keys in their annotations; file
 * must be non-null, while every adjustment value is a nullable string.
 */
package beauty

import com.google.gson.annotations.SerializedName

data class BeautyRequest(
    @SerializedName("file")
    var file: String,

    @SerializedName("eyes")
    var eyes: String?,

    @SerializedName("vLine")
    var vLine: String?,

    @SerializedName("smile")
    var smile: String?,

    @SerializedName("lipsColor")
    var lipsColor: String?,

    @SerializedName("teethWhitening")
    var teethWhitening: String?,

    @SerializedName("smooth")
    var smooth: String?,

    @SerializedName("denoise")
    var denoise: String?,
)
