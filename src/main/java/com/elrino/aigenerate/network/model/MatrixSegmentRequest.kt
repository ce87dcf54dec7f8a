package com.elrino.aigenerate.network.model

import Oc.c_2
import androidx.annotation.Keep

/**
 * One matrix point of a segment, given as integer x and y.
 */
@Keep
data class MatrixSegmentRequest(
    @c_2("x")
    val x: Int,
    @c_2("y")
    val y: Int,
)
