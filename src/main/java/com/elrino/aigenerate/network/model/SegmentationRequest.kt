package com.elrino.aigenerate.network.model

import Oc.c_2
import androidx.annotation.Keep

/**
 * Bounding box from the left/top and right/bottom edges, plus the segment's matrix points.
 */
@Keep
data class SegmentationRequest(
    @c_2("className")
    val className: String,
    @c_2("xLeft")
    val xLeft: Int,
    @c_2("yTop")
    val yTop: Int,
    @c_2("xRight")
    val xRight: Int,
    @c_2("yBottom")
    val yBottom: Int,
    @c_2("matrix")
    val matrix: List<MatrixSegmentRequest>,
)
