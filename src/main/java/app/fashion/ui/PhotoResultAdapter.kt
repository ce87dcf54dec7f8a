/*
 * Shows generated fashion photos as cards, each drawn by its status (failed, generating or done),
 * with one card highlighted as selected. setPhotos replaces the list and reports the current
 * selection at once. selectPhoto and a card tap move the highlight by redrawing the new and the
 * previous card, then notify the listener. updatePhoto and updatePhotos swap in fresh results
 * matched by styleId. The selected and lastSelected indexes are shared between the adapter's
 * methods and its view holders.
 */
package app.fashion.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.artimindchatbox.classes.us.fashion.model.FashionStyleResult
import com.elrino.artimindchatbox.utils.ImageLoader
import app.ui.binding.InflatableCardBinding
import app.di.DrawableRes
import app.crop3.ViewUtils

class PhotoResultAdapter(
    private val listener: PhotoResultListener
) : RecyclerView.Adapter<PhotoResultAdapter.PhotoResultViewHolder>() {
    /**
     * Public and mutable. setPhotos, updatePhoto and updatePhotos all write into this same list.
     */
    val photos: MutableList<FashionStyleResult> = arrayListOf()

    /**
     * selected is the highlighted card. lastSelected is the card whose highlight must be cleared
     * on the next change.
     */
    private var selected: Int = 0
    private var lastSelected: Int = 0
    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onBindViewHolder(holder: PhotoResultViewHolder, position: Int) {
        holder.bind(position, photos[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoResultViewHolder {
        val cardBinding =
            InflatableCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoResultViewHolder(cardBinding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPhotos(newPhotos: List<FashionStyleResult>) {
        // An empty list is ignored: the old photos stay and no callback fires.
        if (newPhotos.isNotEmpty()) {
            photos.clear()
            photos.addAll(newPhotos)
            // For example, with selected 4 and 3 new photos, the selection resets to 0. With
            // selected 1, it is kept.
            if (selected >= newPhotos.size) {
                selected = 0
                lastSelected = 0
            }
            notifyDataSetChanged()
            // selected is kept while it fits the new list, otherwise it goes back to row 0.
            listener.onPhotoSelected(
                position = selected,
                result = newPhotos[selected]
            )
        }
    }

    fun selectPhoto(index: Int) {
        // Choosing the already selected index does nothing and sends no callback.
        if (index != selected) {
            selected = index
            // index is not checked; an index outside photos makes the photos[selected] lookup
            // below throw.
            notifyItemChanged(index)
            if (lastSelected != -1) {
                notifyItemChanged(lastSelected)
            }
            lastSelected = selected
            listener.onPhotoSelected(
                position = selected,
                result = photos[selected]
            )
        }
    }


    inner class PhotoResultViewHolder(
        private val binding: InflatableCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, photo: FashionStyleResult) {
            bindStatus(photo)
            if (selected == position) {
                binding.container.setBackgroundResource(DrawableRes.bgSelected)
            } else {
                // Resource 0 removes the highlight background from a card that is not selected.
                binding.container.setBackgroundResource(0)
            }
            binding.container.setOnClickListener {
                // A failed card asks for a retry on every tap, even when it is already selected.
                // The retry call comes before any selection change.
                if (photo.status == -1) listener.onPhotoRetry(position, photo)
                // Only a tap on a different card changes the selection. onPhotoFocused is sent
                // before onPhotoSelected, and only from taps, never from selectPhoto.
                if (position != selected) {
                    selected = position
                    notifyItemChanged(selected)
                    if (lastSelected != -1) {
                        notifyItemChanged(lastSelected)
                    }
                    lastSelected = selected
                    listener.onPhotoFocused(position, photo)
                    listener.onPhotoSelected(position, photo)
                }
            }
        }

        private fun bindStatus(result: FashionStyleResult) {
            // Any status other than -1, 0 or 1 leaves the card's views as they are.
            when (result.status) {
                // Failed: blurred original with the reload icon
                -1 -> {
                    ImageLoader.loadFile(binding.avatar, result.originalPath, 60)
                    ViewUtils.hide(binding.animation)
                    ViewUtils.show(binding.icon)
                }

                // Still generating: blurred original with the running animation
                0 -> {
                    ImageLoader.loadFile(binding.avatar, result.originalPath, 60)
                    binding.animation.playAnimation()
                    ViewUtils.show(binding.animation)
                    ViewUtils.hide(binding.icon)
                }

                // Done: the generated image
                1 -> {
                    // generatePath wins. generateUri is used only when the path is null, and if
                    // both are null no image is loaded.
                    if (result.generatePath != null) {
                        ImageLoader.loadFile(binding.avatar, result.generatePath)
                    } else {
                        result.generateUri?.let { uri ->
                            ImageLoader.loadUri(binding.avatar, uri)
                        }
                    }
                    ViewUtils.hide(binding.animation)
                    ViewUtils.hide(binding.icon)
                }
            }
        }
    }

    fun updatePhoto(newItem: FashionStyleResult) {
        // Only the first card with a matching styleId is replaced; with no match, nothing changes.
        photos.indexOfFirst { it.styleId == newItem.styleId }
            .takeIf { it >= 0 && it < photos.size }
            ?.let { index ->
                photos[index] = newItem
                notifyItemChanged(index)
            }
    }

    fun updatePhotos(updateStyles: List<FashionStyleResult>) {
        // Only cards still at status 0 are replaced. With statuses [1, 0] and updates for both
        // ids, only index 1 changes.
        photos.forEachIndexed { index, it ->
            if (it.status == 0) {
                updateStyles.forEach { result ->
                    if (it.styleId == result.styleId) {
                        photos[index] = result
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
