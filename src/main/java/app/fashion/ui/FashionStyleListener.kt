/*
 * Callbacks for a chosen style and for a named list of loaded styles.
 */
package app.fashion.ui

import com.main.coreai.model.FashionStyle

interface FashionStyleListener {
    fun onStyleSelected(style: FashionStyle)
    fun onStylesLoaded(name: String, styles: ArrayList<FashionStyle>)
}
