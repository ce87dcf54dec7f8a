/*
 * Drives an object-removal screen. It loads an image path from an intent into a preview scaled to
 * screen width, then sends the image for segmentation. The returned segments become bitmap items
 * to pick from and path items kept for masking. The chosen items are turned into a mask file, and
 * the service is asked to erase those areas. Progress is reported as status strings on
 * detectStatus and removeStatus. getExtra must run before detection so that imagePath and the
 * preview exist, and detection must run before removal so that ids can be matched to paths.
 */
package com.elrino.artimindchatbox.classes.main.remove_obj.ui

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.viewModelFactory
import app.canvas.BitmapItem
import app.canvas.PathItem
import com.elrino.artimindchatbox.utils.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.either.Either
import app.either.Left
import app.either.Right
import app.bitmap.BitmapScaler
import app.bitmap.BitmapUtil
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network3.ApiClient
import app.network3.ApiServiceAIRepo
import removal.RemovalMaskBuilder
import app.image.RoundedCornersTransform
import app.util.UploadHelper

class RemoveObjectViewModel(
    private val serviceRepo: ApiServiceAIRepo,
    private val objRepo: RemovalMaskBuilder,
) : ViewModel() {
    /**
     * Set by getExtra from the intent. resizeBitmap replaces it with the scaled copy's path when
     * the image was too large, or with null if that save returns null. savePhoto falls back to it
     * when there is no removal result.
     */
    var imagePath: String? = null
        private set
    val previewLiveData = MutableLiveData<Bitmap?>()
    /**
     * Items offered for picking, cropped from the preview when one exists. They are linked to
     * detectedObjects only through a shared id.
     */
    val selectedObjects = ArrayList<BitmapItem>()
    val detectedObjects = ArrayList<PathItem>()
    var previewBitmap : Bitmap? = null
    val detectStatus = MutableLiveData<String>()
    val removeStatus = MutableLiveData<String>()
    var outputFile: File? = null
        private set
    /**
     * Set by savePhoto and reset to false when a new removal result arrives.
     */
    var saveInProgress = false
        private set

    companion object {
        private fun createViewModel(extras: CreationExtras): RemoveObjectViewModel {
            val aiServiceRepo = ApiServiceAIRepo(ApiClient.createService())
            return RemoveObjectViewModel(
                aiServiceRepo,
                RemovalMaskBuilder(),
            )
        }
        /**
         * Every instance built through this factory gets a new service client and a new mask
         * builder.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            addInitializer(RemoveObjectViewModel::class) {
                createViewModel(this)
            }
        }
    }

    // Scales the bitmap down to fit the screen width and caches the scaled copy
    private fun resizeBitmap(context: Context, originalBitmap: Bitmap) : Bitmap{
        // Example with a screen width of 1080: a 3000x2000 image has ratio 1.5, so newHeight
        // becomes 1080 / 1.5 = 720 and the result is 1080x720. A 2000x3000 image has ratio about
        // 0.667, so newWidth becomes 720 and the result is 720x1080.
        val ratio = originalBitmap.width / originalBitmap.height.toFloat()
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        var newWidth = screenWidth
        var newHeight = newWidth
        var scaledBitmap = originalBitmap
        // Both sides are tested against the width, so a square bound is applied. Images that
        // already fit are returned unchanged, and imagePath is left as it was.
        if (originalBitmap.width > screenWidth || originalBitmap.height > screenWidth) {
            if (ratio > 1) {
                newHeight /= ratio
            } else {
                newWidth *= ratio
            }
            scaledBitmap = BitmapScaler.scaleBitmap(originalBitmap, newWidth, newHeight)
            imagePath = FileUtils.saveBitmapToFolder(scaledBitmap, context, System.currentTimeMillis().toString(), "object_removal")?.absolutePath
        }
        return scaledBitmap
    }


    /**
     * Each picked bitmap item is matched to its detected path by id, and items with no match are
     * dropped. A null result from saveMask means no mask was made.
     */
    private suspend fun requestRemovalForViewModel(
        width: Int,
        height: Int,
        context: Context,
        objectSelected: List<BitmapItem>
    ): File? {
        val selectedPath = arrayListOf<PathItem>()
        objectSelected.forEach { bitmap ->
            val segment = detectedObjects.find { it.id == bitmap.id }
            if (segment != null) {
                selectedPath.add(segment)
            }
        }
        return objRepo.saveMask(width, height, context, selectedPath)
    }

    fun requestDetectObject(imagePath : String?) {
        // postValue may merge posts made in quick succession, so on a null or empty path an
        // observer may see only the FAIL status.
        detectStatus.postValue("DETECT_OBJECT_LOADING")
        if(imagePath.isNullOrEmpty()){
            detectStatus.postValue("DETECT_OBJECT_FAIL")
            return
        }

        val imageFile = File(imagePath)
        viewModelScope.launch(Dispatchers.IO) {
            // A Left carries a pair whose first value is an error code.
            when(val result = serviceRepo.getSegmentObject(imageFile)){
                is Left -> {
                    // Error code 1000 means the request failed for lack of a connection
                    if(result.value.first == 1000){
                        detectStatus.postValue("DETECT_OBJECT_FAIL_BY_INTERNET")
                    } else {
                        detectStatus.postValue("DETECT_OBJECT_FAIL")
                    }
                }
                is Right -> {
                    val objectList = result.value
                    // The pair's first list gives the pickable segments and its second the path
                    // items used later to build the mask.
                    val selectedObjectsTmp = objRepo.buildSegments( objectList)
                    val segments = previewLiveData.value?.let { objRepo.cropSegments( selectedObjectsTmp.first, it) } ?: selectedObjectsTmp.first
                    // Both lists are cleared first, so a repeated detection replaces the earlier
                    // results instead of appending to them; the UI reads them on the main thread.
                    withContext(Dispatchers.Main) {
                        detectedObjects.clear()
                        selectedObjects.clear()
                        detectedObjects.addAll(selectedObjectsTmp.second)
                        selectedObjects.addAll(segments)
                    }
                    // Posted only after the main-thread block has returned, so both lists are
                    // already filled when observers see SUCCESS.
                    detectStatus.postValue("DETECT_OBJECT_SUCCESS")
                }
            }
        }
    }

    /**
     * The ratio bitmap sets the size of both the mask and the requested resolution. The network
     * check comes before the input checks, and LOADING is posted only after both pass.
     */
    fun requestRemoveObject(imagePath : String?, ratio : Bitmap?, context: Context, objectSelected: List<BitmapItem>?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!UploadHelper.isNetworkAvailable(context)) {
                removeStatus.postValue("REMOVE_OBJECT_FAIL_BY_INTERNET")
                return@launch
            } else if(imagePath == null || ratio == null || objectSelected.isNullOrEmpty()){
                removeStatus.postValue("REMOVE_OBJECT_FAIL")
                return@launch
            }
            removeStatus.postValue("REMOVE_OBJECT_LOADING")
            // For a 1080x720 preview, the mask is built at 1080x720, which matches the resolution
            // sent with the request.
            val maskFile = requestRemovalForViewModel( ratio.width, ratio.height, context, objectSelected)
            if (maskFile == null) {
                removeStatus.postValue("REMOVE_OBJECT_FAIL")
                return@launch
            }
            val folder = FileUtils.getCacheSubfolder(context, "object_removal")
            val originalFile = File(imagePath)
            val resolution = Size(ratio.width, ratio.height)
            when(val result = serviceRepo.removeObject(folder, originalFile, maskFile, resolution)){
                is Left -> {
                    // Error code 1000 means the request failed for lack of a connection
                    if(result.value.first == 1000){
                        removeStatus.postValue("REMOVE_OBJECT_FAIL_BY_INTERNET")
                    } else {
                        removeStatus.postValue("REMOVE_OBJECT_FAIL")
                    }
                }
                is Right -> {
                    // Stored so that a later savePhoto saves the edited result instead of the
                    // source image.
                    outputFile = result.value
                    saveInProgress = false
                    removeStatus.postValue("REMOVE_OBJECT_SUCCESS")
                }
            }
        }
    }
    /**
     * The removal output is preferred over imagePath. With neither path set, the method returns
     * before downloading, but only after the flag has been set. The caller's callback runs only on
     * success with a non-null uri.
     */
    fun savePhoto(context: Context, watermarkIcon : Int, isHaveWatermark: Boolean = false, callback : (Uri) -> Unit, isPremium : Boolean) {
        saveInProgress = true

        val path = outputFile?.path ?: imagePath ?: return
        viewModelScope.launch(Dispatchers.IO) {
            BitmapUtil.download(
                context,
                path,
                1024,
                isHaveWatermark,
                watermarkIcon,
                callback = { isSuccess, uri ->
                    if (isSuccess && uri != null) callback(uri)
                },
                isPremium
            )
        }
    }

     /**
      * Loads a small rounded thumbnail of the image at path, and resumes with null if loading
      * fails.
      */
     suspend fun loadBitmap(context : Context, path : String) : Bitmap? {
        return suspendCoroutine { continuation ->
            Glide.with(context).asBitmap()
                .override(200)
                .transform( RoundedCornersTransform(15))
                .load(path)
                .into(object : CustomTarget<Bitmap>(){
                    // Glide begins a failed load again when the screen starts again, so only the first result resumes.
                    var resumed = false
                    // A continuation from suspendCoroutine throws if it is resumed twice, so the
                    // flag guards both callbacks.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        if (!resumed) continuation.resume(resource)
                        resumed = true
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (!resumed) continuation.resume(null)
                        resumed = true
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
    }

    fun clearTempFiles(context: Context){
        val folder = FileUtils.getCacheSubfolder(context, "object_removal")
        // listFiles returns null when the folder cannot be listed, and then nothing is deleted.
        val files = folder.listFiles() ?: return
        files.forEach {
            try {
                // The return value of delete is ignored, so a file that cannot be removed is
                // skipped without notice. Only a SecurityException is caught.
                it.delete()

            } catch (e : SecurityException){
                e.printStackTrace()
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Recycles the preview bitmap and every item bitmap, so no screen may draw them after the
        // view model is cleared.
        previewLiveData.value?.recycle()
        selectedObjects.forEach {
            it.bitmap?.recycle()
        }
    }

    fun getExtra(context: Context, intent: Intent) {
        // A missing extra leaves an empty path, which requestDetectObject rejects as a failure.
        val path = intent.getStringExtra("REMOVE_OBJ_PATH_IMAGE_KEY") ?: ""
        imagePath = path
        viewModelScope.launch(Dispatchers.IO) {
            val bitmap = async {loadResizedBitmap(context, path)}
            // Posts null when Glide fails to load, so observers must handle an absent preview.
            previewLiveData.postValue(bitmap.await())
        }
    }

    /**
     * The disk and memory caches are skipped, so the full-size image is decoded fresh each time
     * before resizeBitmap scales it down.
     */
    suspend fun loadResizedBitmap(context: Context, path: String): Bitmap? = suspendCoroutine { continuation ->
        Glide.with(context).asBitmap()
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(object : CustomTarget<Bitmap?>() {
                // Glide begins a failed load again when the screen starts again, so only the first result resumes.
                var resumed = false
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    if (resumed) return
                    resumed = true
                    // This can save the scaled copy and overwrite imagePath before the caller
                    // receives the bitmap.
                    val resizedBitmap = resizeBitmap(context, resource)
                    continuation.resume(resizedBitmap)
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (!resumed) continuation.resume(null)
                    resumed = true
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Removes the path items whose ids match the given items, so later mask builds leave those
     * areas out. selectedObjects is not changed here.
     */
    fun deselectObjects(newSelected: List<BitmapItem>) {
        val item = newSelected.map { newItem -> detectedObjects.find { it.id == newItem.id } }
        detectedObjects.removeAll(item.toSet())
    }

}
