package app.repository

import android.graphics.Bitmap
import android.net.Uri
import com.elrino.artimindchatbox.data.model.SubOnBoardConfig
import java.io.File

interface FileStorage {

    fun getOutputDirectory(): File
    fun getCacheDirectory(): File
    /**
     * resolveFilePath, loadBitmap, saveImage and readAsset may return null, so callers must
     * handle that case.
     */
    fun resolveFilePath(fileName: String): String?
    fun copyAssetToFiles(assetFileName: String)

    // ---- Image handling ----
    fun loadBitmap(uri: Uri): Bitmap?
    suspend fun saveImage(imagePath: String, isFullSizeOutput: Boolean): Uri?

    suspend fun readAsset(fileName: String): String?

    // ---- Subscription onboarding config ----
    suspend fun loadSubOnBoardConfigs(configPath: String): List<SubOnBoardConfig>
}
