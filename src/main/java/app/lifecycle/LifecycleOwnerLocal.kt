package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import kg.a_2
import l0.B0_2
import l0.w_2

/**
 * Returns the LocalLifecycleOwner of androidx.compose.ui.platform when it can be loaded and its getter
 * is not annotated with [a_2], otherwise a local that throws when no owner is provided.
 */
fun lifecycleOwnerLocal(): B0_2<LifecycleOwner> = cachedLocal

/**
 * Any failure to load the class or getter yields the throwing local, as does an annotated getter.
 * The lookup runs only once.
 */
private val cachedLocal: B0_2<LifecycleOwner> = runCatching {
    val classLoader = LifecycleOwner::class.java.classLoader!!
    val method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        .getMethod("getLocalLifecycleOwner")
    val isMarker = method.annotations.any { it is a_2 }
    if (isMarker.not()) method.invoke(null) as? B0_2<LifecycleOwner> else null
}.getOrNull() ?: w_2.f { error("CompositionLocal LocalLifecycleOwner not present") }
