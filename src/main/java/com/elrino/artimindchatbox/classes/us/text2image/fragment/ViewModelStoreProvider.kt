package com.elrino.artimindchatbox.classes.us.text2image.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * [kotlin.Function0] used to get the owner's ViewModelStore.
 * Supplies the view model store of the lazily resolved owner.
 */
@Suppress("FunctionName", "KotlinInternal")
class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * The lazy owner is resolved on the first call, not when this object is constructed.
     * The store is read on each call rather than captured at construction.
     */
    override operator fun invoke(): ViewModelStore = owner.value.viewModelStore
}
