/*
 * Writes the selected model's name into the model name label, formatted with the modelNameFormat
 * string resource.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import app.generate.AdvancedSettingsState
import kotlinx.coroutines.flow.FlowCollector
import app.di.IdsMain

internal class SubtitleTextCollector(private val fragment: TextToImageFragment) :
    FlowCollector<AdvancedSettingsState> {

    override suspend fun emit(value: AdvancedSettingsState) {
        getBindingOf(fragment).txtModelName.text = fragment.getString(IdsMain.modelNameFormat, value.model.name)
        // Both views are marked selected again on every state, so their selected look holds after
        // each text change.
        getBindingOf(fragment).txtModelName.isSelected = true
        getBindingOf(fragment).layoutModelName.isSelected = true
    }

}
