/*
 * The view is a tab row over one pager adapter, whose categories come from the view model's flow,
 * and playback signals go outward through a single forwarding object. A style selection comes back
 * through the activity-scoped AdViewModel: a non-null style is consumed, stored in PhotoManager
 * and its preview opened. The host reaches the fragment through refreshStyles, setScrollListener
 * and showToolAndExpandAppBar.
 */
package com.elrino.artimindchatbox.classes.india.home.art

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics2.PhotoManager
import app.countdown.ActivityNavigator
import app.listener.PlaybackCallbacks
import app.styles.StyleCategoryPagerAdapter
import app.ui.alledor.AlleDorViewModel
import ads.AdViewModel
import binding.FragmentInAiArtBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.main.coreai.model.StyleCategory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * India "AI art" tab: the style categories of the catalogue as tabs over a pager of style grids
 * (app.style.StylesFragment). A tapped style becomes PhotoManager's style and opens its preview,
 * from which the photo selection follows.
 */
@AndroidEntryPoint
class INAlleDorFragment : INAlleDorHiltFragment() {

    private lateinit var binding: FragmentInAiArtBinding
    private val viewModel by viewModels<AlleDorViewModel>()
    private val styleViewModel: AdViewModel by activityViewModels()
    /**
     * This same list object goes to the pager adapter, and the tab label callback reads names from
     * it by position.
     */
    private val categories = mutableListOf<StyleCategory>()
    private var pagerAdapter: StyleCategoryPagerAdapter? = null
    /**
     * Null until setScrollListener is called; until then the forwarding callbacks do nothing.
     */
    private var scrollListener: PlaybackCallbacks? = null

    /** Hands the grids' scroll events on to whatever listener the home set last. */
    private val playbackCallbacks = object : PlaybackCallbacks {
        override fun onStart() { scrollListener?.onStart() }
        override fun onStop() { scrollListener?.onStop() }
        override fun onReset() { scrollListener?.onReset() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInAiArtBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = StyleCategoryPagerAdapter(this, categories, playbackCallbacks)
        pagerAdapter = adapter
        binding.vpStyle.adapter = adapter
        TabLayoutMediator(binding.tabCategory, binding.vpStyle) { tab, position ->
            tab.text = categories[position].name
        }.attach()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view's lifecycle scope, so it ends with the view.
            // collectLatest drops an unfinished handler when a newer list arrives, and each item
            // is reduced to its id and name.
            viewModel.alleDorItems.collectLatest { items ->
                adapter.setCategories(items.map { StyleCategory(it.id, it.name) })
            }
        }
        styleViewModel.selectedStyle.observe(viewLifecycleOwner) { style ->
            if (style != null) {
                // The selection is cleared first, so the null that follows is ignored. A
                // re-attached observer, such as after the view is recreated, then receives null
                // and does not open the preview a second time.
                styleViewModel.selectStyle(null)
                PhotoManager.getInstance().styleModel = style
                ActivityNavigator.getInstance().openInPreview(requireActivity())
            }
        }
        // lastOffset belongs to this view's listener. The app bar offset is 0 when fully expanded
        // and negative while collapsing. A rise such as -120 to -40 means expanding, which stops
        // playback and resets it on reaching 0. A fall such as -40 to -120 means collapsing, which
        // starts playback. Equal offsets are skipped.
        var lastOffset = 0
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            if (offset == lastOffset) return@OnOffsetChangedListener
            if (offset > lastOffset) {
                playbackCallbacks.onStop()
                if (offset == 0) playbackCallbacks.onReset()
            } else {
                playbackCallbacks.onStart()
            }
            lastOffset = offset
        })
        viewModel.setupStyleForNotificationDaily()
    }

    fun refreshStyles() {
        pagerAdapter?.notifyDataSetChanged()
    }

    fun setScrollListener(listener: PlaybackCallbacks) {
        scrollListener = listener
    }

    fun showToolAndExpandAppBar() {
        // Called before onCreateView, the binding is not set yet, so the call is skipped instead
        // of throwing.
        if (::binding.isInitialized) binding.appBarLayout.setExpanded(true, true)
    }
}
