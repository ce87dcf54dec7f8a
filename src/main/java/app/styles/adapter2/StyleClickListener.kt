/*
 * Single-method callback for a chosen style and its position, usable as a lambda.
 */
package app.styles.adapter2

import com.main.coreai.model.StyleModel

fun interface StyleClickListener {
    fun onStyleSelected(styleModel: StyleModel, position: Int)
}
