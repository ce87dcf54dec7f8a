package viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bitmap.BitmapUtil
import kotlinx.coroutines.launch

/**
 * The India text-to-image download step: saves the generated image to the gallery through
 * BitmapUtil.download and answers on the main thread with whether it worked and the saved Uri.
 */
class IndiaTextToImageViewModel : ViewModel() {

    fun downloadImage(
        context: Context,
        path: String,
        quality: Int,
        isApplyWatermark: Boolean,
        watermarkResId: Int,
        callback: (isSuccess: Boolean, uri: Uri?) -> Unit,
        isLowQuality: Boolean,
    ) {
        viewModelScope.launch {
            BitmapUtil.download(
                context,
                path,
                quality,
                isApplyWatermark,
                watermarkResId,
                callback,
                isLowQuality,
            )
        }
    }
}
