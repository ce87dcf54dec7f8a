/*
 * Shows the catalogue's styles in a two-column grid, reusing the all-style layout with its three
 * ad containers hidden. Adapter taps go to the view model, whose selection callback redraws the
 * adapter. Done reads the view model's selected style, stores it in PhotoManager as a StyleModel
 * and closes the screen.
 */
package com.main.coreai.more.pickstyle

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.main.coreai.R
import com.main.coreai.base.BaseActivity
import com.main.coreai.databinding.ActivityMoreAllStyleBinding
import com.main.coreai.manager.PhotoManager
import com.main.coreai.more.adapter.PickStyleAdapter
import com.main.coreai.network.action.response.StyleModel

/**
 * The first style list of the generator: the catalogue's styles in a grid, in the all-style
 * screen's layout without its ad slots. Done keeps the picked style in PhotoManager and closes.
 */
class PickStyleActivity : BaseActivity<ActivityMoreAllStyleBinding>() {
    private lateinit var binding: ActivityMoreAllStyleBinding
    private lateinit var styleAdapter: PickStyleAdapter
    private val viewModel: PickStyleViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_all_style)
        binding.ctlAdsContainer.visibility = View.GONE
        binding.ctlAdsContainerNative.visibility = View.GONE
        binding.frAdsParentCollapsible.visibility = View.GONE

        styleAdapter = PickStyleAdapter(context = this, isViewAllStyle = false).apply {
            setOnClickListener { position -> viewModel.selectStyle(position) }
        }
        binding.rcvStyle.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        binding.rcvStyle.adapter = styleAdapter

        binding.imgBack.setOnClickListener { finish() }
        binding.imgDone.setOnClickListener {
            // With nothing selected the tap does nothing and the screen stays open. A selection
            // that is not already a StyleModel is converted through
            // StyleModel.fromStyleItemResponse before it is saved.
            viewModel.getStyleSelected()?.let {
                PhotoManager.shared.saveStyleSelected(it as? StyleModel ?: StyleModel.fromStyleItemResponse(it))
                finish()
            }
        }

        // Both callbacks are set before startFetchDataStyle, so a result that arrives at once
        // still has a handler to reach the adapter.
        viewModel.loadListStyleCompletion = { listStyle -> styleAdapter.setData(listStyle) }
        viewModel.selectStyleCompletion = { styleAdapter.reloadData() }
        viewModel.startFetchDataStyle(this)
    }
}
