/*
 * Shows a photo picker in which an optional leading add-photo item triggers a separate action and
 * every other item is a selectable photo. setData or reloadData sets the default selection.
 * onBindViewHolder marks the selected row and routes taps, and notifySelectedItem redraws the old
 * and new selected rows. Callers learn of taps through the two listener setters.
 */
package com.elrino.artimindchatbox.classes.main.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.artimindchatbox.databinding.ItemPhotoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.ItemPhotoAddBinding
import com.main.coreai.model.Photo

class AIGeneratorSelectionAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val listPhoto = arrayListOf<Photo>()
    var selectedItemPosition = 0
        private set

    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared
    fun setData(list: ArrayList<Photo>) {
        listPhoto.clear()
        listPhoto.addAll(list)
        // listPhoto[0] throws on an empty list. When the first item is the add-photo action, the
        // photo after it is selected by default.
        selectedItemPosition = if (listPhoto[0].itemIsActionAddPhoto()) 1 else 0
        notifyDataSetChanged()
    }

    fun reloadData(){
        // When the list starts with the add-photo action, the first real photo is selected instead.
        selectedItemPosition = if (listPhoto.firstOrNull()?.itemIsActionAddPhoto() == true) 1 else 0
        notifyDataSetChanged()
    }

    private fun notifySelectedItem(position: Int) {
        // Both the previous and the new position are redrawn, so only one row shows the selection
        // marker.
        notifyItemChanged(selectedItemPosition)
        selectedItemPosition = position
        notifyItemChanged(selectedItemPosition)
    }

    private var onTapItemListener: ((position: Int) -> Unit)? = null
    fun setOnClickListener(function: ((position: Int) -> Unit)? = null) {
        onTapItemListener = function
    }

    private var onTapItemAddListener: ((position: Int) -> Unit)? = null
    fun setOnClickAddImageListener(function: ((position: Int) -> Unit)? = null) {
        onTapItemAddListener = function
    }

    override fun getItemViewType(position: Int): Int {
        // The add-photo entry gets its own layout, and every other entry uses the photo layout.
        return if (listPhoto[position].itemIsActionAddPhoto()) {
            TYPE_ACTION_ADD_PHOTO
        } else {
            TYPE_PHOTO
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ACTION_ADD_PHOTO) PhotoAddViewHolder(
            ItemPhotoAddBinding.inflate(LayoutInflater.from(context), parent, false)
        )
        else PhotoViewHolder(
            ItemPhotoBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photo = listPhoto[position]
        when (holder) {
            is PhotoViewHolder -> {
                holder.binding.root.setOnClickListener {
                    // position is the value captured at bind time. Tapping the already selected
                    // photo does nothing and fires no callback.
                    if (position == selectedItemPosition) return@setOnClickListener
                    notifySelectedItem(position)
                    onTapItemListener?.invoke(position)
                }
                Glide.with(context).load(photo.picturePath)
                    .apply(RequestOptions().centerCrop())
                    .into(holder.binding.imgPhoto)
                // The overlay, radio button and sample label are all set on every bind, because
                // recycled holders keep the previous row's state.
                holder.binding.viewSelected.visibility =
                    if (position == selectedItemPosition) View.VISIBLE else View.GONE
                holder.binding.rbSelect.isChecked = position == selectedItemPosition
                holder.binding.tvSample.visibility =
                    if (photo.photoIsSample()) View.VISIBLE else View.GONE


            }

            is PhotoAddViewHolder -> {
                holder.binding.root.setOnClickListener {
                    // The add tile never changes the selection; it only reports its position.
                    onTapItemAddListener?.invoke(position)
                }
            }
        }
    }

    override fun getItemCount() = listPhoto.size

    companion object {
        private const val TYPE_ACTION_ADD_PHOTO = 1
        private const val TYPE_PHOTO = 2
    }

    inner class PhotoViewHolder(var binding: ItemPhotoBinding) : BaseHolder<ItemPhotoBinding>(binding)

    inner class PhotoAddViewHolder(var binding: ItemPhotoAddBinding) : BaseHolder<ItemPhotoAddBinding>(binding)

}
