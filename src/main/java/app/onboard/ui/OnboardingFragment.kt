/*
 * Shows onboarding items in a list, with a text view that moves the hosting activity to its next
 * page. The adapter is made once in onCreate and the binding once in onCreateView, so both outlive
 * view recreation. onViewCreated attaches the adapter, sets the text's visibility from the current
 * selection and keeps it in sync through the adapter's callback. Items are reloaded from the
 * shared view model whenever pageIndex emits and the model reports being on the target page.
 */
package app.onboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import app.di.LayoutIds
import app.ui.adapter.FeatureSliderAdapter
import app.ui.binding.AbstractRecyclerListBinding

import com.elrino.artimindchatbox.classes.main.onboard.newboard.OnboardingNewActivity

import onboard.newboard.OnBoardingNewViewModel

class OnboardingFragment : Fragment() {

    /**
     * Scoped to the activity, so this state is shared with other fragments of the same activity.
     */
    private val viewModel by activityViewModels<OnBoardingNewViewModel>()

    private lateinit var adapter: FeatureSliderAdapter

    private lateinit var binding: AbstractRecyclerListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = FeatureSliderAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated once and reused when the view is recreated
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                LayoutIds.fragmentOnboarding,
                container,
                false
            )
        }
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let {
            it.itemList.adapter = adapter
            it.itemList.itemAnimator = null


            it.emptyText.visibility = if (adapter.hasSelection()) View.VISIBLE else View.GONE
        }
        setupListeners()

        // Using viewLifecycleOwner removes this observer when the view is destroyed, so recreated
        // views don't stack observers.
        viewModel.pageIndex.observe(viewLifecycleOwner) {
            if (viewModel.isOnTargetPage()) {
                adapter.setItems(viewModel.items)
            }
        }
    }

    private fun setupListeners() {
        // Requires the host to be an OnboardingNewActivity; with any other host the cast throws.
        binding.emptyText.setOnClickListener {
            (activity as OnboardingNewActivity).goToNextPage()
        }


        adapter.onSelectionChanged = { hasSelection ->
            binding.emptyText.visibility = if (hasSelection) View.VISIBLE else View.GONE
        }
    }
}
