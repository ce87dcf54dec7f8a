package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.generate.HistoryPrompt
import com.elrino.artimindchatbox.R

/**
 * The prompt history list of the text-to-image screen: one row a prompt; a tap on the row reports
 * it selected, a tap on its delete label reports it removed, and emptying the list reports a reset.
 */
class PromptHistoryAdapter(
    private val context: Context,
    private val listener: ItemActionListener
) : RecyclerView.Adapter<PromptHistoryAdapter.PromptViewHolder>() {

    private val items = mutableListOf<HistoryPrompt>()

    fun setItems(prompts: List<HistoryPrompt>) {
        items.clear()
        items.addAll(prompts)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PromptViewHolder(
        LayoutInflater.from(context).inflate(R.layout.p7_item_prompt_history, parent, false)
    )

    override fun onBindViewHolder(holder: PromptViewHolder, position: Int) {
        val item = items[position]
        holder.promptText.text = item.prompt
        holder.itemView.setOnClickListener { listener.onItemSelected(item) }
        holder.deleteText.setOnClickListener {
            val index = items.indexOf(item)
            if (index < 0) return@setOnClickListener
            items.removeAt(index)
            notifyItemRemoved(index)
            listener.onItemRemoved(item)
            if (items.isEmpty()) listener.onReset()
        }
    }

    class PromptViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val promptText: TextView = view.findViewById(R.id.p7PromptText)
        val deleteText: TextView = view.findViewById(R.id.p7PromptDelete)
    }
}
