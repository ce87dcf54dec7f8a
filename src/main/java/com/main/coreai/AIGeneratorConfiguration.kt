/*
 * Holds the generator screens' settings in one shared instance, `shared`, so the host app can set
 * them once and every screen reads the same values. Most settings are nullable and read back
 * through getters that fall back to a built-in color id, drawable id or string resource when
 * nothing was set. A `Context` is kept only through a weak reference. The prompt and upload texts
 * resolve through that context, and so does the language change done when `locale` is set. Call
 * `setContext` before setting `locale` or reading those texts; otherwise the language change is
 * skipped and the texts come back as "".
 */
package com.main.coreai

import android.content.Context
import android.graphics.drawable.Drawable
import com.main.coreai.tracking.TrackingEvent
import com.main.coreai.utils.LanguageUtils
import java.lang.ref.WeakReference

class AIGeneratorConfiguration {
    /**
     * Setting `locale` always stores the value, but the language change only runs while a context
     * is held. A value set before `setContext` is not applied again once a context arrives later.
     */
    var locale: String = "en"
        set(value) {
            field = value
            contextRef?.get()?.let {
                LanguageUtils.changeLang(value, it)
            }
        }

    /**
     * The weak reference does not stop the context from being garbage collected. After that,
     * `get()` returns null and the getters below act as if no context was ever set.
     */
    private var contextRef: WeakReference<Context>? = null

    private var isHideSystemNavigationBar: Boolean = true

    /**
     * The default "" reads back as a fixed built-in name. Any non-empty value is returned exactly
     * as set.
     */
    var appName: String = ""
        get() {
            return field.ifEmpty {
                "Artimind"
            }
        }

    private var generateActionColor: Int? = null

    private var generateActionTitle: String? = null

    private var generateActionTitleColor: Int? = null

    private var generateActionIcon: Int? = null

    private var generateShowIcon: Boolean = false

    private var createMoreActionColor: Int? = null

    private var pickImageActionColor: Int? = null

    /**
     * Changed only through `setMode`.
     */
    var isDebug: Boolean = false
        private set

    private var trackingEvent: TrackingEvent? = null

    var navTitle: String = "AI GENERATOR"

    /**
     * Resolved in order: an explicit value, then the string resource read through the held
     * context, then "" when there is no context. `promptHint`, `uploadImageTitle` and
     * `uploadImageHint` resolve the same way.
     */
    var promptTitle: String? = null
        get() {
            return field ?: contextRef?.get()?.getString(R.string.generator_prompt) ?: ""
        }

    var promptHint: String? = null
        get() {
            return field ?: contextRef?.get()?.getString(R.string.generator_prompt_hint) ?: ""
        }

    var uploadImageTitle: String? = null
        get() {
            return field ?: contextRef?.get()?.getString(R.string.generator_image) ?: ""
        }

    /**
     * Unlike the texts around it, this has no fallback: null stays null.
     */
    var uploadImageIcon: Drawable? = null


    var uploadImageHint: String? = null
        get() {
            return field ?: contextRef?.get()?.getString(R.string.generator_image_hint) ?: ""
        }

    var exitRatingImpressions: String? = null

    var saveRatingImpressions: String? = null

    private var needRestartApp: Boolean = true

    private var deleteUploadImageColor: Int? = null

    private var editUploadImageColor: Int? = null

    private var generateActionWatchAdShow: Boolean = false

    private var selectionIconPhotoUnselect: Int? = null

    private var selectionIconPhotoSelected: Int? = null

    /**
     * Replaces any earlier context. Only a weak reference is kept, so the caller still owns the
     * context's lifetime.
     */
    fun setContext(context: Context) {
        contextRef = WeakReference(context)
    }

    fun getContext(): Context? {
        return contextRef?.get()
    }

    companion object {
        /**
         * Settings written to this instance are seen by every reader of `shared`. A separately
         * constructed instance keeps its own values.
         */
        val shared: AIGeneratorConfiguration = AIGeneratorConfiguration()
    }

    fun setStateHideSystemNavigationBar(isHidden: Boolean) {
        isHideSystemNavigationBar = isHidden
    }

    fun getStateHideSystemNavigationBar(): Boolean {
        return isHideSystemNavigationBar
    }

