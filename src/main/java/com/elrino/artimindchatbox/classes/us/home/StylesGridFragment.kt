/*
 * Shows one category's styles in a two-column staggered grid inside a home tab. onCreate reads the
 * category arguments, asks the fragment-scoped UsStyleViewModel to load that category and builds
 * the adapter; onViewCreated then wires the grid, tap handling and a collector that pushes cached
 * styles into the adapter. Taps are sent to analytics, stored in ModelRegistry.selectedIndex and
 * forwarded to the activity-scoped AdViewModel. Drag direction is relayed to an optional
 * PlaybackCallbacks set by the host, and the host can start or cancel the adapter's animator.
 */
package com.elrino.artimindchatbox.classes.us.home

import app.analytics.HomeEvents
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.billing.PremiumManager
import com.main.coreai.model.StyleModel
import app.ui.binding.RecyclerBinding2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listener.PlaybackCallbacks
import app.analytics2.ModelRegistry
import app.styles.adapter.StyleListener
import app.styles.adapter.UsStylesAnimationAdapter
import ads.AdViewModel

@AndroidEntryPoint
class StylesGridFragment : HiltUsHomeFragment(), HomeTabChild {
    private lateinit var binding: RecyclerBinding2
    private var adapter: UsStylesAnimationAdapter? = null
    private var categoryId: String? = null
    private var categoryIndex: Int? = null
    private var scrollCallback: PlaybackCallbacks? = null
    private val stylesViewModel: AdViewModel by activityViewModels()

    /**
     * Reacts only while the user is dragging, not during a fling or a programmatic scroll: dy > 0
     * calls onStart, dy < 0 calls onReset, and dy of 0 calls nothing.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (dy > 0) {
                    scrollCallback?.onStart()
                } else if (dy < 0) {
                    scrollCallback?.onReset()
                }
            }
        }
    }

    private fun setupGrid() {
        val layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false

            setHasFixedSize(true)

            // Inside apply, a plain "adapter" means RecyclerView.adapter, so the fragment's field
            // is named through this@StylesGridFragment.
            adapter = this@StylesGridFragment.adapter
            this@StylesGridFragment.adapter?.listener =
                object : StyleListener {
                    override fun onStyleSelected(style: StyleModel, position: Int) {
                        // Analytics
                        HomeEvents.trackStyleClick(style, position)
                        ModelRegistry.selectedIndex = position
                        stylesViewModel.selectStyle(style)
                    }
                }
        }

        binding.recyclerView.addOnScrollListener(scrollListener)

        // Observe ViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed and is cancelled on pause.
            // collectLatest drops an unfinished update when a newer list arrives. If cachedStyles
            // is null, nothing is collected, and each list is copied into a new ArrayList before
            // it reaches the adapter.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.cachedStyles?.collectLatest { styles ->
                    adapter?.setStyles(ArrayList(styles))
                }
            }
        }
    }

    override fun scrollToTop() {
        // The parent tab may call this before onCreateView has run; without the check, reading the
        // lateinit binding would throw.
        if (::binding.isInitialized) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    fun setScrollCallback(callback: PlaybackCallbacks?) {
        this.scrollCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categoryId = it.getString(ARG_CATEGORY_ID)
            // getInt returns 0 when the key is absent, so the fallback of 5 below applies only
            // when arguments itself is null.
            categoryIndex = it.getInt(ARG_CATEGORY_INDEX)
        }
        // Loading starts before any view exists, with an empty id if no arguments were given.
        viewModel.loadStylesByCategoryId(
            categoryId = categoryId ?: "",
            position = categoryIndex ?: 5,
        )
        adapter = UsStylesAnimationAdapter(requireContext())
    }

    /**
     * viewModels() scopes this instance to the fragment, so each category grid has its own; the
     * delegate is resolved lazily on first use in onCreate.
     */
    private val viewModel: UsStyleViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RecyclerBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared each time the view goes away, while the adapter lives on with the
        // fragment.
        viewModel.clearCache()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // For premium users every row is rebound on each resume; for others nothing is refreshed
        // here.
        val premium = PremiumManager.getInstance().isPremium()
        if (premium) {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupGrid()
    }

    fun startAnimator() {
        adapter?.apply {
            animator.start()
        }
    }

    fun cancelAnimator() {
        // Cancel is guarded by isRunning, while startAnimator starts unconditionally whenever an
        // adapter exists.
        if (adapter?.animator?.isRunning == true) {
            adapter?.apply {
                animator.cancel()
            }
        }
    }

    companion object {
        private const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
        private const val ARG_CATEGORY_INDEX = "ARG_CATEGORY_INDEX"

        /**
         * Packs the arguments that onCreate reads back.
         */
        fun newInstance(categoryId: String, categoryIndex: Int) =
            StylesGridFragment().apply {
                arguments =
                    Bundle().apply {
                        putString(ARG_CATEGORY_ID, categoryId)
                        putInt(ARG_CATEGORY_INDEX, categoryIndex)
                    }
            }
    }
}
