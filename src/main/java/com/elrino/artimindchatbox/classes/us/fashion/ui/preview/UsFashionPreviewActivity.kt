/*
 * Runs a preview screen where a horizontal style list and a pager of style pages stay in step,
 * then hands the chosen style on to the picker. initData passes the launching intent to the view
 * model, and initViews builds the list adapter before setupListener collects the view-model state.
 * Each state fills the list, installs the pager and jumps to the selected index. Page swipes move
 * the list selection, and list taps move the pager.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.preview

import app.fashion.ui.FashionStyleAdapter
import app.fashion.ui.FashionCategoryAdapter
import app.fashion.ui.StylePagerAdapter
import app.analytics.FashionEvents
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.elrino.artimindchatbox.utils.AdCache
import com.elrino.artimindchatbox.utils.AppPreferences
import com.main.coreai.model.FashionStyle
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MaterialButtonPagerBinding
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.di.LayoutIds
import app.countdown.ActivityNavigator
import app.analytics2.PhotoManager

@AndroidEntryPoint
class UsFashionPreviewActivity(
    private val layoutIdRes: Int = LayoutIds.xml_fashion_preview_us
) : HiltPreviewActivity<MaterialButtonPagerBinding>() {

    /**
     * The system creates activities through the no-argument constructor, so the default layout is
     * the one normally used.
     */
    override fun getLayoutId(): Int = layoutIdRes

    private val viewModel: FashionPreviewViewModel by viewModels()

    private var pagerAdapter: StylePagerAdapter? = null
    /**
     * Both adapters are created once and kept, so repeated setup calls reuse them.
     */
    private var styleAdapter: FashionStyleAdapter? = null

    // Keeps the style list selection in sync with the swiped page
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            styleAdapter?.setSelectedIndex(position)
            binding.recyclerView.smoothScrollToPosition(position)
        }
    }

    override fun initData() {
        super.initData()

        viewModel.initFromIntent(intent)
        // The ad is preloaded only when this preference flag is set.
        if (AppPreferences.getInstance().getShowAiFashionGenRewardUs()) {
            AdCache.getInstance()
                .preloadAd(this, "ca-app-pub-0000000000000000/0000000000")
        }
    }

    // Runs after initViews has built the style list, so its listener finds the adapter.
    private fun setupListener() {

        lifecycleScope.launch {
            // collectLatest reruns this block on every emitted state, which refreshes the list and
            // pager each time.
            viewModel.state.collectLatest { state ->
                val styles = ArrayList(state.listFashionStyle)
                styleAdapter?.setData(state.categoryName, styles, viewModel.selectedIndex)
                setupPager(styles)
                // selectedIndex is -1 when no style matched the intent's id, because it comes from
                // indexOfFirst.
                binding.pager.setCurrentItem(viewModel.selectedIndex, false)
            }
        }

        styleAdapter?.listener = object : FashionStyleAdapter.OnStyleClickListener {
            // Animating the pager makes it fire onPageSelected, which then updates the list
            // selection in turn.
            override fun onStyleSelected(position: Int) = binding.pager.setCurrentItem(position, true)
        }
        binding.imageView.setOnClickListener(View.OnClickListener { onBackPressed() })
        binding.button.setOnClickListener(View.OnClickListener {
            val photoManager = PhotoManager.getInstance()
            // If nothing is selected, no event is logged, but the picker still opens.
            photoManager.fashionStyle = styleAdapter?.selectedStyle
            val fashionStyle = photoManager.fashionStyle
            if (fashionStyle != null) {
                FashionEvents.trackPreviewButtonClick(
                    photoManager.prompt,
                    fashionStyle.isPremium,
                    fashionStyle.gender ?: ""
                )
            }
            ActivityNavigator.getInstance().openFashionPicker(
                this@UsFashionPreviewActivity,
                viewModel.state.value.isShowSub,
                viewModel.isBannerStyle
            )
        })
    }

    override fun initViews() {
        super.initViews()
        setImmersiveMode(true)

        setupStyleList()
        setupListener()
    }

    private fun setupPager(styles: ArrayList<FashionStyle>) {
        if (pagerAdapter == null) {
            // The adapter is built from the first list only; later calls reuse it.
            pagerAdapter = StylePagerAdapter(this, styles)
        }
        // Keeping every page alive avoids rebinding on swipe. An empty list is skipped because
        // ViewPager2 rejects a limit of 0.
        if (styles.size > 0) binding.pager.setOffscreenPageLimit(styles.size)

        binding.pager.setAdapter(pagerAdapter)
        // The count check keeps the spacing from stacking on each state emission. 6 dp becomes
        // pixels by density, for example 6 × 2.625 = 15.75, which rounds to 16.
        if (binding.pager.itemDecorationCount == 0) binding.pager.addItemDecoration(
            FashionCategoryAdapter.SpaceItemDecoration(
                (6 * resources.displayMetrics.density).roundToInt()
            )
        )
        binding.pager.registerOnPageChangeCallback(pageChangeListener)
    }

    private fun setupStyleList() {
        if (styleAdapter == null) {
            styleAdapter = FashionStyleAdapter(this)

            binding.recyclerView.setHasFixedSize(true)
            // With change animations disabled, items rebound in place do not cross-fade when the
            // selection moves.
            val animator = binding.recyclerView.getItemAnimator() as SimpleItemAnimator
            animator.supportsChangeAnimations = false
            binding.recyclerView.adapter = styleAdapter
        }
    }

    companion object
}
