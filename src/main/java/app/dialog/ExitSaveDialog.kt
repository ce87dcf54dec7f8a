/*
 * Asks the user to exit or save in a dialog with three tap targets. labelText runs onExitResult,
 * footerLayout runs onSave and badgeImage only closes; the first two also dismiss after their
 * callback. A touch outside the dialog dismisses it without calling either callback. The icon's
 * visibility is read from AppPreferences once, during onCreate.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.view.isVisible
import app.billing.PremiumManager
import app.di.IdsExtra
import app.ui.binding.ItemImageBinding2
import app.util.LocaleHelper
import com.elrino.artimindchatbox.utils.AppPreferences

class ExitSaveDialog(
    private val context: Context,
    private val onExitResult: () -> Unit,
    private val onSave: () -> Unit
) : Dialog(context, IdsExtra.dialogTheme) {

    private lateinit var binding: ItemImageBinding2

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.applySavedLanguage(context)

        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This request must stay ahead of setContentView, since Android refuses window features
        // after content is set.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding = ItemImageBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // The icon shows only when isRewardDownloadPhoto is true and isNativeBannerHomeFourth is
        // false; for example, true and true hides it.
        binding.iconImage.isVisible =
            AppPreferences.getInstance().isRewardDownloadPhoto() &&
                    !AppPreferences.getInstance().isNativeBannerHomeFourth()

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.labelText.setOnClickListener { onExitClick(it) }
        binding.footerLayout.setOnClickListener { onSaveClick(it) }
        binding.badgeImage.setOnClickListener { onCloseClick(it) }
    }

    private fun onExitClick(view: View) {
        onExitResult.invoke()
        dismiss()
    }

    private fun onSaveClick(view: View) {
        onSave()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
