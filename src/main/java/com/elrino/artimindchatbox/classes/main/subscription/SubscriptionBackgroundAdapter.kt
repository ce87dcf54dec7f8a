/*
 * Pages through three subscription background images followed by one extra page that shows a
 * before/after layout instead. onBindViewHolder chooses the mode by position: indices inside the
 * drawable list go to bindItem, and the one position past the end goes to
 * openBeforeAfterBackground. Both modes set the visibility of both containers because recycled
 * holders may carry the other mode's state.
 */
package com.elrino.artimindchatbox.classes.main.subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.databinding.LayoutBackgroundSubBinding

class SubscriptionBackgroundAdapter() :
    RecyclerView.Adapter<SubscriptionBackgroundAdapter.ViewHolder>() {

    private val listBackgroundSub = listOf(
        R.drawable.img_bg_sub_slide_1_2x,
        R.drawable.img_bg_sub_slide_2_2x,
        R.drawable.img_bg_sub_slide_3_2x
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutBackgroundSubBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // One extra last page shows the before/after background
        return listBackgroundSub.size + 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Example: with three drawables, positions 0 to 2 show images, and position 3, the last
        // one counted by getItemCount, takes the else branch.
        if (position in listBackgroundSub.indices) {
            holder.bindItem(listBackgroundSub[position])
        } else {
            holder.openBeforeAfterBackground()
        }
    }

    inner class ViewHolder(private val binding: LayoutBackgroundSubBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(layoutBackground: Int) {
            // Both visibilities are reset here because a holder last bound to the before/after
            // page would otherwise keep ctlBackground hidden.
            binding.ctlBackground.visibility = View.VISIBLE
            binding.ctlBeforeAfterBackground.visibility = View.GONE
            binding.ctlBackground.background = ContextCompat.getDrawable(
                binding.root.context,
                layoutBackground
            )
        }

        /**
         * ctlBackground keeps its previous drawable but is hidden.
         */
        fun openBeforeAfterBackground() {
            binding.ctlBackground.visibility = View.GONE
            binding.ctlBeforeAfterBackground.visibility = View.VISIBLE
        }
    }
}
