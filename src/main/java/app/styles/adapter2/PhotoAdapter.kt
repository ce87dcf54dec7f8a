/*
 * Shows a RecyclerView strip of photos, optionally preceded by an add button and a placeholder
 * tile, with one photo selected by radio button and divider. Adapter positions are photo indices
 * shifted by headerCount, so every conversion between the two goes through it; selectedPosition is
 * an adapter position and getSelectedPhoto converts it back. Photos arrive either in bulk with a
 * full refresh when the list was empty, or appended with a range insert. Thumbnails are not loaded
 * in bind: bind stores the path on the holder, attach starts the Glide load and detach clears it.
 */
package app.styles.adapter2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.permissions.BindingViewHolder
import app.ui.binding.ChoiceItemBaseBinding
import app.ui.binding.ImageTextRowBinding
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.main.coreai.model.Photo
import common.ItemAddBinding
import imageload.LoadOptions
import app.gallery.data.ImageItem
import java.lang.ref.WeakReference

class PhotoAdapter(private val glide: RequestManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val MAX_COUNT = 8
    }

    /**
     * The list is created on first access through photos.
     */
    private val photoList = lazy { ArrayList<Photo>() }
    /**
     * Width and height in pixels passed to Glide's override for each thumbnail.
     */
    private val thumbSize = 200

    private var hasAddItem = true
    private var showPlaceholder = true
    /**
     * Adapter position, not a photo index; 1 is the first photo when exactly one header item
     * exists.
     */
    private var selectedPosition = 1
    /**
     * Set by setPhotos and cleared by the bind that plays the divider fade, so the fade runs once
     * per replacement.
     */
    private var shouldAnimate = false

    private var onItemClickListener: ((Int) -> Unit)? = null
    private var onAddClickListener: (() -> Unit)? = null

    // Number of leading non-photo items: the add button and, when showPlaceholder is off, the placeholder
    private val headerCount get() = (if (hasAddItem) 1 else 0) + if (showPlaceholder) 0 else 1

    private val photos get() = photoList.value

    inner class PhotoViewHolder(val binding: ChoiceItemBaseBinding) :
        BindingViewHolder<ChoiceItemBaseBinding>(binding) {
        var picturePath = ""
        /**
         * Holds the cover ImageView weakly; attach and detach skip the Glide work once it has been
         * collected.
         */
        val imageRef = WeakReference(binding.coverImage)
    }

    inner class HeaderViewHolder(val binding: ImageTextRowBinding) :
        BindingViewHolder<ImageTextRowBinding>(binding)

    inner class AddPhotoViewHolder(val binding: ItemAddBinding) :
        BindingViewHolder<ItemAddBinding>(binding)

    /**
     * Both the old and new positions are notified so the old row unchecks its radio and hides its
     * divider while the new row shows them.
     */
    private fun updateSelection(position: Int) {
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(position)
    }

    fun setHasAddItem(hasAddItem: Boolean) {
        this.hasAddItem = hasAddItem
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addSelectedImages(images: List<ImageItem>, showPlaceholder: Boolean) {
        // Stored first so resetSelectedPosition and the insert offset below both use the new
        // headerCount.
        this.showPlaceholder = showPlaceholder

        // Each gallery item becomes a Photo carrying its file path and URI string.
        val mappedImages = images.map { image ->
            Photo().apply {
                picturePath = image.path
                setImageUri(image.uri.toString())
            }
        }

        // An empty list gets a full refresh with the selection moved to the first photo; a
        // non-empty list keeps its selection and only announces the appended range.
        when (photos.isEmpty()) {
            true -> {
                resetSelectedPosition()
                photos.addAll(mappedImages)
                notifyDataSetChanged()
            }

            false -> {
                val previousCount = photos.size
                photos.addAll(mappedImages)
                // Example: add button with placeholder hidden (headerCount 1), 3 photos present
                // and 2 added gives 2 items inserted at adapter position 4.
                notifyItemRangeInserted(previousCount + headerCount, mappedImages.size)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addPhotos(images: List<Photo>, showPlaceholder: Boolean) {

        this.showPlaceholder = showPlaceholder

        when(photos.isEmpty()) {
            true -> {
                resetSelectedPosition()
                photos.addAll(images)
                notifyDataSetChanged()
            }

            false -> {
                val previousCount = photos.size
                photos.addAll(images)
                notifyItemRangeInserted(previousCount + headerCount, images.size)
            }
        }
    }

    fun clearPhotos() {
        // No adapter notification here; the next addPhotos or addSelectedImages sees an empty list
        // and takes the full-refresh branch.
        photos.clear()
    }

    /**
     * Returns null when the selection sits on a header item or past the end, e.g. selectedPosition
     * 0 with headerCount 1 gives index -1.
     */
    fun getSelectedPhoto(): Photo? = photos.getOrNull(selectedPosition - headerCount)

    fun hasPhotos(): Boolean = photos.isNotEmpty()

    @SuppressLint("NotifyDataSetChanged")
    fun setPhotos(list: ArrayList<Photo>, showPlaceholder: Boolean) {
        this.showPlaceholder = showPlaceholder
        photos.clear()
        photos.addAll(list)
        resetSelectedPosition()
        shouldAnimate = true
        notifyDataSetChanged()
    }

    fun resetSelection() {
        resetSelectedPosition()
        notifyDataSetChanged()
    }

    fun resetSelectedPosition() {
        // Adapter position of the first photo, right after any add button or placeholder.
        selectedPosition = headerCount
    }

    fun setOnItemClickListener(onItemClickListener: ((Int) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnAddClickListener(onAddClickListener: (() -> Unit)?) {
        this.onAddClickListener = onAddClickListener
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Photo index; only used for photo rows, since header rows give a negative value.
        val profileListPosition = position - headerCount

        when (holder) {
            is PhotoViewHolder -> {
                val photo = photos[profileListPosition]

                holder.binding.root.setOnClickListener { view ->
                    onItemClicked(position, this, view)
                }

                // The path is kept on the holder because the image is loaded in
                // onViewAttachedToWindow, not here; a null path becomes an empty string.
                photo.picturePath?.let { path ->
                    holder.picturePath = path
                } ?: run {
                    holder.picturePath = ""
                }

                when (selectedPosition) {
                    position -> {
                        when {
                            // The divider fades in over 200 ms only when the selected row is at
                            // position 1 and setPhotos armed the flag; clearing it makes later
                            // binds just show the divider.
                            position == 1 && shouldAnimate -> {
                                shouldAnimate = false

                                holder.binding.divider.run {
                                    alpha = 0f
                                    visibility = View.VISIBLE
                                    animate().alpha(1f).setDuration(200)
                                }
                            }

                            else -> {
                                holder.binding.divider.visibility = View.VISIBLE
                            }
                        }
                        holder.binding.selectRadio.isChecked = true
                    }

                    else -> {
                        holder.binding.divider.visibility = View.INVISIBLE
                        holder.binding.selectRadio.isChecked = false
                    }
                }

                // Sample photos show the title text; others hide it without reserving space.
                holder.binding.titleText.visibility = if (photo.photoIsSample()) View.VISIBLE else View.GONE
            }

            is HeaderViewHolder -> {
                // The placeholder tile passes its own adapter position to the item click listener
                // and does not change the selection.
                holder.binding.root.setOnClickListener { view ->
                    onThumbnailClicked(this, position, view)
                }
            }

            is AddPhotoViewHolder -> {
                holder.binding.root.setOnClickListener { view ->
                    onAddClicked(this, view)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type numbers match getItemViewType; any other type falls back to a photo row.
        return when (viewType) {
            1 -> {
                HeaderViewHolder(
                    ImageTextRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            3 -> {
                AddPhotoViewHolder(
                    ItemAddBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                PhotoViewHolder(
                    ChoiceItemBaseBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: 5 photos with both add button and placeholder present give 7 items.
        return photos.count() + headerCount
    }

    // View types: 3 = add button, 1 = placeholder, 2 = photo
    override fun getItemViewType(position: Int): Int = when {
        // Example with hasAddItem true and showPlaceholder false: 0 is the add button, 1 the
        // placeholder, 2 onward photos.
        hasAddItem && position == 0 -> 3
        !showPlaceholder && position == 1 && hasAddItem || !showPlaceholder && !hasAddItem && position == 0 -> 1
        else -> 2
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder is PhotoViewHolder) {
            // Loads the stored path as a center-cropped 200×200 bitmap with a crossfade.
            holder.imageRef.get()?.let { image ->
                glide.asBitmap().load(holder.picturePath)
                    .centerCrop()
                    .override(thumbSize, thumbSize)
                    .transition(BitmapTransitionOptions.withCrossFade(LoadOptions.thumbnail))
                    .into(image)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (holder is PhotoViewHolder) {
            // Clearing cancels any pending load for the view and releases its bitmap while the row
            // is off screen.
            holder.imageRef.get()?.let { image ->
                glide.clear(image)
            }
        }
    }

    private fun onThumbnailClicked(
        adapter: PhotoAdapter,
        position: Int,
        view: View
    ) {
        adapter.onItemClickListener?.invoke(position)
    }

    private fun onAddClicked(adapter: PhotoAdapter, view: View) {
        adapter.onAddClickListener?.invoke()
    }

    private fun onItemClicked(position: Int, adapter: PhotoAdapter, view: View) {
        // Clicking the already selected photo does nothing, avoiding two redundant rebinds.
        if (position == adapter.selectedPosition) return
        adapter.updateSelection(position)
    }
}
