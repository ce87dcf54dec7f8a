/*
 * Shows a bottom sheet for editing the text-to-image settings held in a PositivePromptViewModel: a
 * negative prompt field with a length counter, two sliders whose thumbs show their value, a seed
 * slider, pin toggles and a choice between two models. onViewCreated inflates the shared thumb
 * layout, attaches listeners, starts collecting the model list and then loads every control from
 * viewModel.currentSettings. Edits are written into the view model as they happen. On a pin
 * toggle, a finished slider drag or a prompt edit, an apply*Preset method saves the current value
 * if pinned or a fixed default if not. Dismissing the sheet saves the whole currentSettings and
 * clears the loading flag.
 */
package app.ui.prompthistory

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.WindowUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.textimage.ui.PositivePromptViewModel
import app.ui.binding.Text2ImageSettingsBinding
import app.aimodel.ModelKind
import app.di.DrawableRes
import app.di.IdsExtra
import app.di.LayoutIds
import app.di.ResourceIds
import ui.text.colorize
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Fragment whose state lives in the view model, so every control is reloaded from currentSettings
 * rather than kept here.
 */
class AdvancedSettingsBottomSheet(viewModel: PositivePromptViewModel? = null) : BottomSheetDialogFragment() {
    // Re-created by the framework with no argument, the sheet takes the activity's view model, the one its caller passes.
    private val viewModel: PositivePromptViewModel by lazy { viewModel ?: ViewModelProvider(requireActivity())[PositivePromptViewModel::class.java] }
    /**
     * Set in onCreateView; any use before that throws.
     */
    private lateinit var binding: Text2ImageSettingsBinding
    /**
     * Supplies getSegmentTtom(), from which both model display names are derived.
     */
    private val settings = AppPreferences.instance
    private var isPromptUpdateSuppressed = true
    /**
     * Holds the thumb layout that every slider's thumb bitmap is drawn from; it stays null until
     * onViewCreated.
     */
    private var thumbView: View? = null

    companion object {}

    override fun getTheme(): Int {
        // Applies the bottom sheet style from IdsExtra to the dialog.
        return IdsExtra.bottomSheetTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Text2ImageSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Inflated with no parent, and before updateUi, because createThumbDrawable returns null
        // while this is unset.
        thumbView = layoutInflater.inflate(LayoutIds.seekbarThumb, null, false)
        
        setupOutsideTouchHandler(view)
        // Listeners go on before updateUi, so updateUi's setText and its progress changes also run
        // the watcher and the seekOne and seekThree handlers, which do not check fromUser.
        setupListeners()
        observeData()
        updateUi()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Saves the full settings on every dismissal, whether or not anything was edited.
        viewModel.saveSettings(viewModel.currentSettings)
        viewModel.setLoading(false)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupOutsideTouchHandler(view: View) {
        view.setOnTouchListener { outsideView, event ->
            handleOutsideTouch(outsideView, event)
        }
    }

    /**
     * Runs only on ACTION_DOWN outside the focused EditText's on-screen rectangle: it clears
     * focus, hides the keyboard and calls WindowUtils.setImmersiveMode again. It returns false, so
     * the touch still reaches other handlers.
     */
    private fun handleOutsideTouch(outsideView: View, event: MotionEvent): Boolean {
        // Masking with ACTION_MASK drops the pointer-index bits, so only the action code is compared.
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_DOWN) {
            val focusedView = outsideView.findFocus()
            if (focusedView is EditText) {
                val rect = Rect()
                focusedView.getGlobalVisibleRect(rect)
                val touchX = event.rawX.toInt()
                val touchY = event.rawY.toInt()
                if (!rect.contains(touchX, touchY)) {
                    focusedView.clearFocus()
                    val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
                    WindowUtils.setImmersiveMode(requireActivity().window)
                }
            }
        }
        return false
    }

