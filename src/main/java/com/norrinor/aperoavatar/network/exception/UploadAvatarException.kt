/*
 * Carries a message plus the UploadAvatarErrorResponse describing a failed upload. @Keep protects
 * the class from code shrinking.
 */
package com.norrinor.aperoavatar.network.exception

import androidx.annotation.Keep
import com.norrinor.aperoavatar.model.UploadAvatarErrorResponse

@Keep
class UploadAvatarException(override val message: String, val errorResponse: UploadAvatarErrorResponse) : Exception()
