package com.main.coreai.model

import java.util.ArrayList

/**
 * Class for creating a folder containing images.
 */
class ImageFolder {
    val photos: MutableList<Photo> = ArrayList()
    var folderName: String? = null
    var firstPic: String? = null

    /**
     * sets the collection of photos for the folder.
     *
     * @param photos - containing photo metadata.
     */
    fun setPhotos(photos: MutableList<Photo>) {
        // Keeps its own list and copies the entries in, so later changes to the caller's list are
        // not seen here.
        this.photos.clear()
        this.photos.addAll(photos)
    }

    fun imageFolder() {}

    fun imageFolder(folderName: String?) {
        this.folderName = folderName
    }

    /**
     * Instantiates a new folder with photos.
     *
     * @param folderName - the folder name
     */
    constructor(folderName: String?) : super() {
        this.folderName = folderName
    }

    constructor() : super()

}
