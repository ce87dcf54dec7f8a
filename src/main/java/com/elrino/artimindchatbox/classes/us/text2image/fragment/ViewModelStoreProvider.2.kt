package com.elrino.artimindchatbox.classes.us.text2image.fragment

import androidx.fragment.app.U_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store of the lazily resolved owner.
 */
class ViewModelStoreProvider(private val  owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The store is read on each call rather than captured at construction.
        return U_2.a(owner).viewModelStore
    }
}
