/*
 * Holds the categories and one selected index. submitCategories replaces the list and redraws
 * every row, setSelectedIndex redraws only the rows that change, and onBindViewHolder colours each
 * label from the index. Rows are plain TextViews built in code. Until a listener is set, a tap
 * does nothing.
 */
package app.styles.adapter2

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.main.coreai.model.StyleCategory

/**
 * The category row of the style chooser: one label a category, the selected one highlighted. A
 * tap reports the adapter, the view and the position; the caller decides the selection.
 */
class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.CategoryHolder>() {
    private val categories = ArrayList<StyleCategory>()
    /**
     * Starts at 0 and submitCategories leaves it as it is, so after a shorter list arrives it can
     * point past the end and selectedCategory then gives null.
     */
    private var selectedIndex = 0
    private var onCategoryClick: ((CategoryAdapter, View, Int) -> Unit)? = null

    /** Null while the list is empty. */
    val selectedCategory: StyleCategory?
        get() = categories.getOrNull(selectedIndex)

    fun setOnCategoryClickListener(listener: (CategoryAdapter, View, Int) -> Unit) {
        onCategoryClick = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitCategories(list: List<StyleCategory>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelectedIndex(index: Int) {
        // Selecting the current index again returns at once without a redraw.
        if (index == selectedIndex) return
        val old = selectedIndex
        selectedIndex = index
        // Only the two affected rows are redrawn: moving from 0 to 3 rebinds rows 0 and 3 and
        // leaves the others alone.
        notifyItemChanged(old)
        notifyItemChanged(index)
    }

    class CategoryHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        /**
         * 12dp turned into pixels for the screen's density, e.g. 36 px at density 3; top and
         * bottom get half of it.
         */
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, parent.resources.displayMetrics
        ).toInt()
        return CategoryHolder(TextView(parent.context).apply {
            setPadding(padding, padding / 2, padding, padding / 2)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        })
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val selected = position == selectedIndex
        holder.label.text = categories[position].name
        holder.label.isSelected = selected
        holder.label.setTextColor(if (selected) Color.WHITE else Color.GRAY)
        // The position is read when the tap happens rather than when the row is bound, since rows
        // can move after binding; a row without a position reports nothing.
        holder.label.setOnClickListener { view ->
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onCategoryClick?.invoke(this, view, at)
        }
    }

    override fun getItemCount(): Int = categories.size
}
