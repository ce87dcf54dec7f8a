/*
 * Shows a list of drawable resource ids as banner rows, one image per row. setItems replaces the
 * whole backing list and triggers a full rebind, onCreateViewHolder inflates the two-image layout,
 * and onBindViewHolder sets only its first image from the id at that position.
 */
package app.banner3

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.binding.TwoImageTwoTextBinding

class BannerAdapter : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(bannerList: List<Int>){
        items.clear()
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list are not seen until setItems is called again.
        items.addAll(bannerList)
        notifyDataSetChanged()
    }

    private val items = mutableListOf<Int>()

    inner class BannerViewHolder(
        private val binding: TwoImageTwoTextBinding
    ):ViewHolder(binding.root){
        fun bindImage(@DrawableRes image:Int){
            binding.iconOne.setImageResource(image)
        }
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val image = items[position]
        holder.bindImage(image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = TwoImageTwoTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return BannerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
