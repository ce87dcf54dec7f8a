/*
 * Gson model for one segment: a class name, four box edges (xLeft, yTop, xRight, yBottom), and a
 * list of matrix points.
 */
package com.elrino.aigenerate.network.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SegmentationRequest(
    @SerializedName("className")
    val className: String,
    @SerializedName("xLeft")
    val xLeft: Int,
    @SerializedName("yTop")
    val yTop: Int,
    @SerializedName("xRight")
    val xRight: Int,
    @SerializedName("yBottom")
    val yBottom: Int,
    @SerializedName("matrix")
    val matrix: List<MatrixSegmentRequest>,
)
