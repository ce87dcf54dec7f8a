package app.permissions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list row built from a binding; the row's view is the binding's root.
 */
open class BindingViewHolder<B : ViewBinding>(binding: B) : RecyclerView.ViewHolder(binding.root)
