/*
 * Produces the view model factory on demand: it takes the store owner from the lazy holder through
 * U_2.a and returns that owner's default factory when it has one, otherwise the fragment's default
 * factory.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.U_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's view model factory, falling back to the fragment's one.
 */
class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val  owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner2: ViewModelStoreOwner = U_2.a(owner)
        // An owner that does not implement HasDefaultViewModelProviderFactory gives null here,
        // which selects the fragment's factory.
        val provider = (owner2 as? HasDefaultViewModelProviderFactory)
        return provider?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }
}
