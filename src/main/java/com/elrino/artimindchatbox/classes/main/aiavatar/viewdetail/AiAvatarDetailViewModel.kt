/*
 * Holds the avatar detail screen's state and lets the user save or share the avatar image. On
 * creation it copies the avatar and position from the navigation arguments into a StateFlow that
 * the screen observes. Saving downloads the URL on the IO dispatcher, decodes it into a bitmap,
 * writes it as a full-quality JPEG into the public Pictures folder and asks the media scanner to
 * index it. The scanner's callback then shows a toast. Sharing passes the current avatar's image
 * URL to a share helper.
 */
package com.elrino.artimindchatbox.classes.main.aiavatar.viewdetail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.artimindchatbox.R
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import dagger.hilt.android.lifecycle.HiltViewModel
import download.DownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import share.ImageShareHelper
import state.AiAvatarDetailUiState
import toast.ToastHelper
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.net.URLConnection
import javax.inject.Inject

@HiltViewModel
class AiAvatarDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val downloadManager: DownloadManager
) : ViewModel() {


    private val TAG = "AiAvatarDetailViewModel"

    /**
     * The single source of UI state; only this class writes to it, and the screen reads it through
     * the read-only view below.
     */
    private val mutableState = MutableStateFlow(AiAvatarDetailUiState())

    val state = mutableState.asStateFlow()


    init {
        viewModelScope.launch {
            val model = AiAvatarDetailArgs.fromSavedStateHandle(savedStateHandle).avatar
            val image = AiAvatarDetailArgs.fromSavedStateHandle(savedStateHandle).position

            // copy receives both values by position, so it relies on avatar and position being the
            // first two constructor parameters of the state.
            mutableState.update { it.copy(model, image) }
        }
    }


    fun downloadImage(
        context: Context,
        url: String?,
    ) {
        // The network read and the file write run on the IO dispatcher, which keeps them off the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                (FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection).inputStream.use { input: InputStream ->
                    val bmp = BitmapFactory.decodeStream(input)
                    // decodeStream returns null for data it cannot decode; in that case nothing is
                    // saved and no toast appears.
                    if (bmp != null) saveBitmapToPictures(context, bmp)
                }
            } catch (e: IOException) {
                println(e)
            }
        }
    }


    fun shareImage() {
        val url = mutableState.value.avatar?.imageUrl

        // Missing or blank URLs are skipped, so the !! below cannot throw.
        if (url.isNullOrBlank().not()) {
            ImageShareHelper.share(url!!)
        }
    }


    private fun saveBitmapToPictures(context: Context, bitmap: Bitmap) {
        // The millisecond timestamp gives each save its own file name, so earlier saves are not
        // overwritten.
        val timeStamps = System.currentTimeMillis()
        val file =
            File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ), "Ai_Avatar_${timeStamps}.jpeg"
            )

        Log.i(TAG, "saveBitMapPreview: path : ${file.absoluteFile}")
        var stream: OutputStream
        try {
            stream = FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // If the file cannot be opened, the method ends here without compressing, scanning or
            // showing a toast.
            return
        }
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            // Scanning starts only after compress has written the file; the callback's path and
            // uri are not used by onMediaScanned.
            MediaScannerConnection.scanFile(
                context, arrayOf(file.toString()), null
            ) { path, uri ->
                onMediaScanned(context, path, uri)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            // Closes the stream whether or not compress succeeded.
            stream.close()
        }
    }


    private fun onMediaScanned(context: Context, path: String?, uri: Uri?) {
        ToastHelper.showToast(context, R.string.image_saved)
    }

}
