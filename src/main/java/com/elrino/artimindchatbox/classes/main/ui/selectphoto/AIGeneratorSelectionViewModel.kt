/*
 * Supplies a photo-selection screen with a one-item sample photo list, a state flow of photo
 * folders and flows of photos for each folder. On construction it first prepares the sample file
 * and then loads the folders on the IO dispatcher. Folder photos are turned into Photo objects
 * only when their flow is collected.
 */
package com.elrino.artimindchatbox.classes.main.ui.selectphoto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.main.coreai.model.Photo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import photomodel.PhotoFolder
import photopicker.PhotoPickerRepository
import repository.LocalFileRepository

@HiltViewModel
class AIGeneratorSelectionViewModel @Inject constructor(
    private val localFileRepo: LocalFileRepository,
    private val photoPickerRepo: PhotoPickerRepository,
) : ViewModel() {

    /**
     * The file name matches the one given to prepareFile in init, so the path points at the
     * prepared sample.
     */
    private fun getSamplePhotoPath() =
        File(localFileRepo.getFilesDirectory(), "sample_photo.webp").path

    private fun createSamplePhoto(): Photo = Photo(
        "sample_photo.webp",
        getSamplePhotoPath(),
        null,
        getSamplePhotoPath(),
        true,
    )

    /**
     * Init blocks and property initializers run in declaration order, so the file is prepared
     * before photos is built.
     */
    init {
        localFileRepo.prepareFile("sample_photo.webp")
    }

    val photos = listOf(createSamplePhoto())

    private val mutableFolders = MutableStateFlow<List<PhotoFolder>>(emptyList())
    val folders = mutableFolders.asStateFlow()

    init {
        loadFolder()
    }

    fun loadFolder() {
        // Each call starts a new load, and whichever load finishes last sets the value; folders
        // stays an empty list until then.
        viewModelScope.launch(Dispatchers.IO) {
            mutableFolders.value = photoPickerRepo.getFolders()
        }
    }

    /**
     * Returns a cold flow, so nothing is read until it is collected; flowOn moves both the
     * repository call and the mapping to IO, and a null id is passed on unchanged.
     */
    fun loadPhotosByIdFolder(id: String? = null) =
        photoPickerRepo.getPhotos(id, 50).map { folderPhotos ->
            folderPhotos.map {
                Photo().apply {
                    picturePath = it.path()
                    imageUri = it.uri().toString()
                }
            }
        }.flowOn(Dispatchers.IO)
}
