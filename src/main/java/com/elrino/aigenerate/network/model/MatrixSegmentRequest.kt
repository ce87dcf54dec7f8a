/*
 * Gson model for one x, y point inside a segment's matrix.
 */
package com.elrino.aigenerate.network.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class MatrixSegmentRequest(
    @SerializedName("x")
    val x: Int,
    @SerializedName("y")
    val y: Int,
)
