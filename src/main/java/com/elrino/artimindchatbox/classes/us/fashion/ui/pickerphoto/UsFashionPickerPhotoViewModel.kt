/*
 * Backs a photo picker screen. On creation it copies two bundled sample images to local storage
 * and builds placeholder Photo entries from them. startFetchDataFolder loads device folders when
 * permission is granted and publishes them through foldersLiveData. When permission is denied or
 * no folders are found, it posts the sample photos through photosLiveData instead.
 * resizePhotoBitmapAndGetPath takes the photo held in PhotoSelectionHolder, corrects its rotation,
 * caps its longer side at 1024 pixels, writes it as PNG and emits the file path on pathFlow.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.pickerphoto

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import pickermodel.Folder
import com.main.coreai.model.Photo
import pickerrepo.PhotoPickRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import photostate.PhotoSelectionHolder
import imageutil.ImageUtils
import localfile.LocalFileRepo

@HiltViewModel
class UsFashionPickerPhotoViewModel @Inject constructor(
    private val localFileRepo: LocalFileRepo,
    private val photoPickRepo: PhotoPickRepo,
) : ViewModel() {
    private var folders: MutableList<Folder> = mutableListOf()
    private var pickerPhotos: ArrayList<Photo> = arrayListOf()

    /**
     * Null until the first fetch, then keeps the permission value of that first call only. Any
     * later call with that same value is ignored.
     */
    private var lastFetchFlag: Boolean? = null

    private val foldersLiveData = MutableLiveData<List<Folder>>()
    fun getFoldersLiveData() = foldersLiveData
    val photosLiveData = MutableLiveData<ArrayList<Photo>>()

    private val pathEvents = MutableSharedFlow<String>()
    val pathFlow = pathEvents.asSharedFlow()

    /**
     * Filled by the coroutine in init, so it can still be empty when read right after
     * construction.
     */
    val samplePhotos = mutableListOf<Photo>()

    init {
        viewModelScope.launch {
            localFileRepo.saveAssetFile("img_ai_fashion_picker_photo_sample_1.webp")
            localFileRepo.saveAssetFile("img_ai_fashion_picker_photo_sample_2.webp")
            samplePhotos.addAll(createSamplePhotos())
        }
    }

    /**
     * Both sample entries pass the same path as the second and fourth constructor arguments and
     * true as the last one.
     */
    private fun createSamplePhotos() : List<Photo> {
        val file = localFileRepo.getLocalFilePath("img_ai_fashion_picker_photo_sample_1.webp")
        val file2 = localFileRepo.getLocalFilePath("img_ai_fashion_picker_photo_sample_2.webp")
        return listOf(
            Photo("sample", file, null,file, true),
            Photo("sample", file2, null, file2, true)
        )
    }


    suspend fun fetchFolderData(filterRegex: String? = null) = photoPickRepo.fetchFolders(filterRegex)

    fun resizePhotoBitmapAndGetPath() {
        val targetSize = 1024f
        viewModelScope.launch(Dispatchers.IO) {
            val mediaSource = PhotoSelectionHolder.getInstance().getSelectedPhoto()
            val filePath = mediaSource?.picturePath!!
            val uri = Uri.fromFile(File(filePath))
            // If decoding fails, the coroutine ends without emitting, so collectors of pathFlow
            // get no event.
            var bitmap = localFileRepo.decodeBitmap(uri) ?: return@launch
            val rotationAngle = ImageUtils.getRotationAngle(mediaSource?.picturePath!!)
            if (rotationAngle != 0f) {
                bitmap = ImageUtils.rotateBitmap(bitmap, rotationAngle)!!
            }

            // Resize bitmap
            if (bitmap.width > targetSize || bitmap.height > targetSize) {
                // Example: 3000x2000 gives 1.5, which takes the else branch and becomes
                // 1024x682.67. 2000x3000 gives 0.667 and becomes 682.67x1024. A square image takes
                // the else branch and becomes 1024x1024.
                val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
                val newWidth: Float
                val newHeight: Float

                if (bitmap.width < bitmap.height) {
                    newWidth = aspectRatio * targetSize
                    newHeight = targetSize
                } else {
                    newWidth = targetSize
                    newHeight = targetSize / aspectRatio
                }

                bitmap = ImageUtils.resizeBitmap(bitmap, newWidth, newHeight)
            }

            // Save to file
            val fileName = "AiFashion${System.currentTimeMillis()}"
            try {
                val fOut: FileOutputStream
                val file = File(localFileRepo.getOutputDir(), fileName)
                // If a file with this name already exists, nothing is written or emitted.
                if (!file.exists()) {
                    fOut = FileOutputStream(file)
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                        fOut.flush()
                    } finally {
                        fOut.close()
                    }

                    val path = file.path
                    // The shared flow has no replay, so a path emitted while nothing collects
                    // pathFlow is lost.
                    pathEvents.emit(path)
                }
            } catch (e: IOException) {
                Log.d("FileError", "resizePhotoBitmapAndGetPath: ${e.message} ")
            }
        }
    }


    /**
     * The guard skips a refetch only when the permission value matches the first call's value.
     */
    fun startFetchDataFolder(isPermissionOk: Boolean) {
        if (lastFetchFlag == null) {
            lastFetchFlag = isPermissionOk
        } else if (lastFetchFlag == isPermissionOk) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val newFolders = mutableListOf<Folder>()
            val newPhotos = arrayListOf<Photo>()
            // Without permission, the device is not queried and only the sample photos are
            // offered.
            if (!isPermissionOk) {
                newPhotos.addAll(createSamplePhotos())
            } else {
                newFolders.addAll(photoPickRepo.getFolders())
                folders = newFolders
                foldersLiveData.postValue(newFolders)
                if (newFolders.isEmpty()) {
                    newPhotos.addAll(createSamplePhotos())
                }
            }
            folders = newFolders
            pickerPhotos = newPhotos
            // When folders were found, photosLiveData is left unchanged here, and only the sample
            // fallback list is ever posted.
            if (newFolders.isEmpty()) {
                photosLiveData.postValue(newPhotos)
            }

        }
    }
}
