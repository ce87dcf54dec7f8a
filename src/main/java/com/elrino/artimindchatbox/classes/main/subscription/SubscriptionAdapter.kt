/*
 * Supplies the pages of the subscription pager: one page for each banner image, then one last page
 * with a before/after comparison slider. Every page uses the same CompareBinding layout, and each
 * bind switches between its image part and its comparison part by visibility. Slider movement on
 * the comparison page goes out through AdapterListener, so the host can pause paging while the
 * user drags.
 */
package com.elrino.artimindchatbox.classes.main.subscription

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.di.ColorRes
import app.span.TextColorSpan
import app.ui.binding.CompareBinding
import com.github.developer__.BeforeAfterSlider

class SubscriptionAdapter(
    private val listener: AdapterListener
) : RecyclerView.Adapter<SubscriptionAdapter.BannerViewHolder>() {
    interface AdapterListener {
        fun onSliderChanged(isChanged: Boolean)
    }

    private val imageResIds = listOf(
        app.di.DrawableRes.subscriptionBanner1,
        app.di.DrawableRes.subscriptionBanner2,
        app.di.DrawableRes.subscriptionBanner3
    )

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // With three images, positions 0 to 2 show banners and position 3, the extra page, shows
        // the comparison.
        if (position in 0..<imageResIds.size) {
            holder.showImage(imageResIds[position])
        } else {
            holder.showFallback()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = BannerViewHolder(CompareBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    // One extra page after the images shows the before/after comparison
    override fun getItemCount() = imageResIds.size + 1

    inner class BannerViewHolder(private val binding: CompareBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both layouts get their visibility set on every bind. A recycled holder that last showed
         * the comparison therefore switches back cleanly.
         */
        fun showImage(resId: Int) {
            binding.afterLayout.visibility = View.VISIBLE
            binding.beforeLayout.visibility = View.GONE
            binding.afterImage.setImageResource(resId)
        }

        fun showFallback() {
            binding.afterLayout.visibility = View.GONE
            binding.beforeLayout.visibility = View.VISIBLE
            bindBannerText()
            // Each bind puts the slider back at this position. The activity uses this to reset the
            // page after it scrolls away.
            binding.slider.setSliderPosition(0.53)
        }

        private fun bindBannerText() = binding.root.run {
            // One span instance colours both labels.
            val textColorSpan = TextColorSpan(
                ContextCompat.getColor(
                    context,
                    ColorRes.compareLabel
                ), 1f
            )
            val afterText = SpannableStringBuilder()
                .append(
                    resources.getString(app.di.StringRes.compareAfter),
                    textColorSpan,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            val beforeText = SpannableStringBuilder()
                .append(
                    resources.getString(app.di.StringRes.compareBefore),
                    textColorSpan,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            binding.afterLabel.text = afterText
            binding.beforeLabel.text = beforeText
            // The listener is set again on each bind of the comparison page.
            binding.slider.setSliderListener(object : BeforeAfterSlider.SliderListener {
                override fun onSliderChanged(isChanged: Boolean) {
                    listener.onSliderChanged(isChanged)
                }
            })
        }
    }
}
