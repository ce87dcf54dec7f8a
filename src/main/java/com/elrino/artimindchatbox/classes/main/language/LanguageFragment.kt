/*
 * Shows a selectable list of languages, saves the chosen one and opens home in that locale. The
 * chosen code lives in the companion object, which LanguageAdapter reads when it binds rows. The
 * code is loaded from preferences in setupToolbar, changed by onItemSelected and read by
 * saveLanguageAndContinue. setShowTopLanguages must be called before the list is built for it to
 * take effect.
 */
package com.elrino.artimindchatbox.classes.main.language

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.countdown.ActivityNavigator
import app.di.ColorRes
import app.di.IdsMain
import app.di.LayoutIds
import app.language.BaseFragment
import app.language.Language
import app.prefs.PrefsStore
import app.ui.binding.RecyclerBinding
import com.elrino.artimindchatbox.classes.main.LanguageViewModel
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.artimindchatbox.utils.AppPreferences
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class LanguageFragment : BaseFragment<RecyclerBinding>(),
    LanguageAdapter.LanguageSelectListener {

    private lateinit var settingLanguageAdapter: LanguageAdapter
    private val viewModel: LanguageViewModel by viewModels()

    override val layoutId: Int
        get() = LayoutIds.fragment_language

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun initViews() {
        // Built on the application context, so the view model's store does not hold the fragment's
        // context.
        viewModel.sharedPrefsApi = PrefsStore(requireContext().applicationContext)
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupToolbar() {
        val sharedPrefs = PrefsStore(fragmentContext)
        // Seeds the shared selection from the saved code, with "en" as the default, so the saved
        // language shows as checked before any tap.
        selectedLanguageCode = sharedPrefs.getString("LanguageAppCode", "en")
        binding.toolbar.title.text = getString(IdsMain.title_language)
        binding.toolbar.imgChoose.isVisible = true

        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.window.statusBarColor =
                ContextCompat.getColor(mainActivity, ColorRes.status_bar)
        }

        binding.toolbar.back.apply {
            isVisible = true
            setOnClickListener { findNavController().popBackStack() }
        }
    }

    private fun setupRecyclerView() {
        settingLanguageAdapter = LanguageAdapter(requireContext(), this, activity)
        settingLanguageAdapter.setLanguages(
            if (showTopLanguages && !AppPreferences.instance.isUsRegion) {
                buildLanguageList()
            } else {
                languages
            }
        )

        binding.list.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = settingLanguageAdapter
        }
    }

    // Takes the first 11 languages and moves the device's language to the top
    private fun buildLanguageList(): List<Language> {
        // Only the language part of the first system locale is matched, so a locale of pt-BR
        // matches the code "pt".
        val systemLocale = Resources.getSystem().configuration.locales.get(0)
        val deviceLanguage = languages.find { it.codeLanguage == systemLocale.language }
        // subList needs at least 11 entries. If the device language lies beyond index 10, remove
        // finds nothing but the language is still inserted, which gives 12 rows. If no language
        // matches, the 11 entries keep their order.
        return languages.subList(0, 11).toMutableList().apply {
            deviceLanguage?.let {
                remove(it)
                add(0, it)
            }
        }
    }

    private fun setupListeners() {
        binding.toolbar.imgChoose.setOnClickListener {
            saveLanguageAndContinue()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemSelected(item: Language) {
        selectedLanguageCode = item.codeLanguage
        settingLanguageAdapter.notifyDataSetChanged() // Ensure UI updates properly
        binding.toolbar.imgChoose.isVisible = true
    }

    private fun saveLanguageAndContinue() {
        // With no code, nothing is saved, but the view model's current selection is still applied.
        // When the host is not MainActivity, nothing happens after the save.
        selectedLanguageCode?.let { code ->
            viewModel.saveLanguage(Language(code))
        }

        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.createLocalizedContext(mainActivity, viewModel.getSelectedLanguage().code)
            ActivityNavigator.getInstance().openHome(mainActivity)
        }
    }

    companion object {
        /**
         * Static, so the value persists across fragment instances until setShowTopLanguages
         * changes it.
         */
        private var showTopLanguages: Boolean = false
        private var selectedLanguageCode: String? = null

        fun setShowTopLanguages(value: Boolean) {
            showTopLanguages = value
        }

        fun getSelectedLanguageCode(): String? {
            return selectedLanguageCode
        }
    }

}
