/*
 * Shows image folders as rows, each with a cover image loaded by Glide, the folder name and the
 * photo count. `setData` copies the given list and redraws every row. A tap reports only the row's
 * position, so the caller looks the folder up in its own list.
 */
package com.main.coreai.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.ItemFolderBinding
import com.main.coreai.model.ImageFolder

class AIGeneratorFolderAdapter(
    private var context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onTapItemListener: ((position: Int) -> Unit)? = null
    /**
     * A copy owned by the adapter: later edits to the caller's list do not show until `setData` is
     * called again.
     */
    private val listFolder: ArrayList<ImageFolder> = ArrayList<ImageFolder>()

    fun setData(list: ArrayList<ImageFolder>) {
        listFolder.clear()
        listFolder.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Passing null, or calling with no argument, removes the listener, and taps are then ignored.
     */
    fun setOnClickListener(onTapItemListener: ((position: Int) -> Unit)? = null) {
        this.onTapItemListener = onTapItemListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemFolderBinding.inflate(LayoutInflater.from(context), parent, false)
        return FolderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val folder = listFolder[position]
        if (holder is FolderViewHolder) {
            holder.binding.root.setOnClickListener {
                // The position is captured at bind time. Data changes here always go through
                // `notifyDataSetChanged`, so rows are rebound and the index matches `listFolder`.
                onTapItemListener?.invoke(position)
            }
            // `centerCrop` fills `imgPhoto` with the folder's `firstPic`, cropping any overflow.
            Glide.with(context)
                .load(folder.firstPic)
                .apply(RequestOptions().centerCrop())
                .into(holder.binding.imgPhoto)
            holder.binding.tvFolderName.text = folder.folderName
            // For example, 12 photos show as " (12)". The leading space separates the count from
            // the folder name.
            holder.binding.tvPhotoCount.text = " (${folder.photos.size})"
        }
    }

    override fun getItemCount(): Int {
        return listFolder.size
    }

    inner class FolderViewHolder(var binding: ItemFolderBinding) :
        BaseHolder<ItemFolderBinding>(binding)

}
