/*
 * Groups stateless helpers that screens call directly: running work only when a network is
 * present, loading images with Glide callbacks, sizing and URL checks, discount percentages,
 * toasts, the clipboard, links, sample-photo copies and sharing to other apps. Sharing follows one
 * path. Public entry points choose a target package and text, and bitmaps first become a content
 * Uri: a MediaStore Pictures entry on Android 10 and later, a FileProvider Uri before that.
 * shareUriWithTextIfInstalled or shareUriIfInstalled then sends an ACTION_SEND intent to that
 * package, or through a system chooser when the package is empty, while Facebook goes through
 * ShareDialog. The object holds no fields; resizeAndCacheImage writes to the shared PhotoManager
 * instance, and two copy helpers write the same file in filesDir.
 */
package com.elrino.artimindchatbox.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import app.di.StringRes as CommonStrings
import app.analytics2.PhotoManager
import app.di.IdsMain
import app.di.RawIds
import app.util.BitmapUtils
import app.util.ImageFiles
import app.util.UploadHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.facebook.share.widget.ShareDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import kotlin.math.roundToInt

/**
 * Helpers the screens call by name: links, sharing to apps, the clipboard, sizes and toasts.
 */
object AppUtils {

/**
 * Runs onDoing synchronously only when UploadHelper reports a network. Otherwise onDoing is never
 * called, and the network-unavailable string is passed to ViewAnimations.fadeInOutText for the
 * given TextView, which also supplies the Context.
 */
fun runIfNetworkAvailable(tvGenFailed: TextView, onDoing: () -> Unit) {
    if (UploadHelper.isNetworkAvailable(tvGenFailed.context)) {
        onDoing.invoke()
    } else {
        ViewAnimations.fadeInOutText(
            tvGenFailed,
            tvGenFailed.context,
            tvGenFailed.context.getString(IdsMain.networkUnavailable)
        )
    }

}

/**
 * Loads url into imageView with Glide, using placeholderRes both while loading and on error, and
 * reports the outcome through onFailed or onSuccess; the default callbacks do nothing.
 */
fun loadImageWithCallbacks(
    imageView: ImageView,
    placeholderRes: Int = RawIds.defaultPlaceholder,
    url: String,
    onFailed: () -> Unit = {},
    onSuccess: () -> Unit = {},
) {
    val requestListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            onFailed.invoke()
            // Returning false keeps Glide's own failure handling, so the error drawable
            // (placeholderRes) is still set on the view after onFailed runs.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            onSuccess.invoke()
            // false again, so Glide itself puts the loaded drawable into the ImageView; the
            // listener only adds the onSuccess notification.
            return false
        }
    }
    // Glide.with(context) ties the request to that Context's lifecycle.
    Glide.with(imageView.context)
        .load(url)
        .placeholder(placeholderRes)
        .error(placeholderRes)
        .addListener(requestListener)
        .into(imageView)
}

/**
 * Scales an aspect ratio so the longer side is 1024 and the shorter side drops to a multiple of 8;
 * a square takes the else branch and becomes 1024x1024. Example 16:9 gives 9/16*1024 = 576, so
 * (1024, 576); 7:5 gives 731.43, truncated to 731 and then 728, so (1024, 728).
 */
fun scaleRatioTo1024(ratio: Pair<Int, Int>): Pair<Int, Int> {
    val (width, height) = ratio
    val (newWidth, newHeight) = if (width > height) {
        // Landscape
        val newHeight = height.toFloat() / width * 1024f
        Pair(1024f, newHeight)
    } else {
        // Portrait or square
        val newWidth = width.toFloat() / height * 1024f
        Pair(newWidth, 1024f)
    }
    // The 1024 side is already a multiple of 8 and passes through unchanged; only the shorter side
    // can change here.
    val width1024 = roundToMultipleOf8(newWidth.toInt())
    val height1024 = roundToMultipleOf8(newHeight.toInt())
    return Pair(width1024, height1024)
}
/**
 * A value not divisible by 8 is moved to the multiple of 8 toward zero by integer truncation, e.g.
 * 731 → 91.375 → 91 → 728; exact multiples come back unchanged.
 */
private fun roundToMultipleOf8(value: Int): Int {
    return if (value % 8 != 0) {
        (value.toFloat() / 8.0f).toInt() * 8
    } else {
        value
    }
}

