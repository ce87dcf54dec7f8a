package designsystem

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.view.WindowCompat

/** The system bars for the screen's theme: dark icons on the light theme, light icons on the dark one. */
@Composable
fun UI(darkTheme: Boolean) {
    val view = LocalView.current
    SideEffect {
        val window = (view.context as? Activity)?.window ?: return@SideEffect
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
    }
}

/** The on-screen keyboard of the current screen, to show or hide it. */
@Composable
fun rememberImeController(): SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
