/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import androidx.fragment.app.Fragment

/**
 * [kotlin.Function0] that returns the fragment itself.
 */
@Suppress("FunctionName", "KotlinInternal")
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
