/*
 * Lists styles with a name, a thumbnail and a premium badge, and hands the tapped `StyleModel`
 * straight to `onSelectStyle`. `setData` copies the list and redraws every row. A style flagged
 * `isNone` shows a local drawable instead of a loaded thumbnail.
 */
package com.main.coreai.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.billing.AppPurchase
import com.bumptech.glide.Glide
import com.main.coreai.R
import com.main.coreai.databinding.ItemStyleResultBinding
import com.main.coreai.network.action.response.StyleModel

/**
 * Required callback. It receives the style object itself rather than a position.
 */
class MoreStyleAdapter(
    private val myContext: Context,
    private val onSelectStyle: ((StyleModel) -> Unit)
) : RecyclerView.Adapter<MoreStyleAdapter.ViewHolder>() {

    private val listStyle = arrayListOf<StyleModel>()

    fun setData(list: List<StyleModel>) {
        listStyle.clear()
        listStyle.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemStyleResultBinding.inflate(
                LayoutInflater.from(myContext),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int = this.listStyle.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = listStyle[position]
        holder.binding.root.setOnClickListener {
            // Uses the model captured when the row was bound. `setData` rebinds every row, so this
            // stays matched to what the row shows.
            onSelectStyle.invoke(model)
        }
        holder.binding.txtStyleName.text = model.name
        // The badge shows only when no purchase is recorded and the type is exactly "premium".
        // Purchase state is read at bind time, so after a purchase the badges change only when
        // rows rebind, for example after `setData`.
        holder.binding.imgVip.isVisible = !AppPurchase.getInstance().isPurchased && model.type == "premium"
        if (model.isNone) {
            holder.binding.imgStyle.setImageDrawable(
                AppCompatResources.getDrawable(
                    myContext,
                    R.drawable.ic_style_none
                )
            )
        } else {
            // Glide loads into the same `imgStyle` view, so a recycled row's earlier request is
            // replaced rather than left to finish over the new image.
            Glide.with(myContext).load(model.thumbnailImage).centerCrop()
                .into(holder.binding.imgStyle)
        }
    }

    class ViewHolder(val binding: ItemStyleResultBinding) : RecyclerView.ViewHolder(binding.root)
}
