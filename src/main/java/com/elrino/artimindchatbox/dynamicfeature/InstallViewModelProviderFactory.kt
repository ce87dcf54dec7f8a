/*
 * Builds view models by reflection, handing each the shared SplitInstallManager.
 */
package com.elrino.artimindchatbox.dynamicfeature

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.splitinstall.SplitInstallManager

@Keep
class InstallViewModelProviderFactory (private val manager: SplitInstallManager): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The class must have a public constructor that takes exactly one SplitInstallManager, as
        // InstallFeatureViewModel does; otherwise getConstructor throws NoSuchMethodException.
        return modelClass.getConstructor(SplitInstallManager::class.java).newInstance(manager)
    }
}
