package ads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.main.coreai.model.StyleModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Shared by the screens of one activity (home and its tabs, the style chooser, the banner cards):
 * the style picked in one of them, the header's fade (alpha) that the cards follow, and the two
 * native ads the banner pager shows.
 */
@HiltViewModel
class AdViewModel @Inject constructor() : ViewModel() {
    private val style = MutableLiveData<StyleModel?>()
    private val alphaValue = MutableLiveData(1f)
    private val primaryNativeAd = MutableLiveData<NativeAd?>()
    private val secondaryNativeAd = MutableLiveData<NativeAd?>()

    /** The style last picked; null once the picker has consumed it. */
    val selectedStyle: LiveData<StyleModel?> get() = style

    val alpha: LiveData<Float> get() = alphaValue

    /** The native ad of the banner card at position 3. */
    val primaryAd: LiveData<NativeAd?> get() = primaryNativeAd

    /** The native ad of the banner card at position 1. */
    val secondaryAd: LiveData<NativeAd?> get() = secondaryNativeAd

    /** While true, picking a secret style opens its dialog; the art tab turns it off once shown. */
    var isSecretDialogEnabled = true

    fun selectStyle(style: StyleModel?) {
        this.style.value = style
    }

    fun setStyle(style: StyleModel?) = selectStyle(style)

    fun styleLiveData(): MutableLiveData<StyleModel?> = style

    fun alphaLiveData(): MutableLiveData<Float> = alphaValue
}