/**
 * Takes the text after the last dot of the URL path, lowercases it and accepts jpg, jpeg, png or
 * webp. Query and fragment are not part of getPath, so a path ending in .PNG followed by a query
 * still passes. A path with no dot yields the whole path, which never matches. URL throws
 * MalformedURLException for text it cannot parse, and that reaches the caller.
 */
fun isImageUrl(url: String): Boolean {
    val validExtensions = listOf("jpg", "jpeg", "png", "webp")
    val parsedUrl = URL(url)
    val path = parsedUrl.path
    val cleanPath = path.split('.').lastOrNull()
    val extension = cleanPath?.lowercase()
    return extension in validExtensions
}

fun isValidWebUrl(url: String?): Boolean {
    // Null, empty or whitespace-only input is rejected before URLUtil.isValidUrl is consulted.
    if (url == null || url.isBlank()) return false
    return URLUtil.isValidUrl(url)
}


/**
 * Both toast helpers use LENGTH_SHORT and, like any Toast.makeText call, need a thread with a
 * Looper, normally the main thread.
 */
fun showToastResource(context: Context, resId: Int) {
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()

}

fun showToastMessage(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

}

/**
 * Multiplies by the display density and rounds to the nearest pixel, e.g. 24dp at density 2.625 is
 * 63.0 → 63, and 10dp at 1.5 is 15.
 */
fun dpToPx(context: Context, dp: Int): Int {
    val density = context.resources.displayMetrics.density
    return (dp.toFloat() * density).roundToInt()
}

/**
 * Decodes the file, has BitmapUtils.drawWatermark apply watermarkLayoutId, writes the result as
 * PNG to cacheDir/outputFileName and returns that cache file. Any earlier cache file of that name
 * is overwritten, and the source file is not modified.
 */
fun resizeAndCacheImage(
    file: File,
    context: Context,
    outputFileName: String,
    watermarkLayoutId: Int,
): File {
    // Resize the bitmap
    val options = BitmapFactory.Options()
    // inMutable makes the decoded bitmap writable, so it can be drawn on with a Canvas.
    options.inMutable = true
    // decodeFile returns null when the file is missing or not an image; the !! below then throws
    // NullPointerException before any cache file is created.
    val imageBitmap = BitmapFactory.decodeFile(file.absolutePath, options)
    val newBitmap = with(BitmapUtils) { imageBitmap!!.drawWatermark(context, watermarkLayoutId) }

    // Create a file in the cache directory with the given file name
    val tempFile = File(context.cacheDir, outputFileName)

    val outputStream = FileOutputStream(tempFile)
    // PNG is lossless, so the quality value 100 has no effect on the output.
    newBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    // resultPath receives the path of the source file, not the path of the returned cache file.
    PhotoManager.getInstance().resultPath = file.absolutePath

    // The stream is closed and the bitmaps recycled only after compress has written all data.
    outputStream.close()
    newBitmap.recycle()

    // Recycle the bitmap
    imageBitmap.recycle()
    return tempFile
}

/**
 * Computes (originalPrice - discountPrice/4) / originalPrice * 100, rounds it and snaps two-digit
 * results to a 0 or 5 ending. Example: original 10, discount 26 gives 26/4 = 6.5, (10-6.5)/10*100
 * = 35, returned as 35.
 */
