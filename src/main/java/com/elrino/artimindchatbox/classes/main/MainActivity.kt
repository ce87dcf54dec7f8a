/*
 * Hosts the main screen in a FrameBinding layout whose resource id defaults to
 * LayoutIds.activityMain, and turns on immersive mode after the base class sets up its listeners.
 */
package com.elrino.artimindchatbox.classes.main

import androidx.annotation.LayoutRes
import app.di.LayoutIds
import app.ui.binding.FrameBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity(
    @LayoutRes private val layoutId: Int = LayoutIds.activityMain
) : MainBaseActivity<FrameBinding>() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initListeners() {
        super.initListeners()
        setImmersiveMode(true)
    }
}
