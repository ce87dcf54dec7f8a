/*
 * For each advanced settings state, shows the model's name in the status text through a format
 * resource, then marks both the status text and the status bar as selected.
 */
package app.texttoimage.ui

import app.di.IdsMain
import app.generate.AdvancedSettingsState
import kotlinx.coroutines.flow.FlowCollector

class PromptTextUpdater(private val fragment: InTextToImageFragment) : FlowCollector<AdvancedSettingsState> {
    override suspend fun emit(value: AdvancedSettingsState) {
        fragment.binding.tvStatus.run {
            text = resources.getString(IdsMain.promptStatusFormat, value.model.name)
            isSelected = true
        }
        fragment.binding.viewStatusBar.isSelected = true
    }
}
