/*
 * Shows a list of styles in a RecyclerView and publishes the style whose item child view is
 * clicked to a StylesViewModel shared across the activity. onCreateView inflates the layout, and
 * onViewCreated then gets the shared view model, sets up the list and attaches the adapter.
 */
package com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elrino.artimindchatbox.classes.main.ui.adapter.StylesAdapter
import com.elrino.artimindchatbox.databinding.FragmentStyleBinding
import com.main.coreai.network.action.response.StyleModel

class StylesFragment(
    private val styles: ArrayList<StyleModel>
) : Fragment() {

    /**
     * The framework uses this constructor when it recreates the fragment, so the list then starts
     * empty.
     */
    constructor() : this(ArrayList())

    private lateinit var binding: FragmentStyleBinding
    private lateinit var stylesAdapter: StylesAdapter
    private lateinit var styleViewModel: StylesViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStyleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so every fragment in that activity receives
        // this same instance.
        styleViewModel = ViewModelProviders.of(requireActivity()).get(StylesViewModel::class.java)
        initGridStyles()
        initData()
    }

    private fun initData() {
        stylesAdapter = StylesAdapter().apply {
            // position indexes styles directly, so it relies on the adapter holding that same list
            // in the same order.
            setOnItemChildClickListener { _, _, position ->
                styleViewModel.setSelectedStyle(styles[position])
            }
            setNewInstance(styles)
        }
        binding.rvStyles.adapter = stylesAdapter
    }

    private fun initGridStyles() {
        (binding.rvStyles.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvStyles.setHasFixedSize(true)
    }


}
