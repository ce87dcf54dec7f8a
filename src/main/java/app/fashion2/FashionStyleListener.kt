/*
 * Declares callbacks that report fashion styles loaded for a category, a style selected, replaced
 * or swapped, and a change in image position and size.
 */
package app.fashion2

import android.graphics.PointF
import android.util.Size
import com.main.coreai.model.FashionStyle
import java.util.ArrayList

interface FashionStyleListener {
    fun onStylesLoaded(categoryId: String, styles: ArrayList<FashionStyle>)
    fun onCategoryStylesLoaded(categoryId:String,styles: ArrayList<FashionStyle>)
    fun onStyleSelected(style: FashionStyle)
    fun onStyleReplaced(oldStyle: FashionStyle,newStyle: List<FashionStyle?>)
    fun onStyleSwapped(oldStyle: FashionStyle,newStyle:List<FashionStyle>)
    fun onImageSizeChanged(imagePoint: PointF, imageSize: Size)
}