fun savingsPercentMonthly(originalPrice: Double, discountPrice: Double): Int {
    var resultSaving = 0
    // Double division never throws. With both prices 0 the percentage is NaN, so roundToInt throws
    // and the catch leaves 0. With only originalPrice 0 it is ±Infinity, which roundToInt clamps
    // to Int.MAX_VALUE or MIN_VALUE, and the length check then gives 0.
    try {
        val percentSaving = (originalPrice - (discountPrice / 4)) / originalPrice * 100
        resultSaving = percentSaving.roundToInt()

        // Results whose text is one character long (0 to 9) are returned without snapping.
        if (resultSaving.toString().length == 1) return resultSaving
        // Text longer than two characters means 100 or more, or -10 and below, and gives 0.
        if (resultSaving.toString().length > 2) return 0

        // x is the units digit, z the tens count and y the tens digit; for two-digit positive
        // values z and y are equal. A negative single digit such as -4 has two characters, so x is
        // -4, neither range matches, and the else branch gives "00", i.e. 0.
        val x = resultSaving % 10
        val y = resultSaving / 10 % 10
        val z = resultSaving / 10
        // Because 5 is caught by this first range, the second range only sees 6 to 9. Units 0–3 go
        // down to the ten (43 → 40), 4–5 become ten plus 5 (44 → 45), 6–7 also become ten plus 5
        // (47 → 45), and 8–9 go up to the next ten (48 → 50, 98 → 100).
        if (x in 0..5) {
            if (x <= 3) resultSaving = Integer.parseInt("${z}0")
            else resultSaving = Integer.parseInt("${z}5")
        } else if (x in 5..10) {
            if (x <= 7) resultSaving = Integer.parseInt("${z}5")
            else resultSaving = Integer.parseInt("${y + 1}0")
        } else {
            resultSaving = Integer.parseInt("${z}0")
        }
    } catch (e: Exception) {
    }
    return resultSaving
}

/**
 * Same snapping as savingsPercentMonthly, except discountPrice is divided by 52: original 10 with
 * discount 260 gives 260/52 = 5 and then 50.
 */
fun savingsPercentWeekly(originalPrice: Double, discountPrice: Double): Int {
    var resultSaving = 0
    try {
        val percentSaving = (originalPrice - (discountPrice / 52)) / originalPrice * 100
        resultSaving = percentSaving.roundToInt()

        if (resultSaving.toString().length == 1) return resultSaving
        if (resultSaving.toString().length > 2) return 0

        val x = resultSaving % 10
        val y = resultSaving / 10 % 10
        val z = resultSaving / 10
        if (x in 0..5) {
            if (x <= 3) resultSaving = Integer.parseInt("${z}0")
            else resultSaving = Integer.parseInt("${z}5")
        } else if (x in 5..10) {
            if (x <= 7) resultSaving = Integer.parseInt("${z}5")
            else resultSaving = Integer.parseInt("${y + 1}0")
        } else {
            resultSaving = Integer.parseInt("${z}0")
        }
    } catch (e: Exception) {
    }
    return resultSaving
}

/**
 * getPackageInfo throws NameNotFoundException for a package it cannot see; every exception is
 * mapped to false.
 */
private fun isPackageInstalled(shareActivity: Activity, packageName: String): Boolean {
    try {
        shareActivity.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        return true
    } catch (e: Exception) {
        return false
    }
}

/**
 * Path used before Android 10: ImageFiles writes the bitmap, and it is shared by FileProvider Uri
 * with no text. A null Uri ends the share without any message.
 */
private fun shareBitmapToApp(shareActivity: Activity, bmp: Bitmap, application: String) {
    val uri = getBitmapUri(shareActivity, bmp) ?: return

    shareUriIfInstalled(shareActivity, application, uri, "image/*")
}

/**
 * Same route as shareBitmapToApp, but the caller's text is added as EXTRA_TEXT.
 */
private fun shareBitmapWithTextToApp(
    shareActivity: Activity,
    bmp: Bitmap,
    text: String,
    application: String
) {
    val uri = getBitmapUri(shareActivity, bmp) ?: return
    shareUriWithTextIfInstalled(shareActivity, application, uri, text, "image/*")
}

/**
 * Path for Android 10 and later: the bitmap is inserted as a PNG into MediaStore Pictures under a
 * name made distinct by the current time in milliseconds. It is then shared with fixed text, so
 * unlike shareBitmapToApp this route always attaches text.
 */
private fun shareBitmapQ(shareActivity: Activity, bmp: Bitmap, application: String) {
    val uri = saveBitmapToMediaStore(
        shareActivity,
        bmp,
        "AIImageShare${System.currentTimeMillis()}.png"
    ) ?: return

    shareUriWithTextIfInstalled(
        shareActivity,
        application,
        uri,
        "gallery.example/app #Artimind",
        "image/*"
    )
}

/**
 * Same MediaStore route as shareBitmapQ, but with the caller's text.
 */
private fun shareBitmapWithTextQ(
    shareActivity: Activity,
    bmp: Bitmap,
    text: String,
    application: String
) {
    val uri = saveBitmapToMediaStore(
        shareActivity,
        bmp,
        "AIImageShare${System.currentTimeMillis()}.png"
    ) ?: return

    shareUriWithTextIfInstalled(shareActivity, application, uri, text, "image/*")
}

