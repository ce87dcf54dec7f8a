/*
 * Shows a folder picker list: row 0 is a header for all photos, followed by one row per
 * AlbumFolder. submitFolders replaces the list, recomputes the header's total and redraws every
 * row. Each tap goes to the FolderListener with a flag telling whether that same row was the last
 * one tapped. The adapter then records the tapped row as selected.
 */
package app.fashion.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import databinding.FolderItemBinding
import app.gallery.data.AlbumFolder
import com.bumptech.glide.request.RequestOptions
import app.di.StringRes as FolderStrings

class FolderAdapter(
    private val listener: FolderListener
) : RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {
    /**
     * Holds only the folders, without the header, so adapter position p maps to folders[p - 1].
     */
    private val folders = mutableListOf<AlbumFolder>()
    /**
     * Adapter position of the last tapped row. It starts at 0, so a first tap on the header is
     * reported as already selected.
     */
    private var selectedIndex = 0
    /**
     * Sum of photoCount over all folders. For example, folders of 3 and 5 photos show (8) on the
     * header.
     */
    private var totalCount = 0

    interface FolderListener {
        fun onFolderSelected(folder: AlbumFolder, hasAlreadySelected: Boolean)
        fun onNameSelected(name: String, hasAlreadySelected: Boolean)
    }

    companion object {}

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val binding = FolderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FolderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        if (position == 0) {
            holder.bindHeader(position)
        } else {
            holder.bindFolder(folders[position - 1], position)
        }
    }

    /**
     * One extra row for the header. An empty folder list still shows the header, with (0).
     */
    override fun getItemCount(): Int = folders.size + 1

    @SuppressLint("NotifyDataSetChanged")
    fun submitFolders(list: List<AlbumFolder>) {
        this.folders.clear()
        this.folders.addAll(list)
        this.totalCount = folders.sumOf { it.photoCount }
        notifyDataSetChanged()
    }

    inner class FolderViewHolder(
        private val binding: FolderItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindHeader(position: Int) {
            binding.tvName.setText(FolderStrings.headerTitle)
            binding.tvCount.text = "($totalCount)"
            binding.root.setOnClickListener {
                // true when the tapped row was already the last selected one
                val isChecked = selectedIndex == position
                listener.onNameSelected(binding.tvName.text.toString(), isChecked)
                // Set after the listener has been called, so the next tap compares against this
                // row.
                selectedIndex = position
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindFolder(folder: AlbumFolder, position: Int) {
            Glide.with(binding.root.context)
                .load(folder.thumbnail)
                .apply(RequestOptions().centerCrop())
                .into(binding.ivThumbnail)

            binding.tvName.text = folder.name
            binding.tvCount.text = "(${folder.photoCount})"

            binding.root.setOnClickListener {
                // Positions include the header row, so the first folder is at position 1 and its
                // flag compares against that number.
                val isChecked = selectedIndex == position
                listener.onFolderSelected(folder, isChecked)
                selectedIndex = position
            }
        }
    }
}
