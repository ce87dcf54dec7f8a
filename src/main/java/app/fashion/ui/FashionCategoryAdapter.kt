/*
 * Shows the styles of one fashion category as a list of rows, taken from either the male or the
 * female list of that category depending on a flag. setCategory and setMale each replace state and
 * redraw every row. getItemCount and onBindViewHolder read the same flag, so counts and positions
 * always refer to the same list. Each row shows a name and a thumbnail, and a tap hands the tapped
 * style, together with the list it came from, to the click callback.
 */
package app.fashion.ui

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.artimindchatbox.utils.ImageLoader
import com.main.coreai.model.FashionCategory
import com.main.coreai.model.FashionStyle
import app.ui.binding.DraweeRowBinding

/**
 * The second argument of onItemClick is the same list the tapped row was bound from.
 */
class FashionCategoryAdapter(
    private val onItemClick: (FashionStyle, List<FashionStyle>) -> Unit
) : RecyclerView.Adapter<FashionCategoryAdapter.StyleViewHolder>() {
    /**
     * Chooses which of the category's two lists is shown; false means the female list.
     */
    private var isMale: Boolean = false
    private var category: FashionCategory = FashionCategory()


    /**
     * Checks both lists whatever isMale is. With isMale true, no male styles and 3 female styles,
     * this returns true while the list shows 0 rows.
     */
    fun hasStyles(): Boolean {
        return (category.femaleStyles.isNotEmpty() || category.maleStyles.isNotEmpty())
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        // position indexes the same list that getItemCount sized, so it stays in range.
        if (isMale) {
            holder.bind(category.maleStyles[position], category.maleStyles)
        } else {
            holder.bind(category.femaleStyles[position], category.femaleStyles)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val binding =
            DraweeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StyleViewHolder(binding)
    }

    inner class StyleViewHolder(private val binding: DraweeRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(fashionStyle: FashionStyle, styles: List<FashionStyle>) {
            with(binding) {
                titleText.text = fashionStyle.name
                // An empty banner thumbnail falls back to the "key" thumbnail; a missing one loads nothing
                val thumbnail = fashionStyle.thumbnails["fashion_banner_4_5"]
                    ?.let { value ->
                        if (value.isEmpty()) {
                            fashionStyle.thumbnails["key"]
                        } else {
                            value
                        }
                    }
                thumbnail?.let { url ->
                    ImageLoader.loadUrl(imageView, url)
                }

                // The listener is set again on every bind, so a recycled row reports the style it
                // currently shows.
                root.setOnClickListener {
                    onItemClick(fashionStyle, styles)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCategory(category: FashionCategory) {
        this.category = category
        // A new category can change which rows exist and how many, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val femaleCount = category.femaleStyles.size
        val maleCount = category.maleStyles.size

        // For example, with 3 female and 5 male styles and isMale false, this returns 3.
        return if (isMale) maleCount else femaleCount
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMale(isMale: Boolean) {
        this.isMale = isMale
        // Switching the flag swaps the shown list and possibly its length, so all rows are
        // redrawn.
        notifyDataSetChanged()
    }

    // Adds horizontal spacing on both sides of each item
    class SpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Each item gets spacing on both sides, so two neighbouring items end up 2 × spacing
            // apart.
            outRect.left = spacing
            outRect.right = spacing
        }
    }
}
