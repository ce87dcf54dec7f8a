package app.update

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** Shown while a flexible update downloads; it cannot be dismissed by the user. */
class InstallProgressDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(ProgressBar(activity))
        setCancelable(false)
    }
}
