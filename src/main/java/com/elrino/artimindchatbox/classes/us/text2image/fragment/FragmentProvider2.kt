/*
 * Wraps one fragment as a no-argument function that returns that same instance on every call.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import androidx.fragment.app.Fragment

/**
 * Supplies the given fragment.
 */
class FragmentProvider2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
