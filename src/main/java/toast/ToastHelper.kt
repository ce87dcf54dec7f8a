package toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Short toasts of the avatar screens. */
object ToastHelper {
    fun show(context: Context, @StringRes message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
