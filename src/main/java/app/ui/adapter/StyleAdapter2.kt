package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.PremiumManager
import app.ui.binding.CardItemBinding
import com.elrino.artimindchatbox.utils.ImageLoader
import com.main.coreai.model.StyleModel
import app.di.DrawableRes

class StyleAdapter2(
    private val myContext: Context,
    private val onSelectStyle: (StyleModel, Int) -> Unit
) : RecyclerView.Adapter<StyleAdapter2.StyleViewHolder>() {

    // Giữ danh sách dữ liệu
    private val styles = ArrayList<StyleModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        // Inflates with the constructor's context, not the parent's.
        val binding = CardItemBinding.inflate(LayoutInflater.from(myContext), parent, false)
        return StyleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        // position is captured at bind time and passed to onSelectStyle when the item is clicked.
        val model = styles[position]

        // Click item -> callback
        holder.binding.root.setOnClickListener { view: View ->
            onStyleClicked(model, position, view)
        }
        
        // Set label
        holder.binding.label.text = model.name

        // Nếu user không premium và item là 'premium', icon = visible; ngược lại = gone
        val icon = holder.binding.icon
        // The badge shows only when the user is not premium and type equals "premium" exactly.
        // Premium status is read on each bind, so call refresh() after it changes.
        icon.visibility = if (!PremiumManager.getInstance().isPremium && model.type == "premium") {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Nếu styleModel.isNone => load drawable mặc định
        if (model.isNone) {
            ImageLoader.loadResource(holder.binding.photo, DrawableRes.ic_style_none)
        } else {
            // Reads the "key" entry of thumbnails. If that entry is null or missing, photo is
            // not loaded in this bind.
            val path = model.thumbnails["key"]
            path?.let {
                ImageLoader.loadFile(holder.binding.photo, it)
            }
        }
    }

    override fun getItemCount(): Int {
        return styles.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStyles(list: List<StyleModel>) {
        // The caller's list is copied into styles, so later changes to that list don't reach the
        // adapter.
        styles.clear()
        styles.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Gọi callback khi người dùng chọn style.
     */
    private fun onStyleClicked(style: StyleModel, position: Int, view: View) {
        onSelectStyle(style, position)
    }

    class StyleViewHolder(val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        notifyDataSetChanged()
    }

}
