/*
 * Shows template cards with an animated preview, a caption, a reward icon and selection marks, and
 * reports a tap on an unselected card to listener. Selection state is held in selectedPosition and
 * selectionActive. A tap sets both, clearSelection lowers only the flag, and replaceItems drops
 * only the position. bind reads this state, so each change is followed by notifyItemChanged on the
 * affected rows.
 */
package ui.template

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.PremiumManager
import app.ui.binding.LottieCardBaseBinding
import loader.AnimatedImageLoader
import model.TemplateItem
import model.TemplateProject
import preview.AnimatedPreviewDrawable
import java.lang.ref.WeakReference

class TemplateAdapter(val context: Context) : RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder>() {
    var listener : OnItemClickListener? = null
    private val items = ArrayList<TemplateItem>()

    /**
     * While true, every tap is ignored. Only clearSelection resets it, and
     * setSelectedPosition(null) leaves it unchanged.
     */
    private var selectionActive = false

    /**
     * selectedItem indexes items with this value unchecked, so a stale index past the list end
     * throws.
     */
    private var selectedPosition: Int? = null

    val selectedItem: TemplateProject?
        get() = selectedPosition?.let { items[it].project }

    private var rewardEnabled = false

    var onSelectionChanged: (Boolean) -> Unit = {}

    fun setRewardEnabled(enabled: Boolean) {
        rewardEnabled = enabled
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        holder.bind(items[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val binding =
            LottieCardBaseBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        val holder = TemplateViewHolder(binding)
        holder.applySize()
        return holder
    }

    /**
     * Redraws the old row first so its marks clear. Null only forgets the index, without redrawing
     * or touching selectionActive.
     */
    fun setSelectedPosition(pos: Int?){
        selectedPosition?.let {
            notifyItemChanged(it)
        }
        if(pos != null) {
            selectedPosition = pos
            selectionActive = true
            notifyItemChanged(pos)
        }
        else selectedPosition =null

    }

    /**
     * Leaves selectionActive as it was, so if it was set, taps stay blocked until clearSelection.
     */
    fun replaceItems(listTemplate: ArrayList<TemplateItem>) {
        items.clear()
        items.addAll(listTemplate)
        selectedPosition = null
        notifyDataSetChanged()
    }

    inner class TemplateViewHolder(private val binding: LottieCardBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        private val imageRef = WeakReference(binding.badge)
        private var imageLoader: AnimatedImageLoader? = null
        private var animatedDrawable: AnimatedPreviewDrawable? = null

        private val onClickItem= fun (position: Int, item: TemplateItem, view: View) {
            // Example: after clearSelection with card 2 stored, tapping card 2 does nothing and
            // tapping card 3 selects it.
            if(!this@TemplateAdapter.selectionActive && this@TemplateAdapter.selectedPosition != position) {
                this@TemplateAdapter.setSelectedPosition(position)
                listener?.onItemClick(item.project,item.name.toString())
            }
        }

        private fun loadImage(template: TemplateItem) {
            if(imageLoader == null) imageLoader = AnimatedImageLoader()
            imageRef.get()?.let { imageView->
                imageLoader?.let { loader->
                    loader.load(
                        context,
                        imageUrl = "https://${template.previewPath}",
                        imageView = imageView,
                        callback = object : AnimatedImageLoader.Callback{
                            override fun onError(error: Throwable) {

                            }

                            // Only an AnimatedPreviewDrawable is kept and started, and
                            // onSelectionChanged(true) then fires on each successful load.
                            override fun onLoaded(drawable: Drawable) {
                                animatedDrawable = null
                                animatedDrawable = (drawable as? AnimatedPreviewDrawable)?.apply { start() }
                               this@TemplateAdapter.onSelectionChanged.invoke(true)
                            }
                        }
                    )
                }
            }
        }

        fun applySize() {
            // Uses the system display width, not the parent's. Example: 1080 px gives width 194
            // and height 301.
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val aspectRatio = 1.554f
            binding.rootLayout.layoutParams.width = (screenWidth * 0.18f).toInt()
            binding.rootLayout.layoutParams.height = (binding.rootLayout.layoutParams.width * aspectRatio).toInt()
        }

        fun bind(item: TemplateItem,position: Int) {
            loadImage(item)

            // The divider marks the stored row, and group also needs selectionActive, so after
            // clearSelection the divider stays and group hides.
            selectedPosition?.let {
                if (it != position) {
                    binding.divider.visibility = View.GONE
                    binding.group.visibility = View.GONE
                } else {
                    binding.divider.visibility = View.VISIBLE
                    if(selectionActive) binding.group.visibility = View.VISIBLE
                    else binding.group.visibility = View.GONE
                }
            } ?: run {
                binding.group.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }
            binding.caption.text = item.name
            // The icon shows only for unpurchased users when isReward is true and rewardEnabled is
            // set.
            binding.icon.visibility = if(!PremiumManager.getInstance().isPurchased() && (item.isReward !=null && item.isReward == true && rewardEnabled ) ) View.VISIBLE else View.GONE
            binding.rootLayout.setOnClickListener {
                onClickItem(position,item,it)
            }
        }
    }

    /**
     * Turns rewards off and redraws only reward rows so their icons hide.
     */
    fun notifyRewardItems() {
        rewardEnabled = false
        items.forEachIndexed { index, item ->
            if (item.isReward == true) {
                notifyItemChanged(index)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: TemplateProject, id: String)
    }



    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

    }

    /**
     * Keeps selectedPosition, so selectedItem still returns that project.
     */
    fun clearSelection() {
        selectedPosition?.let {
            notifyItemChanged(it)
        }
        selectionActive = false
    }

    companion object
}
