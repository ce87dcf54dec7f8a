/*
 * Callback for receiving a changed, possibly null, StyleModel.
 */
package app.style2

import com.main.coreai.model.StyleModel

interface StyleCallback {
    fun onStyleChanged(styleModel: StyleModel?)
}
