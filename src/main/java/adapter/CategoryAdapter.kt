/*
 * Displays a list of keyword categories with one highlighted as selected, and reports taps on
 * other categories to a callback. The selection lives only in selectedIndex. bind compares it with
 * each category's position to choose the title color and to show or hide the separator. A click
 * moves the index and redraws only the old and new rows. Callers fill the list with setCategories
 * and register the callback with setOnSelectCategory.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.di.ColorRes
import app.generate.KeywordCategory
import app.ui.binding.ItemSeparatorBinding

class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

  inner class CategoryViewHolder(private val binding: ItemSeparatorBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(category: KeywordCategory) {
      val context = binding.root.context

      // Uses the first list position whose category equals this one, not the holder's own
      // position.
      val isSelected = selectedIndex == categories.indexOf(category)

      val textColorRes =
        if (isSelected) {
          ColorRes.categorySelected
        } else {
          ColorRes.categoryUnselected
        }

      binding.title.text = context.getString(category.labelRes)
      binding.title.setTextColor(ContextCompat.getColor(context, textColorRes))

      binding.separator.visibility =
        if (isSelected) {
          View.VISIBLE
        } else {
          View.INVISIBLE
        }
    }

    fun bindClick(category: KeywordCategory) {
      binding.root.setOnClickListener { onCategoryClick(this, category, it) }
    }

    private fun onCategoryClick(holder: CategoryViewHolder, category: KeywordCategory, view: View) {
      // Tapping the row that is already selected does nothing and fires no callback.
      if (selectedIndex == holder.absoluteAdapterPosition) {
        return
      }

      // Redraws the previous row first so it loses its highlight; for example, moving from 0 to 3
      // rebinds only rows 0 and 3.
      notifyItemChanged(selectedIndex)
      selectedIndex = holder.absoluteAdapterPosition
      notifyItemChanged(selectedIndex)
      onSelectCategory(category)
    }
  }

  private var categories: List<KeywordCategory> = emptyList()

  private var onSelectCategory: (KeywordCategory) -> Unit = {}

  /**
   * Starts at 0 and is not reset by setCategories, so the same position stays highlighted in a new
   * list.
   */
  private var selectedIndex: Int = 0

  /**
   * Throws if the list is empty, because the index starts at 0.
   */
  val selectedCategory: KeywordCategory
    get() = categories[selectedIndex]

  override fun getItemCount(): Int {
    return categories.size
  }

  override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
    val category = categories[position]
    holder.bind(category)
    holder.bindClick(category)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
    // Creates a new view
    val binding = ItemSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return CategoryViewHolder(binding)
  }

  fun setCategories(categories: List<KeywordCategory>) {
    this.categories = categories
    notifyDataSetChanged()
  }

  fun setOnSelectCategory(onSelectCategory: (KeywordCategory) -> Unit) {
    this.onSelectCategory = onSelectCategory
  }
}
