/*
 * Backs a subscription onboarding screen. It loads a list of SubOnBoardConfig entries from a file
 * through FileStorage, keeps the chosen entry, builds price strings for each entry from
 * PremiumManager, and loads one style image as a Bitmap sized to the screen. The configs and the
 * bitmap are published as StateFlows for the screen to collect, while selectedConfig is a plain
 * property read on demand. selectedConfig stays null until readSubConfig's coroutine has loaded a
 * non-empty list or selectConfig is called. Instances come from viewModelFactory, which builds the
 * LocalFileRepository from the App instance.
 */
package com.elrino.artimindchatbox.classes.us.sub.onboard

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.billing.PremiumManager
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.data.model.SubOnBoardConfig
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.purchase.SubscriptionViewModel
import app.repository.FileStorage
import app.repository.LocalFileRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt

class UsSubOnboardViewModel(
    private val localFileRepository: FileStorage,
) : SubscriptionViewModel() {
    private val _subConfigs: MutableStateFlow<List<SubOnBoardConfig>> =
        MutableStateFlow(value = emptyList())
    val subConfigs: StateFlow<List<SubOnBoardConfig>> = _subConfigs.asStateFlow()


    private val _bitmap: MutableStateFlow<Bitmap?> = MutableStateFlow(value = null)
    val bitmap: StateFlow<Bitmap?> = _bitmap.asStateFlow()

    var selectedConfig: SubOnBoardConfig? = null
        private set

    /**
     * Computed once when the ViewModel is built, then reused as Glide's override size for every
     * image load.
     */
    private var imageSize: Pair<Int, Int> = computeImageSize()


    fun readSubConfig(sourceConfig: String) {
        viewModelScope.launch {
            val subOnbConfigs = localFileRepository.loadSubOnBoardConfigs(configPath = sourceConfig)
            // The first entry becomes the default choice before the list is emitted, so a
            // collector that reacts to the new list already finds selectedConfig set. An empty
            // list leaves the previous choice unchanged.
            if (subOnbConfigs.isNotEmpty()) selectedConfig = subOnbConfigs.first()
            _subConfigs.emit(subOnbConfigs)
        }
    }

    fun selectConfig(config: SubOnBoardConfig) {
        selectedConfig = config
    }

    fun getSalePrice(config: SubOnBoardConfig): String {

        // 1 marks a lifetime product and 2 a subscription, the same codes that launchPurchase in
        // the splash activity logs.
        val priceType = if (config.isLifetime) 1 else 2

        val price = PremiumManager.getInstance()
            .getPriceMicros(config.packageId, priceType) / 1000000

        // With a sale, the shown price is grossed back up to the pre-discount amount: a price of
        // 6.0 with sale 40 gives 6.0 * 100 / 60 = 10.0.
        val finalPrice = if (config.isSaleOff) {
            price * 100f / (100f - config.sale)
        } else {
            price
        }

        val currencyCode = PremiumManager.getInstance()
            .getCurrency(config.packageId, priceType)

        return formatPrice(
            price = finalPrice,
            currency = currencyCode
        )
    }


    /**
     * A missing packageId is logged as an analytics event and yields an empty string instead of a
     * price lookup.
     */
    fun getPeriodText(config: SubOnBoardConfig): String = if (config.packageId == null) {
        AnalyticsTracker.logEvent("onboard_empty_package_id")
        ""
    } else if (config.isLifetime) {
        PremiumManager.getInstance().getLifetimePrice(config.packageId)
    } else {
        PremiumManager.getInstance().getSubscriptionPrice(config.packageId)
    }


    /**
     * Lifetime entries show the literal "0" and week packs reuse the store price string. Month
     * packs divide the micros by 4,000,000, so 40,000,000 micros gives 10.0. Every other pack goes
     * through formatPackagePrice.
     */
    fun getPriceText(config: SubOnBoardConfig): String = if (config.isLifetime) {
        "0"
    } else if (config.isWeekPack) {
        getPeriodText(config)
    } else if (config.isMonthPack) {
        val priceMicros = PremiumManager.getInstance()
            .getPriceMicros(config.packageId, 2) / 4000000
        val currencyCode = PremiumManager.getInstance()
            .getCurrency(config.packageId, 2)
        formatPrice(priceMicros, currencyCode)
    } else {
        formatPackagePrice(config.packageId ?: "")
    }


    /**
     * Divides the subscription micros by 52,000,000, so 104,000,000 micros gives 2.0, and formats
     * the result in that product's currency. The caller passes an empty id when packageId is null.
     */
    private fun formatPackagePrice(packageId: String): String {
        val priceMicros = PremiumManager.getInstance()
            .getPriceMicros(packageId, 2) / 52000000
        val currencyCode = PremiumManager.getInstance()
            .getCurrency(packageId, 2)

        return formatPrice(priceMicros, currencyCode)
    }

    private fun computeImageSize(): Pair<Int, Int> {
        val scrWidth = Resources.getSystem().displayMetrics.widthPixels
        // A 1080-pixel-wide screen gives 886 wide (885.6 rounded) and 1329 high.
        val imageWidth = (scrWidth * 0.82f).roundToInt()
        val imageHeight = (imageWidth * 1.5f).roundToInt()
        return Pair(imageWidth, imageHeight)
    }


    /**
     * Turns Glide's callback into a suspend call: the coroutine stays suspended until
     * ImageLoadTarget resumes it with the bitmap or with an IllegalStateException.
     */
    private suspend fun loadBitmap(context: Context, url: String): Bitmap =
        suspendCoroutine { cont ->
            val target = ImageLoadTarget(cont)
            Glide
                .with(context)
                .asBitmap()
                .load(url)
                .override(imageSize.first, imageSize.second)
                .into(target)
        }

    fun loadImageStyle(context: Context, url: String) {
        // Runs on the main dispatcher because Glide's into() must be called on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val bitmap = loadBitmap(context, url)
                _bitmap.emit(bitmap)
            } catch (e: IllegalStateException) {
                _bitmap.emit(null)
            }
        }
    }

    private class ImageLoadTarget(
        private val continuation: Continuation<Bitmap>,
    ) : CustomTarget<Bitmap>() {
        // Glide begins a failed load again when the screen starts again, so only the first result resumes.
        private var resumed = false

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?,
        ) {
            if (!resumed) continuation.resume(resource)
            resumed = true
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            if (!resumed) continuation.resumeWithException(IllegalStateException("Image load failed"))
            resumed = true
        }

        override fun onLoadCleared(placeholder: Drawable?) = Unit
    }


    companion object {
        val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // The Application comes from the CreationExtras that ViewModelProvider supplies.
                // Creation fails without it, and the cast needs it to be an App.
                val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
                    ?: throw IllegalStateException("Required value was null.")
                return UsSubOnboardViewModel(
                    localFileRepository = LocalFileRepository(application as App),
                ) as T
            }
        }
    }
}
