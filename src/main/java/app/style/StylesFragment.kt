/*
 * Shows one category's styles in a two-column staggered grid. The companion factory stores the
 * category id and index in the arguments, and onCreate asks the fragment-scoped view model to load
 * that category. Once the view exists, the styles flow is collected into the adapter. A click
 * records analytics, stores the index in ModelRegistry and passes the style to the activity-scoped
 * view model. Vertical drag direction goes to an optional handler.
 */
package app.style

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.HomeEvents
import app.analytics2.ModelRegistry
import app.listener.PlaybackCallbacks
import app.styles.OnStyleClickListener
import app.styles.StylesAdapter
import app.ui.binding.RecyclerBinding2
import ads.AdViewModel
import com.bumptech.glide.Glide
import com.main.coreai.model.StyleModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class StylesFragment : BaseFragment() {

    private lateinit var binding: RecyclerBinding2
    private lateinit var animationAdapter: StylesAdapter
    /**
     * Stays null until setScrollHandler is called, and while null every scroll callback does
     * nothing.
     */
    private var scrollHandler: PlaybackCallbacks? = null

    fun setScrollHandler(handler: PlaybackCallbacks?) {
        scrollHandler = handler
    }
    /**
     * Scoped to the activity, so a style selected here reaches any other screen of that activity
     * that uses the same view model.
     */
    private val styleViewModel: AdViewModel by activityViewModels()
    private val categoryViewModel: StyleViewModel by viewModels()

    companion object {
        private const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
        private const val ARG_CATEGORY_INDEX = "ARG_CATEGORY_INDEX"
        // Used by getInt only when the arguments lack the index key.
        private const val DEFAULT_CATEGORY_INDEX = 8

        // Passes values through the arguments Bundle rather than the constructor, because the
        // framework restores arguments when it recreates the fragment.
        fun initGridStyles(categoryId: String, categoryIndex: Int): StylesFragment {
            val fragment = StylesFragment()
            val args = Bundle()
            args.putString(ARG_CATEGORY_ID, categoryId)
            args.putInt(ARG_CATEGORY_INDEX, categoryIndex)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments nothing is loaded, and a missing id is sent as an empty string.
        arguments?.let {
            val categoryId = it.getString(ARG_CATEGORY_ID)
            val categoryIndex = it.getInt(ARG_CATEGORY_INDEX, DEFAULT_CATEGORY_INDEX)
            Log.d("TAG", "onCreate: $categoryId - $categoryIndex")
            categoryViewModel.loadStylesByCategory(categoryId?: "", categoryIndex)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RecyclerBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGridStyles()
    }

    private fun initGridStyles() {
        val context = requireContext()
        val glide = Glide.with(this)
        animationAdapter = StylesAdapter(context, glide)
        val layoutManager = StaggeredGridLayoutManager(2,RecyclerView.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = animationAdapter

        animationAdapter.listener = (object : OnStyleClickListener {
            override fun onStyleClick(style: StyleModel,index:Int) {
                HomeEvents.trackStyleClick(style,index)
                ModelRegistry.selectedIndex = index
                styleViewModel.selectStyle(style)
            }
        })

        // Empty emissions are dropped, so the grid is never cleared by an empty list.
        // flowWithLifecycle pauses collection below STARTED, and the view-lifecycle scope cancels
        // it when the view is destroyed.
        categoryViewModel.styles
            .filter { it.isNotEmpty() }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { styles ->
                animationAdapter.submitStyles(styles)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The listener is one field instance, so it is added again to each new RecyclerView
        // created for this fragment.
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    // Reports the drag direction to the handler while the user scrolls the grid
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only finger drags count, so flings and scrollToPosition do not call the handler. For
            // example, dy = 12 calls onStart, dy = -12 calls onReset, and dy = 0 calls neither.
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (dy > 0) {
                    scrollHandler?.onStart()
                } else if (dy < 0) {
                    scrollHandler?.onReset()
                }
            }
        }
    }

    fun scrollToTop() {
        // Does nothing when called before the first onCreateView has set the binding.
        if (::binding.isInitialized) {
            binding.recyclerView.scrollToPosition(0)
        }
    }
}
