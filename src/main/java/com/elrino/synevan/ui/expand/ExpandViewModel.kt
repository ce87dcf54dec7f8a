/*
 * Holds the state of an image-expand screen and sends the expand request. readIntentExtra takes
 * the image path from the launching intent and loads it through Glide into a resizing
 * BitmapTarget. The result is published through bitmapLiveData. generatePhoto sends that same
 * path, a prompt and per-side scale ratios to ApiServiceAIRepo, so readIntentExtra must run first.
 * getRatios and selectRatio offer a fixed set of aspect ratios and remember the one chosen.
 */
package com.elrino.synevan.ui.expand

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.viewModelFactory
import base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.media.ImageRatios
import app.model2.AiSyneVanRequest
import app.model2.SyneVanScaleRatioSide
import app.network3.ApiClient
import app.network3.ApiServiceAIRepo
import app.model.ExpandRatio
import java.io.File
import kotlin.coroutines.suspendCoroutine

internal class ExpandViewModel(
    private val serviceRepo: ApiServiceAIRepo,
) : BaseActivity() {

    /**
     * Set only by readIntentExtra, after the resized bitmap arrives.
     */
    val bitmapLiveData = MutableLiveData<Bitmap?>()

    /**
     * Stays null until selectRatio is called, which is its only writer.
     */
    var selectedRatio: ExpandRatio? = null
        private set

    /**
     * Filled by readIntentExtra; generatePhoto turns it into the source File.
     */
    var outPaintPath: String = ""
        private set

    fun generatePhoto(
        context: Context,
        ratioSide: SyneVanScaleRatioSide,
        prompt: String,
        onSuccess: (File) -> Unit,
        onFail: () -> Unit
    ) {
        baseScope.launch {
            // Each side of ratioSide maps to the matching scale field. The app cache directory is
            // passed along with the source file and prompt.
            val request = AiSyneVanRequest(
                File(outPaintPath),
                context.applicationContext.cacheDir,
                prompt,
                scaleRatioLeft = ratioSide.left,
                scaleRatioRight = ratioSide.right,
                scaleRatioUp = ratioSide.up,
                scaleRatioDown = ratioSide.down
            )
            // The two failure arguments are dropped, so the caller only learns that the request
            // failed.
            serviceRepo.generateSyneVan(request, onSuccess) { _, _ -> onFail.invoke() }
        }
    }

    fun readIntentExtra(activity: ExpandActivity) {
        // A missing extra becomes an empty string rather than null.
        outPaintPath = activity.intent.getStringExtra("OUT_PAINT_PATH_IMAGE_KEY").orEmpty()
        val imagePath = outPaintPath
        viewModelScope.launch {
            // The async block suspends in requestBitmap until Glide delivers, and awaiting it at
            // once keeps the two steps in sequence.
            val createBitmap = async { activity.requestBitmap(imagePath) }
            // viewModelScope runs on the main dispatcher, so value can be assigned directly
            // instead of through postValue.
            bitmapLiveData.value = createBitmap.await()
        }
    }

    /**
     * suspendCoroutine turns Glide's callback into a suspending call. Disk caching is off, so the
     * file is decoded again on each request.
     */
    private suspend fun ExpandActivity.requestBitmap(imagePath: String): Bitmap? = suspendCoroutine { con ->
        Glide.with(this)
            .asBitmap()
            .load(imagePath)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(BitmapTarget(con))
    }

    /**
     * Builds a new list on each call: five labelled ratios in a fixed order. Each id comes from
     * ratioIds by its label and is null if the label is absent.
     */
    fun getRatios(): List<ExpandRatio> {
        return buildList {
            add(
                ExpandRatio(
                    "1:1",
                    ImageRatios.squareSize,
                    ImageRatios.ratioIds["1:1"]
                )
            )
            add(
                ExpandRatio(
                    "2:3",
                    ImageRatios.tallSize67,
                    ImageRatios.ratioIds["2:3"]
                )
            )
            add(
                ExpandRatio(
                    "3:2",
                    ImageRatios.wideSize67,
                    ImageRatios.ratioIds["3:2"]
                )
            )
            add(
                ExpandRatio(
                    "4:5",
                    ImageRatios.tallSize80,
                    ImageRatios.ratioIds["4:5"]
                )
            )
            add(
                ExpandRatio(
                    "5:4",
                    ImageRatios.wideSize80,
                    ImageRatios.ratioIds["5:4"],
                )
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    fun selectRatio(ratio: ExpandRatio) {
        selectedRatio = ratio
    }

    companion object {
        /**
         * Creates the view model with a repository built over ApiClient.createService().
         */
        val factory = viewModelFactory {
            addInitializer(ExpandViewModel::class) {
                ExpandViewModel(serviceRepo = ApiServiceAIRepo(ApiClient.createService()))
            }
        }
    }
}
