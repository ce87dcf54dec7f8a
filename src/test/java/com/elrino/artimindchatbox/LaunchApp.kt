package com.elrino.artimindchatbox

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (README): boots the app from its manifest under Robolectric. Robolectric
 * creates the manifest's Application; this resolves the MAIN/LAUNCHER activity, starts it, lets
 * the main looper run so its routing proceeds, and starts each activity the app asks for in turn,
 * printing every one that comes up with its view tree (class, id name, text).
 *
 *     mvn -B -q test-compile exec:exec@launch
 *
 * It is not a test: its name matches none of surefire's patterns, so plain `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        // The app's servers are answered by the stand-in (README), started before anything calls them.
        server.StandIn.start()
        try {
            run()
        } finally {
            server.StandIn.stop()
        }
    }

    private fun run() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo.name
        var next: Intent? = Intent(main).setClassName(app, launcher)
        var started = 0
        var quietRounds = 0
        while (quietRounds < QUIET_ROUNDS && started < MAX_ACTIVITIES) {
            next?.let {
                if (!start(it)) return
                started++
                quietRounds = 0
            }
            // Main-looper work runs here, its delayed posts included; background work gets real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
            next = shadowOf(app).nextStartedActivity
            if (next == null) quietRounds++
        }
    }

    private fun start(intent: Intent): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        println()
        println("== activity: $name")
        val cls = try {
            Class.forName(name!!).asSubclass(Activity::class.java)
        } catch (e: Exception) {
            println("   cannot start it: $e")
            return false
        }
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        dump(activity.window.decorView.findViewById<View>(android.R.id.content)!!, 1)
        return true
    }

    private fun dump(view: View, depth: Int) {
        val id = if (view.id > 0) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }

    companion object {
        /** As surefire's firebase.UncaughtInTests: a background failure is printed, not System.exit'ed by Crashlytics. */
        @JvmStatic
        @BeforeClass
        fun printUncaught() {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("uncaught in ${thread.name}:")
                error.printStackTrace()
            }
        }

        /** Rounds of 0.6 s with no new activity after which the routing counts as settled. */
        const val QUIET_ROUNDS = 20
        const val MAX_ACTIVITIES = 12
    }
}
