/*
 * Function object returning the activity's viewModelStore, read fresh from the activity on every
 * invocation.
 */
package com.elrino.artimindchatbox.classes.us.result

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
