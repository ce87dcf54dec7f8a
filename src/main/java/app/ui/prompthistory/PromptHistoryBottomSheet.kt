/*
 * Bottom sheet that lists prompt history and reports selection or removal to its caller. The
 * prompts travel in the arguments bundle under one key; onCreate reads them, and onViewCreated
 * builds the adapter, forwards its events to the stored callbacks and shows the listContainer view
 * only when there are no prompts. setPrompts later replaces the list in place. The callbacks live
 * only in fields, so they are lost when the framework re-creates the sheet.
 */
package app.ui.prompthistory

import adapter.ItemActionListener
import adapter.PromptHistoryAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.di.IdsExtra
import app.di.IdsMain
import app.generate.HistoryPrompt
import app.media.ShareUtils
import app.ui.binding.LayoutListBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Instances come from newInstance, which packs the prompts into arguments. The framework re-creates
 * the sheet through the no-argument constructor.
 */
class PromptHistoryBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: LayoutListBinding
    private lateinit var promptHistoryAdapter: PromptHistoryAdapter
    private var prompts: List<HistoryPrompt> = emptyList()

    /**
     * Both default to no-ops, so a sheet built without newInstance ignores taps.
     */
    private var onDeletePrompt: (HistoryPrompt) -> Unit = {}
    private var onSelectPrompt: (HistoryPrompt) -> Unit = {}

    /**
     * From Android 13 the typed getter is used, earlier versions use the deprecated untyped one.
     * Missing arguments or a missing key both leave an empty list.
     */
    private fun loadPrompts() {
        prompts =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArrayList(
                    "ARG_LIST_PROMPT_HISTORY",
                    HistoryPrompt::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelableArrayList("ARG_LIST_PROMPT_HISTORY")
            } ?: emptyList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, IdsExtra.bottomSheetStyle)
        loadPrompts()
        // Re-created by the framework, the sheet has lost its callbacks, which no bundle holds: it
        // closes, and the history button opens a new one.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = binding.root.context

        promptHistoryAdapter =
            PromptHistoryAdapter(
                context,
                object : ItemActionListener {
                    override fun onReset() {
                        // The fragment's context is null once it is detached, and then no toast is
                        // shown.
                        this@PromptHistoryBottomSheet.context?.let {
                            ShareUtils.showToast(it, IdsMain.resetMessage)
                        }
                    }

                    override fun onItemSelected(prompt: HistoryPrompt) {
                        onSelectPrompt(prompt)
                    }

                    override fun onItemRemoved(prompt: HistoryPrompt) {
                        onDeletePrompt(prompt)
                    }
                }
            )

        // listContainer is visible only for an empty list, and the adapter receives items only
        // when there are some. Unlike setPrompts, this does not change the recyclerView's
        // visibility.
        if (prompts.isEmpty()) {
            binding.listContainer.visibility = View.VISIBLE
        } else {
            binding.listContainer.visibility = View.GONE
            promptHistoryAdapter.setItems(prompts)
        }

        binding.recyclerView.adapter = promptHistoryAdapter
    }

    companion object Factory {
        fun newInstance(
            promptsHistory: List<HistoryPrompt>,
            onDeletePrompt: (HistoryPrompt) -> Unit,
            onSelectPrompt: (HistoryPrompt) -> Unit
        ): PromptHistoryBottomSheet {
            val fragment =
                PromptHistoryBottomSheet().apply {
                    arguments =
                        bundleOf(
                            "ARG_LIST_PROMPT_HISTORY" to ArrayList(promptsHistory)
                        )
                    this.onDeletePrompt = onDeletePrompt
                    this.onSelectPrompt = onSelectPrompt
                }
            return fragment
        }
    }

    /**
     * binding and the adapter are lateinit, so calling this before onViewCreated throws
     * UninitializedPropertyAccessException. The arguments bundle is not updated.
     */
    fun setPrompts(promptsHistory: List<HistoryPrompt>) {
        this.prompts = promptsHistory
        if (promptsHistory.isEmpty()) {
            binding.listContainer.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.listContainer.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            promptHistoryAdapter.setItems(promptsHistory)
        }
    }
}
