/*
 * Shows exactly one row inflated from the placeholder layout id. Binding does nothing because the
 * row carries no data, so the layout is displayed as inflated.
 */
package app.banner3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.di.LayoutIds

class PlaceholderAdapter: RecyclerView.Adapter<PlaceholderAdapter.PlaceholderViewHolder>() {

    inner class PlaceholderViewHolder(itemView:View):ViewHolder(itemView)

    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.itemPlaceholder,parent,false)
        return PlaceholderViewHolder(view)
    }

    /**
     * Fixed at one row, whatever else the screen holds.
     */
    override fun getItemCount(): Int = 1

}
