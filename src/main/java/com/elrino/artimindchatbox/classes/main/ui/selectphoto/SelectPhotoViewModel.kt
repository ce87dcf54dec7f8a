/*
 * Backs a photo picker screen: it copies a bundled sample image into app storage and exposes it as
 * a one-item list, then loads album folders in the background into a state flow. Photos for a
 * chosen folder are fetched on demand as a flow of Photo objects. Property initializers and init
 * blocks run top to bottom, so the copy comes before samplePhotos and folder loading starts last.
 */
package com.elrino.artimindchatbox.classes.main.ui.selectphoto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.data.ImageFolderRepository
import app.gallery.data.AlbumFolder
import app.repository.FileStorage
import com.main.coreai.model.Photo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SelectPhotoViewModel @Inject constructor(
    private val localFileRepo: FileStorage,
    private val photoPickerRepo: ImageFolderRepository
) : ViewModel() {

    init {
        // Runs before samplePhotos is built, so "sample_photo.webp" is copied from the assets
        // (unless already there) before an entry referring to that file is created.
        localFileRepo.copyAssetToFiles("sample_photo.webp")
    }

    /**
     * A one-element list, built once when the ViewModel is created.
     */
    val samplePhotos = listOf(createSamplePhoto())

    private val mutableFolders = MutableStateFlow<List<AlbumFolder>>(emptyList())
    /**
     * Read-only view that starts empty and stays empty until the background fetch in loadFolders
     * completes.
     */
    val folders = mutableFolders.asStateFlow()

    init {
        loadFolders()
    }

    private fun createSamplePhoto() = Photo(
        "sample_photo.webp",
        getSamplePhotoPath(),
        null,
        getSamplePhotoPath(),
        true
    )

    private fun getSamplePhotoPath(): String {
        // Joins the output directory with the same file name copied in the first init block.
        return File(localFileRepo.getOutputDirectory(), "sample_photo.webp").path
    }

    private fun loadFolders() {
        // fetchAll runs on the IO dispatcher, and the whole result replaces the current list in
        // one update.
        viewModelScope.launch(Dispatchers.IO) {
            val result = photoPickerRepo.fetchAll()
            mutableFolders.update { result }
        }
    }

    /**
     * A null folderId is passed unchanged to getImagesInFolder, along with the fixed argument 50.
     */
    fun loadPhotosByFolderId(folderId: String? = null): Flow<List<Photo>> =
        photoPickerRepo.getImagesInFolder(folderId, 50)
            .map {
                // Each emitted list is rebuilt item by item, and flowOn runs the query and this
                // mapping on IO while collectors receive results in their own context.
                it.map { item ->
                    Photo().apply {
                        picturePath = item.path
                        setImageUri(item.uri.toString())
                    }
                }
            }.flowOn(Dispatchers.IO)

}
