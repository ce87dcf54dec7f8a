/*
 * Shows each Language as a row with its name, its image and a checked or unchecked mark, and
 * reports taps to a LanguageSelectListener. A row is checked if it was the last one tapped or if
 * its code matches the code held in LanguageFragment's companion object.
 */
package com.elrino.artimindchatbox.classes.main.language

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.BaseBindingAdapter
import app.di.DrawableRes
import app.di.LayoutIds
import app.language.Language
import app.ui.binding.ImageOverlayBinding
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity

class LanguageAdapter (
    private val context: Context,
    private val listener: LanguageSelectListener,
    private val activity: Activity?
) : BaseBindingAdapter<Language, ImageOverlayBinding>() {

    /**
     * Index of the last tapped row. The value -1 means nothing has been tapped yet, so only the
     * stored language code can mark a row.
     */
    private var selectedPosition = -1

    override fun createBinding(parent: ViewGroup): ImageOverlayBinding {
        val inflater = LayoutInflater.from(context)
        return DataBindingUtil.inflate(inflater, LayoutIds.item_language, parent, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(binding: ImageOverlayBinding, item: Language, position: Int) {
        // The listener runs before the position is stored, so LanguageFragment's code is already
        // updated by the time every row rebinds.
        binding.root.setOnClickListener {
            listener.onItemSelected(item)
            selectedPosition = position
            notifyDataSetChanged()
        }

        binding.label.text = item.nameLanguage
        binding.thirdIcon.setImageResource(item.image)

        // If "en" is stored at row 0 and the user taps row 3, whose code is "fr", both checks now
        // point at row 3. Row 0 therefore turns unchecked.
        if (selectedPosition == position || LanguageFragment.getSelectedLanguageCode() == item.codeLanguage) {
            binding.firstIcon.setImageResource(DrawableRes.ic_language_checked)
        } else {
            binding.firstIcon.setImageResource(DrawableRes.ic_language_unchecked)
        }

        // Any other host, including null, keeps the layout's own background and text colour.
        when (activity) {
            is MainActivity -> {
                binding.container.setBackgroundResource(DrawableRes.bg_language_item)
                binding.label.setTextColor(Color.parseColor("#FFFFFF"))
            }

            is SplashActivity -> {
                binding.container.setBackgroundResource(DrawableRes.bg_language_item)
                binding.label.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLanguages(newData: List<Language>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    interface LanguageSelectListener {
        fun onItemSelected(item: Language)
    }
}
