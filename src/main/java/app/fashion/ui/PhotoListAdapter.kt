/*
 * Lists generated photos and keeps a single selection by index. A selected row shows its bottom
 * divider, and other rows show their top divider. Clicks, selectById and selectItem all go through
 * setSelected, which redraws only the old and the new row. Only a click on a different row calls
 * the item listener. Each holder loads bitmaps through Glide into one reusable target, skipping
 * both caches.
 */
package app.fashion.ui

import jp.wasabeef.glide.transformations.BlurTransformation
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.PremiumManager
import app.ui.binding.RoundedImageBinding
import com.elrino.artimindchatbox.data.model.PhotoGeneratedModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PhotoListAdapter : RecyclerView.Adapter<PhotoListAdapter.PhotoHolder>() {
    var photos: MutableList<PhotoGeneratedModel> = arrayListOf()
        private set
    /**
     * -1 means nothing is selected. selectedModel returns null for -1 and for any index outside
     * the current list.
     */
    var selectedPosition = -1
        private set

    val selectedModel: PhotoGeneratedModel?
        get() {
            val size = photos.size
            return if (selectedPosition in 0..<size) photos[selectedPosition] else null
        }

    private var onItemListener: ((Int, PhotoGeneratedModel) -> Unit)? = null

    companion object {}

    override fun getItemCount() = photos.size

    override fun onBindViewHolder(
        holder: PhotoHolder,
        position: Int,
    ) {
        val model = photos[position]
        // The bind-time position is captured, and the listener is replaced on every bind.
        holder.binding.root.setOnClickListener { handleClick(position, it) }
        holder.bind(model, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = PhotoHolder(
        RoundedImageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )

    fun updatePhotos(
        list: List<PhotoGeneratedModel>,
        position: Int,
    ) {
        // Lists are compared element by element. If they are equal, the position argument is
        // ignored and nothing is redrawn.
        if (list.toMutableList() != photos) {
            selectedPosition = position
            // A copy is stored, so later changes to the caller's list do not reach the adapter.
            photos = list.toMutableList()
            notifyDataSetChanged()
        }
    }

    fun selectById(id: String) {
        // If no style id matches, the index is -1, which clears the selection. The item listener
        // is not called.
        val item = photos.lastOrNull { it.styleModel.id == id }
        val index = if (item != null) { photos.indexOf(item) } else { -1 }
        setSelected(index)
    }

    fun selectItem(item: PhotoGeneratedModel) {
        // The photo's own id is compared, not the style id. The first match is selected, and if
        // nothing matches the selection stays as it was.
        photos.forEachIndexed { index, model ->
            if (item.id == model.id) {
                setSelected(index)
                return
            }
        }
    }

    fun setOnItemListener(onItem: (Int, PhotoGeneratedModel) -> Unit) {
        onItemListener = onItem
    }

    inner class PhotoHolder(val binding: RoundedImageBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One target per holder: a new into() on the same target makes Glide clear the request the
         * row made for its previous photo.
         */
        private val imageTarget = ImageTarget(binding)

        fun bind(
            info: PhotoGeneratedModel,
            position: Int,
        ) {
            val styleModel = info.styleModel
            val selected = selectedPosition == position
            // Premium styles are locked only while nothing is purchased. Locked items pass 100
            // instead of 512 and add BlurTransformation(20).
            val limitation = styleModel.isPremiumStyle && !PremiumManager.getInstance().isPurchased()

            binding.imageView.visibility =
                if (limitation) View.VISIBLE else View.GONE
            binding.dividerTop.visibility =
                if (selected) View.GONE else View.VISIBLE
            binding.dividerBottom.visibility =
                if (selected) View.VISIBLE else View.GONE

            val request = Glide.with(binding.root.context)
                .asBitmap()
                .override(if (limitation) 100 else 512)
                .load(info.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)

            if (!limitation) {
                request.into(imageTarget)
            } else {
                request
                    .transform(BlurTransformation(20))
                    .into(imageTarget)
            }
        }

        inner class ImageTarget(private val binding: RoundedImageBinding) : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                binding.roundedImage.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }
    }

    private fun handleClick(
        position: Int,
        view: View,
    ) {
        // A click on the already selected row does nothing. The selection changes before the
        // listener runs, and an index outside the list skips the listener.
        if (selectedPosition != position) {
            setSelected(position)
            onItemListener?.invoke(position, photos.getOrNull(position) ?: return)
        }
    }

    private fun setSelected(position: Int) {
        // Reselecting the current index is a no-op.
        if (position == selectedPosition) return
        // The old row is redrawn so it switches back to the top divider, and then the new row is
        // redrawn.
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(position)
    }
}
