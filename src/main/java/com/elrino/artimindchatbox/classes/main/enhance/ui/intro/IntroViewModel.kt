/*
 * Holds the state of an intro screen for either the enhance or the remove-object feature, picked
 * by a type read from saved state. applyIntroType marks that intro as shown in preferences and
 * publishes the matching texts and two drawable ids through uiState. loadImageIntro decodes two
 * drawables to bitmaps in the background and emits them as one pair through bitmapFlow. The
 * channel behind that flow is closed when the ViewModel is cleared.
 */
package com.elrino.artimindchatbox.classes.main.enhance.ui.intro

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.artimindchatbox.utils.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.di.DrawableRes
import app.di.IdsMain

class IntroViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * A Channel() built with no capacity is rendezvous, so each send waits for a collector, and
     * receiveAsFlow hands each pair to only one collector.
     */
    private val bitmapEvents = Channel<Pair<Bitmap?, Bitmap?>>()
    val bitmapFlow = bitmapEvents.receiveAsFlow()
    /**
     * Null when the key is absent, in which case applyIntroType matches neither branch.
     */
    val introType: String? = savedStateHandle["BUNDLE_TYPE_INTRO"]

    private val mutableUiState = MutableStateFlow<UiState?>(null)
    val uiState = mutableUiState.asStateFlow()

    /**
     * Replaces the whole state and ignores the previous one. An unknown or null introType leaves
     * uiState unchanged and writes no preference.
     */
    fun applyIntroType(context: Context) {
        if (introType == "TYPE_ENHANCE") {
            AppPreferences.instance.setShowEnhanceIntro(true)
            mutableUiState.update { previousState ->
                UiState(
                    title = context.getString(IdsMain.enhanceIntroTitle),
                    description = context.getString(IdsMain.enhanceIntroDescription),
                    buttonText = context.getString(IdsMain.enhanceIntroButton),
                    imageSlider = DrawableRes.enhanceIntroImageFirst to DrawableRes.enhanceIntroImageSecond
                )
            }
        } else if (introType == "TYPE_REMOVE_OBJECT") {
            AppPreferences.instance.setShowRemoveObjIntro(true)
            mutableUiState.update { previousState ->
                UiState(
                    title = context.getString(IdsMain.removeObjectIntroTitle),
                    description = context.getString(IdsMain.removeObjectIntroDescription),
                    buttonText = context.getString(IdsMain.removeObjectIntroTitle),
                    imageSlider = DrawableRes.removeObjectIntroImageFirst to DrawableRes.removeObjectIntroImageSecond
                )
            }
        }
    }

    // Loads the resource through Glide; falls back to rasterizing the drawable directly if that fails.
    private fun decodeBitmap(context: Context, resId: Int, width: Int, height: Int) = try {
        // override plus centerCrop gives a bitmap of exactly width by height. Both caches are
        // skipped, so every call decodes afresh.
        val requestBuilder = com.bumptech.glide.Glide.with(context)
            .asBitmap()
            .load(resId)

        val futureTarget =
            requestBuilder
                .override(width, height)
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .submit()

        // get() blocks the calling thread until decoding ends, which is why callers run this off
        // the main thread.
        futureTarget.get()
    } catch (_: Exception) {
        val drawable = androidx.core.content.ContextCompat.getDrawable(context, resId)
        // Null if the resource yields no drawable, so the result is Bitmap?.
        drawable?.toBitmap(width, height)
    }

    fun loadImageIntro(context: Context, beforeDrawable: Int, afterDrawable: Int, pairWidthHeight: Pair<Int, Int>) {
        viewModelScope.launch(Dispatchers.Default) {
            // For example, (1080, 720) makes both bitmaps 1080 by 720.
            pairWidthHeight.let { (w, h) ->
                val beforeBitmap = async { decodeBitmap(context, beforeDrawable, w, h) }
                val afterBitmap = async { decodeBitmap(context, afterDrawable, w, h) }
                // Emits only after both parallel decodes finish, pairing them as (before, after).
                bitmapEvents.send(beforeBitmap.await() to afterBitmap.await())
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        bitmapEvents.close()
    }

    /**
     * imageSlider holds two drawable resource ids as (first, second).
     */
    data class UiState(
        val title: String,
        val description: String,
        val buttonText: String,
        val imageSlider: Pair<Int, Int>
    )
}
