package com.elrino.artimindchatbox.classes.us.text2image.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.RatioModel
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.TaskStatus
import com.main.coreai.network.action.response.BaseDataResponse
import com.main.coreai.network.action.response.CategoryResponse
import com.main.coreai.network.action.response.StyleItemResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import app.billing.PremiumManager
import settingkey.GuidanceSettingKey
import settingkey.PromptSettingKey
import settingkey.StepsSettingKey
import setting.SettingValue
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import datastore.AvatarDataStore
import store.ModelRegistry
import store.RatioStore
import aimodel.ModelConfig
import aimodel.ModelItem
import utils.ImageFileUtils
import utils.PreferenceHelper
import java.util.concurrent.TimeUnit
import prompt.PromptState
import imagegen.GenerateParams
import imagegen.ImageSettings
import imagegen.PromptHistory
import imagegen.StyleTag
import repository.ImageRepository
import usecase.GenerateImageUseCase

@HiltViewModel
class PositivePromptViewModel @Inject constructor(
    private val repository: ImageRepository,
    private val useCase: GenerateImageUseCase,
    private val dataStore: AvatarDataStore
) : ViewModel() {

    companion object

    private val _categories = MutableStateFlow<List<StyleCategory>>(emptyList())
    val inspirationCategories = _categories.asStateFlow()
    private val _styles = MutableStateFlow<List<InspirationStyleModel>>(emptyList())
    val inspirations = _styles.asStateFlow()
    private val _settingsState = MutableStateFlow(ImageSettings())

    private val _modelList = MutableStateFlow<qp.e<ModelItem>>(qp.a.a())
    val modelList = _modelList.asStateFlow()
    private val _loading = MutableLiveData(false)
    val settingsState: StateFlow<ImageSettings> = _settingsState.asStateFlow()
    private val _keywordTags = MutableStateFlow<List<StyleTag>>(ArrayList())
    val keywordTags = _keywordTags.asStateFlow()
    private val _promptHistory = MutableStateFlow<List<PromptHistory>>(ArrayList())
    val promptHistory = _promptHistory.asStateFlow()
    private var isFirstSettingsLoad = true
    private var _promptText = MutableStateFlow("")
    var promptText = _promptText.asStateFlow()
        private set
    private val _promptState = MutableStateFlow(PromptState())
    private val promptState = _promptState.asStateFlow()
    private var isFirstSelect = true

    var ratioList = emptyList<RatioModel>()

    private var selectedModel = ModelItem()
    private var selectedRatio : RatioModel? = null
    private val preferenceHelper: PreferenceHelper = PreferenceHelper.getInstance()
    private var settings = ImageSettings()
    private var selectedStyleCategory : StyleCategory? = null
    private var selectedSource: String = "none"

    private var generateEnabled = false
    private var generateDisposable: wn.b? = null
    private var imagePath: String? = null
    private var watermarkPath: String? = null

    val taskStatus: StateFlow<TaskStatus> = dataStore.observeTaskStatus().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        TaskStatus.IDLE
    )

    private var isSaved = false

    private val compositeDisposable by lazy {
        wn.a()
    }

    private fun getAllPromptsHistory() {
        viewModelScope.launch {
            repository.observePromptHistory()
                .collectLatest { promptHistory ->
                    _promptHistory.value = promptHistory.toMutableList()
                }

        }
    }

    fun setSavedFlag(set: Boolean) {
        isSaved = set
    }

    fun deletePromptHistory(promptHistory: PromptHistory) {
        viewModelScope.launch {
            repository.deletePromptHistory(promptHistory)
        }
    }

    private fun getAllSettings() = viewModelScope.launch {
        repository.observeSettings()
            .collectLatest { settings ->
                // Only the first emission is applied to the current settings
                if(!isFirstSettingsLoad){
                    return@collectLatest
                }
                // The flag is cleared before anything is applied, so every later emission, such as
                // one caused by saveSettings persisting values, returns early and cannot overwrite
                // edits held in memory.
                isFirstSettingsLoad = false
                val prompt = settings.firstOrNull { it.key == PromptSettingKey.key() }
                val steps = settings.firstOrNull { it.key == StepsSettingKey.key() }
                val guidance = settings.firstOrNull { it.key == GuidanceSettingKey.key() }
                val isUseLipstick = preferenceHelper.usesLipstickNegative()
                // A stored prompt text is kept only when it is marked custom; otherwise the
                // default text is used, and it depends on the lipstick preference. Missing steps
                // default to 10 and guidance to 30. Batch defaults to 5 with lipstick and 0
                // without.
                this@PositivePromptViewModel.settings = this@PositivePromptViewModel.settings.copy(
                    prompt = SettingValue(
                        key = PromptSettingKey.key(),
                        isCustom = prompt?.isCustom?: false,
                        text = if (prompt != null && prompt.isCustom) {
                            prompt.text
                        } else {
                            if (isUseLipstick) {
                                "Lipstick, blurry, low quality, blurry, bad anatomy, extra limbs, poorly drawn face, poorly drawn hands, missing fingers, ugly, deformed, noisy, blurry, distorted, grainy, deformed face"
                            } else {
                                "ugly, deformed, noisy, blurry, distorted, grainy, bad hands, realistic, (no distorted fingers1.2), no ugly hands, no creepy hands, unnatural hands, blurry hands, extra limbs, disfigured, malformed limbs, extra legs, mutated hands, (fused fingers1.2), (too many fingers:1.2),(worst quality:1.2), (low quality:1.2), (normal quality:1.2), deformed fingers"
                            }
                        }
                    ),
                    steps = steps ?: SettingValue(
                        key = StepsSettingKey.key(),
                        value = 10
                    ),
                    guidance = guidance ?: SettingValue(
                        key = GuidanceSettingKey.key(),
                        value = 30
                    ),
                    batch = SettingValue(
                        value = if (isUseLipstick) 5 else 0
                    ),
                    model = findSelectedModel(),
                )
                // Publishing here re-runs enableGenerateFlow through its combine on
                // _settingsState.
                _settingsState.value = this@PositivePromptViewModel.settings
            }
    }

    private fun defaultRatios(): List<RatioModel> {
        return listOf<RatioModel>(
            RatioModel(true, RatioEnum.RATIO_1_1, false),
            RatioModel(true, RatioEnum.RATIO_3_1, false),
            RatioModel(true, RatioEnum.RATIO_2_3, false),

            RatioModel(true, RatioEnum.RATIO_3_2, false),

            RatioModel(true, RatioEnum.RATIO_3_4, false),
            RatioModel(true, RatioEnum.RATIO_4_3, false),
            RatioModel(true, RatioEnum.RATIO_4_5, false),
            RatioModel(true, RatioEnum.RATIO_5_4, false),
            RatioModel(true, RatioEnum.RATIO_9_16, false),
            RatioModel(true, RatioEnum.RATIO_16_9, false),
        )
    }

    /**
     * This prefers the registry entry with the configured key. Otherwise it returns a bare
     * ModelItem carrying only that key.
     */
    private fun findSelectedModel(): ModelItem {
        val targetModel = ModelItem(ModelConfig.fromKey(preferenceHelper.currentModelKey()).key)
        val finalModel = ModelRegistry.getAll().find { it.key == targetModel.key } ?: targetModel
        return finalModel
    }

    /**
     * getAllSettings and getAllPromptsHistory start their own viewModelScope coroutines and return
     * at once. Those coroutines use the scope's dispatcher, not IO, and keep collecting after this
     * block ends.
     */
    fun fetchData() {
        viewModelScope.launch(Dispatchers.IO) {
            getAllSettings()
            getAllPromptsHistory()
            ratioList = defaultRatios()
            val defaultRatio =
                ratioList.firstOrNull { it.ratio == RatioEnum.RATIO_1_1 }
            defaultRatio?.let {
                selectRatio(it)
            }
        }

    }

    fun setLoading(enable: Boolean) = _loading.setValue(enable)

    /**
     * A tag with the same id is removed, and any other tag is appended. Insertion order is the
     * order in which labels appear in the prompt text.
     */
    fun toggleKeywordTag(tag: StyleTag) {
        viewModelScope.launch(Dispatchers.IO) {
            val current = _keywordTags.value.toMutableList()
            val exists = current.any { it.id == tag.id }
            if (!exists) {
                current.add(tag)
            } else {
                current.remove(tag)
            }
            _keywordTags.value = current
        }
    }

    /**
     * The update methods here change only the local settings. Nothing reaches settingsState or
     * enableGenerateFlow until resetSettings or saveSettings publishes.
     */
    fun updatePrompt(prompt: String) {
        settings = settings.copy(prompt = settings.prompt.copy(
            text = prompt
        ))
    }

    fun updatePromptEnabled(enabled: Boolean) {
        settings = settings.copy(prompt = settings.prompt.copy(
            isCustom = enabled
        ))
    }

    fun updateStepsEnabled(enabled: Boolean) {
        settings = settings.copy(steps = settings.steps.copy(
            isCustom = enabled
        ))
    }

    fun getStyleCategory(): StyleCategory? {
        return selectedStyleCategory
    }

    fun updateStepsValue(value: Int) {
        settings.steps.updateValue(value)
    }

    fun updateGuidanceValue(value: Int) {
        settings.guidance.updateValue(value)
    }

    fun updateBatchValue(value: Int) {
        settings.batch.updateValue(value)
    }

    fun updateGuidanceEnabled(enabled: Boolean) {
        settings = settings.copy(guidance = settings.guidance.copy(
            isCustom = enabled
        ))
    }

    fun getInspirationCategory() {
        viewModelScope.launch {
            repository.observeCategories().collectLatest { categories ->
                _categories.value = categories.toList()
            }
        }
    }

    fun setPromptText(text: String) {
        _promptText.value = text
    }

    fun getInspirationStyleByCateId(cateId: String? = null) {
        viewModelScope.launch {
            // With no id, this uses the first category of the first category emission, or an empty
            // id when there are none.
            val categoryId = cateId ?: repository.observeCategories()
                .firstOrNull()
                ?.getOrNull(0)
                ?.id ?: ""
            repository.observeStyles(categoryId).collectLatest { settingResponse ->
                _styles.value = settingResponse
            }
        }
    }

    /**
     * The comma prefix is added only when there are tags and a non-blank prompt. For prompt "cat"
     * and tags [a, b] this returns ",a,b", which buildPromptText appends to give "cat,a,b".
     */
    fun getKeywordTagsText() : String {
        val seperator = if(_keywordTags.value.isNotEmpty() && !_promptText.value.isBlank()) "," else ""
        return _keywordTags.value.toList().joinToString(",", prefix = seperator) { it.label }
    }

    fun getImageLimit(): Int {
        return preferenceHelper.imageLimit()
    }

    fun getPromptLength(): Int {
        return buildPromptText().length
    }

    /**
     * The endpoint path is appended only when it is missing. For example, "x" becomes
     * "x/api/v4/image-ai", and an endpoint that already contains that path is passed through
     * unchanged. The seed is fixed at 0. The arguments are positional, so their order must match
     * the GenerateParams constructor.
     */
    fun buildGenerateParams(): GenerateParams {
        val settings = _settingsState.value
        return GenerateParams(
            if(settings.model.endpoint.contains("/api/v4/image-ai")) settings.model.endpoint
            else settings.model.endpoint + "/api/v4/image-ai",
            settings.model.token,
            buildPromptText(),
            settings.prompt.text,
            settings.steps.value,
            settings.guidance.value,
            settings.batch.value,
            0,
            "sd1.5",
        )
    }

    /**
     * Valid means the combined prompt is not blank, and both it and the settings prompt text are
     * at most 800 characters once trimmed.
     */
    private fun isPromptValid() : Boolean {
        val prompt = buildPromptText()
        return prompt.isNotBlank() && TextUtils.getTrimmedLength(prompt) <= 800 && TextUtils.getTrimmedLength(_settingsState.value.prompt.text) <= 800
    }

    /**
     * Custom values survive a reset; non-custom ones go back to the defaults. The batch default
     * here is 0 regardless of the lipstick preference.
     */
    fun resetSettings() {
        _promptText.value = ""
        _keywordTags.value = ArrayList()
        val defaultRatio = ratioList.firstOrNull { it.ratio == RatioEnum.RATIO_1_1 }
        defaultRatio?.let { selectRatio(it) }
        settings = this.settings.copy(prompt = settings.prompt.copy(
            text = if(settings.prompt.isCustom) settings.prompt.text else "ugly, deformed, noisy, blurry, distorted, grainy, bad hands, realistic, (no distorted fingers1.2), no ugly hands, no creepy hands, unnatural hands, blurry hands, extra limbs, disfigured, malformed limbs, extra legs, mutated hands, (fused fingers1.2), (too many fingers:1.2),(worst quality:1.2), (low quality:1.2), (normal quality:1.2), deformed fingers"
        ), steps = settings.steps.copy(
            value = if(settings.steps.isCustom) settings.steps.value else 10
        ), guidance = settings.guidance.copy(
            value = if(settings.guidance.isCustom) settings.guidance.value else 30
        ), batch = settings.batch.copy(
            value = if(settings.batch.isCustom) settings.batch.value else 0
        ), model = findSelectedModel())
        _settingsState.value = settings
    }

    /**
     * This clears the custom flags on prompt, steps and guidance but leaves the batch flag as it
     * is. The result is not published to settingsState.
     */
    fun applyDefaultSettings() {
        val model = findSelectedModel()
        settings = this.settings.copy(prompt = settings.prompt.copy(
            isCustom = false,
            text = "ugly, deformed, noisy, blurry, distorted, grainy, bad hands, realistic, (no distorted fingers1.2), no ugly hands, no creepy hands, unnatural hands, blurry hands, extra limbs, disfigured, malformed limbs, extra legs, mutated hands, (fused fingers1.2), (too many fingers:1.2),(worst quality:1.2), (low quality:1.2), (normal quality:1.2), deformed fingers"
        ), steps = settings.steps.copy(
            isCustom = false,
            value = 10
        ), guidance = settings.guidance.copy(
            isCustom = false,
            value = 30
        ), batch = settings.batch.copy(
            value = 0
        ), model = model)
    }

    fun saveSettingProperty(settingValue: SettingValue) = viewModelScope.launch {
        repository.saveSettingValues(settingValue)
    }

    /**
     * Only prompt, steps and guidance are persisted, with defaults substituted for non-custom
     * entries. Batch and model exist only in the published state.
     */
    fun saveSettings(settings: ImageSettings) = viewModelScope.launch {
        val values = arrayListOf<SettingValue>()
        values.run {
            add(if(settings.prompt.isCustom) settings.prompt else settings.prompt.copy(
                text = "ugly, deformed, noisy, blurry, distorted, grainy, bad hands, realistic, (no distorted fingers1.2), no ugly hands, no creepy hands, unnatural hands, blurry hands, extra limbs, disfigured, malformed limbs, extra legs, mutated hands, (fused fingers1.2), (too many fingers:1.2),(worst quality:1.2), (low quality:1.2), (normal quality:1.2), deformed fingers"
            ))
            add(if(settings.steps.isCustom) settings.steps else settings.steps.copy(
                value = 10
            ))
            add(if(settings.guidance.isCustom) settings.guidance else settings.guidance.copy(
                value = 30
            ))
        }

        if(values.isNotEmpty()) repository.saveSettingValues(*values.toTypedArray())
        // The published state gets the settings exactly as passed, not with the defaults that were
        // persisted above.
        _settingsState.update {
            it.copy(
                prompt = settings.prompt,
                steps = settings.steps,
                guidance = settings.guidance,
                batch = settings.batch,
                model = settings.model
            )
        }
    }

    fun setStyleCategory(v: StyleCategory?) {
        selectedStyleCategory = v
    }

    fun setGenerateFlag(enable: Boolean) {
        generateEnabled = enable
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        viewModelScope.cancel()
    }

    /**
     * Only the first and last entries of ratioValue are stored. RatioStore is a shared instance
     * that generate reads for the output size.
     */
    fun selectRatio(ratioModel: RatioModel) {
        selectedRatio = ratioModel
        val ratio = ratioModel.ratioValue
        val ratios = ratio.first() to ratio.last()
        RatioStore.getInstance()
            .setRatios(ratios)
    }

    fun setSelectedSource(element: String?) {
        selectedSource = element ?: "none"
    }

    /**
     * The combined values are ignored; any change to tags, prompt text or published settings
     * re-runs isPromptValid on the current state. The last result is replayed to new collectors,
     * and upstream collection stops 5 seconds after the last collector leaves.
     */
    val enableGenerateFlow: SharedFlow<Boolean> = combine(
        _keywordTags,
        _promptText,
        _settingsState
    ) { _, _, _ ->
        isPromptValid()
    }.shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        1
    )

    fun canShowInterstitialAd(): Boolean {
        return !isFreeLimitReached() && preferenceHelper.isTrialShown()
    }

    fun canShowRewardedAd() : Boolean {
        return !isFreeLimitReached() && preferenceHelper.canShowRewarded()
    }

    fun generate(
        context: Context,
        modelGenerate: GenerateParams = buildGenerateParams(),
        isPremium: Boolean = PremiumManager.getInstance().isPremium()
    ) {
        Analytics.logGenerate(settingsState.value.model.key, selectedSource)
        // A zero in any of these three fields means "use the default". For example, a batch of 0
        // from the non-lipstick defaults is sent as 5.
        val steps = if (modelGenerate.steps != 0) modelGenerate.steps else 10
        val guidance = if (modelGenerate.guidance != 0) modelGenerate.guidance else 30
        val batch = if (modelGenerate.batch != 0) modelGenerate.batch else 5
        // Width and height come from the pair that selectRatio last stored in RatioStore, so a
        // ratio must be selected before generating.
        val (width, height) = ImageFileUtils.ratioSize(
            RatioStore.getInstance()
                .ratioSize
        )
        val modelName = modelGenerate.modelName
        val prompt = ImageFileUtils.toTextBody(modelGenerate.prompt)
        val negativePrompt = ImageFileUtils.toTextBody(modelGenerate.negativePrompt)
        val style = ImageFileUtils.toTextBody(modelGenerate.style)
        val extra = ImageFileUtils.toTextBody(modelGenerate.extra)
        val seed = modelGenerate.seed
        // The request fails after 30 seconds. Both the success and the error handler set
        // generateEnabled back to true, so a timeout also unlocks generation.
        generateDisposable = useCase.generateImage(
            modelName,
            prompt,
            extra,
            seed,
            negativePrompt,
            style,
            steps,
            guidance,
            batch,
            width,
            height
        )
            .timeout(30, TimeUnit.SECONDS)
            .subscribeOn(qo.a.b())
            .observeOn(vn.a.a())
            .subscribe({ response ->
                // generate successful
                val imageFile = ImageFileUtils.saveResponse(response, context.cacheDir)
                // isPremium is read when generate is called, not when the response arrives. Only
                // non-premium results get a watermarked copy beside the plain file.
                if (!isPremium) {
                    val watermarkFile = ImageFileUtils.addWatermark(
                        imageFile,
                        context,
                        "response_with_watermark.png",
                        R.drawable.img_watermark
                    )
                    watermarkPath = watermarkFile.absolutePath
                }
                imagePath = imageFile.absolutePath
                val preferenceHelper = PreferenceHelper.getInstance()
                // The free-image count grows only after a successful save. Failed or cancelled
                // requests never count against getImageLimit.
                preferenceHelper.setImageCount(preferenceHelper.imageCount() + 1)
                generateEnabled = true
            }, { _: Throwable ->
                generateEnabled = true
            })
        // Registering the request lets onCleared dispose it if the ViewModel goes away
        // mid-request.
        generateDisposable?.let { compositeDisposable.b(it) }
    }

    fun cancelGenerate() {
        generateDisposable?.dispose()
        generateEnabled = false
    }

    fun clearKeywordTags() {
        viewModelScope.launch(Dispatchers.IO) {
            _keywordTags.value = ArrayList()
            _promptState.update {
                it.copy(
                    tags = qp.a.a(),
                    text = ""
                )
            }
        }
    }

    // combine keyword and prompt
    private fun buildPromptText(): String {
        // Only the typed prompt is trimmed. When the prompt is blank, the tag text alone is
        // returned, and it then has no leading comma because the separator was not added.
        val promptText = _promptText.value.trim()
        val keywordTags = getKeywordTagsText()
        return if (promptText.isNotBlank()) {
            if (keywordTags.isNotBlank()) {
                "$promptText$keywordTags"
            } else {
                promptText
            }
        } else {
            keywordTags
        }
    }

    fun setSelectedModelList(models: List<ModelItem>) {
        // Only the first non-empty list is applied. Later calls keep the model chosen then.
        if(_modelList.value.isNotEmpty()) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // When the configured model is not in the list, a ModelItem built from
            // fromKeyOrDefault is used instead.
            val targetModel = models.find {
                it.key == ModelConfig.fromKey(preferenceHelper.currentModelKey()).id
            }
            selectedModel =
                targetModel ?: ModelItem(ModelConfig.fromKeyOrDefault(preferenceHelper.currentModelKey()).key)
            _settingsState.update { it.copy(model = selectedModel) }
            _modelList.value = qp.a.g(models)
        }

    }

    fun setSelectedModel(model: ModelItem) {
        settings = settings.copy(
            model = model
        )
    }

    /**
     * The key comparison ignores case.
     */
    fun isDefaultModel(): Boolean =
        settings.model.key.equals(ModelConfig.fromKeyOrDefault(preferenceHelper.currentModelKey()).id, true)

    /**
     * Premium users never reach the limit, whatever their image count.
     */
    fun isFreeLimitReached(): Boolean {
        return preferenceHelper.imageCount() >= preferenceHelper.imageLimit() && !PremiumManager.getInstance()
            .isPremium()
    }

    fun setLoadingFlag(b: Boolean) {
        isFirstSelect = b
    }

    fun isEnableGenerate(): Boolean {
        return generateEnabled
    }

    fun getImagePath(): String? {
        return imagePath
    }

    fun getWatermarkPath(): String? {
        return watermarkPath
    }

    fun getSelectedRatio(): RatioModel? {
        return selectedRatio
    }

    fun getSettings(): ImageSettings {
        return settings
    }

    fun getSelectedSource(): String {
        return selectedSource
    }

    class InspirationData(
        val inspirationResponse: BaseDataResponse<CategoryResponse>,
        val settingModels: List<StyleItemResponse>
    )

    val loading: LiveData<Boolean> = _loading
}
