/*
 * Shows a list of styles in a RecyclerView, each row with a name, a selection marker and an image.
 * Callers replace the rows with setData, change isSelected on the shared items and call reloadData
 * to redraw them, and register a tap callback that receives the row's adapter position.
 */
package com.main.coreai.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.ItemStyleBinding
import com.main.coreai.network.action.response.StyleItemResponse

class StyleAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the tapped row's position; while it is null, taps do nothing.
     */
    private var onTapItemListener: ((Int) -> Unit)? = null
    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared

    /**
     * The adapter owns this list, but the StyleItemResponse objects in it are the caller's own, so
     * changes made to them show up after reloadData.
     */
    private val listStyle: ArrayList<StyleItemResponse> by lazy {
        ArrayList<StyleItemResponse>()
    }

    /**
     * Clears the list before adding, so the new list replaces the old one rather than being
     * appended; an empty list leaves no rows.
     */
    fun setData(list: ArrayList<StyleItemResponse>) {
        listStyle.clear()
        listStyle.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row without touching the list, for item fields such as isSelected that were
     * changed in place.
     */
    fun reloadData() {
        notifyDataSetChanged()
    }

    fun setOnClickListener(onTapItemListener: ((Int) -> Unit)? = null) {
        this.onTapItemListener = onTapItemListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StyleViewHolder(
            ItemStyleBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val response = listStyle[position]
        if (holder is StyleViewHolder) {
            holder.binding.root.setOnClickListener {
                onTapItemListener?.invoke(position)
            }
            holder.binding.tvStyleName.text = response.name
            // Set on every bind so a recycled view never keeps the marker of the row it showed
            // before.
            holder.binding.viewSelected.isVisible = response.isSelected
            holder.binding.viewSelected.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.color_E2FD5A)

            // A "none" entry shows a bundled drawable; any other entry has Glide load response.key
            // and center-crop it into the image.
            if (response.isNone) {
                holder.binding.imgStyle.setImageDrawable(
                    holder.itemView.resources.getDrawable(
                        R.drawable.ic_style_none, null
                    )
                )
            } else {
                Glide.with(context).load(response.key).centerCrop()
                    .into(holder.binding.imgStyle)
            }
        }
    }

    override fun getItemCount(): Int = listStyle.size

    inner class StyleViewHolder(var binding: ItemStyleBinding) : BaseHolder<ItemStyleBinding>(binding)
}
