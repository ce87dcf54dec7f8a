package app.common

import android.content.Context
import java.lang.ref.WeakReference

/**
 * The result view models' hold on the application context: weak, so it never keeps a context alive.
 */
class ContextStore(context: Context) : WeakReference<Context>(context)