private fun shareUriIfInstalled(
    shareActivity: Activity,
    application: String,
    uri: Uri,
    type: String
) {
    // An empty package name means no target app, so the Uri goes through a system chooser instead.
    if (application.isEmpty()) {
        shareImage(shareActivity, uri, type)
        return
    }

    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        setType(type)
        putExtra(Intent.EXTRA_STREAM, uri)
    }

    // setPackage restricts the intent to that app. If the package is not visible as installed, a
    // long appNotInstalled toast is shown and nothing is started.
    if (isPackageInstalled(shareActivity, application)) {
        shareIntent.setPackage(application)
        shareActivity.startActivity(shareIntent)
    } else {
        // runOnUiThread lets the toast appear even when this helper is called off the main thread.
        shareActivity.runOnUiThread {
            Toast.makeText(shareActivity, CommonStrings.appNotInstalled, Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * Same decision as shareUriIfInstalled, with the text added as EXTRA_TEXT to both the targeted
 * intent and the chooser.
 */
private fun shareUriWithTextIfInstalled(
    shareActivity: Activity,
    application: String,
    uri: Uri,
    text: String,
    type: String
) {
    if (application.isEmpty()) {
        shareImageWithText(shareActivity, uri, text, type)
        return
    }

    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        setType(type)
        putExtra(Intent.EXTRA_STREAM, uri)
        putExtra(Intent.EXTRA_TEXT, text)
    }

    if (isPackageInstalled(shareActivity, application)) {
        shareIntent.setPackage(application)
        shareActivity.startActivity(shareIntent)
    } else {
        shareActivity.runOnUiThread {
            Toast.makeText(shareActivity, CommonStrings.appNotInstalled, Toast.LENGTH_LONG).show()
        }
    }
}

private fun shareImage(shareActivity: Activity, image: Uri, type: String) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_STREAM, image)
    shareIntent.type = type // "image/jpeg"
    shareActivity.startActivity(Intent.createChooser(shareIntent, "Share"))
}

/**
 * Chooser variant of shareImage that also carries the text.
 */
private fun shareImageWithText(shareActivity: Activity, image: Uri, text: String, type: String) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_STREAM, image)
    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
    shareIntent.type = type
    shareActivity.startActivity(Intent.createChooser(shareIntent, "Share"))
}

/**
 * Shares a store listing link built from this app's own package name as plain text through a
 * chooser titled "Share to".
 */
fun shareApp(context: Context) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=".plus(context.packageName)
        )
        type = "text/plain"
    }
    val shareIntent = Intent.createChooser(sendIntent, "Share to")
    context.startActivity(shareIntent)
}

/**
 * Checks first that the Facebook app package is installed, then asks ShareDialog whether it can
 * show the content; each failure ends in its own short toast. The Log call runs canShow one extra
 * time only to record its result.
 */
fun shareToFacebook(activity: Activity, shareContent: ShareContent<*, *>) {
    val shareDialog = ShareDialog(activity)
    Log.d("Facebook", "shareToFacebook - is canShow: ${shareDialog.canShow(shareContent)}")
    if (isPackageInstalled(activity, "com.facebook.katana")) {
        if (shareDialog.canShow(shareContent)) {
            shareDialog.show(shareContent)
        } else {
            Toast.makeText(activity, activity.getString(CommonStrings.cannotShare), Toast.LENGTH_SHORT)
                .show()
        }
    } else {
        Toast.makeText(activity, activity.getString(IdsMain.facebookNotInstalled), Toast.LENGTH_SHORT)
            .show()
    }
}

/**
 * Wraps the bitmap as a single photo with one hashtag; callers may replace the default hashtag.
 */
fun shareBitmapToFacebook(
    activity: Activity,
    bitmap: Bitmap,
    hashtagValue: String = "#Artimind"
) {
    val photo: SharePhoto = SharePhoto.Builder().setBitmap(bitmap).build()
    val shareHashtag = ShareHashtag.Builder().setHashtag(hashtagValue).build()
    val content = SharePhotoContent.Builder().addPhoto(photo).setShareHashtag(shareHashtag).build()
    shareToFacebook(activity, content)
}

