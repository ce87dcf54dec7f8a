/*
 * Binds each inspiration style row: the thumbnail URI is loaded through Fresco with a decode size
 * derived from the device screen width, and textPositive is set as the label, while taps on
 * clickArea are reported through the base adapter's child-click handling.
 */
package app.ui.adapter

import android.content.res.Resources
import android.net.Uri
import app.di.LayoutIds
import app.di.ResourceIds
import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.chad.library.adapter.base.BaseQuickAdapter

class InspirationStyleAdapter(expanded: Boolean) :
    BaseQuickAdapter<InspirationStyleModel, BaseViewHolder>(LayoutIds.item_inspiration_style) {

    var expanded: Boolean = expanded

    companion object {
        const val spanCount = 8
    }

    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    /**
     * Computed once per adapter from the system display width; for example, 1080 px gives
     * imageWidth 950 and imageHeight 1216, which Fresco receives as ResizeOptions.
     */
    private val imageWidth = (screenWidth * 0.44f * 2).toInt()
    private val imageHeight = (imageWidth * 0.64f * 2).toInt()

    init {
        addChildClickViewIds(ResourceIds.clickArea)
    }

    override fun convert(holder: BaseViewHolder, item: InspirationStyleModel) {
        // Load ảnh thumbnail bằng Fresco
        val request = ImageRequestBuilder
            .newBuilderWithSource(Uri.parse(item?.thumbnail))
            .setResizeOptions(ResizeOptions(imageWidth, imageHeight))
            .build()
        val imageItem = holder.itemView.findViewById<SimpleDraweeView>(ResourceIds.imgThumbnail)
        // Passing the view's current controller lets Fresco reuse it when the holder is recycled
        // for another item.
        val controller = Fresco.newDraweeControllerBuilder().setOldController(imageItem.controller)
            .setImageRequest(request)
            .build()
        imageItem.setController(controller)

        // Hiển thị nhãn textPositive của item
        val textResId = ResourceIds.tvTextPositive
        holder.setText(textResId, item?.textPositive)
    }
}
