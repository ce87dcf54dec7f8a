/*
 * Returns the given activity's default view-model factory on each call, so it can be passed
 * wherever a factory producer is expected.
 */
package com.elrino.artimindchatbox.classes.us.result

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactorySupplier(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
