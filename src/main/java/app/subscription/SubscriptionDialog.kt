/*
 * Shows three purchasable packs in a bottom sheet that opens fully expanded, writes each pack's
 * price and a promo line into the inflated layout, and passes taps on to a SubscriptionListener.
 * onCreate sets the window background, inflates the binding and fills the labels, and only then
 * wires the click handlers, so every handler sees a non-null binding. The pack list is read at
 * indexes 0, 1 and 2, so it needs at least three entries.
 */
package app.subscription

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.ConstraintDetailsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.di.ColorRes
import app.di.IdsExtra
import app.di.IdsMain

class SubscriptionDialog(
    context: Context,
    private val listSubItem: List<PackItem>,
    private val listener: SubscriptionListener
) : BottomSheetDialog(context, IdsExtra.dialogTheme) {

    private var binding: ConstraintDetailsBinding? = null
    /**
     * Read only in onCreate, so setPromoText must run before the dialog is first shown to change
     * the promo label.
     */
    private var promoText: String? = null

    fun setPromoText(text: String?) { promoText = text }

    private fun setupClickListeners() {
        binding?.imageOne?.setOnClickListener { onCloseClicked(it) }
        setOnShowListener { onShowExpandSheet(it) }
        binding?.contentLayout?.setOnClickListener { onFirstPackClicked(it) }
        binding?.headerLayout?.setOnClickListener { onSecondPackClicked(it) }
        binding?.footerLayout?.setOnClickListener { onThirdPackClicked(it) }
    }

    /**
     * Only this close button notifies the listener; a touch outside the sheet cancels the dialog
     * without calling onDismiss.
     */
    private fun onCloseClicked(v: View) { dismiss(); listener.onDismiss() }

    private fun onShowExpandSheet(d: DialogInterface) {
        // A peek height of the full screen height, plus STATE_EXPANDED, makes the sheet open fully
        // instead of half-collapsed.
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Selecting a pack only notifies the listener; the dialog stays open until something dismisses
     * it.
     */
    private fun onFirstPackClicked(v: View) { listener.onPackSelected(listSubItem.first()) }
    private fun onSecondPackClicked(v: View) { listener.onPackSelected(listSubItem[1]) }
    private fun onThirdPackClicked(v: View) { listener.onPackSelected(listSubItem[2]) }

    private fun bindPackPrices() {
        binding?.labelFive?.text = listSubItem.first().displayPrice
        binding?.labelThirteen?.text = listSubItem[1].displayPrice
        binding?.labelNine?.text = listSubItem[2].displayPrice
        binding?.labelTen?.text = context.getString(IdsMain.promoFormat, promoText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(context, ColorRes.windowBackground))
        )
        setCanceledOnTouchOutside(true)
        binding = ConstraintDetailsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        bindPackPrices()
        setupClickListeners()
    }
}
