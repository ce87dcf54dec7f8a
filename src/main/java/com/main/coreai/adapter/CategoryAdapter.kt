/*
 * Shows style categories as a single-selection list on `BaseQuickAdapter`. The selected row gets a
 * gradient background and the others a stroked one. Selection is kept as an index,
 * `currentPosition`, which starts at 0. Taps on a row's `clRoot` arrive through the child-click
 * listener, but a tap does not select anything by itself: the caller must call `selectPosition` or
 * one of its aliases.
 */
package com.main.coreai.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.main.coreai.R
import com.main.coreai.model.StyleCategory

class CategoryAdapter :
    BaseQuickAdapter<StyleCategory, BaseViewHolder>(R.layout.item_category) {

    /**
     * Starts at 0 even before any data arrives, and `submitCategories` does not reset it. It can
     * therefore point past the end of a shorter list.
     */
    private var currentPosition = 0

    init {
        // Registering `clRoot` lets taps on it reach the listener set through
        // `setOnCategoryClickListener`.
        addChildClickViewIds(R.id.clRoot)
    }

    override fun convert(holder: BaseViewHolder, item: StyleCategory) {
        if (currentPosition == holder.layoutPosition) {
            holder.setBackgroundResource(R.id.clRoot, R.drawable.bg_gradient_container_radius_14)
        } else {
            holder.setBackgroundResource(R.id.clRoot, R.drawable.bg_container_stroke_1_radius_14)
        }
        holder.setText(R.id.txtCategoryName, item.name)
    }

    fun selectPosition(newPosition: Int) {
        val oldPosition = currentPosition
        // Selecting the current index again redraws nothing. Otherwise only the two affected rows
        // rebind: moving from 0 to 3 redraws row 3, with the gradient, and row 0, with the stroke.
        if (oldPosition != newPosition) {
            currentPosition = newPosition
            notifyItemChanged(newPosition)
            notifyItemChanged(oldPosition)
        }
    }

    val categories: List<StyleCategory>
        get() = data

    var selectedIndex: Int
        get() = currentPosition
        set(value) = selectPosition(value)

    /**
     * `getOrNull` gives null when the index is past the end of the data, for example on an empty
     * list.
     */
    val selectedCategory: StyleCategory?
        get() = data.getOrNull(currentPosition)

    fun setSelectedPosition(position: Int) = selectPosition(position)

    /**
     * The categories are copied into a new mutable list, which replaces the adapter's data.
     */
    fun submitCategories(categories: List<StyleCategory>) = setNewInstance(categories.toMutableList())

    /** A tap on a category row (its clRoot). */
    fun setOnCategoryClickListener(listener: OnItemChildClickListener) = setOnItemChildClickListener(listener)
}
