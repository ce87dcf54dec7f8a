/*
 * Carries a message plus the BaseAvatarErrorResponse it came from. @Keep protects the class from
 * code shrinking.
 */
package com.norrinor.aperoavatar.network.exception

import androidx.annotation.Keep
import com.norrinor.aperoavatar.model.BaseAvatarErrorResponse

@Keep
class CommonAvatarException(override val message: String, val errorResponse: BaseAvatarErrorResponse) : Exception()
