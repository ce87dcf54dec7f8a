// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base, not served):
// an adapter over a list that inflates one item layout, binds each item through convert and
// reports clicks on items and on registered child views.
package com.chad.library.adapter.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()
        private set

    /** The context of the list the adapter is shown in; set once it creates its first row. */
    lateinit var context: Context
        private set

    private val childClickViewIds = LinkedHashSet<Int>()
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null

    protected abstract fun convert(holder: VH, item: T)

    protected open fun onItemViewHolderCreated(viewHolder: VH, viewType: Int) {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // In this stub the context is first set when a row is created, so reading it before then
        // throws. The library sets it as soon as the adapter is attached to its RecyclerView.
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val holder = BaseViewHolder(view) as VH
        bindViewClickListener(holder)
        onItemViewHolderCreated(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, data[position])
    }

    override fun getItemCount(): Int = data.size

    fun getItem(position: Int): T = data[position]

    @SuppressLint("NotifyDataSetChanged")
    fun setNewInstance(list: MutableList<T>?) {
        data = list ?: arrayListOf()
        notifyDataSetChanged()
    }

    /** Shows a copy of the given items in place of the current ones. */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(newData: Collection<T>) {
        if (newData !== data) {
            data.clear()
            data.addAll(newData)
        }
        notifyDataSetChanged()
    }

    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    private fun bindViewClickListener(holder: VH) {
        holder.itemView.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, view, position)
        }
        childClickViewIds.forEach { id ->
            holder.itemView.findViewById<android.view.View>(id)?.setOnClickListener { view ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemChildClickListener?.onItemChildClick(this, view, position)
            }
        }
    }
}
