/*
 * Shows a grid of style cards, remembers which card is highlighted by its row index, and marks
 * styles whose ids were reported through updateSelectedIds. setStyles replaces the list and clears
 * the highlight, and the two notify methods redraw only the rows whose look changed. Each bind
 * reads listSelected and selectedPosition to choose the icon, divider and background. A card click
 * moves the highlight first and then runs onStyleClick, so the callback can already read the new
 * style from getSelectedStyle.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.billing.PremiumManager
import app.di.DrawableRes
import app.ui.binding.CardPhotoBinding
import com.elrino.artimindchatbox.utils.ImageLoader
import com.main.coreai.model.StyleModel

class StyleAdapter(private val onStyleClick: (StyleModel, Int) -> Unit) :
    RecyclerView.Adapter<StyleAdapter.StyleViewHolder>() {
    /**
     * Ids keep growing across calls and are never removed here; setStyles leaves them in place.
     */
    private val listItems = arrayListOf<StyleModel>()
    private val listSelected = arrayListOf<String>()
    /**
     * -1 means no row is highlighted; any value from 0 up to listItems.size - 1 is a row index.
     */
    private var selectedPosition = -1
    /**
     * Only stored and returned through isEnabled(); bind does not read it.
     */
    private var isEnable = true

    fun getSelectedStyle(): StyleModel? {
        return when (selectedPosition > -1) {
            true -> listItems[selectedPosition]
            false -> null
        }
    }

    fun isEnabled(): Boolean = isEnable

    /**
     * Merges the new ids with those already kept, with duplicates dropped by the set, but redraws
     * only rows whose id is among the new ids. For example, if "a" is already kept and "b"
     * arrives, only the row for "b" is redrawn.
     */
    fun updateSelectedIds(vararg ids: String) {
        val setSelected = mutableSetOf<String>().apply {
            addAll(ids)
            addAll(listSelected)
        }
        listSelected.apply {
            clear()
            addAll(setSelected.toSet())
        }
        val listIndexChange = arrayListOf<StyleModel>()
        listItems.forEachIndexed { index, styleModel ->
            if (ids.contains(styleModel.id)) {
                notifyItemChanged(index)
                listIndexChange.add(styleModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        return StyleViewHolder(
            CardPhotoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount() = listItems.size

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        holder.bind(listItems[position], position)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setStyles(styles: List<StyleModel>) {
        listItems.clear()
        listItems.addAll(styles)
        // The old index may not point at the same style in the new list, so the highlight is
        // cleared.
        selectedPosition = -1
        notifyDataSetChanged()
    }


    fun setSelectedPosition(position: Int) {
        // Any negative value passes this check, so -1 clears the highlight and redraws the old
        // row. For example, going from 2 to 5 redraws rows 5 and 2.
        if (position >= listItems.size) return
        val oldSelected = selectedPosition
        selectedPosition = position
        if (selectedPosition > -1) notifyItemChanged(selectedPosition)
        if (oldSelected > -1) notifyItemChanged(oldSelected)

    }

    fun setEnabled(enabled: Boolean) {
        this.isEnable = enabled
    }

    inner class StyleViewHolder(private val binding: CardPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(style: StyleModel, position: Int) {
            binding.titleView.text = style.name

            // The premium badge appears only for premium styles while the user lacks premium.
            binding.imageView.isVisible = style.isPremiumStyle &&
                    !PremiumManager.getInstance().isUserPropertyPremium()

            if (listSelected.contains(style.id)) {
                binding.iconView.isVisible = true
                // The divider is hidden on the highlighted row, even when that row's id is marked.
                binding.dividerView.isVisible = selectedPosition != position
            } else {
                binding.iconView.isVisible = false
                binding.dividerView.isVisible = false
            }

            style.thumbnails["key"]?.let { url ->
                ImageLoader.loadUrl(binding.photoView, url)
            }

            if (selectedPosition == position) {
                binding.rootLayout.setBackgroundResource(DrawableRes.styleSelected)
            } else {
                // Resource 0 clears a highlight left over from a recycled view.
                binding.rootLayout.setBackgroundResource(0)
            }
            binding.rootLayout.setOnClickListener {
                //thực hiện chuyển selected chỉ khi mà 2 cái selected không trùng nhau
                if (position != selectedPosition) {
                    setSelectedPosition(position)
                    onStyleClick(style, position)
                }
            }

        }
    }

}
