/*
 * Says where, under what name and in what format an image file is made; createDefault uses
 * external storage, PNG and the current epoch milliseconds as the name.
 */
package app.file

import crop.CacheLocation

data class FileOperationRequest(val storageType: CacheLocation,
                                val fileName: String,
                                val fileExtension: ImageFormat) {
    companion object {
        fun createDefault() = FileOperationRequest(storageType = CacheLocation.EXTERNAL,
            fileName = System.currentTimeMillis().toString(),
            fileExtension = ImageFormat.PNG)
    }
}
