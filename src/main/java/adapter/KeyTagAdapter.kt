/*
 * Shows each key tag as a badge with its name and a remove icon. Tapping the icon passes that tag
 * to the callback set by setOnRemove.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.generate.KeyTag
import app.ui.binding.ItemBadgeBinding2

class KeyTagAdapter : RecyclerView.Adapter<KeyTagAdapter.KeyTagViewHolder>() {

  inner class KeyTagViewHolder(private val binding: ItemBadgeBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(keyTag: KeyTag) {
      binding.labelText.text = keyTag.name
      binding.iconImage.setOnClickListener { onRemoveClick(keyTag, it) }
    }

    /**
     * Only reports the tag; the shown list changes only when setKeyTags supplies a new one.
     */
    private fun onRemoveClick(keyTag: KeyTag, view: View) {
      onRemove(keyTag)
    }
  }

  private var keyTags: List<KeyTag> = emptyList()

  /**
   * Defaults to a no-op, so taps before setOnRemove are ignored.
   */
  private var onRemove: (KeyTag) -> Unit = {}

  override fun getItemCount(): Int {
    return keyTags.size
  }

  override fun onBindViewHolder(holder: KeyTagViewHolder, position: Int) {
    holder.bind(keyTags[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyTagViewHolder {
    // Creates a new view
    val binding = ItemBadgeBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
    return KeyTagViewHolder(binding)
  }

  /**
   * Replaces the whole list and rebinds every row.
   */
  fun setKeyTags(keyTags: List<KeyTag>) {
    this.keyTags = keyTags
    notifyDataSetChanged()
  }

  fun setOnRemove(onRemove: (KeyTag) -> Unit) {
    this.onRemove = onRemove
  }
}
