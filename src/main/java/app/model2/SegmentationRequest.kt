/*
 * A Gson-mapped request that carries a class name, a bounding box given as left, top, right and
 * bottom integers, and a list of matrix entries. Every field defaults to an empty or zero value.
 */
package app.model2

import com.elrino.aigenerate.network.model.MatrixSegmentRequest
import com.google.gson.annotations.SerializedName

data class SegmentationRequest(
    @SerializedName("className") var className: String = "",
    @SerializedName("xLeft") var xLeft: Int = 0,
    @SerializedName("yTop") var yTop: Int = 0,
    @SerializedName("xRight") var xRight: Int = 0,
    @SerializedName("yBottom") var yBottom: Int = 0,
    @SerializedName("matrix") var matrix: List<MatrixSegmentRequest> = listOf()
)
