package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** One runtime permission, by its manifest name. */
data class PermissionRequest(val permission: String)

/** Whether the app holds the requested permission. */
fun Context.isGranted(request: PermissionRequest): Boolean =
    ContextCompat.checkSelfPermission(this, request.permission) == PackageManager.PERMISSION_GRANTED