/**
 * Photos use setImageUrl with the Uri and videos use setLocalUrl. The video branch calls
 * shareContent, which only forwards to shareToFacebook, so both kinds go through the same checks.
 */
fun shareUriToFacebook(
    activity: Activity,
    uri: Uri,
    hashtagValue: String = "#Artimind",
    isPhoto: Boolean = true
) {
    val shareHashtag = ShareHashtag.Builder().setHashtag(hashtagValue).build()
    if (isPhoto) {
        val photo: SharePhoto = SharePhoto.Builder().setImageUrl(uri).build()
        val content = SharePhotoContent.Builder().addPhoto(photo).setShareHashtag(shareHashtag).build()
        shareToFacebook(activity, content)
    } else {
        val video = ShareVideo.Builder().setLocalUrl(uri).build()
        val content = ShareVideoContent.Builder().setVideo(video).setShareHashtag(shareHashtag).build()
        shareContent(activity, content)
    }
}

/**
 * Same as shareUriToFacebook, but the hashtag is a fixed string rather than a parameter.
 */
fun shareUriToFacebookDefaultTag(activity: Activity, uri: Uri, isPhoto: Boolean = true) {
    val shareHashtag = ShareHashtag.Builder().setHashtag("gallery.example/app #Artimind").build()
    if (isPhoto) {
        val photo: SharePhoto = SharePhoto.Builder().setImageUrl(uri).build()
        val content = SharePhotoContent.Builder().addPhoto(photo).setShareHashtag(shareHashtag).build()
        shareToFacebook(activity, content)
    } else {
        val video = ShareVideo.Builder().setLocalUrl(uri).build()
        val content = ShareVideoContent.Builder().setVideo(video).setShareHashtag(shareHashtag).build()
        shareContent(activity, content)
    }
}

/**
 * Passes fixed text and the Instagram package to shareBitmapWithTextToPackage, so it inherits that
 * method's split by Android version.
 */
fun shareBitmapToInstagram(activity: Activity, bitmap: Bitmap) {
    shareBitmapWithTextToPackage(
        activity,
        bitmap,
        "gallery.example/app #Artimind",
        "com.instagram.android"
    )
}

/**
 * The fixed text travels with the Uri, and mimeType is passed through unchanged.
 */
fun shareUriToInstagram(activity: Activity, uri: Uri, mimeType: String) {
    shareUriWithTextToPackage(
        activity,
        uri,
        "com.instagram.android",
        mimeType,
        "gallery.example/app #Artimind"
    )
}

fun shareUriWithTextToInstagram(activity: Activity, uri: Uri, extraText: String, mimeType: String) {
    shareUriWithTextToPackage(activity, uri, "com.instagram.android", mimeType, extraText)
}

/**
 * Chooses storage by API level: Android 10 (Q) and later write to MediaStore and also attach fixed
 * text, while older versions go through ImageFiles and FileProvider without text.
 */
fun shareBitmapToPackage(activity: Activity, bitmap: Bitmap, application: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        shareBitmapQ(activity, bitmap, application)
    } else {
        shareBitmapToApp(activity, bitmap, application)
    }
}

/**
 * Same split by API level as shareBitmapToPackage, with the caller's text on both branches.
 */
fun shareBitmapWithTextToPackage(
    activity: Activity,
    bitmap: Bitmap,
    extraText: String,
    application: String
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        shareBitmapWithTextQ(activity, bitmap, extraText, application)
    } else {
        shareBitmapWithTextToApp(activity, bitmap, extraText, application)
    }
}

fun shareUriToPackage(activity: Activity, uri: Uri, application: String, mimeType: String) {
    // The fixed text is sent with the Uri even though the caller supplies none.
    shareUriWithTextIfInstalled(
        activity,
        application,
        uri,
        "gallery.example/app #Artimind",
        mimeType
    )
}

fun shareUriWithTextToPackage(
    activity: Activity,
    uri: Uri,
    application: String,
    mimeType: String,
    extraText: String
) {
    shareUriWithTextIfInstalled(activity, application, uri, extraText, mimeType)
}

/**
 * Produces the Uri the same way as shareBitmapToPackage, then hands it to shareUriToTikTokApp with
 * fixed text.
 */
