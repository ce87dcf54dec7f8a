/*
 * Feeds a RecyclerView a header row followed by one row per AppFeature. Every position is shifted
 * by one for the header: getItemViewType picks the header for position 0, a divider-style row for
 * the final position and an image row for the rest. onCreateViewHolder maps those types to
 * holders, and onBindViewHolder reads items[position - 1].
 */
package app.banner3

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.feature.AppFeature
import app.ui.binding.AbstractDividerBinding
import app.ui.binding.ImageRowBinding
import app.ui.binding.ThreeLayoutBinding

class FeatureAdapter :Adapter<ViewHolder>() {


    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<AppFeature>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    private val items = mutableListOf<AppFeature>()

    private inner class HeaderViewHolder(
        binding: ThreeLayoutBinding
    ):ViewHolder(binding.root)

    private inner class FeatureViewHolder(
        private val binding: AbstractDividerBinding
    ):ViewHolder(binding.root){
        fun bind(
            appFeature: AppFeature
        ){
            with(binding){
                labelText.setText(appFeature.nameRes)
                labelText.isSelected = true
                leftIcon.isActivated = appFeature.availableForFree
            }
        }

    }

    private inner class FeatureAltViewHolder(
        private val binding: ImageRowBinding
    ):ViewHolder(binding.root){
        fun bind(
            appFeature: AppFeature
        ){
            with(binding){
                title.setText(appFeature.nameRes)
                title.isSelected = true
                imageStart.isActivated = appFeature.availableForFree
            }
        }

    }



    override fun getItemCount(): Int {
        // One extra row for the header, so three features give a count of 4.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int{
        // With three features, position 0 is type 0, positions 1 and 2 are type 1, and position 3
        // (equal to items.size) is type 2. With no features, the single row matches 0 first and
        // stays a header.
        return when(position){
            0 -> 0 // for first row to be header
            // last row uses view type 2
            items.size -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The header holder matches neither type check below, so its position never indexes items
        // with -1.
        val newPosition = position - 1
        if (holder is FeatureAltViewHolder){
            holder.bind(appFeature = items[newPosition])
        } else if (holder is FeatureViewHolder){
            holder.bind(appFeature = items[newPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Types 1 and 2 map to the image row and the divider row respectively, and any other type
        // throws.
        return when(viewType){
            0 -> HeaderViewHolder(
                ThreeLayoutBinding.inflate(inflater,parent,false)
            )

            1 -> FeatureAltViewHolder(
                ImageRowBinding.inflate(inflater,parent,false)
            )

            2 -> FeatureViewHolder(
                AbstractDividerBinding.inflate(inflater,parent,false)
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }

    }

     companion object{
         const val SPAN_COUNT = 8
     }
}
