/*
 * Shows fashion style thumbnails loaded through Fresco, using one of two card layouts chosen once
 * by layoutType. updateData swaps in a new list and category and then redraws every row. Each card
 * sets its own fixed size and decodes its image to a size derived from the screen width. A click
 * reports the chosen style, plus the category and the adapter's current list, to the optional
 * listener.
 */
package app.fashion.ui

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import android.annotation.SuppressLint
import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AvatarItemBinding
import app.ui.binding.DividedItemBinding
import com.elrino.artimindchatbox.utils.ThumbnailSizes
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.main.coreai.model.FashionStyle

class FashionStyleAdapter2(
    private val listener: FashionStyleListener?,
    private val layoutType: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val styles: ArrayList<FashionStyle> = ArrayList()
    private var category: String = ""
    private var gender = "female"
    /**
     * One third of the system display width, with a 9:16 height. For a 1080 px width this gives
     * 360 × 640. It is used only as the decode size for narrow cards.
     */
    private val itemWidth = Resources.getSystem().displayMetrics.widthPixels / 3
    private val itemHeight = itemWidth * 16 / 9
    /**
     * For a 1080 px width, 837 × 1046, because 837 × 5 / 4 = 1046.25 is truncated. It is the
     * decode size for wide cards.
     */
    private val imageWidth = (Resources.getSystem().displayMetrics.widthPixels * 0.775).toInt()
    private val imageHeight = imageWidth * 5 / 4

    override fun getItemCount(): Int {
        return styles.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(cateName: String, data: ArrayList<FashionStyle>, gender: String) {
        styles.clear()
        styles.addAll(data)
        category = cateName
        this.gender = gender
        notifyDataSetChanged()
    }

    /**
     * Both holder types bind the same way. Which one exists depends only on layoutType at
     * creation.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StyleHolder) {
            holder.bind(styles[position])
        } else if (holder is WideStyleHolder) {
            holder.bind(styles[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Only layoutType 2 gives the wide card; every other value gives the divided item.
        // viewType plays no part.
        return if (layoutType == 2) {
            val binding =
                AvatarItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )

            WideStyleHolder(binding).apply {
                // Inflating with the parent but without attaching gives the root layout params,
                // which bindSize then overwrites.
                bindSize()
            }
        } else {
            val binding =
                DividedItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )

            StyleHolder(binding).apply {
                bindSize()
            }
        }
    }

    inner class StyleHolder(private var binding: DividedItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindSize() {
            // The on-screen size comes from ThumbnailSizes and is independent of the ResizeOptions
            // below, which only limit the decoded bitmap.
            binding.root.layoutParams.width = ThumbnailSizes.getNarrowTall().getWidth()
            binding.root.layoutParams.height = ThumbnailSizes.getNarrowTall().getHeight()
        }

        fun bind(style: FashionStyle) {
            binding.label.text = style.name
            // A missing thumbnail falls back to a blank URI, as in the wide holder.
            val thumbnail = style.thumbnails["key"]
            val imageRequest =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(thumbnail ?: " "))
                    .setResizeOptions(ResizeOptions(itemWidth, itemHeight)).build()

            // Passing the view's previous controller lets Fresco reuse it when the recycled row is
            // bound to a new style.
            val controller =
                Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(binding.image.controller)
                    .build()

            binding.image.controller = controller

            // The listener is replaced on each bind so it captures this row's style.
            // onStylesLoaded receives the adapter's live list, not a copy.
            binding.root.setOnClickListener {
                listener?.onStyleSelected(style)
                listener?.onStylesLoaded(category, styles)
            }
        }
    }

    inner class WideStyleHolder(private var binding: AvatarItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindSize() {
            binding.root.layoutParams.width = ThumbnailSizes.getLargeCard().getWidth()
            binding.root.layoutParams.height = ThumbnailSizes.getLargeCard().getHeight()
        }

        fun bind(style: FashionStyle) {
            binding.title.text = style.name
            val thumbnail = style.thumbnails["key"]
            // A missing thumbnail falls back to a blank URI
            val imageRequest =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(thumbnail ?: " "))
                    .setResizeOptions(ResizeOptions(imageWidth, imageHeight)).build()

            val controller =
                Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(binding.avatar.controller)
                    .build()

            binding.avatar.controller = controller

            binding.root.setOnClickListener {
                listener?.onStyleSelected(style)
                listener?.onStylesLoaded(category, styles)
            }
        }
    }
}