fun shareBitmapToTikTok(
    activity: Activity,
    bitmap: Bitmap,
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val uri = saveBitmapToMediaStore(
            activity,
            bitmap,
            "AIImageShare${System.currentTimeMillis()}.png"
        ) ?: return

        shareUriToTikTokApp(activity, uri, "gallery.example/app #Artimind", "image/*")
    } else {
        val uri = getBitmapUri(activity, bitmap) ?: return
        shareUriToTikTokApp(activity, uri, "gallery.example/app #Artimind", "image/*")
    }
}

fun shareUriToTikTok(activity: Activity, uri: Uri, mimeType: String) {
    shareUriToTikTokApp(activity, uri, "gallery.example/app #Artimind", mimeType)
}

fun shareUriWithTextToTikTok(activity: Activity, uri: Uri, extraText: String, mimeType: String) {
    shareUriToTikTokApp(activity, uri, extraText, mimeType)
}

/**
 * Twitter counterpart of shareBitmapToInstagram: fixed text plus the Twitter package.
 */
fun shareBitmapToTwitter(
    activity: Activity,
    bitmap: Bitmap,
) {
    shareBitmapWithTextToPackage(
        activity,
        bitmap,
        "gallery.example/app #Artimind",
        "com.twitter.android"
    )
}

fun shareUriToTwitter(activity: Activity, uri: Uri, mimeType: String) {
    shareUriWithTextToPackage(
        activity,
        uri,
        "com.twitter.android",
        mimeType,
        "gallery.example/app #Artimind"
    )
}

fun shareUriWithTextToTwitter(activity: Activity, uri: Uri, extraText: String, mimeType: String) {
    shareUriWithTextToPackage(activity, uri, "com.twitter.android", mimeType, extraText)
}

/**
 * Forwards to shareToFacebook, so any ShareContent gets the same installed and canShow checks.
 */
fun shareContent(activity: Activity, shareContent: ShareContent<*, *>) {
    shareToFacebook(activity, shareContent)
}

/**
 * Tries the two package names in order and sends to the first one installed. If neither is
 * installed, or an exception escapes, such as ActivityNotFoundException from startActivity, a long
 * appNotInstalled toast is shown on the UI thread.
 */
private fun shareUriToTikTokApp(shareActivity: Activity, uri: Uri, text: String, type: String) {
    try {
        if (isPackageInstalled(shareActivity, "com.zhiliaoapp.musically")) {
            shareUriWithTextIfInstalled(
                shareActivity,
                "com.zhiliaoapp.musically",
                uri,
                text,
                type
            )
        } else if (isPackageInstalled(shareActivity, "com.ss.android.ugc.trill")) {
            shareUriWithTextIfInstalled(shareActivity, "com.ss.android.ugc.trill", uri, text, type)
        } else {
            shareActivity.runOnUiThread {
                Toast.makeText(shareActivity, CommonStrings.appNotInstalled, Toast.LENGTH_LONG).show()
            }
        }
    } catch (e: Exception) {
        shareActivity.runOnUiThread {
            Toast.makeText(shareActivity, CommonStrings.appNotInstalled, Toast.LENGTH_LONG).show()
        }
    }
}

private fun getBitmapUri(shareActivity: Activity, bmp: Bitmap): Uri? {
    // ImageFiles.saveBitmapForSharing writes the file; if no file exists afterwards, the result is
    // null.
    val imageFile = ImageFiles.saveBitmapForSharing(bmp)
    if (!imageFile.exists()) {
        return null
    }
    // The authority is packageName + ".provider"; getUriForFile throws IllegalArgumentException
    // when the file lies outside the paths configured for that authority.
    return FileProvider.getUriForFile(
        shareActivity,
        shareActivity.packageName + ".provider",
        imageFile
    )
}

/**
 * Writes the bundled sample photo to filesDir/sample_photo.webp, the file the photo pickers offer
 * as their sample (PhotoManager.createSamplePhoto); a copy already there is kept.
 */
