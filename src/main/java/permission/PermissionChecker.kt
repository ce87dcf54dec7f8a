package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.util.UploadHelper

/**
 * The checks the screens run before they reach a server or write a photo.
 */
object PermissionChecker {

    /** Whether the app may reach the servers now: a connected network. */
    fun isNetworkAvailable(context: Context): Boolean = UploadHelper.isNetworkAvailable(context)

    /** Same as isNetworkAvailable, for the screens that ask before generating. */
    fun hasNetwork(context: Context): Boolean = isNetworkAvailable(context)

    /**
     * Whether a photo may be saved: from Android 10 the media store needs no permission, before
     * that the storage write permission must be granted.
     */
    fun check(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
}
