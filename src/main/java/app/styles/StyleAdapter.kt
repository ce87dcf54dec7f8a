/*
 * Shows style cards in a RecyclerView and reports each tap with the tapped style and its position.
 * setStyles replaces the whole backing list and redraws every card. refresh redraws without
 * changing the data. Premium status is read from PremiumManager on every bind, so a card's badge
 * changes only after a redraw.
 */
package app.styles

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.PremiumManager
import app.ui.binding.PhotoCardBinding
import com.elrino.artimindchatbox.utils.ImageLoader
import com.main.coreai.model.StyleModel
import androidx.core.content.ContextCompat
import app.di.DrawableRes

class StyleAdapter(
    private val myContext: Context,
    private val onSelectStyle: (StyleModel, Int) -> Unit
) : RecyclerView.Adapter<StyleAdapter.StyleViewHolder>() {

    class StyleViewHolder(view: PhotoCardBinding) : RecyclerView.ViewHolder(view.root) {
        val binding = view
    }

    /**
     * The adapter owns this list. setStyles clears it and copies the given items in, so later
     * changes to the caller's list do not reach the adapter.
     */
    private val styles = arrayListOf<StyleModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        val s = this.styles[position]
        // The position is captured at bind time. It matches the data because the list changes only
        // through full redraws.
        holder.binding.root.setOnClickListener { this.onSelectStyle.invoke(s, position) }
        holder.binding.captionView.text = s.name
        holder.binding.imageView.visibility =
            if (!PremiumManager.getInstance().isPremium() && s.type == "premium") {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The "none" entry uses a local drawable instead of a thumbnail URL.
        if (s.isNone) {
            holder.binding.photoView.setImageDrawable(
                ContextCompat.getDrawable(
                    myContext,
                    DrawableRes.noneStyle
                )
            )
        } else {
            val thumbnail = s.thumbnails["key"]
            // If there is no thumbnail under this key, nothing is loaded and the image view keeps
            // its current content.
            if (thumbnail != null) {
                ImageLoader.loadUrl(holder.binding.photoView, thumbnail)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        return StyleViewHolder(PhotoCardBinding.inflate(LayoutInflater.from(myContext), parent, false))
    }

    override fun getItemCount(): Int {
        return styles.count()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStyles(list: List<StyleModel>) {
        this.styles.clear()
        this.styles.addAll(list)
        notifyDataSetChanged()
    }
}
