/*
 * Callback that receives a chosen style and its position in the list.
 */
package app.styles.adapter

import com.main.coreai.model.StyleModel

interface StyleListener {
    fun onStyleSelected(style: StyleModel, position: Int)
}
