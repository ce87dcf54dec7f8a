/*
 * Shows a row of style thumbnails with a divider under the selected one, and reports taps by
 * position. setData loads the list and the starting index together. setSelectedIndex then moves
 * the divider by redrawing only the old row and the new row. Taps do not change the selection
 * here: the listener only receives the position and decides what to do. selectedStyle reads the
 * list at the stored index.
 */
package app.fashion.ui

import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.elrino.artimindchatbox.utils.ThumbnailSizes
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.main.coreai.model.FashionStyle
import app.ui.binding.DividedItemBinding

class FashionStyleAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var binding: DividedItemBinding
    private val styles: ArrayList<FashionStyle> = arrayListOf()
    private var categoryName: String = ""
    /**
     * Receives the tapped row's position; while null, taps do nothing.
     */
    var listener: OnStyleClickListener? = null
    private var selectedIndex = 0

    /**
     * Needs a non-empty list and an index inside it, otherwise the list lookup throws
     * IndexOutOfBoundsException.
     */
    val selectedStyle: FashionStyle
        get() = styles[selectedIndex]

    /**
     * The data is copied into the adapter's own list. index is stored without being checked
     * against the size of data.
     */
    fun setData(cateName: String, data: java.util.ArrayList<FashionStyle>, index: Int) {
        selectedIndex = index
        styles.clear()
        styles.addAll(data)

        categoryName = cateName
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = styles.size


    /**
     * Moving from 2 to 5 redraws rows 2 and 5, so the divider leaves the old row and appears on
     * the new one. Passing the current index does nothing.
     */
    fun setSelectedIndex(index: Int) {
        if (index != selectedIndex) {
            notifyItemChanged(selectedIndex)
            selectedIndex = index
            notifyItemChanged(selectedIndex)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FashionStyleAdapter.FashionStyleViewHolder) {
            holder.bind(styles[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = DividedItemBinding.inflate(LayoutInflater.from(context), parent, false)

        val styleViewHolder = FashionStyleViewHolder(binding)
        styleViewHolder.setupLayout()

        return styleViewHolder
    }


    inner class FashionStyleViewHolder(private var binding: DividedItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun setupLayout() {
            val params = RecyclerView.LayoutParams(-1, -2)
            params.setMargins(0, 0, 8, 0)
            itemView.setLayoutParams(params)

            val container: LinearLayout = binding.container
            params.width = ThumbnailSizes.getThinTall().width
            params.height = ThumbnailSizes.getThinTall().height
        }

        fun bind(style: FashionStyle, position: Int) {
            binding.label.text = style.name
            binding.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            // When there is no "key" thumbnail, no image request is made.
            style.thumbnails["key"].let { url ->
                if (url != null) {
                    val imageReq = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build()
                    binding.image.controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageReq)
                        .setOldController(binding.image.controller)
                        .build()
                }
            }

            val div: View = binding.divider
            // INVISIBLE keeps the divider's space, so row height does not change when the
            // selection moves.
            div.visibility = if (selectedIndex == position) View.VISIBLE else View.INVISIBLE
            binding.getRoot().setOnClickListener {

                listener?.onStyleSelected(position)
            }
        }
    }

    /**
     * Implemented by the owner of this adapter to learn which position was tapped.
     */
    interface OnStyleClickListener {
        fun onStyleSelected(position: Int)
    }
}
