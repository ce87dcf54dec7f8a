package com.elrino.aigenerate.network.model

import androidx.annotation.Keep

/** The face-beauty job: the photo to retouch. */
@Keep
data class FaceBeautyParams(val imagePath: String)
