package app.media

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import com.facebook.FacebookException
import pa.d_2
import pa.e_2
import pa.i_2
import pa.j_2
import app.di.StringRes
import y8.c_2
import z8.b_2

/**
 * A Group takes no clicks itself, so the listener goes on every referenced view, looked up through
 * rootView.
 */
fun Group.bindGroupClickListeners(listener: (View) -> Unit) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener { listener(it) }
    }
}

/**
 * A missing package makes getPackageInfo throw, and any exception here counts as not installed.
 */
private fun isPackageInstalled(activity: Activity, packageName: String): Boolean {
    return try {
        activity.packageManager.getPackageInfo(packageName, 1)
        true
    } catch (ignored: Exception) {
        false
    }
}

fun Context.copyToClipboard(label: String, text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

/**
 * The bitmap is set only in the callback, so the view changes after loading finishes, not when
 * this returns.
 */
fun ImageView.loadImageInto(path: String) {
    com.bumptech.glide.b_2.t(context).j().I0(path).y0(object : c_2<Bitmap>() {
        override fun a(resource: Bitmap, transition: b_2<in Bitmap>?) {
            setImageBitmap(resource)
        }

        override fun f(ignored: Drawable?) {}
    })
}

private fun startGenericShare(activity: Activity, uri: Uri, extraText: String, mimeType: String) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_STREAM, uri)
        putExtra(Intent.EXTRA_TEXT, extraText)
        type = mimeType
    }
    // Always wraps the intent in a chooser, even when the user has a default handler.
    activity.startActivity(Intent.createChooser(shareIntent, "Share"))
}

/**
 * Shows a toast and stops early when the Facebook app is absent, before any dialog is shown.
 */
fun shareToFacebook(activity: Activity, shareContent: d_2<*, *>) {
    val shareDialog = qa.a_2(activity)
    Log.d("Facebook", "shareToFacebook - is canShow: ${shareDialog.b(shareContent)}")
    if (!isPackageInstalled(activity, "com.facebook.katana")) {
        Toast.makeText(activity, activity.getString(StringRes.facebookNotInstalled), 0).show()
        return
    }
    
    // Content the dialog cannot show gets a toast instead of a silent no-op.
    if (shareDialog.b(shareContent)) {
        // These callbacks only log, so the caller never learns whether sharing succeeded.
        shareDialog.j(L8.g_2.a_2.a(), object : L8.h_2<com.facebook.share.a_2> {
            override fun onCancel() {
                Log.d("Facebook", "onCancel: ")
            }

            override fun a(error: FacebookException) {
                Log.e("Facebook", "onError: ", error)
            }

            override fun onSuccess(result: com.facebook.share.a_2) {
                Log.e("Facebook", "onSuccess: ")
            }
        })
        // The callback is registered before showing so no result is missed.
        shareDialog.l(shareContent)
    } else {
        Toast.makeText(activity, activity.getString(StringRes.cannotShareContent), 0).show()
    }
}

fun Activity.shareImageToFacebook(uri: Uri, hashTag: String) {
    val hashtag = e_2.a_2().e(hashTag).a()
    val sharedPhoto = i_2.a_2().m(uri).d()
    shareToFacebook(this, j_2.a_2().n(sharedPhoto).m(hashtag).p())
}

fun Activity.shareToInstagram(uri: Uri, extraText: String, mimeType: String) {
    shareToApp(uri, extraText, mimeType, "com.instagram.android")
}

/**
 * An empty application falls back to the generic chooser instead of a targeted share.
 */
fun Activity.shareToApp(uri: Uri, extraText: String, mimeType: String, application: String = "") {
    shareToPackage(this, application, uri, extraText, mimeType)
}

fun Activity.shareToTwitter(uri: Uri, extraText: String, mimeType: String) {
    shareToApp(uri, extraText, mimeType, "com.twitter.android")
}

fun shareToPackage(activity: Activity, application: String, uri: Uri, extraText: String, mimeType: String) {
    if (application.isEmpty()) {
        startGenericShare(activity, uri, extraText, mimeType)
    } else {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, extraText)
        }
        
        // setPackage sends the intent straight to that app, with no chooser.
        if (isPackageInstalled(activity, application)) {
            shareIntent.setPackage(application)
            activity.startActivity(shareIntent)
        } else {
            // Posted to the UI thread so the toast works when this is called off the main thread.
            activity.runOnUiThread {
                showNotInstalledToast(activity)
            }
        }
    }
}

private fun showNotInstalledToast(activity: Activity) {
    // Long duration here, while the other toasts use the short one.
    Toast.makeText(activity, StringRes.appNotInstalled, 1).show()
}

fun Context.showToast(messageId: Int) {
    Toast.makeText(this, getString(messageId), 0).show()
}
