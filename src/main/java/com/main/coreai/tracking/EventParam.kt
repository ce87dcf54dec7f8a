/*
 * String keys for tracking event parameters; every value is identical to its constant's name.
 */
package com.main.coreai.tracking

object EventParam {
    const val style = "style"
    const val reason = "reason"
    const val status = "status"
    const val ads_view_require = "ads_view_require"

    const val image_input = "image_input"

    const val prompt = "prompt"
    const val button="button"
}
