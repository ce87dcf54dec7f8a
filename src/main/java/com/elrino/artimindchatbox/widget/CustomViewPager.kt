/*
 * Extends ViewPager with a switch that, when off, stops it intercepting or handling touches, so
 * swiping is blocked while other page changes are unaffected.
 */
package com.elrino.artimindchatbox.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * The !! throws when a null context is passed.
 */
class CustomViewPager(context: Context?, attrs: AttributeSet?) : ViewPager(context!!, attrs) {
    private var enableUserInput = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // When input is disabled, && skips super and returns false, so touches go on to the
        // children and no swipe starts.
        return enableUserInput && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return enableUserInput && super.onTouchEvent(event)
    }

    fun setEnableUserInput(enable: Boolean) {
        enableUserInput = enable
    }

}
