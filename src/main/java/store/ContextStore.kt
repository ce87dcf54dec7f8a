package store

import android.content.Context
import java.lang.ref.WeakReference

/** Keeps a context weakly, so a view model that holds it does not keep the context alive. */
class ContextStore(context: Context) : WeakReference<Context>(context)
