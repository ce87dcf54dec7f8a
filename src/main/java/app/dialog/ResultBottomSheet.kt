/*
 * Shows the generated result image in a fully expanded bottom sheet. onCreate reshapes the photo
 * view to the given ratio, loads the image from PhotoManager's result path and shows the style
 * name. Tapping frame calls onRecreate only while a network is available; otherwise it shows a
 * short toast. The sheet stays open in both cases.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.analytics2.PhotoManager
import app.billing.PremiumManager
import app.di.ColorRes
import app.di.IdsExtra
import app.di.StringRes
import app.ui.binding.PhotoItemBinding
import app.util.UploadHelper
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ImageLoader
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ResultBottomSheet(
    private val mContext: Context,
    private val mNameStyle: String,
    private val ratio: String,
    private val onRecreate: () -> Unit
) : BottomSheetDialog(mContext, IdsExtra.bottomSheetTheme) {

    /**
     * The lazy binding inflates on first use in onCreate, when layoutInflater is ready.
     */
    private val binding by lazy {
        PhotoItemBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // This opens the sheet at full height rather than at its collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(mContext, ColorRes.bottomSheetBackground)))
        setCanceledOnTouchOutside(true)

        setContentView(binding.root)

        // When resultPath is null, the photo keeps its layout ratio and no image is loaded.
        val resultPath = PhotoManager.getInstance().resultPath

        resultPath?.let {
            // The ConstraintSet clones the current constraints, changes only the photo's dimension
            // ratio (a ConstraintLayout ratio string such as "16:9") and applies the result back.
            // The ratio is set before the file loads.
            ConstraintSet().apply {
                clone(binding.rootLayout)
                setDimensionRatio(binding.photo.id, ratio)
                applyTo(binding.rootLayout)
            }
            ImageLoader.loadFile(binding.photo, it)
        }

        binding.dateText.setText(mNameStyle)

        // The nameText drawables are cleared when either preference flag is true.
        if (AppPreferences.getInstance().isNativeBannerHomeFourth() || AppPreferences.getInstance().isUsRegion) {
            binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }

        binding.frame.setOnClickListener { onDownloadClick(it) }
    }

    private fun onDownloadClick(view: View) {
        // Connectivity is checked on every tap, so a retry after the network returns goes through.
        if (UploadHelper.isNetworkAvailable(mContext)) {
            onRecreate()
        } else {
            Toast.makeText(mContext, StringRes.noInternet, Toast.LENGTH_SHORT)
                .show()
        }
    }
}
