/*
 * Supplies a ViewModelProvider.Factory on demand, preferring the lazily resolved owner's default
 * factory over the fragment's.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * [kotlin.Function0] that returns the owner's default ViewModelProvider.Factory,
 * falling back to the fragment's own default factory.
 */
@Suppress("FunctionName", "KotlinInternal")
class FragmentViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value resolves the lazy owner on the first factory request; later calls
        // reuse the cached owner.
        val ownerWithDefaultViewModelProvider =
            owner.value as? HasDefaultViewModelProviderFactory
        val defaultViewModelProviderFactory =
            ownerWithDefaultViewModelProvider?.defaultViewModelProviderFactory
        // Owners that do not implement HasDefaultViewModelProviderFactory, or that report no
        // factory, fall back to the fragment's default factory.
        return if (defaultViewModelProviderFactory != null) {
            defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
