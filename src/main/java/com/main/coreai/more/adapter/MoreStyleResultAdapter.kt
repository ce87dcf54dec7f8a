/*
 * Shows a list of style items in a RecyclerView, one row per item with its name and an image. The
 * image is either a fixed "none" drawable or a picture that Glide loads from the item's key.
 * setData replaces the adapter's own copy of the list and redraws every row, while reloadData
 * redraws without changing the data. Taps are passed to the optional listener as the row's bound
 * position.
 */
package com.main.coreai.more.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.AiItemMoreStyleResultBinding
import com.main.coreai.network.action.response.StyleItemResponse

class MoreStyleResultAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared

    private var onTapItemListener: ((position: Int) -> Unit)? = null

    /**
     * The adapter keeps its own list. setData copies the elements into it, so later changes to the
     * caller's list do not show here until setData is called again.
     */
    private val listStyle = ArrayList<StyleItemResponse>()

    /**
     * The list is cleared before the new items are added, so passing an empty list empties the
     * view.
     */
    fun setData(list: ArrayList<StyleItemResponse>) {
        listStyle.clear()
        listStyle.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row from the current list, for use after items have been changed in place.
     */
    fun reloadData() {
        notifyDataSetChanged()
    }

    fun setOnClickListener(
        onTapItemListener: ((position: Int) -> Unit)? = null
    ) {
        this.onTapItemListener = onTapItemListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AiItemMoreStyleResultBinding.inflate(LayoutInflater.from(context), parent, false)
        return StyleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val style = listStyle[position]
        if (holder is StyleViewHolder) {
            // The click handler captures the position at bind time, and both setData and
            // reloadData rebind all rows.
            holder.binding.root.setOnClickListener {
                onTapItemListener?.invoke(position)
            }
            holder.binding.tvStyleName.text = style.name
            // Rows marked isNone skip the network load and show a bundled drawable. Every other
            // row loads style.key as the image source, center-cropped.
            if (style.isNone) {
                holder.binding.imgStyle.setImageDrawable(
                    holder.itemView.resources.getDrawable(R.drawable.ic_style_none, null)
                )
            } else {
                Glide
                    .with(context)
                    .load(style.key)
                    .centerCrop()
                    .into(holder.binding.imgStyle)
            }
        }
    }

    override fun getItemCount(): Int = listStyle.size

    inner class StyleViewHolder(var binding: AiItemMoreStyleResultBinding) :
        BaseHolder<AiItemMoreStyleResultBinding>(binding)
}
