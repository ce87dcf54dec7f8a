/*
 * Shows aspect-ratio options, each with a title and an icon. The adapter does not track the
 * selection itself; each `RatioModel`'s `isSelected` flag decides how its row is drawn. A tap
 * reports only the position, so the caller updates the flags and then calls `reloadData` to
 * redraw.
 */
package com.main.coreai.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.main.coreai.R
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.ItemRatioBinding
import com.main.coreai.model.RatioModel

class RatioAdapter(
    private var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the same model objects the caller passed in. Changing their `isSelected` flags shows
     * up after `reloadData`, with no need for `setData`.
     */
    private var listRatio = ArrayList<RatioModel>()
    private var onTapItemListener: ((position: Int) -> Unit)? = null

    fun setData(list: ArrayList<RatioModel>) {
        this.listRatio.clear()
        this.listRatio.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Redraws every row from the current flags, without replacing the list.
     */
    fun reloadData() {
        notifyDataSetChanged()
    }

    fun setOnClickListener(onTapItemListener: ((position: Int) -> Unit)? = null) {
        this.onTapItemListener = onTapItemListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemRatioBinding.inflate(LayoutInflater.from(context), parent, false)
        return RatioViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = listRatio[position]
        if (holder is RatioViewHolder) {
            holder.binding.root.setOnClickListener {
                // The position is an index into `listRatio`, which matches the caller's list as
                // passed to `setData`.
                onTapItemListener?.invoke(position)
            }
            // A selected ratio gets the stroked background and any other ratio gets
            // `bg_container_none`. The background is set on every bind, so a recycled row never
            // keeps the look of its previous ratio.
            holder.binding.ctnBackground.background =
                holder.itemView.context.resources.getDrawable(
                    if (model.isSelected) R.drawable.bg_container_stroke_1_radius_8
                    else R.drawable.bg_container_none, null
                )
            holder.binding.tvRatioStyle.text = model.ratioTitle
            holder.binding.imgRatioStyle.setImageDrawable(
                holder.itemView.context.resources.getDrawable(
                    model.ratioIcon,
                    null
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return listRatio.size
    }

    inner class RatioViewHolder(var binding: ItemRatioBinding) :
        BaseHolder<ItemRatioBinding>(binding)

}
