/*
 * Shows a row of style categories as text labels, one of which is selected and styled differently.
 * Besides the selected category index, it remembers a chosen style index for each category id, so
 * switching back to a category restores its last style, with 0 as the default. A click on an
 * unselected category reports the category, its styles and its remembered style index to
 * onCategoryClick before the selection highlight moves.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.di.ColorRes
import app.di.FontIds as AppFontResources
import app.ui.binding.LinearTextBinding
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.StyleModel

class StyleCategoryAdapter2(
    private val onCategoryClick: (StyleCategory, List<StyleModel>, Int) -> Unit
) : RecyclerView.Adapter<StyleCategoryAdapter2.CategoryViewHolder>() {

    private var selectedIndex = 0
    private val categories = mutableListOf<StyleCategory>()
    /**
     * Maps a category id to the chosen style index within that category; ids that are missing read
     * as 0.
     */
    private val selectedStyles = mutableMapOf<String, Int>()

    fun getCategories(): List<StyleCategory> {
        return categories
    }

    fun getSelectedStyleIndex(): Int {
        // Reads the remembered style of the current category; selectedIndex must be a valid
        // position in categories.
        return selectedStyles[categories[selectedIndex].id] ?: 0
    }

    override fun getItemCount() = categories.size

    fun getSelectedCategoryStyles(): List<StyleModel> {
        return categories[selectedIndex].styles
    }

    fun selectStyle(categoryPosition: Int, styleIndex: Int) {
        setSelectedIndex(categoryPosition)
        // A negative styleIndex is stored as 0; for example, -1 becomes 0.
        val index = styleIndex.takeIf { it > -1 } ?: 0
        selectedStyles[categories[categoryPosition].id] = index
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.bind(category, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        val binding = LinearTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCategories(categories: List<StyleCategory>) {
        this.categories.clear()
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }

    fun setSelectedIndex(index: Int) {
        // Both the new and the old positions are redrawn so that the highlight moves; an index of
        // -1 selects nothing and skips its redraw.
        val lastIndex = selectedIndex
        this.selectedIndex = index
        if (index > -1)
            notifyItemChanged(index)
        if (lastIndex > -1)
            notifyItemChanged(lastIndex)
    }

    fun setSelectedStyleIndex(styleIndex: Int) {
        // Records the style for the currently selected category; unlike selectStyle, this stores
        // the value without turning negatives into 0.
        if (selectedIndex > -1) {
            selectedStyles[categories[selectedIndex].id] = styleIndex
        }
    }

    inner class CategoryViewHolder(
        private val binding: LinearTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: StyleCategory, position: Int) {
            binding.label.text = category.name
            if (selectedIndex == position) {
                binding.label.typeface =
                    ResourcesCompat.getFont(binding.root.context, AppFontResources.selectedFont)
                // The selected label is raised by 4 pixels; the else branch resets it to 0 because
                // holders are reused.
                binding.label.translationY = -4f
                binding.label.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        ColorRes.selectedText
                    )
                )
            } else {
                binding.label.typeface =
                    ResourcesCompat.getFont(binding.root.context, AppFontResources.defaultFont)
                binding.label.translationY = 0f
                binding.label.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        ColorRes.unselectedText
                    )
                )
            }
            binding.container.setOnClickListener {
                onCategoryClicked(position, category)
            }
        }

        private fun onCategoryClicked(
            position: Int,
            category: StyleCategory
        ) {
            // The callback runs before setSelectedIndex, so during the callback the adapter still
            // reports the previous selection.
            if (selectedIndex == position)
                return
            onCategoryClick(
                category,
                category.styles,
                selectedStyles[category.id] ?: 0
            )
            setSelectedIndex(position)
        }
    }
}