    private fun observeData() {
        // Collecting in the view lifecycle scope stops it when the view is destroyed, so binding
        // is not touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { collectAiModel() }
        }
    }

    private suspend fun collectAiModel() {
        // collectLatest cancels a block still running when a newer list arrives. An empty list
        // hides both model rows and labelThree.
        viewModel.modelList.collectLatest { models ->
            if (models.isEmpty()) {
                binding.sliderRowTwo.isVisible = false
                binding.sliderRowOne.isVisible = false
                binding.labelThree.isVisible = false
            } else {
                val artModelName = ModelKind.fromSegmentAlleDor(settings.getSegmentTtom()).displayName
                val realisticModelName = ModelKind.fromSegmentModelRealistic(settings.getSegmentTtom()).displayName
                
                // Names are trimmed and compared ignoring case, so a model named " Anime " matches
                // "anime". A missing match leaves that preview and label unchanged.
                models.firstOrNull { it.name.trim().equals(artModelName, ignoreCase = true) }?.let { model ->
                    binding.previewOne.setImageURI(Uri.parse(model.thumbnail))
                    binding.labelOne.text = model.name
                }

                models.firstOrNull { it.name.trim().equals(realisticModelName, ignoreCase = true) }?.let { model ->
                    binding.previewTwo.setImageURI(Uri.parse(model.thumbnail))
                    binding.valueOne.text = model.name
                }

                // Placeholders are set only while the fragment has a context.
                context?.let { ctx ->
                    binding.previewOne.hierarchy.setPlaceholderImage(
                        AppCompatResources.getDrawable(ctx, DrawableRes.placeholderAlleDor),
                        ScalingUtils.ScaleType.CENTER_CROP
                    )
                    binding.previewTwo.hierarchy.setPlaceholderImage(
                        AppCompatResources.getDrawable(ctx, DrawableRes.placeholderRealistic),
                        ScalingUtils.ScaleType.CENTER_CROP
                    )
                }
            }
        }
    }

    private fun updateUi() {
        binding.promptInput.setText(viewModel.currentSettings.negativePrompt.prompt)
        // True highlights the first model row and false the second, and each also selects the
        // matching model.
        selectStyle(viewModel.isCurrentModelMatching)
        binding.iconOne.setIconState(viewModel.currentSettings.negativePrompt.isPinned)
        binding.iconFour.setIconState(viewModel.currentSettings.scale.isPinned)
        binding.iconFive.setIconState(viewModel.currentSettings.step.isPinned)
        binding.seekThree.progress = viewModel.currentSettings.step.value
        binding.seekOne.progress = viewModel.currentSettings.scale.value
        binding.seekOne.thumb = createThumbDrawable(viewModel.currentSettings.scale.value)
        binding.seekThree.thumb = createThumbDrawable(viewModel.currentSettings.step.value)
        // The 1.0f makes the division run in floats, mapping seed 0..100000 onto 0..max. With seed
        // 50000 and max 100, progress is 50; integer division would give 0.
        binding.seekTwo.progress = (viewModel.currentSettings.seed.value * 1.0f / 100000 * binding.seekTwo.max).toInt()
        binding.valueThree.text = viewModel.currentSettings.seed.value.toString()
    }

    /**
     * Renders the shared thumb layout, showing value, into a bitmap. The drawable is a snapshot, so
     * reusing the one view for every slider is fine. Returns null before onViewCreated.
     */
    fun createThumbDrawable(value: Int): BitmapDrawable? {
        val view = thumbView ?: return null
        view.findViewById<TextView>(ResourceIds.thumbValueText).text = value.toString()
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Both sides use measuredHeight, so the thumb is square and any text wider than its height
        // is cut off.
        val bitmap = Bitmap.createBitmap(view.measuredHeight, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Layout is needed before draw; without it the view has zero size and draws nothing.
        view.layout(0, 0, view.measuredHeight, view.measuredHeight)
        view.draw(canvas)
        return BitmapDrawable(resources, bitmap)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        binding.iconFive.setOnClickListener(::onStepPinClick)
        binding.iconOne.setOnClickListener(::onPromptPinClick)
        binding.iconFour.setOnClickListener(::onGuidancePinClick)
        binding.iconTwo.setOnClickListener(::onGuidanceInfoClick)
        binding.iconThree.setOnClickListener(::onPromptInfoClick)
        binding.iconNine.setOnClickListener(::onStepInfoClick)
        binding.iconEight.setOnClickListener(::onSeedInfoClick)
        binding.sliderRowOne.setOnClickListener(::onAlleDorSelected)
        binding.sliderRowTwo.setOnClickListener(::onRealisticSelected)
        
        binding.seekTwo.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // This reverses the mapping in updateUi, truncating: progress 50 of max 100
                    // gives 50000. The fromUser check means the programmatic set in updateUi does
                    // not rewrite the value.
                    val seedValue = (progress.toFloat() / binding.seekTwo.max * 100000).toInt()
                    binding.valueThree.text = seedValue.toString()
                    viewModel.setGuidanceValue(seedValue)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.promptInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A non-null tag on promptInput makes the watcher skip both the highlighting and
                // the view model update.
                if (binding.promptInput.tag == null && s != null) {
                    if (s.length > 800) {
                        // Characters from index 800 to the end are coloured red.
                        val coloredText = s.colorize(Color.RED, 800, s.length)
                        binding.promptInput.setSpannableText(coloredText)
                        // Puts the cursor after the text just inserted: typing one character at
                        // index 805 gives start 805 and count 1, so the cursor lands at 806.
                        binding.promptInput.setSelection(start + count)
                    }
                    isPromptUpdateSuppressed = false
                    viewModel.setPromptText(s.toString())
                }
            }
            override fun afterTextChanged(s: Editable?) {
                // The counter counts trimmed length, so leading and trailing spaces are ignored.
                // Above 800 it is shown bold red.
                val length = s?.trim()?.length ?: 0
                if (length > 800) {
                    val text = length.toString()
                    val spannable = text.colorize(Color.RED, 0, text.length)
                    spannable.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.labelTwo.text = spannable
                } else {
                    binding.labelTwo.text = length.toString()
                }
                // The prompt preset is saved after every edit, not only when the field loses
                // focus.
                applyPromptPreset()
            }
        })
        
        binding.promptInput.setOnTouchListener(::onEditTextTouch)
        binding.iconSeven.setOnClickListener(::onResetClick)
        
        binding.seekOne.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The thumb bitmap is rebuilt on every progress change, including changes made in
                // code.
                seekBar?.thumb = createThumbDrawable(progress)
                viewModel.setStepsValue(progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The preset is saved once, when the drag ends, not on every move.
                applyGuidancePreset()
            }
        })
        
        binding.seekThree.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.thumb = createThumbDrawable(progress)
                viewModel.setSeedValue(progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                applyStepPreset()
            }
        })
    }

    private fun onResetClick(view: View) {
        // updateUi reloads every control from the settings after they are reset.
        viewModel.applyDefaultSettings()
        updateUi()
    }

    private fun onPromptPinClick(view: View) {
        viewModel.setPromptPinned(!viewModel.currentSettings.negativePrompt.isPinned)
        binding.iconOne.setIconState(viewModel.currentSettings.negativePrompt.isPinned)
        // The field's text is written back before the preset is saved, so a pinned save stores
        // what is on screen.
        viewModel.setPromptText(binding.promptInput.text.toString())
        applyPromptPreset()
    }

    private fun applyPromptPreset() {
        if (viewModel.currentSettings.negativePrompt.isPinned) {
            viewModel.saveSettingProperty(viewModel.currentSettings.negativePrompt)
        } else {
            // An unpinned prompt saves a copy that carries this fixed default prompt.
            // currentSettings keeps the typed text, so the saved and live values differ.
            viewModel.saveSettingProperty(viewModel.currentSettings.negativePrompt.copy(prompt = "ugly, deformed, noisy, blurry, distorted, grainy, bad hands, realistic, (no distorted fingers1.2), no ugly hands, no creepy hands, unnatural hands, blurry hands, extra limbs, disfigured, malformed limbs, extra legs, mutated hands, (fused fingers1.2), (too many fingers:1.2),(worst quality:1.2), (low quality:1.2), (normal quality:1.2), deformed fingers"))
        }
    }

    private fun onGuidancePinClick(view: View) {
        viewModel.setGuidancePinned(!viewModel.currentSettings.scale.isPinned)
        binding.iconFour.setIconState(viewModel.currentSettings.scale.isPinned)
        applyGuidancePreset()
    }

    private fun applyGuidancePreset() {
        if (viewModel.currentSettings.scale.isPinned) {
            viewModel.saveSettingProperty(viewModel.currentSettings.scale)
        } else {
            // Unpinned, the saved value is fixed at 10 whatever the slider shows.
            viewModel.saveSettingProperty(viewModel.currentSettings.scale.copy(value = 10))
        }
    }

    private fun onGuidanceInfoClick(view: View) {
        binding.infoView.visibility = View.VISIBLE
        // The clicked icon is passed with the key so infoView can place the text next to it.
        binding.infoView.showInfoFor(view, "GUIDANCE_INFO")
    }

    private fun onPromptInfoClick(view: View) {
        binding.infoView.visibility = View.VISIBLE
        binding.infoView.showInfoFor(view, "PROMPT_INFO")
    }

    private fun onStepInfoClick(view: View) {
        binding.infoView.visibility = View.VISIBLE
        binding.infoView.showInfoFor(view, "STEP_INFO")
    }

    private fun onSeedInfoClick(view: View) {
        binding.infoView.visibility = View.VISIBLE
        binding.infoView.showInfoFor(view, "SEED_INFO")
    }

    private fun onStepPinClick(view: View) {
        viewModel.setStepsPinned(!viewModel.currentSettings.step.isPinned)
        binding.iconFive.setIconState(viewModel.currentSettings.step.isPinned)
        applyStepPreset()
    }

    private fun applyStepPreset() {
        if (viewModel.currentSettings.step.isPinned) {
            viewModel.saveSettingProperty(viewModel.currentSettings.step)
        } else {
            // Unpinned, the saved value is fixed at 30 whatever the slider shows.
            viewModel.saveSettingProperty(viewModel.currentSettings.step.copy(value = 30))
        }
    }

    private fun onEditTextTouch(view: View, event: MotionEvent): Boolean {
        // While the finger is down, the parent is told not to intercept the touch, so the text
        // field can scroll inside the sheet. ACTION_UP releases it. Returning false lets the
        // EditText handle the touch normally.
        view.parent.requestDisallowInterceptTouchEvent(true)
        if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    private fun onAlleDorSelected(view: View) {
        selectStyle(true)
    }

    private fun onRealisticSelected(view: View) {
        selectStyle(false)
    }

    private fun selectStyle(isAlleDor: Boolean) {
        if (isAlleDor) {
            // The lookup reads the list's current value and compares names without trimming,
            // unlike collectAiModel. With no match, the selection stays unchanged but the
            // highlight still moves.
            val models = viewModel.modelList.value
            val artModelName = ModelKind.fromSegmentAlleDor(settings.getSegmentTtom()).displayName
            models.firstOrNull { it.name.equals(artModelName, ignoreCase = true) }?.let {
                viewModel.setSelectedModel(it)
            }
            binding.sliderRowOne.setBackgroundResource(DrawableRes.backgroundSelectedModel)
            binding.iconSix.isVisible = true
            // Resource 0 removes the background from the row that is not selected.
            binding.sliderRowTwo.setBackgroundResource(0)
            binding.iconTen.isVisible = false
        } else {
            val models = viewModel.modelList.value
            val realisticModelName = ModelKind.fromSegmentModelRealistic(settings.getSegmentTtom()).displayName
            models.firstOrNull { it.name.equals(realisticModelName, ignoreCase = true) }?.let {
                viewModel.setSelectedModel(it)
            }
            binding.sliderRowTwo.setBackgroundResource(DrawableRes.backgroundSelectedModel)
            binding.iconTen.isVisible = true
            binding.sliderRowOne.setBackgroundResource(0)
            binding.iconSix.isVisible = false
        }
    }
}
