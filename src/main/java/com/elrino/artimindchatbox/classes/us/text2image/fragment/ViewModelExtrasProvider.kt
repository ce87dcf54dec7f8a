/*
 * Produces view model creation extras with the same fallback order as
 * OwnerViewModelExtrasProvider: the producer's non-null result first, otherwise the owner's
 * default extras, otherwise empty extras.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import androidx.fragment.app.U_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the view model creation extras, falling back to the owner's defaults.
 */
class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val  owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val owner2: ViewModelStoreOwner = U_2.a(owner)
        val provider = (owner2 as? HasDefaultViewModelProviderFactory)

        // An owner without a default factory yields empty extras.
        return provider?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
