/*
 * Shows key tags as selectable chips, starting from the quality tags of KeywordCatalog, and styles
 * each one as selected or not. setKeyTags replaces both the list and the selection and rebinds
 * everything. A tap only reports the tag through the setOnSelectKey callback, so the highlight
 * changes only after the caller passes an updated selection back.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.di.ColorRes
import app.generate.KeyTag
import app.generate.KeywordCatalog
import app.di.FontIds
import app.di.DrawableRes
import app.ui.binding.FrameTextBinding

class KeyTagSelectAdapter : RecyclerView.Adapter<KeyTagSelectAdapter.KeyTagSelectViewHolder>() {

  inner class KeyTagSelectViewHolder(private val binding: FrameTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(keyTag: KeyTag) {
      val context = binding.root.context
      // Selection is tested by equality against selectedKeyTags, not by position.
      val isSelected = selectedKeyTags.contains(keyTag)
      // A resource id of 0 makes setBackgroundResource below remove the container background for
      // unselected tags.
      val containerRes = if (isSelected) DrawableRes.selectedTagContainer else 0
      val backgroundRes = if (isSelected) DrawableRes.selectedTag else DrawableRes.unselectedTag
      val colorRes = if (isSelected) ColorRes.selectedTag else ColorRes.tagUnselected

      binding.textView.setTextColor(ContextCompat.getColor(context, colorRes))

      binding.textView.typeface =
        ResourcesCompat.getFont(binding.root.context, FontIds.tagFont)
      binding.textView.text = keyTag.name
      binding.textView.setBackgroundResource(backgroundRes)
      binding.root.setBackgroundResource(containerRes)
    }

    fun bindClick(keyTag: KeyTag) {
      binding.root.setOnClickListener { onKeyTagClick(keyTag, it) }
    }

    private fun onKeyTagClick(keyTag: KeyTag, view: View) {
      onSelectKey(keyTag)
    }
  }

  private var keyTags: List<KeyTag> = emptyList()
  private var selectedKeyTags: List<KeyTag> = emptyList()

  private var onSelectKey: (KeyTag) -> Unit = {}

  /**
   * Until setKeyTags is called, the list holds the catalog's quality tags and nothing is selected.
   */
  init {
    this.keyTags = KeywordCatalog.qualityTags
  }

  override fun getItemCount(): Int {
    return keyTags.size
  }

  override fun onBindViewHolder(holder: KeyTagSelectViewHolder, position: Int) {
    val keyTag = keyTags[position]
    holder.bind(keyTag)
    holder.bindClick(keyTag)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyTagSelectViewHolder {
    val binding = FrameTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return KeyTagSelectViewHolder(binding)
  }

  fun setKeyTags(keyTags: List<KeyTag>, keyTagSelected: List<KeyTag>) {
    // Keeps only the selected tags that are in the new list, in keyTags order; for example,
    // keyTags [a, b, c] with selected [b, d] gives [b].
    this.selectedKeyTags = keyTags.intersect(keyTagSelected.toSet()).toList()
    this.keyTags = keyTags
    notifyDataSetChanged()
  }

  fun setOnSelectKey(onSelectKey: (KeyTag) -> Unit) {
    this.onSelectKey = onSelectKey
  }
}
