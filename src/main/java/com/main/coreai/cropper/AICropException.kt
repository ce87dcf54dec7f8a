/*
 * Defines a closed set of crop failures for exhaustive handling: two variants carry no message,
 * while cancellation carries a fixed one.
 */
package com.main.coreai.cropper

sealed class AICropException(message: String?) : Exception(message) {
    class FailedToLoadBitmap protected constructor() : AICropException(message = null)
    class FailedToDecodeImage protected constructor() : AICropException(message = null)
    class Cancellation : AICropException(message = "crop: cropping has been cancelled by the user")

    companion object
}