fun copySamplePhotoToFiles(context: Context) {
    val file = File(context.filesDir, "sample_photo.webp")
    // An existing but empty file, e.g. from an interrupted write, is written again.
    // copySampleImage targets the same file but skips it whenever it exists, so the two differ
    // only on empty files.
    if (file.exists() && file.length() > 0) return
    // decodeResource returns null when the drawable cannot be decoded as a bitmap, and then
    // nothing is written.
    val bitmap = BitmapFactory.decodeResource(context.resources, com.elrino.artimindchatbox.R.drawable.ic_sample_photo2) ?: return
    // use closes the stream even when compress throws.
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it) }
}

/**
 * Puts the text on the system clipboard as plain text labelled "Prompt", replacing the current
 * primary clip.
 */
fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Prompt", text)
    clipboard.setPrimaryClip(clip)
}

/**
 * Inserts a row into external MediaStore images under Pictures, then streams the compressed bitmap
 * into it. RELATIVE_PATH exists only from Android 10, and the shown callers use this only on Q and
 * later.
 */
private fun saveBitmapToMediaStore(
    context: Context,
    bitmap: Bitmap,
    displayName: String,
    mimeType: String = "image/png",
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
): Uri? {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_PICTURES
        )
    }

    val resolver = context.contentResolver

    var insertedUri: Uri? = null
    try {
        insertedUri = resolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )

        // insert can return null; nothing is written then, and the callers end their share.
        if (insertedUri == null) return null

        // If openOutputStream returns null, compress is skipped, but the Uri of the empty row is
        // still returned.
        resolver.openOutputStream(insertedUri)?.use { out ->
            bitmap.compress(format, 95, out)
        }

        return insertedUri
    } catch (e: IOException) {
        // On IOException the partly written row is deleted so no broken entry stays in Pictures,
        // and the exception is rethrown to the caller.
        insertedUri?.let { resolver.delete(it, null, null) }
        throw e
    }
}

/**
 * "or" sets only the strike-through bit and "and" with inv() clears only that bit, so the other
 * paint flags keep their values.
 */
fun setStrikeThrough(textView: TextView, isShow: Boolean) {
    if (isShow) {
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    } else {
        textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

}

/**
 * Opens a fixed link with ACTION_VIEW. When no app can handle it, ActivityNotFoundException
 * becomes a short noAppToOpenLink toast; openPrivacyPolicy and openSubscriptions work the same
 * way.
 */
fun openTermsOfService(context: Context) {
    try {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse("https://legal.example/terms")
        context.startActivity(i)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context,
            context.getString(IdsMain.noAppToOpenLink),
            Toast.LENGTH_SHORT
        ).show()
    }
}

fun openPrivacyPolicy(context: Context) {
    try {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse("https://legal.example/privacy")
        context.startActivity(i)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, context.getString(IdsMain.noAppToOpenLink), Toast.LENGTH_SHORT) //no activity
            .show()
    }
}

/**
 * Same pattern as openTermsOfService, aimed at the store's subscription management page.
 */
fun openSubscriptions(context: Context) {
    try {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse("https://play.google.com/store/account/subscriptions")
        context.startActivity(i)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, context.getString(IdsMain.noAppToOpenLink), Toast.LENGTH_SHORT)
            .show()
    }
}

/**
 * Copies the asset to filesDir/sample_photo.webp in 1 KB chunks unless the file already exists.
 * The asset is opened first, so a missing asset throws IOException even when the target exists;
 * use still closes it on the early return.
 */
fun copySampleImage(context: Context) {
    val inputStream: InputStream = context.assets.open("sample_photo.webp")
    inputStream.use {
        val targetFile = File(context.filesDir, "sample_photo.webp")
        if (targetFile.exists()) {
            return
        } else {
            // openFileOutput with MODE_PRIVATE writes into filesDir, the same directory targetFile
            // points at, so only the name is needed.
            val outputStream: FileOutputStream = context.openFileOutput(targetFile.name, Context.MODE_PRIVATE)
            outputStream.use {
                val buffer = ByteArray(1024)
                var bytesRead: Int
                bytesRead = inputStream.read(buffer)
                // read returns -1 at end of stream. Each pass writes just bytesRead bytes, so a
                // short final chunk does not copy stale buffer contents.
                while (bytesRead != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                    bytesRead = inputStream.read(buffer)
                }
                outputStream.flush()
            }
        }
    }
}

fun normalizeUrl(url: String): String {
    return if (url.startsWith("http://") || url.startsWith("https://")) {
        url
    } else {
        "https://$url"
    }
}
}
