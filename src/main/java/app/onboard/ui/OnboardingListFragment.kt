/*
 * Shows icon options with a close button that is visible only while the adapter reports a
 * selection; tapping it moves the host OnboardingNewActivity to its next page. The adapter is
 * created with the fragment and the binding is inflated once, so both survive view recreation.
 * onViewCreated reattaches the adapter and restores the button's visibility before installing the
 * listeners.
 */
package app.onboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.di.LayoutIds
import app.ui.adapter.IconOptionAdapter
import app.ui.binding.ChatInputBinding2

import com.elrino.artimindchatbox.classes.main.onboard.newboard.OnboardingNewActivity

class OnboardingListFragment : Fragment() {

    private val adapter = IconOptionAdapter()
    private lateinit var binding: ChatInputBinding2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated once and reused when the view is recreated
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                LayoutIds.fragmentOnboardingList,
                container,
                false
            )
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.let {
            it.messageList.adapter = adapter
            it.messageList.itemAnimator = null

            // The starting visibility comes from the adapter's current state, because the callback
            // is installed only afterwards in setupListeners.
            it.closeButton.visibility = if (adapter.hasSelection()) View.VISIBLE else View.GONE
        }
        setupListeners()
    }

    private fun setupListeners() {
        // Assigning replaces any earlier callback, so repeated onViewCreated calls leave a single
        // listener.
        adapter.onSelectionChanged = { isSelected ->
            binding.closeButton.visibility = if (isSelected) View.VISIBLE else View.GONE
        }

        // The cast throws if the host is not an OnboardingNewActivity.
        binding.closeButton.setOnClickListener {
            (activity as OnboardingNewActivity).goToNextPage()
        }
    }
}
