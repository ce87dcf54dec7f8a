/*
 * Produces view model creation extras on demand, preferring the optional producer's result, then
 * the store owner's default extras, then empty extras.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import androidx.fragment.app.U_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the view model creation extras, falling back to the owner's defaults.
 */
class OwnerViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val  owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null producer, or one that returns null, falls through; the owner is looked up only
        // when no producer result is used.
        extrasProducer?.invoke()?.let { return it }
        val owner2: ViewModelStoreOwner = U_2.a(owner)
        val provider = (owner2 as? HasDefaultViewModelProviderFactory)
        return if (provider != null) {
            provider.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
