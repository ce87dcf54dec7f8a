/*
 * Previews the style held in PhotoManager and leads either back or on to the AI generator
 * selection screen. initListeners fills the texts and image from that style and, when the preview
 * config is "new", re-constrains one view to the anchor view. Tapping the title continues; tapping
 * the cover goes back.
 */
package com.elrino.artimindchatbox.classes.india.preview

import android.view.View
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintSet
import app.analytics.PreviewEvents
import app.analytics2.EditorScreen
import app.analytics2.PhotoManager
import app.countdown.ActivityNavigator
import app.di.LayoutIds
import app.di.ResourceIds
import app.ui.base.BaseActivity
import app.ui.binding.AbstractPhotoCardBinding
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ImageLoader
import events.RxEventBus

class INPreviewAlleDorActivity(
    @LayoutRes private val layoutResId: Int = LayoutIds.activityPreviewAlleDor
) : BaseActivity<AbstractPhotoCardBinding>() {

    override fun getLayoutId(): Int = layoutResId


    private fun openAiPickStyle() {
        RxEventBus.getInstance().getEventSubject().onNext(true)
        PhotoManager.getInstance().screen = EditorScreen.AI_PICK_STYLE
        val intent = ActivityNavigator.getInstance().createAiGeneratorSelectionIntent(this)
        startActivity(intent)
        // Finishing removes the preview from the back stack, so backing out of the selection
        // screen does not return here.
        finish()
    }

    private fun onBackClicked(view: View) {
        // Goes through the dispatcher rather than calling finish, so any registered back callbacks
        // run first.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onUseStyleClicked(it: View) {
        PreviewEvents.trackNextClick()
        openAiPickStyle()
    }

    override fun initViews() {
        binding.coverImage.setOnClickListener {
            onBackClicked(it)
        }

        binding.titleText.setOnClickListener {
            onUseStyleClicked(it)
        }
    }

    override fun initListeners() {
        super.initListeners()

        if (AppPreferences.instance.getPreviewStyleNextConfig() == "new") {
            // Bố cục mới: căn view theo cạnh trên và dưới của view neo
            val cs = ConstraintSet()
            // Cloning copies rootLayout's current constraints, so applyTo changes only
            // alignedView's vertical links. Clearing both first leaves no earlier top or bottom
            // constraint in place.
            cs.clone(binding.rootLayout)
            cs.clear(ResourceIds.alignedView, ConstraintSet.TOP)
            cs.clear(ResourceIds.alignedView, ConstraintSet.BOTTOM)
            cs.connect(ResourceIds.alignedView, ConstraintSet.BOTTOM, ResourceIds.anchorView, ConstraintSet.BOTTOM)
            cs.connect(ResourceIds.alignedView, ConstraintSet.TOP, ResourceIds.anchorView, ConstraintSet.TOP)
            cs.applyTo(binding.rootLayout)

        }

        PreviewEvents.trackPreviewView()
        setImmersiveMode(true)
        // With no styleModel, the texts and image keep whatever the layout set. The image loads
        // only when a "preview_style" thumbnail exists.
        PhotoManager.getInstance().styleModel?.let { item ->
            binding.subtitleText.text = item.name
            binding.captionText.text = item.positivePrompt
            item.thumbnails["preview_style"]?.let {
                ImageLoader.loadUrl(binding.photoImage, it)
            }

        }
    }
}
