/*
 * Signals a success status with no body, and the default message embeds the code, for example 204.
 * It extends Throwable directly, so catch (e: Exception) does not catch it.
 */
package com.norrinor.aperoavatar.network.exception

import androidx.annotation.Keep

@Keep
class NoContentException(
    val code: Int,
    override val message: String? = "The server has successfully fulfilled the request with the code ($code) and that there is no additional content to send in the response payload body."
) : Throwable(message)
