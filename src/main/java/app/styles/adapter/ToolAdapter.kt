/*
 * Shows AI tools in a RecyclerView as fixed-size icon-and-name cells, with an optional hot or
 * coming-soon label. updateTools replaces the whole list. A tap passes the tool's type and
 * coming-soon flag to the constructor lambda, which decides what to do.
 */
package app.styles.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.DrawableRes
import app.di.IdsMain
import app.ui.binding.ImageTextPairBinding
import com.elrino.artimindchatbox.data.model.AiTool

class ToolAdapter(private val onClick: (type: Int, isComingSoon: Boolean) -> Unit) : RecyclerView.Adapter<ToolAdapter.ToolViewHolder>() {

    private val tools: MutableList<AiTool> = mutableListOf()
    /**
     * Computed once, when the adapter is built, from the system display metrics.
     */
    private val itemSizes = calculateItemSizes()

    // Item width is a fraction of the screen width; height follows a fixed aspect ratio.
    private fun calculateItemSizes(): Pair<Int, Int> {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // For example, a 1080 px wide screen gives a width of 216 px, and a height of 216 / 1.04 =
        // 207.69, truncated to 207 px.
        val itemWidth = (screenWidth * DEFAULT_WIDTH_RATIO).toInt()
        val itemHeight = (itemWidth / ITEM_ASPECT).toInt()
        return Pair(itemWidth, itemHeight)
    }

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        holder.bind(tools[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        // The size is applied to every new holder, so all cells match whatever their content.
        val binding = ImageTextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            rootLayout.layoutParams.apply {
                width = itemSizes.first
                height = itemSizes.second
            }
        }
        return ToolViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateTools(tools: List<AiTool>) {
        this.tools.clear()
        this.tools.addAll(tools)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tools.size

    inner class ToolViewHolder(private val binding: ImageTextPairBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tool: AiTool) {
            binding.iconImage.setImageResource(tool.iconRes)
            binding.descriptionText.setText(tool.nameRes)
            // INVISIBLE keeps the label's space, so cells with and without a label stay aligned.
            binding.titleText.visibility = if (tool.isComingSoon || tool.isHot) View.VISIBLE else View.INVISIBLE
            tool.takeIf { it.isHot }?.apply {
                binding.titleText.setBackgroundResource(DrawableRes.hotLabelBackground)
                binding.titleText.text = binding.titleText.context.getString(IdsMain.hotLabel)
            }
            // If a tool is both hot and coming soon, this block runs last, so its background and
            // text replace the hot label.
            tool.takeIf { it.isComingSoon }?.apply {
                binding.titleText.setBackgroundResource(DrawableRes.comingSoonLabelBackground)
                binding.titleText.text = binding.titleText.context.getString(IdsMain.comingSoonLabel)
            }
            binding.root.setOnClickListener {
                onClick(tool.type, tool.isComingSoon)
            }
        }
    }

    companion object {
        private const val DEFAULT_WIDTH_RATIO = 0.2f
        private const val ITEM_ASPECT = 1.04f
    }
}