    fun setMode(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    fun setStateRestartApp(isNeedRestart: Boolean) {
        needRestartApp = isNeedRestart
    }

    fun isNeedRestartApp(): Boolean {
        return needRestartApp
    }

    fun setTrackingDelegate(delegate: TrackingEvent) {
        trackingEvent = delegate
    }

    val trackingDelegate: TrackingEvent?
        get() = trackingEvent

    fun setDeleteUploadImageColor(color: Int?) {
        this.deleteUploadImageColor = color
    }

    /**
     * The fallbacks in these color getters are color resource ids, so a value passed to the
     * matching setter is read alongside them as a resource id, not an ARGB value.
     */
    fun getDeleteUploadImageColor(): Int {
        return this.deleteUploadImageColor ?: R.color.color_FE2C55
    }

    fun setEditUploadImageColor(color: Int?) {
        this.editUploadImageColor = color
    }

    fun getEditUploadImageColor(): Int {
        return this.editUploadImageColor ?: R.color.color_FFFFFF
    }

    fun setGenerateActionColor(color: Int?) {
        this.generateActionColor = color
    }

    fun getGenerateActionColor(): Int {
        return this.generateActionColor ?: R.color.color_FF007A
    }

    /**
     * The flag is inverted on the way in: `true` (hidden) stores `false`. The default is `false`,
     * so the icon stays off until this is called with `false`.
     */
    fun setStateGenerateShowIcon(isHidden: Boolean) {
        generateShowIcon = !isHidden
    }

    fun getStateGenerateShowIcon(): Boolean {
        return generateShowIcon
    }

    fun setGenerateActionIcon(icon: Int?) {
        this.generateActionIcon = icon
    }

    fun getGenerateActionIcon(): Int {
        return this.generateActionIcon ?: R.drawable.ic_generate
    }

    fun setGenerateActionTitleColor(color: Int?) {
        this.generateActionTitleColor = color
    }

    fun getGenerateActionTitleColor(): Int {
        return this.generateActionTitleColor ?: R.color.color_FFFFFF
    }

    fun setPickImageActionColor(color: Int?) {
        this.pickImageActionColor = color
    }

    fun getPickImageActionColor(): Int {
        return this.pickImageActionColor ?: R.color.color_FF007A
    }
    fun setCreateMoreActionColor(color: Int?) {
        this.createMoreActionColor = color
    }

    fun getCreateMoreActionColor(): Int {
        return this.createMoreActionColor ?: R.color.color_FF007A
    }

    fun setShowGenerateActionWatchAds(isShow: Boolean) {
        this.generateActionWatchAdShow = isShow
    }

    fun isShowGenerateActionWatchAds(): Boolean {
        return this.generateActionWatchAdShow
    }

    fun setSelectionIconPhotoUnselect(icon: Int?) {
        this.selectionIconPhotoUnselect = icon
    }

    fun getSelectionIconPhotoUnselect(): Int {
        return this.selectionIconPhotoUnselect ?: R.drawable.ic_photo_unselect
    }

    fun setSelectionIconPhotoSelected(icon: Int?) {
        this.selectionIconPhotoSelected = icon
    }

    /** The result screen's create-more and regenerate icons (drawable ids) and its watch-ad label. */
    var resultShowCreateMoreActionIcon: Boolean = true

    /**
     * Both result icons default to the same drawable, `ic_generate`.
     */
    var resultCreateMoreActionIcon: Int = R.drawable.ic_generate

    var resultRegenerateActionIcon: Int = R.drawable.ic_generate

    var isShowResultRegenerateActionWatchAd: Boolean = false

    /** The color id of the border around the picked style in the style lists. */
    var styleBorderColor: Int = R.color.color_FF007A

    /**
     * The older generator screens' ad slots: each shows only when its flag is set and, for native
     * slots, a layout id is given. The ids are the ad units; none is set unless the app sets it.
     */
    var isShowAdsRewardRegenerate: Boolean = false

    var rewardRegenerateId: String = ""

    var isShowResultNativeSmallBottom: Boolean = false

    var resultNativeSmallBottomLayout: Int? = null

    var resultNativeSmallBottomId: String = ""

    var isShowInterMore: Boolean = false

    var interMoreId: String = ""

    var isShowInterResult: Boolean = false

    var interResultId: String = ""

    var isShowInterMoreStyle: Boolean = false

    var interMoreStyleId: String = ""

    var isShowBannerCollab2: Boolean = false

    var bannerCollab2: String = ""

    var isShowBannerAllStyle: Boolean = false

    var bannerAllStyleId: String = ""

    var isShowNativeAllStyle: Boolean = false

    var nativeAllStyleLayoutId: Int? = null

    var nativeAllStyleId: String = ""

    var isShowNativeLoadingDone: Boolean = false

    var nativeLoadingDoneLayoutId: Int? = null

    var nativeLoadingDoneId: String = ""
}
