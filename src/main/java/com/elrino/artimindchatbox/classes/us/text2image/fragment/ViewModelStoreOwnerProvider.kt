package com.elrino.artimindchatbox.classes.us.text2image.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * [kotlin.Function0] that returns the ViewModelStoreOwner given by the producer.
 */
@Suppress("FunctionName", "KotlinInternal")
class ViewModelStoreOwnerProvider(private val producer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    /**
     * Calls the producer on every invoke; the result is not cached here.
     */
    override operator fun invoke(): ViewModelStoreOwner = producer()
}
