/*
 * initData hands the intent to the view model. Each styleResults emission rebuilds the pager and
 * the strip, then requests every style still LOADING. generate and its callbacks route each status
 * change through update, which writes the same result to the pager, the strip and
 * FashionConceptStore. Save passes the finished paths to downloadPhotos, and a non-empty photoUris
 * emission opens the saved screen.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.result

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.countdown.ActivityNavigator
import app.fashion.FashionConceptStore
import app.fashion.ui.FashionResultAdapter
import app.fashion.ui.PhotoResultAdapter
import app.fashion.ui.PhotoResultListener
import app.ui.binding.PagerBinding
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.us.fashion.model.FashionStyleResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * AI fashion result: the first generated style comes in the intent ("KEY_FIRST_GENERATED_STYLE");
 * the other chosen styles are generated here, one request each. The pager shows one
 * [UsFashionResultFragment] a style, the list below picks and retries them, and save downloads the
 * finished ones and opens the saved screen.
 */
@AndroidEntryPoint
class UsFashionResultActivity : HiltResultActivity<PagerBinding>() {

    private val viewModel: UsFashionResultViewModel by viewModels()

    /**
     * Null until styleResults first emits, so updates before then reach only the strip and the
     * store.
     */
    private var pagerAdapter: FashionResultAdapter? = null
    private val photoAdapter = PhotoResultAdapter(object : PhotoResultListener {
        override fun onPhotoSelected(position: Int, result: FashionStyleResult) {
            // Skips moving to the page already shown. A real move fires onPageSelected, which
            // selects the same photo in the strip.
            if (binding.pager.currentItem != position) binding.pager.setCurrentItem(position, true)
        }

        override fun onPhotoRetry(position: Int, result: FashionStyleResult) {
            // A retry runs the full generate, which first puts the style back to LOADING.
            generate(result)
        }

        override fun onPhotoFocused(position: Int, style: FashionStyleResult) {}
    })

    override fun getLayoutId(): Int = R.layout.activity_ai_fashion_result

    override fun initData() {
        super.initData()
        viewModel.loadInitialResults(intent)
    }

    override fun initViews() {
        super.initViews()
        setImmersiveMode(true)
        binding.listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.listView.adapter = photoAdapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = photoAdapter.selectPhoto(position)
        })
        viewModel.styleResults.observe(this) { results ->
            pagerAdapter = FashionResultAdapter(this, ArrayList(results))
            binding.pager.adapter = pagerAdapter
            photoAdapter.setPhotos(results)
            // SUCCESS and FAILED entries are shown as they are, and only LOADING ones get a
            // request.
            results.filter { it.status == FashionStyleResult.LOADING }.forEach { generate(it) }
        }
        lifecycleScope.launch {
            viewModel.photoUris.collect { uris ->
                if (uris.isNotEmpty()) {
                    ActivityNavigator.getInstance().openFashionSaveSuccess(
                        this@UsFashionResultActivity,
                        bundleOf("intent_key_uri" to ArrayList(uris.map { it.toString() }))
                    )
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.imageView.setOnClickListener { finish() }
        binding.secondButton.setOnClickListener { finish() }
        binding.firstButton.setOnClickListener {
            // Only SUCCESS styles with a generatePath are saved; with none, the tap does nothing.
            val done = photoAdapter.photos.filter { it.status == FashionStyleResult.SUCCESS }
                .mapNotNull { it.generatePath }
            if (done.isNotEmpty()) viewModel.downloadPhotos(this, done, true)
        }
    }

    private fun generate(style: FashionStyleResult) {
        if (style.status != FashionStyleResult.LOADING) update(style.copy(status = FashionStyleResult.LOADING))
        viewModel.startGenerate(
            this,
            style,
            onSuccess = { path ->
                runOnUiThread { update(style.copy(generatePath = path, status = FashionStyleResult.SUCCESS)) }
            },
            onError = { runOnUiThread { update(style.copy(status = FashionStyleResult.FAILED)) } }
        )
    }

    private fun update(result: FashionStyleResult) {
        pagerAdapter?.updateStyle(result)
        photoAdapter.updatePhoto(result)
        FashionConceptStore.instance.updateItem(result)
    }
}
