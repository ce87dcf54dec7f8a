/*
 * Shows the fashion images the user just saved in a swipeable pager with a matching thumbnail
 * strip, plus buttons to share the selected image or leave. initData loads the image URIs from the
 * launching intent into ImageSelectionViewModel, whose item list then feeds both adapters built in
 * initListeners. A page change selects and scrolls to the matching thumbnail, and focusing a
 * thumbnail moves the pager. Choosing a thumbnail stores it as viewModel.selected, which all five
 * share methods read; while it is null, sharing does nothing.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.saved

import android.net.Uri
import android.os.StrictMode
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import app.analytics.FashionEvents
import app.analytics2.PhotoManager
import app.countdown.ActivityNavigator
import app.di.LayoutIds
import app.fashion.ui.PhotoResultAdapter
import app.fashion.ui.PhotoResultListener
import app.fashion.ui.ResultPagerAdapter
import app.ui.base.BaseActivity
import app.ui.binding.ScreenBinding
import com.elrino.artimindchatbox.classes.us.fashion.model.FashionStyleResult
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import fashion.viewmodel.ImageSelectionViewModel

/**
 * With a default for every parameter, Kotlin also emits a no-argument constructor, which is the
 * one Android uses to launch the activity, so LayoutIds.aiFashionSaveSuccess is the layout in that
 * case.
 */
class AiFashionSaveSuccessActivity(
    private val layoutId: Int = LayoutIds.aiFashionSaveSuccess
) : BaseActivity<ScreenBinding>() {

    private val viewModel: ImageSelectionViewModel by viewModels()
    private var pagerAdapter: ResultPagerAdapter? = null
    private var photoAdapter: PhotoResultAdapter? = null

    override fun getLayoutId(): Int  = layoutId

    override fun initData() {
        super.initData()
        // Items are added only when the extras hold a list under intent_key_uri; otherwise the
        // view model keeps the items it already has.
        intent?.extras?.let {
            val data = it.getStringArrayList("intent_key_uri")
            if (data != null) {
                viewModel.addUris(data.map { uri -> Uri.parse(uri) })
            }
        }
        // A builder with nothing enabled produces an empty policy, and installing it replaces the
        // process-wide VM policy, so checks enabled earlier stop reporting.
        val policy = StrictMode.VmPolicy.Builder().build()
        StrictMode.setVmPolicy(policy)
    }

    override fun initViews() {
        super.initViews()
        // iconTwo opens a fresh home screen with is_select_tab_fashion set, while iconOne only
        // closes this screen.
        binding.iconTwo.setOnClickListener {
            ActivityNavigator.getInstance()
                .openHomeFresh(this, bundleOf("is_select_tab_fashion" to true))
        }
        binding.iconOne.setOnClickListener {
            finish()
        }

        binding.iconThree.setOnClickListener {
            onShareToDefaultClicked()
        }
        binding.iconFour.setOnClickListener {
            onShareToInstagramClicked()
        }
        binding.iconSeven.setOnClickListener {
            onShareToTwitterClicked()
        }

        // The TikTok and package shares log the click inline, whereas the other three go through
        // on...Clicked wrappers that log first.
        binding.iconSix.setOnClickListener {
            FashionEvents.trackShareClick()
            shareToTikTok()
        }
        binding.iconFive.setOnClickListener {
            FashionEvents.trackShareClick()
            shareToPackage()
        }
    }


    override fun initListeners() {
        super.initListeners()
        // The save-success view is logged only when PhotoManager holds a fashion style, and a null
        // gender is sent as an empty string.
        PhotoManager.getInstance().fashionStyle?.let {item ->
            val prompt = PhotoManager.getInstance().prompt
            FashionEvents.trackSaveSuccessView(prompt, item.isPremium, item.gender.orEmpty())
        }
        setImmersiveMode(true)
        // Both adapters are built once and kept in fields, so a repeated call reattaches the same
        // instances instead of rebuilding them from viewModel.items.
        if (pagerAdapter == null) {
            pagerAdapter = ResultPagerAdapter(this).apply {
                setData(viewModel.items)
            }
        }
        binding.contentPager.adapter = pagerAdapter
        binding.contentPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                photoAdapter?.selectPhoto(position)
                // keep the thumbnail list in step with the pager
                binding.itemList.scrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        if (photoAdapter == null) {
            photoAdapter = PhotoResultAdapter(object: PhotoResultListener {
                override fun onPhotoSelected(position: Int, photo: FashionStyleResult) {
                    // selected is only assigned here, and every share method reads it.
                    viewModel.selected = photo
                }

                override fun onPhotoRetry(position: Int, photo: FashionStyleResult) {

                }

                override fun onPhotoFocused(position: Int, photo: FashionStyleResult) {
                    // When the position differs from the current page, the resulting
                    // onPageSelected re-syncs the strip.
                    binding.contentPager.setCurrentItem(position, true)
                }

            }).apply {
                setPhotos(viewModel.items)
            }
        }
        (binding.itemList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Change animations are off so that selection changes redraw thumbnails in place without a
        // cross-fade.
        binding.itemList.adapter = photoAdapter
        // Exactly one of the TikTok and Twitter buttons is shown, depending on the remote flag.
        if (AppPreferences.getInstance().isRemoteEnableShareTiktok()) {
            binding.iconSix.visibility = View.VISIBLE
            binding.iconSeven.visibility = View.GONE
        } else {
            binding.iconSix.visibility = View.GONE
            binding.iconSeven.visibility = View.VISIBLE
        }

    }

    private fun shareToDefault() {
        // Nothing happens without a selection, and a selected result must carry a non-null
        // generateUri or the !! throws.
        viewModel.selected?.let {
            AppUtils.shareUriToPackage(this, it.generateUri!!, "", "image/*")
        }
    }

    private fun shareToInstagram() {
        viewModel.selected?.let {
            AppUtils.shareUriToInstagram(this, it.generateUri!!, "image/*")
        }
    }

    /**
     * Makes the same call as shareToDefault, and both are preceded by the same click event.
     */
    private fun shareToPackage() {
        viewModel.selected?.let {
            AppUtils.shareUriToPackage(this, it.generateUri!!, "", "image/*")
        }
    }

    private fun shareToTikTok() {
        viewModel.selected?.let {
            AppUtils.shareUriToTikTok(this, it.generateUri!!, "image/*")
        }
    }

    private fun shareToTwitter() {
        viewModel.selected?.let {
            AppUtils.shareUriToTwitter(this, it.generateUri!!, "image/*")
        }
    }

    private fun onShareToDefaultClicked() {
        FashionEvents.trackShareClick()
        shareToDefault()
    }

    private fun onShareToInstagramClicked() {
        FashionEvents.trackShareClick()
        shareToInstagram()
    }

    private fun onShareToTwitterClicked() {
        FashionEvents.trackShareClick()
        shareToTwitter()
    }
}
