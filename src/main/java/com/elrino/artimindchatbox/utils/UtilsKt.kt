/*
 * Copies a bundled sample image into app-private storage, shares a bitmap to Facebook, Twitter,
 * Instagram or a system chooser, and opens web pages with view intents. Non-Facebook sharing
 * branches on API level: on Android Q and later the bitmap is written as a PNG into MediaStore's
 * Pictures collection, while earlier versions get a file from FileUtil exposed through a
 * FileProvider. Either way the resulting content Uri reaches sharingToSocialMedia. Before a
 * targeted intent is sent, PackageManager is asked whether the target app is installed; if it is
 * not, a toast is shown instead.
 */
package com.elrino.artimindchatbox.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.main.coreai.R
import com.main.coreai.utils.FileUtil
import java.io.File
import java.io.IOException

/**
 * Copies only once: if the file already exists in filesDir the asset stream is closed and nothing
 * is written, so an existing copy is never refreshed. openFileOutput with file.name writes to that
 * same filesDir location.
 */
fun copyFileSample(context: Context) {
    val inputStream = context.assets.open("sample_photo.png")
    val file = File(context.filesDir, "sample_photo.png")
    if (file.exists()) { inputStream.close(); return }
    val fos = context.openFileOutput(file.name, Context.MODE_PRIVATE)
    // Copies in 1024-byte chunks until read returns -1; writing only len bytes keeps a short final
    // read from adding leftover buffer bytes.
    val buffer = ByteArray(1024)
    var len = inputStream.read(buffer)
    while (len != -1) {
        fos.write(buffer, 0, len)
        len = inputStream.read(buffer)
    }
    inputStream.close()
    fos.flush()
    fos.close()
}

/**
 * Builds a one-photo post with a fixed hashtag. The dialog is shown only when the Facebook app
 * package is installed and canShow accepts the content; otherwise a toast explains why.
 */
fun shareToFacebook(activity: Activity, bitmap: Bitmap) {
    val facebookPhoto: SharePhoto = SharePhoto.Builder()
        .setBitmap(bitmap)
        .build()
    val hashTag: ShareHashtag = ShareHashtag.Builder()
        .setHashtag("#Artimind")
        .build()
    val content: SharePhotoContent = SharePhotoContent.Builder()
        .addPhoto(facebookPhoto)
        .setShareHashtag(hashTag)
        .build()
    val dialog = ShareDialog(activity)
    Log.d("Facebook", "shareToFacebook - is canShow: ${dialog.canShow(content)}")
    if (checkAppInstall(activity, "com.facebook.katana")) {
        if (dialog.canShow(content)) {
            // The callback only logs the share's outcome; nothing is reported back to the caller.
            dialog.registerCallback(
                CallbackManager.Factory.create(),
                object : FacebookCallback<Sharer.Result> {
                    override fun onSuccess(result: Sharer.Result) {
                        Log.e("Facebook", "onSuccess: ")
                    }

                    override fun onCancel() {
                        Log.d("Facebook", "onCancel: ")
                    }

                    override fun onError(error: FacebookException) {
                        Log.e("Facebook", "onError: ", error)
                    }

                }
            )
            dialog.show(
                content
            )
        } else Toast.makeText(activity, activity.getString(R.string.oops), Toast.LENGTH_SHORT)
            .show()
    } else {
        Toast.makeText(
            activity,
            activity.getString(com.elrino.artimindchatbox.R.string.require_facebook_app),
            Toast.LENGTH_SHORT
        ).show()
    }
}

fun shareToTwitter(activity: Activity, bitmap: Bitmap) {
    shareToSocial(activity, bitmap, "com.twitter.android")
}

fun shareToInstagram(activity: Activity, bitmap: Bitmap) {
    shareToSocial(activity, bitmap, "com.instagram.android")
}

/**
 * Both branches pass the package name through unchanged; an empty name makes sharingToSocialMedia
 * open a generic chooser instead of a specific app.
 */
fun shareToSocial(activity: Activity, bitmap: Bitmap, application: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        shareImageAPI29(activity, bitmap, application)
    } else {
        shareImageAPI28(activity, bitmap, application)
    }
}

private fun shareImageAPI29(
    activity: Activity,
    bitmap: Bitmap,
    application: String,
) {
    val uri = createUriAPI29(
        context = activity,
        bitmap = bitmap,
        format = Bitmap.CompressFormat.PNG,
        mimeType = "image/png",
        displayName = "AIImageShare.png"
    )
    if (uri != null) {
        sharingToSocialMedia(activity, application, uri)
    }
}

/**
 * Inserts an image row under Pictures, then compresses the bitmap into it at quality 95, which PNG
 * ignores because it is lossless. A failed insert returns null; an IOException while writing
 * deletes the new row so no empty entry remains, then rethrows through shareImageAPI29 to the
 * caller.
 */
@Throws(IOException::class)
private fun createUriAPI29(
    context: Context,
    bitmap: Bitmap,
    format: Bitmap.CompressFormat,
    mimeType: String,
    displayName: String
): Uri? {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }

    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        ?: return null

    try {
        resolver.openOutputStream(uri).use { stream ->
            bitmap.compress(format, 95, stream)
        }
    } catch (e: IOException) {
        resolver.delete(uri, null, null)
        throw e
    }

    return uri
}

private fun shareImageAPI28(activity: Activity, bitmap: Bitmap, application: String) {
    val uri = createUriAPI28(activity, bitmap)
    if (uri != null) {
        sharingToSocialMedia(activity, application, uri)
    }
}

/**
 * Returns null when the file from FileUtil does not exist. The authority, package name plus
 * ".provider", must match the FileProvider declared for this app.
 */
private fun createUriAPI28(activity: Activity, bitmap: Bitmap): Uri? {
    val file = FileUtil.createFileImageShare(bitmap)
    if (file.exists()) {
        return FileProvider.getUriForFile(activity, "${activity.packageName}.provider", file)
    }
    return null
}

private fun sharingToSocialMedia(activity: Activity, application: String, uri: Uri) {
    if (application.isEmpty()) {
        shareImage(activity, uri)
    } else {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        if (checkAppInstall(activity, application)) {
            shareIntent.setPackage(application)
            activity.startActivity(shareIntent)
        } else activity.runOnUiThread {
            Toast.makeText(activity, R.string.app_not_install, Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * The chooser titled "Share" lets the user pick any app that accepts an image.
 */
private fun shareImage(activity: Activity, uri: Uri) {
    val shareIntent = Intent()
    shareIntent.apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_STREAM, uri)
        type = "image/*"
    }
    activity.startActivity(Intent.createChooser(shareIntent, "Share"))
}

/**
 * Evaluates to true when getPackageInfo finds the package; NameNotFoundException means it is not
 * installed or not visible, giving false.
 */
private fun checkAppInstall(activity: Activity, application: String) =
    try {
        activity.packageManager.getPackageInfo(
            application,
            PackageManager.GET_ACTIVITIES
        )
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

/**
 * Opens the store's subscription management page in whatever app handles the view intent.
 */
fun openSubManager(context: Context) {
    val i = Intent(Intent.ACTION_VIEW)
    i.data = Uri.parse("https://play.google.com/store/account/subscriptions")
    context.startActivity(i)
}

/**
 * Opens the terms page with a view intent; openPrivacyPolicy below does the same for its own page.
 */
fun openTermOfService(context: Context) {
    val i = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://docs.example/terms/home")
    )
    context.startActivity(i)
}

fun openPrivacyPolicy(context: Context) {
    val i = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://docs.example/privacy/home")
    )
    context.startActivity(i)
}
