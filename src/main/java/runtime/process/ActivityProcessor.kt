package runtime.process

import android.app.Activity

/**
 * Counts the resumes each screen goes through in this process, by screen class; the India home
 * passes itself here before it resumes.
 */
object ActivityProcessor {
    private val resumeCounts = mutableMapOf<String, Int>()

    fun process(activity: Activity) {
        val name = activity.javaClass.name
        resumeCounts[name] = (resumeCounts[name] ?: 0) + 1
    }
}
