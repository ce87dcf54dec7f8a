/*
 * Backs a photo picker with gallery folders, pages of images, two bundled sample photos used as a
 * fallback, and a resized copy of the chosen photo. init copies the two sample assets into app
 * files and then adds them to displayedPhotos. startFetchFolderData rebuilds the folder and sample
 * buffers on the IO dispatcher under fetchMutex. It then posts either the folders or the samples
 * through LiveData. resizeSelectedPhoto takes the current photo from PhotoManager, undoes its EXIF
 * rotation, caps its size, writes it as a PNG to the cache and emits the path on resizedPathsFlow.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.pickerphoto

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.PhotoManager
import app.gallery.data.AlbumFolder
import app.gallery.data.ImageFolderRepository
import app.gallery.data.ImageItem
import app.repository.FileStorage
import app.util.BitmapUtils
import com.main.coreai.model.Photo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class PickerPhotoViewModel @Inject constructor(
    private val localFileRepo: FileStorage,
    private val photoPickRepo: ImageFolderRepository,
) : ViewModel() {
    /**
     * Working buffers, changed only inside fetchMutex. Observers receive copies (toList,
     * ArrayList), so a later clear does not change a list they already hold.
     */
    private val folders = mutableListOf<AlbumFolder>()
    private val samplePhotos = arrayListOf<Photo>()
    /**
     * Stays null until the first startFetchFolderData call sets it.
     */
    private var lastFetchFlag: Boolean? = null
    private val fetchMutex = Mutex()
    val foldersLiveData = MutableLiveData<List<AlbumFolder>>()
    val samplePhotosLiveData = MutableLiveData<ArrayList<Photo>>()
    /**
     * Has no replay and no buffer, so a path emitted while nothing is collecting is dropped.
     * Collectors must subscribe before a resize finishes.
     */
    private val resizedPathsMutable = MutableSharedFlow<String>()
    val resizedPathsFlow: SharedFlow<String> = resizedPathsMutable.asSharedFlow()
    val displayedPhotos = mutableListOf<Photo>()

    init {
        viewModelScope.launch {
            // Runs on the main dispatcher via viewModelScope. The sample entries are added to
            // displayedPhotos only after both copies return.
            localFileRepo.copyAssetToFiles("img_ai_fashion_picker_photo_sample_1.webp")
            localFileRepo.copyAssetToFiles("img_ai_fashion_picker_photo_sample_2.webp")

            displayedPhotos.addAll(buildSamplePhotos())
        }
    }

    /**
     * Appends to samplePhotos. Both callers clear the list first while holding the mutex.
     */
    private fun addSamplePhotos() {
        samplePhotos.addAll(buildSamplePhotos())
    }

    /**
     * Only builds paths and does not check the files. The copies exist only once init's copy calls
     * have returned.
     */
    private fun buildSamplePhotos(): List<Photo> {
        val firstSample = localFileRepo.resolveFilePath("img_ai_fashion_picker_photo_sample_1.webp")
        val secondSample = localFileRepo.resolveFilePath("img_ai_fashion_picker_photo_sample_2.webp")
        return listOf(
            Photo("sample", firstSample, null, firstSample, true),
            Photo("sample", secondSample, null, secondSample, true),
        )
    }

    suspend fun loadPhotoPage(path: String? = null): Flow<List<ImageItem>> {
        return photoPickRepo.getImagesInFolder(path)
    }

    fun resizeSelectedPhoto() {
        viewModelScope.launch(Dispatchers.IO) {
            // Requires PhotoManager to hold a photo with a picturePath, or the !! throws inside
            // this IO coroutine.
            val originalPath =
                PhotoManager.getInstance().photo?.picturePath!!

            val photoUri = Uri.fromFile(File(originalPath))

            // If the bitmap cannot be loaded, nothing is written or emitted.
            val originalBitmap = localFileRepo.loadBitmap(photoUri) ?: return@launch

            // Rotation comes before scaling, so the width and height compared below are in display
            // orientation.
            val rotatedBitmap = BitmapUtils.getExifRotation(originalPath).let { rotation ->
                if (rotation != 0f) with(BitmapUtils) { originalBitmap.rotateBitmap(rotation) }!!
                else originalBitmap
            }

            // Scale down so that the longer side is at most 1024 px
            val scaledBitmap = if (rotatedBitmap.width > 1024 || rotatedBitmap.height > 1024) {
                // For example, 3000x2000 gives a ratio of 1.5 and takes the else branch, giving
                // 1024x682.7. 2000x3000 gives 0.667, giving 682.7x1024. A square 2048x2048 goes to
                // the else branch and gives 1024x1024.
                val aspectRatio = rotatedBitmap.width.toFloat() / rotatedBitmap.height
                val targetWidth: Float
                val targetHeight: Float

                if (rotatedBitmap.width < rotatedBitmap.height) {
                    targetWidth = aspectRatio * 1024f
                    targetHeight = 1024f
                } else {
                    targetWidth = 1024f
                    targetHeight = 1024f / aspectRatio
                }

                with(BitmapUtils) { rotatedBitmap.scaleToSize(targetWidth, targetHeight) }
            } else {
                rotatedBitmap
            }

            // The name has no extension and is unique only to the millisecond. If a file with this
            // name already exists, the write and the emit are both skipped.
            val resizedPath = "AiFashion" + System.currentTimeMillis()

            try {
                val file = File(localFileRepo.getCacheDirectory(), resizedPath)
                if (!file.exists()) {
                    FileOutputStream(file).use { out ->
                        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                        out.flush()
                    }
                    // Emitted after use has closed the stream, so collectors get a file that is
                    // fully written.
                    resizedPathsMutable.emit(file.path)
                }
            } catch (e: IOException) {
                // Only IOException is caught here. In that case it is logged and no path is
                // emitted.
                Log.d("FileError", "resizePhotoBitmapAndGetPath: ${e.message} ")
            }
        }
    }

    fun startFetchFolderData(force: Boolean) {
        // Only the first flag is remembered; a call repeating it is ignored
       if (lastFetchFlag == null) {
            lastFetchFlag = force
        } else if (lastFetchFlag == force) {
            return
        }

        // Overlapping calls run one after another under the mutex, so one call's clears and adds
        // never interleave with another's.
        viewModelScope.launch(Dispatchers.IO) {
          fetchMutex.withLock {
            folders.clear()
            samplePhotos.clear()

            // Without force, the repository is not queried and foldersLiveData is not posted.
            if (!force) {
                addSamplePhotos()
            } else {
                folders.addAll(photoPickRepo.fetchAll())
                // Posted even when empty, so observers see the empty folder list before the
                // samples arrive.
                foldersLiveData.postValue(folders.toList())

                // When folders are found, samplesLiveData is left untouched.
                if (folders.isNotEmpty()) return@launch

                addSamplePhotos()
            }

            // Reached only when no folders were found, in either branch.
            if (folders.isEmpty()) {
                samplePhotosLiveData.postValue(ArrayList(samplePhotos))
            }
          }
        }
    }
}
