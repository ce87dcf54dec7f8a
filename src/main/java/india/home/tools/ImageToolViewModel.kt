/*
 * Turns three pairs of drawables into bitmaps of one requested size and hands each pair to the UI
 * through its own channel-backed flow. loadImageAiTools starts one IO coroutine that loads the
 * first, second and third pair in that order. Each channel is unbuffered, so a pair's send waits
 * until a collector takes it, and the next pair is not loaded before then. onCleared cancels all
 * three channels.
 */
package india.home.tools

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.DrawableRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

class ImageToolViewModel : ViewModel() {
    private val firstPairFlow = Channel<Pair<Bitmap?, Bitmap?>>()
    /**
     * receiveAsFlow hands each pair to one collector only, so two collectors of the same flow
     * split the values.
     */
    val firstPairState: Flow<Pair<Bitmap?, Bitmap?>> =
        firstPairFlow.receiveAsFlow()

    private val secondPairFlow = Channel<Pair<Bitmap?, Bitmap?>>()
    val secondPairState: Flow<Pair<Bitmap?, Bitmap?>> = secondPairFlow.receiveAsFlow()

    private val thirdPairFlow = Channel<Pair<Bitmap?, Bitmap?>>()
    val thirdPairState: Flow<Pair<Bitmap?, Bitmap?>> = thirdPairFlow.receiveAsFlow()

    // Loads the three image pairs one after another at the given size
    fun loadImageAiTools(context: Context, pairWidthHeight: Pair<Int, Int>) {
        // Each call launches a new coroutine, so calling twice sends every pair twice.
        viewModelScope.launch(Dispatchers.IO) {
            val w = pairWidthHeight.first
            val h = pairWidthHeight.second

            loadFirstImages(context, w, h)
            loadSecondImages(context, w, h)
            loadThirdImages(context, w, h)

        }
    }

    private suspend fun loadFirstImages(context: Context, w: Int, h: Int) {
        val bitmap1 =
            ContextCompat.getDrawable(context, DrawableRes.firstToolStartImage)?.toBitmap(w, h)
        val bitmap2 =
            ContextCompat.getDrawable(context, DrawableRes.firstToolEndImage)?.toBitmap(w, h)
        firstPairFlow.send(Pair(bitmap1, bitmap2))
    }

    private suspend fun loadSecondImages(context: Context, w: Int, h: Int) {
        val bitmap1 =
            ContextCompat.getDrawable(context, DrawableRes.secondToolStartImage)?.toBitmap(w, h)
        val bitmap2 =
            ContextCompat.getDrawable(context, DrawableRes.secondToolEndImage)?.toBitmap(w, h)
        secondPairFlow.send(Pair(bitmap1, bitmap2))
    }

    private suspend fun loadThirdImages(context: Context, w: Int, h: Int) {
        val bitmap1 =
            ContextCompat.getDrawable(context, DrawableRes.thirdToolEndImage)?.toBitmap(w, h)
        val bitmap2 =
            ContextCompat.getDrawable(context, DrawableRes.thirdToolStartImage)?.toBitmap(w, h)
        // Sent in the reverse of the load order
        thirdPairFlow.send(Pair(bitmap2, bitmap1))
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling discards any pair not yet received and ends collection of these flows.
        secondPairFlow.cancel()
        thirdPairFlow.cancel()
        firstPairFlow.cancel()
    }
}
