/*
 * Renders style items as selectable tiles, each with a name, a selection marker and either a
 * bundled placeholder or an image loaded by Glide. The host passes a list to setData, which copies
 * the items into the adapter's own list, and calls reloadData to redraw those same items after
 * their fields change. Each bind and each tap sends a tracking event chosen by isViewAllStyle, and
 * a tap then passes the bound position to the listener set through setOnClickListener.
 */
package com.main.coreai.more.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.base.BaseHolder
import com.main.coreai.databinding.AiItemPickStyleBinding
import com.main.coreai.network.action.response.StyleItemResponse

/**
 * isViewAllStyle only decides which pair of tracking events is sent; layout and binding are
 * otherwise the same.
 */
class PickStyleAdapter(
    private val context: Context,
    private val isViewAllStyle: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared

    private val listStyle = arrayListOf<StyleItemResponse>()
    /**
     * Null until setOnClickListener is called; taps then still send tracking events but notify
     * nobody.
     */
    private var onTapItemListener: ((Int) -> Unit)? = null

    fun setData(list: ArrayList<StyleItemResponse>) {
        listStyle.clear()
        listStyle.addAll(list)
        notifyDataSetChanged()
    }

    fun reloadData() {
        notifyDataSetChanged()
    }

    fun setOnClickListener(onTapItemListener: ((Int) -> Unit)? = null) {
        this.onTapItemListener = onTapItemListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AiItemPickStyleBinding.inflate(LayoutInflater.from(context), parent, false)
        return StyleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Tracking fires on every bind, so a row scrolled back into view or redrawn by reloadData
        // or setData reports again.
        val response = listStyle[position]
        if (holder is StyleViewHolder) {
            if (isViewAllStyle) {
                aiGeneratorConfiguration.trackingDelegate?.eventUserSeeAllStyle(styleTracking = response)
            } else {
                aiGeneratorConfiguration.trackingDelegate?.eventTrackingFirstStyle(styleTracking = response)
            }

            holder.binding.root.setOnClickListener {
                if (isViewAllStyle) {
                    aiGeneratorConfiguration.trackingDelegate?.eventTrackingClickStyleUISeeAll(styleTracking = response)
                } else {
                    aiGeneratorConfiguration.trackingDelegate?.eventTrackingSelectFirstStyle(styleTracking = response)
                }
                onTapItemListener?.invoke(position)
            }
            holder.binding.tvStyleName.text = response.name
            // GONE rather than INVISIBLE, so the marker takes no layout space on unselected tiles.
            holder.binding.viewSelected.visibility = if (response.isSelected) View.VISIBLE else View.GONE
            holder.binding.viewSelected.backgroundTintList =
                ContextCompat.getColorStateList(context, aiGeneratorConfiguration.styleBorderColor)
            // isNone items show the bundled ic_style_none drawable; any other item uses
            // response.key as the Glide source, center-cropped into imgStyle.
            if (response.isNone) {
                holder.binding.imgStyle.setImageDrawable(holder.itemView.resources.getDrawable(R.drawable.ic_style_none, /* theme = */ null))
            } else {
                Glide.with(context)
                    .load(response.key)
                    .centerCrop()
                    .into(holder.binding.imgStyle)
            }
        }
    }

    override fun getItemCount(): Int {
        return listStyle.size
    }

    inner class StyleViewHolder(var binding: AiItemPickStyleBinding): BaseHolder<AiItemPickStyleBinding>(binding)
}
