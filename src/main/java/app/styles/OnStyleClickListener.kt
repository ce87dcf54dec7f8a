/*
 * Declares the callback through which the style list reports which style was tapped.
 */
package app.styles

import com.main.coreai.model.StyleModel

interface OnStyleClickListener {
    fun onStyleClick(style: StyleModel, position: Int)
}
