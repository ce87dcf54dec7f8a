/*
 * Keeps the text-to-image screen's inputs in state flows and turns them into a generation request.
 * The settings exist twice: the sheet edits currentSettings, and only initData,
 * updateSettingModelList, resetSettings and saveSettings write the published _settingsState. The
 * generate button's flow and buildGenerateRequest both read the published copy, joined with the
 * prompt text and keyword tags. initData should run before generating so that pinned saved
 * settings replace the defaults, and updateSettingModelList supplies the model whose endpoint the
 * request uses. Choosing a ratio also writes its size into the PhotoManager singleton.
 */
package app.textimage.ui

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.aimodel.AiModel
import app.analytics2.PhotoManager
import app.billing.PremiumManager
import app.database.entity.AdvancedSettingsEntity
import app.generate.AdvancedSettingsState
import app.generate.GenerateTextToImageModel
import app.generate.HistoryPrompt
import app.generate.KeyTag
import app.repository.TextToImageRepository
import app.taskstatus.TaskStatusStore
import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import com.elrino.artimindchatbox.utils.AppPreferences
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.RatioModel
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.TaskStatus
import com.main.coreai.network.action.response.BaseDataResponse
import com.main.coreai.network.action.response.CategoryResponse
import com.main.coreai.network.action.response.StyleItemResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State of the text-to-image tab and its advanced settings sheet: the typed prompt, the keyword
 * tags, the negative prompt, guidance, steps and seed, the model, the ratio, the inspirations and
 * the prompt history. It builds the request that TextToImageLoadingActivity generates from.
 */
