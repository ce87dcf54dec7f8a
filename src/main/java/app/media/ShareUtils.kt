/*
 * Shares an image URI and text with other apps, and adds small helpers for the clipboard, toasts,
 * Glide image loading and group click binding. Each share builds an ACTION_SEND intent: a named
 * package is targeted directly once a package-manager lookup finds it installed, and an empty
 * package name opens the system chooser. Facebook goes instead through the SDK's ShareDialog, with
 * a photo and a hashtag. The ShareUtils object forwards to the extension functions and takes the
 * receiver as its first argument.
 */
package app.media

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import app.di.StringRes

/**
 * Gives every view the Group references the same listener; each referenced id has to resolve under
 * rootView.
 */
fun Group.bindGroupClickListeners(listener: (View) -> Unit) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener { listener(it) }
    }
}

/**
 * getPackageInfo throws for a package that is absent, and any exception here counts as not
 * installed.
 */
private fun isPackageInstalled(activity: Activity, packageName: String): Boolean {
    return try {
        activity.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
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
 * The bitmap is set only after a successful load; the target keeps no reference, so onLoadCleared
 * has nothing to release.
 */
fun ImageView.loadImageInto(path: String) {
    Glide.with(context).asBitmap().load(path).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            setImageBitmap(resource)
        }

        override fun onLoadCleared(ignored: Drawable?) {}
    })
}

/**
 * No package is set, so the chooser offers every app that accepts the MIME type.
 */
private fun startGenericShare(activity: Activity, uri: Uri, extraText: String, mimeType: String) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_STREAM, uri)
        putExtra(Intent.EXTRA_TEXT, extraText)
        type = mimeType
    }
    activity.startActivity(Intent.createChooser(shareIntent, "Share"))
}

fun shareToFacebook(activity: Activity, shareContent: ShareContent<*, *>) {
    val shareDialog = ShareDialog(activity)
    // This logs canShow before the install check, so it is recorded even when the Facebook app is
    // missing.
    Log.d("Facebook", "shareToFacebook - is canShow: ${shareDialog.canShow(shareContent)}")
    // The Facebook app has to be installed; otherwise a short toast is shown and no dialog opens.
    if (!isPackageInstalled(activity, "com.facebook.katana")) {
        Toast.makeText(activity, activity.getString(StringRes.facebookNotInstalled), Toast.LENGTH_SHORT).show()
        return
    }
    
    if (shareDialog.canShow(shareContent)) {
        // The outcome is only logged, and callers get no signal of success, cancel or error.
        shareDialog.registerCallback(CallbackManager.Factory.create(), object : FacebookCallback<Sharer.Result> {
            override fun onCancel() {
                Log.d("Facebook", "onCancel: ")
            }

            override fun onError(error: FacebookException) {
                Log.e("Facebook", "onError: ", error)
            }

            override fun onSuccess(result: Sharer.Result) {
                Log.e("Facebook", "onSuccess: ")
            }
        })
        shareDialog.show(shareContent)
    } else {
        Toast.makeText(activity, activity.getString(StringRes.cannotShareContent), Toast.LENGTH_SHORT).show()
    }
}

fun Activity.shareImageToFacebook(uri: Uri, hashTag: String) {
    val hashtag = ShareHashtag.Builder().setHashtag(hashTag).build()
    // The URI is used as the photo's image URL, and the hashtag applies to the whole content.
    val sharedPhoto = SharePhoto.Builder().setImageUrl(uri).build()
    shareToFacebook(this, SharePhotoContent.Builder().addPhoto(sharedPhoto).setShareHashtag(hashtag).build())
}

fun Activity.shareToInstagram(uri: Uri, extraText: String, mimeType: String) {
    shareToApp(uri, extraText, mimeType, "com.instagram.android")
}

/**
 * Leaving application at its default empty value sends shareToPackage down the system chooser
 * path.
 */
fun Activity.shareToApp(uri: Uri, extraText: String, mimeType: String, application: String = "") {
    shareToPackage(this, application, uri, extraText, mimeType)
}

fun Activity.shareToTwitter(uri: Uri, extraText: String, mimeType: String) {
    shareToApp(uri, extraText, mimeType, "com.twitter.android")
}

fun shareToPackage(activity: Activity, application: String, uri: Uri, extraText: String, mimeType: String) {
    // An empty name opens the chooser; any other name is treated as a package to target directly.
    if (application.isEmpty()) {
        startGenericShare(activity, uri, extraText, mimeType)
    } else {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, extraText)
        }
        
        if (isPackageInstalled(activity, application)) {
            shareIntent.setPackage(application)
            activity.startActivity(shareIntent)
        } else {
            // runOnUiThread lets the toast be shown when this runs off the main thread; on the
            // main thread it runs at once.
            activity.runOnUiThread {
                showNotInstalledToast(activity)
            }
        }
    }
}

private fun showNotInstalledToast(activity: Activity) {
    Toast.makeText(activity, StringRes.appNotInstalled, Toast.LENGTH_LONG).show()
}

/**
 * messageId has to be a string resource, because it is resolved with getString before the toast is
 * shown.
 */
fun Context.showToast(messageId: Int) {
    Toast.makeText(this, getString(messageId), Toast.LENGTH_SHORT).show()
}

/**
 * The helpers above under the names the screens call them by, taking the receiver first.
 */
object ShareUtils {
    fun showToast(context: Context, messageId: Int) = context.showToast(messageId)

    fun loadImageInto(imageView: ImageView, source: String) = imageView.loadImageInto(source)

    fun copyToClipboard(context: Context, label: String, text: String) = context.copyToClipboard(label, text)

    fun forEachReferencedView(group: Group, listener: (View) -> Unit) = group.bindGroupClickListeners(listener)

    fun shareImageToFacebook(activity: Activity, uri: Uri, hashTag: String) = activity.shareImageToFacebook(uri, hashTag)

    fun shareToInstagram(activity: Activity, uri: Uri, extraText: String, mimeType: String) =
        activity.shareToInstagram(uri, extraText, mimeType)

    fun shareToTwitter(activity: Activity, uri: Uri, extraText: String, mimeType: String) =
        activity.shareToTwitter(uri, extraText, mimeType)

    /**
     * Takes the same direct-package path as Instagram and Twitter, aimed at the Messenger package.
     */
    fun shareToMessenger(activity: Activity, uri: Uri, extraText: String, mimeType: String) =
        activity.shareToApp(uri, extraText, mimeType, "com.facebook.orca")

    /** The system chooser, with no app picked beforehand. */
    fun shareToChooser(activity: Activity, uri: Uri, extraText: String, mimeType: String) =
        activity.shareToApp(uri, extraText, mimeType)
}
