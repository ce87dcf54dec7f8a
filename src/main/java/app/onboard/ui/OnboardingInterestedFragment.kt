/*
 * Shows an onboarding step where the user picks interests from chips laid out in a wrapping grid,
 * and reveals the title control once anything is selected. Item clicks go to
 * InterestViewModel.toggleSelection. Two collectors on its uiState feed the adapter and the
 * title's state. Both are bound to the view lifecycle, so they pause while the view is stopped and
 * resume when it returns.
 */
package app.onboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.di.LayoutIds
import app.interest.InterestAdapter
import app.interest.InterestViewModel
import app.ui.binding.RecyclerTitleBaseBinding
import com.elrino.artimindchatbox.classes.main.onboard.newboard.OnboardingNewActivity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class OnboardingInterestedFragment : Fragment() {

    private val viewModel: InterestViewModel by viewModels()

    private lateinit var binding: RecyclerTitleBaseBinding
    private lateinit var adapter: InterestAdapter

    companion object {
        fun newInstance() = OnboardingInterestedFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = InterestAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding outlives the view. When the view is re-created, the same root is returned
        // instead of being inflated again.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                LayoutIds.ONBOARDING_INTERESTED,
                container,
                false
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click callback is set before the adapter is attached, so every item click reaches
        // toggleSelection.
        adapter = InterestAdapter().apply {
            onItemClick = ::onItemClicked
        }
        binding.list.adapter = adapter
        // If the fragment is detached, setup stops here: no layout manager, title listener or
        // observers are installed.
        val context = context ?: return
        // ROW with FLEX_START places items left to right, wrapping onto new lines and packing each
        // line at its start.
        binding.list.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        binding.title.setOnClickListener(::onBackClicked)

        initObservers()
    }

    private fun initObservers() {
        // distinctUntilChanged means the adapter gets a new list only when items change, not when
        // only hasSelection changes.
        viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .map { uiState -> uiState.items }
            .distinctUntilChanged()
            .onEach { items -> adapter.submitList(items) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .map { uiState -> uiState.hasSelection }
            .distinctUntilChanged()
            .onEach { isEnable ->
                binding.title.visibility = if (isEnable) View.VISIBLE else View.INVISIBLE
                // INVISIBLE keeps the title's space, so the layout does not shift, and disabling
                // it also blocks clicks while nothing is selected.
                binding.title.isEnabled = isEnable
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onItemClicked(item: InterestViewModel.InterestItemUiState) {
        viewModel.toggleSelection(item)
    }

    /**
     * Requires the host activity to be an OnboardingNewActivity. Any other host makes the cast
     * throw.
     */
    private fun onBackClicked(view: View) {
        (activity as OnboardingNewActivity).goToNextPage()
    }
}