@HiltViewModel
class PositivePromptViewModel @Inject constructor(
    private val repository: TextToImageRepository,
    private val taskStatusStore: TaskStatusStore
) : ViewModel() {

    /**
     * defaultSettings reads the defaults from here, and isPromptValid applies MAX_PROMPT_LENGTH to
     * both the combined prompt and the negative prompt.
     */
    companion object {
        const val DEFAULT_NEGATIVE_PROMPT =
            "ugly, deformed, noisy, blurry, distorted, grainy, bad hands, realistic, (no distorted fingers1.2), no ugly hands, no creepy hands, unnatural hands, blurry hands, extra limbs, disfigured, malformed limbs, extra legs, mutated hands, (fused fingers1.2), (too many fingers:1.2),(worst quality:1.2), (low quality:1.2), (normal quality:1.2), deformed fingers"
        const val DEFAULT_STEPS = 10
        const val DEFAULT_GUIDANCE = 30
        const val MAX_PROMPT_LENGTH = 800
    }

    /**
     * loadCategories fills this list, and loadInspirationStylesByCategoryId fills _styles.
     */
    private val _categories = MutableStateFlow<List<StyleCategory>>(emptyList())
    private val _styles = MutableStateFlow<List<InspirationStyleModel>>(emptyList())
    private val _modelList = MutableStateFlow<List<AiModel>>(emptyList())
    val modelList = _modelList.asStateFlow()
    private val _loading = MutableStateFlow(false)
    /**
     * Holds the keyword tags, their comma-joined names and the prompt history; every update here
     * re-runs the generate-button check.
     */
    private val _uiState = MutableStateFlow(PositivePromptUiState())
    private val _promptText = MutableStateFlow("")
    /**
     * The published settings that validation and buildGenerateRequest read.
     */
    private val _settingsState = MutableStateFlow(defaultSettings())

    /**
     * The settings the sheet edits; saveSettings publishes them to the state the request is built
     * from.
     */
    var currentSettings: AdvancedSettingsState = _settingsState.value
        /**
         * Only this view model assigns it, so edits from outside go through the setters below.
         */
        private set

    private var ratioList = defaultRatios()
    private var selectedRatio: RatioModel? = null
    private var selectedCategory: StyleCategory? = null
    /**
     * Starts as "none", and setPresetName turns a null back into "none", so getPresetName does not
     * return null.
     */
    private var presetName: String? = "none"
    private var isFirstLoad = true
    private var isPromptEdited = false
    private var isAdvancedMode = false
    /**
     * Set at the start of initData's coroutine, so later calls skip the reload of saved settings.
     */
    private var settingsLoaded = false
    /**
     * Keeps the running style collection so that choosing another category can cancel it.
     */
    private var styleJob: Job? = null

    init {
        // Runs at construction, so 1:1 is selected and its size is already in PhotoManager before
        // any view asks.
        selectedRatio = ratioList.firstOrNull { it.ratio == RatioEnum.RATIO_1_1 }
        selectedRatio?.let { setSelectedRatio(it) }
    }

    /**
     * Each id matches the id that initData looks up among the saved rows, and seed starts at 0.
     */
    private fun defaultSettings() = AdvancedSettingsState(
        negativePrompt = AdvancedSettingsEntity(id = "negativePrompt", prompt = DEFAULT_NEGATIVE_PROMPT),
        scale = AdvancedSettingsEntity(id = "scale", value = DEFAULT_GUIDANCE),
        step = AdvancedSettingsEntity(id = "step", value = DEFAULT_STEPS),
        seed = AdvancedSettingsEntity(id = "seed", value = 0),
    )

    /**
     * getRatioModels returns this list in this order.
     */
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
     * Loads the saved settings once (a pinned entry keeps its saved value), and follows the prompt
     * history. The view model outlives the view, so this runs again on each new view.
     */
    fun initData() {
        if (!settingsLoaded) viewModelScope.launch {
            settingsLoaded = true
            // first() takes a single snapshot of the saved rows, so later database changes do not
            // reach the settings.
            val saved = repository.getAllSettings().first()
            // A saved row counts only when pinned; an unpinned saved row is ignored and its
            // default is used instead.
            fun pinned(id: String) = saved.firstOrNull { it.id == id && it.isPinned }
            val defaults = defaultSettings()
            // copy keeps the current model, which updateSettingModelList may already have set.
            currentSettings = currentSettings.copy(
                negativePrompt = pinned("negativePrompt") ?: defaults.negativePrompt,
                scale = pinned("scale") ?: defaults.scale,
                step = pinned("step") ?: defaults.step,
                seed = pinned("seed") ?: defaults.seed,
            )
            // Publishing re-runs validation, because the negative prompt's length counts toward
            // it.
            _settingsState.value = currentSettings
        }
        // collectLatest writes every new history emission into _uiState, which feeds getPromptFlow
        // and getPromptHistoryList.
        viewModelScope.launch {
            repository.getAllHistoryPrompts().collectLatest { history ->
                _uiState.update { it.copy(promptsHistory = history.toImmutableList()) }
            }
        }
    }

    /** True while there is prompt history to open. */
    fun getPromptFlow(): LiveData<Boolean> =
        _uiState.map { it.promptsHistory.isNotEmpty() }.asLiveData()

    /** Whether the generate button is enabled: the prompt is valid. */
    fun getStateFlow(): SharedFlow<Boolean> = enableGenerateFlow

    /**
     * Passes the store's flow through unchanged.
     */
    fun getTaskStatus(): Flow<TaskStatus> = taskStatusStore.statusFetchingT2m

    fun loadCategories() {
        viewModelScope.launch {
            // Each emission replaces the whole category list.
            repository.getInspirationCategoryStyle().collectLatest { categories ->
                _categories.value = categories
            }
        }
    }

    fun getCategories(): StateFlow<List<StyleCategory>> = _categories.asStateFlow()

    fun getInspirationStyles(): StateFlow<List<InspirationStyleModel>> = _styles.asStateFlow()

    /**
     * With no id this uses the first category of the first category emission, or an empty id when
     * there are none.
     */
    fun loadInspirationStylesByCategoryId(cateId: String? = null) {
        // Cancelling first stops an earlier category's emissions from overwriting _styles after
        // the switch.
        styleJob?.cancel()
        styleJob = viewModelScope.launch {
            // For example, a null id with a first emission of [A, B] loads A's styles; an empty
            // emission loads the styles for "".
            val categoryId = cateId ?: repository.getInspirationCategoryStyle()
                .first()
                .getOrNull(0)
                ?.id ?: ""
            repository.getInspirationStyleByCateId(categoryId).collectLatest { styles ->
                _styles.value = styles
            }
        }
    }

    fun setSelectedCategory(category: StyleCategory?) {
        selectedCategory = category
    }

    fun getSelectedCategory(): StyleCategory? = selectedCategory

    fun setPresetName(name: String?) {
        presetName = name ?: "none"
    }

    fun getPresetName(): String? = presetName

    // Prompt and keyword tags

    fun setPrompt(prompt: String) {
        // Each new value re-runs the generate-button check through enableGenerateFlow.
        _promptText.value = prompt
    }

    fun getPromptText(): StateFlow<String> = _promptText.asStateFlow()

    fun setFirstLoad(firstLoad: Boolean) {
        isFirstLoad = firstLoad
    }

    fun setPromptEdited(edited: Boolean) {
        isPromptEdited = edited
    }

    fun setAdvancedMode(advanced: Boolean) {
        isAdvancedMode = advanced
    }

    fun updateKeywordTags(tag: KeyTag) {
        _uiState.update { state ->
            val current = state.keywordTags.toMutableList()
            // Works as a toggle by id: with tags [a, b], passing b leaves [a], then passing c
            // gives [a, c] and a keyword string of "a,c".
            if (current.any { it.id == tag.id }) current.removeAll { it.id == tag.id } else current.add(tag)
            state.copy(keywordTags = current.toImmutableList(), keyWordTagsString = current.joinToString(",") { it.name })
        }
    }

    fun clearKeywordTags() {
        // Clears the tags and their joined string together so the two stay in step.
        _uiState.update { it.copy(keywordTags = persistentListOf(), keyWordTagsString = "") }
    }

    fun getKeywordTags(): StateFlow<PositivePromptUiState> = _uiState.asStateFlow()

    fun getKeywordTagsText(): String {
        val tags = _uiState.value.keywordTags
        // The leading comma is added only when there is typed text to follow; with prompt "cat"
        // and tags dog and hat the result is ",dog,hat".
        val separator = if (tags.isNotEmpty() && !_promptText.value.isBlank()) "," else ""
        return tags.joinToString(",", prefix = separator) { it.name }
    }

    // combine keyword and prompt
    private fun buildPromptText(): String {
        // Trimming drops trailing spaces, so "cat " with tags dog and hat becomes "cat,dog,hat"
        // and not "cat ,dog,hat".
        val promptText = _promptText.value.trim()
        val keywordTags = getKeywordTagsText()
        // With a blank prompt the separator was left out, so the tags alone give "dog,hat".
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

    /**
     * Valid means the combined prompt is not blank, and both it and the negative prompt are at
     * most 800 characters once trimmed.
     */
    private fun isPromptValid(): Boolean {
        val prompt = buildPromptText()
        // getTrimmedLength leaves out whitespace and control characters at both ends. The check
        // reads the published negative prompt, so sheet edits count only after saveSettings.
        return prompt.isNotBlank() && TextUtils.getTrimmedLength(prompt) <= MAX_PROMPT_LENGTH &&
            TextUtils.getTrimmedLength(_settingsState.value.negativePrompt.prompt) <= MAX_PROMPT_LENGTH
    }

    /**
     * Any change to tags, prompt text or published settings re-runs isPromptValid. The last result
     * is replayed to new collectors.
     */
    val enableGenerateFlow: SharedFlow<Boolean> = combine(
        _uiState,
        _promptText,
        _settingsState
    ) { _, _, _ ->
        isPromptValid()
    }.shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        1
    )

    // Ratio

    fun getRatioModels(): List<RatioModel> = ratioList

    /**
     * Not null after construction, because the fixed list contains a 1:1 entry.
     */
    fun getSelectedRatio(): RatioModel? = selectedRatio

    /**
     * The generation reads the output size from PhotoManager's custom ratio, e.g. 9:16 gives
     * 576 x 1024.
     */
    fun setSelectedRatio(ratioModel: RatioModel) {
        selectedRatio = ratioModel
        val ratio = ratioModel.ratioValue
        // The first and last values of ratioValue form the pair. PhotoManager is a singleton, so
        // every reader of customRatio sees the latest choice.
        PhotoManager.getInstance().customRatio = ratio.first() to ratio.last()
    }

    // Advanced settings (the sheet edits currentSettings, saveSettings publishes them)

    fun getSettings(): StateFlow<AdvancedSettingsState> = _settingsState.asStateFlow()

    /**
     * Read through the loading flow at the end of the class.
     */
    fun setLoading(enable: Boolean) {
        _loading.value = enable
    }

    /**
     * Changes only the edited copy's negative prompt text; validation and the request ignore it
     * until saveSettings publishes it.
     */
    fun setPromptText(text: String) {
        currentSettings = currentSettings.copy(negativePrompt = currentSettings.negativePrompt.copy(prompt = text))
    }

    /**
     * Like the setters below, this edits only currentSettings and does not persist anything;
     * saveSettingProperty stores a single entry.
     */
    fun setPromptPinned(pinned: Boolean) {
        currentSettings = currentSettings.copy(negativePrompt = currentSettings.negativePrompt.copy(isPinned = pinned))
    }

    fun setGuidancePinned(pinned: Boolean) {
        currentSettings = currentSettings.copy(scale = currentSettings.scale.copy(isPinned = pinned))
    }

    fun setStepsPinned(pinned: Boolean) {
        currentSettings = currentSettings.copy(step = currentSettings.step.copy(isPinned = pinned))
    }

    fun setGuidanceValue(value: Int) {
        currentSettings = currentSettings.copy(scale = currentSettings.scale.copy(value = value))
    }

    fun setStepsValue(value: Int) {
        currentSettings = currentSettings.copy(step = currentSettings.step.copy(value = value))
    }

    fun setSeedValue(value: Int) {
        currentSettings = currentSettings.copy(seed = currentSettings.seed.copy(value = value))
    }

    /**
     * The new model reaches the request only after saveSettings.
     */
    fun setSelectedModel(model: AiModel) {
        currentSettings = currentSettings.copy(model = model)
    }

    /** True when the edited settings use the first model of the list. */
    val isCurrentModelMatching: Boolean
        get() = _modelList.value.firstOrNull()?.modelId == currentSettings.model.modelId

    /**
     * Only the first non-empty list is applied; the first model becomes the selected one.
     */
    fun updateSettingModelList(models: List<AiModel>) {
        // Once a list is set, later lists are ignored, even ones with different models.
        if (_modelList.value.isNotEmpty() || models.isEmpty()) return
        _modelList.value = models
        currentSettings = currentSettings.copy(model = models.first())
        // Only the model is copied into the published state, so unsaved edits in currentSettings
        // stay unpublished.
        _settingsState.update { it.copy(model = models.first()) }
    }

    /**
     * Pinned values survive; the others go back to the defaults. The result is not published.
     */
    fun applyDefaultSettings() {
        val defaults = defaultSettings()
        // Seed is reset with no pin check, so it always goes back to 0.
        currentSettings = currentSettings.copy(
            negativePrompt = if (currentSettings.negativePrompt.isPinned) currentSettings.negativePrompt else defaults.negativePrompt,
            scale = if (currentSettings.scale.isPinned) currentSettings.scale else defaults.scale,
            step = if (currentSettings.step.isPinned) currentSettings.step else defaults.step,
            seed = defaults.seed,
        )
    }

    /**
     * Clears the prompt and tags, the ratio goes back to 1:1 and unpinned settings to their
     * defaults; the result is published.
     */
    fun resetSettings() {
        _promptText.value = ""
        clearKeywordTags()
        // Going through setSelectedRatio also updates PhotoManager's size.
        ratioList.firstOrNull { it.ratio == RatioEnum.RATIO_1_1 }?.let { setSelectedRatio(it) }
        val defaults = defaultSettings()
        currentSettings = currentSettings.copy(
            negativePrompt = if (currentSettings.negativePrompt.isPinned) currentSettings.negativePrompt else defaults.negativePrompt,
            scale = if (currentSettings.scale.isPinned) currentSettings.scale else defaults.scale,
            step = if (currentSettings.step.isPinned) currentSettings.step else defaults.step,
            seed = defaults.seed,
        )
        // Publishing re-runs the generate-button check, which is now false because the prompt and
        // tags are empty.
        _settingsState.value = currentSettings
    }

    /**
     * Returns the launched Job and stores only the given entry; the in-memory settings are not
     * changed.
     */
    fun saveSettingProperty(setting: AdvancedSettingsEntity) = viewModelScope.launch {
        repository.insertOrUpdateAllSettings(arrayOf(setting))
    }

    fun saveSettings(settings: AdvancedSettingsState) {
        // Both copies become the given state, so what the sheet shows and what the request uses
        // match again.
        currentSettings = settings
        _settingsState.value = settings
    }

    // Prompt history

    private val promptHistory: StateFlow<List<HistoryPrompt>> = _uiState.map { it.promptsHistory }
        .stateIn(viewModelScope, SharingStarted.Eagerly, _uiState.value.promptsHistory)

    /**
     * promptHistory starts eagerly at construction, so it mirrors _uiState's history from the
     * start and follows every later update.
     */
    fun getPromptHistoryList(): StateFlow<List<HistoryPrompt>> = promptHistory

    fun deletePromptHistory(prompt: HistoryPrompt) {
        viewModelScope.launch {
            // Only the repository is changed here; the shown list is not edited locally.
            repository.deletePrompt(prompt)
        }
    }

    // Generation

    fun getFreeGenerateLimit(): Int = AppPreferences.getInstance().getFreeTime()

    /**
     * With a limit of 3 and 3 generations used, this is true for a free user and false for a
     * premium one.
     */
    fun isFreeLimitReached(): Boolean {
        return AppPreferences.getInstance().getTextImageGenTimes() >= getFreeGenerateLimit() &&
            !PremiumManager.getInstance().isPremium()
    }

    /** False once the free generations are used up, until the user is premium. */
    fun canGenerateImage(): Boolean = !isFreeLimitReached()

    /**
     * The request the loading screen generates from: the combined prompt, the published negative
     * prompt, guidance, steps and seed, and the model's endpoint.
     */
    fun buildGenerateRequest(): GenerateTextToImageModel {
        // Reads the published settings, so unsaved sheet edits are not part of the request; modeAi
        // is always 0.
        val settings = _settingsState.value
        return GenerateTextToImageModel(
            url = settings.model.baseUrl,
            styleId = settings.model.modelId,
            positivePrompt = buildPromptText(),
            negativePrompt = settings.negativePrompt.prompt,
            guidanceScale = settings.scale.value,
            numInferenceSteps = settings.step.value,
            seed = settings.seed.value,
            modeAi = 0,
            modelAiFamily = settings.model.name,
        )
    }

    class InspirationResponseBundle(
        val inspirationResponse: BaseDataResponse<CategoryResponse>,
        val settingModels: List<StyleItemResponse>
    )

    /**
     * A read-only view of the value that setLoading writes.
     */
    val loading: StateFlow<Boolean> = _loading.asStateFlow()
}
