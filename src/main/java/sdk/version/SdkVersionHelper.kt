/*
 * Reports SDK extension versions for the API level range each method covers, returning 0 outside
 * it. For example, a device on SDK 30 gets 0 from both methods.
 */
package sdk.version

import android.os.Build
import android.os.ext.SdkExtensions

object SdkVersionHelper {
    fun getTiramisuExtensionVersion(): Int {
        if (Build.VERSION.SDK_INT >= 33) {
            return DevExtensionHolder.extensionVersion
        }
        return 0
    }

    fun getSdk31ExtensionVersion(): Int {
        // The range is inclusive, so SDK 33 returns 0 here and is covered only by
        // getTiramisuExtensionVersion.
        if (Build.VERSION.SDK_INT !in 31..32) {
            return 0
        }
        return Extension31Holder.extensionVersion
    }

    /**
     * The nested holder objects are touched only after the SDK check passes. Their getters query
     * SdkExtensions again on every access and do not cache the result.
     */
    private object Extension31Holder {
        val extensionVersion: Int
            get() = SdkExtensions.getExtensionVersion(31)
    }

    private object DevExtensionHolder {
        val extensionVersion: Int
            get() = SdkExtensions.getExtensionVersion(1_000_000)
    }
}
