/*
 * Binds style entries to cards in a grid of thumbnails, sizing each card from the screen width and
 * flagging premium entries for users without a purchase. Each thumbnail loads as an animated GIF
 * through Glide, and the card's shimmer placeholder is stopped and hidden when that load ends,
 * whether it succeeds or fails.
 */
package com.elrino.artimindchatbox.classes.main.ui.adapter

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.ads.control.billing.AppPurchase
import com.elrino.artimindchatbox.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.main.coreai.network.action.response.StyleModel

class StylesAdapter : BaseQuickAdapter<StyleModel, BaseViewHolder>(R.layout.item_style_ai) {
    private val TAG = "StylesAdapter"

    init {
        // Registers clRoot so taps on it reach the listener the owner sets with
        // setOnItemChildClickListener.
        addChildClickViewIds(R.id.clRoot)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Uses the full physical screen width, not the parent's. On a 1080 px screen each card is
        // 486 px wide and (1080 × 0.45 × 1.26) ≈ 612 px tall.
        val deviceScreenWidth = Resources.getSystem().displayMetrics.widthPixels
        val cvStyle = viewHolder.getView<CardView>(R.id.cvStyle)
        cvStyle.layoutParams.width = (deviceScreenWidth * 0.45f).toInt()
        cvStyle.layoutParams.height = (deviceScreenWidth * 0.45f * 1.26f).toInt()
    }

    override fun convert(holder: BaseViewHolder, item: StyleModel) {
        holder.setText(R.id.txtStyleName, item.name)

        // The badge shows only when no purchase is recorded and the type is exactly "premium".
        // Both branches set visibility, so a recycled holder can't keep a stale badge.
        if (!AppPurchase.getInstance().isPurchased() && item.type == "premium") {
            holder.setVisible(R.id.imgVip, true)
        } else {
            holder.setVisible(R.id.imgVip, false)
        }

        Glide.with(context)
            .asGif()
            .load(item.thumbnailGif)
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    val shimmerLayout = holder.getView<ShimmerFrameLayout>(R.id.shimmerLayout)
                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE
                    // Returning false leaves the failure for Glide to handle on the target as
                    // usual.
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    val shimmerLayout = holder.getView<ShimmerFrameLayout>(R.id.shimmerLayout)
                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE
                    // Returning false lets Glide put the GIF into imgThumbnail itself.
                    return false
                }
            })
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(holder.getView<ImageView>(R.id.imgThumbnail))
    }
}
