package com.main.coreai.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * Class for creating a photo containing details.
 */
class Photo() : Parcelable {
    var pictureName: String? = null
    var picturePath: String? = null
    var pictureSize: String? = null
    private var imageUri: String? = null
    private var isSample: Boolean = false
    private var isItemAddPhoto: Boolean = false
    private var isItemCameraPhoto: Boolean = false
    /**
     * Writable only through setFixedRatio.
     */
    var isFixAspectRatio: Boolean = false
        private set
    /**
     * The ratio is 1:1 until set.
     */
    var aspectRatioX: Int = 1
    var aspectRatioY: Int = 1
    private var bucketId: String? = null
    private var bucketName: String? = null
    var selected: Boolean = false

    /**
     * All flags default to false, so a plain gallery photo needs only the first four arguments.
     */
    constructor(pictureName: String?, picturePath: String?, pictureSize: String?, imageUri: String?, isSample: Boolean = false, isItemAddPhoto: Boolean = false, isItemCameraPhoto: Boolean = false) : this() {
        this.pictureName = pictureName
        this.picturePath = picturePath
        this.pictureSize = pictureSize
        this.imageUri = imageUri
        this.isSample = isSample
        this.isItemAddPhoto = isItemAddPhoto
        this.isItemCameraPhoto = isItemCameraPhoto
    }

    /**
     * Instantiates a new photo.
     *
     * @param pictureName - the pictureName
     * @param picturePath - the picturePath
     * @param pictureSize - the pictureSize
     */
    constructor(pictureName: String, picturePath: String, pictureSize: String) : this() {
        this.pictureName = pictureName
        this.picturePath = picturePath
        this.pictureSize = pictureSize
    }

    /**
     * Gets the image Uri.
     *
     * @return the image Uri
     */
    fun getImageUri(): Uri? {
        // Built from picturePath, not from the stored imageUri; a null path is turned into an
        // empty string first.
        return Uri.fromFile(File(picturePath.orEmpty()))
    }

    fun getBucketId(): String? {
        return bucketId
    }

    fun setBucketId(bucketId: String) {
        this.bucketId = bucketId
    }

    fun getBucketName(): String? {
        return bucketName
    }

    fun setBucketName(bucketName: String) {
        this.bucketName = bucketName
    }

    /**
     * Returns if this item is an action that adds a new photo.
     *
     * @return true if it is an add photo action item, otherwise false.
     */
    fun itemIsActionAddPhoto(): Boolean {
        return isItemAddPhoto
    }

    /**
     * Returns if this item is an action that takes a new photo from camera.
     *
     * @return true if it is a camera action item, otherwise false.
     */
    fun itemIsActionCamera(): Boolean {
        return isItemCameraPhoto
    }

    /**
     * Returns if this item is a sample photo.
     *
     * @return true if it is a sample image, otherwise false.
     */
    fun photoIsSample(): Boolean {
        return isSample
    }

    /**
     * Sets if this is a fixed aspect ratio.
     *
     * @param fixedRatio - true if this image cropping is of fixed ratio otherwise false.
     */
    fun setFixedRatio(fixedRatio: Boolean) {
        this.isFixAspectRatio = fixedRatio
    }

    fun setImageUri(imageUri: String?) {
        this.imageUri = imageUri
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a placeholder value is written; the fields are not parceled.
        dest.writeInt(1)
    }

    /**
     * Creator for [android.os.Parcelable]
     */
    class Creator : Parcelable.Creator<Photo> {

        override fun createFromParcel(parcel: Parcel): Photo {
            // Reads back the single int that writeToParcel writes, keeping the parcel position in
            // step; the Photo returned has only default field values.
            parcel.readInt()
            return Photo()
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls<Photo>(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = Creator()
    }
}
