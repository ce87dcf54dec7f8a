package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter over [items] whose rows are one binding each: subclasses build the binding in
 * [createBinding] and fill it in [bindItem]. The list is changed in place by subclasses, which
 * then notify the adapter themselves.
 */
abstract class BaseBindingAdapter<T, B : ViewBinding> :
    RecyclerView.Adapter<BaseBindingAdapter.BindingViewHolder<B>>() {

    protected val items: MutableList<T> = mutableListOf()

    class BindingViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    protected abstract fun createBinding(parent: ViewGroup): B

    protected abstract fun bindItem(binding: B, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<B> =
        BindingViewHolder(createBinding(parent))

    override fun onBindViewHolder(holder: BindingViewHolder<B>, position: Int) {
        bindItem(holder.binding, items[position], position)
    }

    override fun getItemCount(): Int = items.size
}
