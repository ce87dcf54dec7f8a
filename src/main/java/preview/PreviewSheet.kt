/*
 * Shows a preview image in a bottom sheet that always opens fully expanded, with save, discard and
 * close actions. Callers must pass the image through setPreviewBitmap before the view is created;
 * otherwise the sheet falls back to loading imageUrl with Glide. The overlay icon and the subtitle
 * depend on the constructor flag, on the US-region preference and on premium status. Premium users
 * see the premium subtitle and no discard area. The save and discard actions report to the
 * Listener and then dismiss the sheet, while the close icon only dismisses it.
 */
package preview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrino.artimindchatbox.utils.AppPreferences
import app.billing.PremiumManager
import app.di.IdsExtra
import app.di.IdsMain
import app.ui.binding.RemoveObjectItemBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The constructor arguments live only in this instance. showIconStandard sets the overlay icon's
 * first visibility in updateContent, and onResume can hide the icon again later.
 */
class PreviewSheet(
    private val showIconStandard: Boolean = false,
    private val listener: Listener? = null,
) : BottomSheetDialogFragment() {

    private lateinit var binding: RemoveObjectItemBinding
    private val placeholder: String = ""

    private var previewBitmap: Bitmap? = null
    private var imageUrl: String = ""

    override fun getTheme() = IdsExtra.sheetTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the framework, the sheet has lost its listener and bitmap, which no bundle
        // holds: it closes, and the screen's preview button opens a new one.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RemoveObjectItemBinding.inflate(layoutInflater, container, false)

        updateContent()

        bindClicks()

        return binding.root
    }

    /**
     * Premium status is checked again on every resume, so a user who becomes premium while the
     * sheet is paused loses the overlay icon. Nothing here shows the icon again.
     */
    override fun onResume() {
        super.onResume()
        if(PremiumManager.getInstance().isPremiumUser()){
            binding.overlayIcon.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a bitmap set before this point is shown; calling setPreviewBitmap afterwards does
        // not refresh the image.
        if(previewBitmap != null) {
           binding.imageView.setImageBitmap(previewBitmap)
        } else{
            Glide.with(binding.root).load(imageUrl).into(binding.imageView)
        }

        // The cast holds because BottomSheetDialogFragment supplies a BottomSheetDialog. Because
        // collapsing is skipped and the peek height is 0, dragging down hides the sheet instead of
        // leaving it at a collapsed height.
        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.peekHeight = 0
    }

    /**
     * The order matters: the region subtitle is set first, and the premium check then overwrites
     * it. A premium user therefore sees subtitlePremium in any region, and the middle layout is
     * hidden, so onDiscard cannot fire.
     */
    private fun updateContent() {
        binding.overlayIcon.visibility = if (showIconStandard) View.VISIBLE else View.GONE
        val isUS = AppPreferences.instance.isUsRegion
        binding.subtitleText.setText(if (isUS) IdsMain.subtitleUs else IdsMain.subtitleDefault)
        if (PremiumManager.getInstance().isPremiumUser()){
            binding.middleLayout.visibility = View.GONE
            binding.subtitleText.setText(IdsMain.subtitlePremium)
        }
    }

    private fun bindClicks() {
        binding.bottomLayout.setOnClickListener { onSaveClicked(it) }
        binding.middleLayout.setOnClickListener { onDiscardClicked(it) }
        binding.leftIcon.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * The listener is told before the sheet is dismissed; with no listener, the click only closes
     * the sheet.
     */
    private fun onSaveClicked(view: View) {
        listener?.onSave()
        dismiss()
    }

    private fun onDiscardClicked(view: View) {
        listener?.onDiscard()
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    interface Listener {
        fun onSave()
        fun onDiscard()
    }

    /**
     * This only stores the bitmap; onViewCreated reads it once when the view is created.
     */
    fun setPreviewBitmap(bitmap: Bitmap) {
        previewBitmap = bitmap
    }
}
