/*
 * Shows detected bitmaps as a selectable RecyclerView list, changing the selected flag in place on
 * the shared BitmapItem objects. A click toggles that flag and reports the new state to
 * selectedCallback. disableSelected freezes the current selection so those rows ignore clicks.
 * Binding stores each bitmap on its holder so attach can load it through Glide and detach can
 * clear it.
 */
package objdetect

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.canvas.BitmapItem
import app.di.AnimationResIds
import app.di.ColorRes
import app.permissions.BindingViewHolder
import app.ui.binding.RoundedAvatarBinding

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.RequestManager

import java.lang.ref.WeakReference

class ObjDetectedAdapter(
    private val requestManager: RequestManager,
    private val selectedCallback: (BitmapItem, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale by setItems; positions here are the adapter positions used in every
     * notifyItemChanged call.
     */
    private val items = ArrayList<BitmapItem>()
    // Ids of items that were selected when disableSelected() ran; they can no longer be clicked
    private val disabledIds = mutableMapOf<String, Boolean>()

    /**
     * bitmap is set during binding and read later when the view attaches.
     */
    inner class ViewHolder(var binding: RoundedAvatarBinding) : BindingViewHolder<RoundedAvatarBinding>(binding) {
        var bitmap: Bitmap? = null
        val imageRef = WeakReference(binding.iconImage)
    }

    override fun getItemCount() = items.size

    fun setItems(listObject: ArrayList<BitmapItem>) {
        items.clear()
        items.addAll(listObject)
        notifyDataSetChanged()
    }

    /**
     * Stops at the first item with a matching id and redraws only when the flag actually changes;
     * it never invokes selectedCallback.
     */
    fun setItemSelected(id: String, selected: Boolean) {
        items.forEachIndexed { index, bi ->
            if (bi.id == id) {
                if (bi.selected != selected) {
                    bi.selected = selected
                    notifyItemChanged(index)
                }
                return
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val item = items[position]
            val context = holder.binding.root.context
            // An id missing from disabledIds counts as enabled.
            val disabled = disabledIds.get(item.id) ?: false
            if (disabled) {
                holder.binding.dividerTop.visibility = View.VISIBLE
                holder.binding.titleText.setTextColor(ContextCompat.getColor(context, ColorRes.textDisabled))
            } else {
                holder.binding.dividerTop.visibility = View.GONE
                holder.binding.titleText.setTextColor(ContextCompat.getColor(context, ColorRes.textEnabled))
            }

            // disabled and position are captured at bind time, so disableSelected must rebind rows
            // (it calls notifyItemChanged) for new clicks to see the change.
            holder.binding.root.setOnClickListener { onItemClick(disabled, this, item, position, it) }
            holder.bitmap = item.bitmap
            holder.binding.titleText.text = item.text
            if (item.selected) {
                holder.binding.contentGroup.visibility = View.VISIBLE
            } else {
                holder.binding.contentGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Toggles before the callback, so the callback gets the new state: clicking an unselected item
     * calls selectedCallback(item, true).
     */
    private fun onItemClick(disabled: Boolean, adapter: ObjDetectedAdapter, item: BitmapItem, position: Int, view: View) {
        if (disabled) {
            return
        }
        adapter.toggleItem(item, position)
        adapter.selectedCallback.invoke(item, item.selected)
    }

    private fun toggleItem(item: BitmapItem, position: Int) {
        item.selected = !item.selected
        notifyItemChanged(position)
    }

    /**
     * With items A (selected) and B (not), only A is added to disabledIds, unselected and redrawn;
     * B stays clickable.
     */
    fun disableSelected() {
        items.forEachIndexed { index, bi ->
            if (bi.selected) {
                disabledIds.set(bi.id, true)
                bi.selected = false
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Returns a new list of the selected items in list order, so callers can't change the
     * adapter's own list.
     */
    fun getSelectedItems(): List<BitmapItem> {
        val items = mutableListOf<BitmapItem>()
        this.items.filter { it.selected }.forEach { item ->
            items.add(item)
        }
        return items
    }

    fun hasSelectedItems(): Boolean {
        return items.filter { it.selected }.any()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(RoundedAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Loads only when the image view is still referenced and binding stored a bitmap, requesting a
     * 200-pixel override size and the appear animation.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ViewHolder) {
            if (holder.imageRef.get() != null) {
                if (holder.bitmap != null) {
                    requestManager
                        .asBitmap()
                        .load(holder.bitmap)
                        .override(200)
                        .transition(GenericTransitionOptions.with(AnimationResIds.imageAppear))
                        .into(holder.imageRef.get()!!)
                }
            }
        }
    }

    /**
     * Clearing on detach cancels any pending load into that view and releases the image Glide put
     * there.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ViewHolder) {
            val view = holder.imageRef.get()
            if (view != null) {
                requestManager.clear(view)
            }
        }
    }
}
