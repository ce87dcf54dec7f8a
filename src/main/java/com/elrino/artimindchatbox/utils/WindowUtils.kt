/*
 * Collects helpers that act on the Window or Context passed in: a no-limits layout flag, hiding
 * the system bars, a short vibration and a full app restart. The only state held here is a boolean
 * flag set through setEnabled.
 */
package com.elrino.artimindchatbox.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Vibrator
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object WindowUtils {

    fun setLayoutNoLimits(window: Window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    fun setImmersiveMode(window: Window) {
        // On API 30 and above the bars are hidden through the insets controller; older releases
        // fall back to the system UI visibility flags in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = ViewCompat.getWindowInsetsController(window.decorView)
            // The controller can be null, and then nothing on this path is changed.
            controller?.let {
                it.systemBarsBehavior = 2
                it.hide(WindowInsetsCompat.Type.systemBars())
                if (window.decorView.rootWindowInsets != null)
                    window.decorView.rootWindowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
                // After the bars are hidden, the framework is still asked to fit the decor content
                // to the system window insets.
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            //Deprecated flag but still workable for devices lower than API 30
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    const val SPACING = 8

    private var enabled: Boolean = true

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun vibrate(context: Context) {
        // The cast is unchecked, so it throws if the system returns no vibrator service.
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The duration is in milliseconds, so this is a 200 ms pulse.
        v.vibrate(200)
    }

    /** Starts the launcher screen in a fresh task and ends this process, so stored settings apply from the start. */
    fun restartApp(context: Context) {
        // When the package has no launcher intent, the method returns without starting anything
        // and without ending the process.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // makeRestartActivityTask clears the existing task and starts the launcher component as
        // its new root.
        context.startActivity(Intent.makeRestartActivityTask(launch.component))
        Runtime.getRuntime().exit(0)
    }
}
