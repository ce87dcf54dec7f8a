/*
 * Wraps SharedPreferences to persist the app language, the isRated flag, two rate counters and a
 * tutorial flag, each read and written through its own accessor.
 */
package com.main.coreai.utils

import android.content.Context

/**
 * Uses two separate preference files, "ELRINO_AI" and "data". The two language pairs below do not
 * share values.
 */
class SharePreferenceUtils(
    context: Context
){
    private val pref =
        context.getSharedPreferences("ELRINO_AI", Context.MODE_PRIVATE)
    fun setLanguage(lang: String?) {
        // The language is stored under the key DATA_NEWS, and reads default to en when none was
        // set.
        pref.edit().putString("DATA_NEWS", lang).apply()
    }

    fun getLanguage():String?{
        return pref.getString("DATA_NEWS","en")

    }

    fun setLanguage(context: Context, language: String?) {
        val pref =
            context.getSharedPreferences("data", Context.MODE_PRIVATE)
        pref.edit().putString("LANGUAGE", language).apply()
    }

    fun getLanguage(context: Context): String? {
        // Unlike getLanguage(), this default is an empty string, so an empty result can mean
        // nothing was saved.
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("LANGUAGE", "")
    }

    var isRated: Boolean
        get() = pref.getBoolean(RATE_IN_APP, false)
        set(isRated) {
            val editor = pref.edit()
            editor.putBoolean(RATE_IN_APP, isRated)
            editor.apply()
        }
    /**
     * The counters default to 0 and the setters store the given value as is, so any counting is
     * done by callers.
     */
    var rateExit: Int
        get() = pref.getInt(RATE_EXIT, 0)
        set(count) {
            val editor = pref.edit()
            editor.putInt(RATE_EXIT, count)
            editor.apply()
        }
    var rateSave: Int
        get() = pref.getInt(RATE_SAVE, 0)
        set(count) {
            val editor = pref.edit()
            editor.putInt(RATE_SAVE, count)
            editor.apply()
        }

    companion object {
        private const val RATE_IN_APP = "rate_in_app"
        private const val RATE_EXIT = "rate_exit"
        private const val RATE_SAVE = "rate_save"
    }

    /** Set once the result screen's create-more tutorial was closed, so it shows no more. */
    var isReadTutorialCreateMore: Boolean
        get() = pref.getBoolean("read_tutorial_create_more", false)
        set(isRead) {
            pref.edit().putBoolean("read_tutorial_create_more", isRead).apply()
        }
}
