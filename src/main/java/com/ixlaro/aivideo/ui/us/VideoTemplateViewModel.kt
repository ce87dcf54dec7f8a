/*
 * Builds a video template project from a chosen image and its cropped counterpart, and saves
 * finished images to the shared Pictures collection. Intent extras seed the aspect ratio, the
 * original and AI image paths, a cropped bitmap loaded through Glide, and an optional history list
 * with a selected entry. updateDataTemplate scales both images to the ratio and caches them as
 * JPEGs. It then points each project segment at one of them, resolves the first asset's audio
 * file, and posts the project to observers. init or initFromActivity must run first, because
 * updateDataTemplate returns early without the paths and the cropped bitmap.
 */
package com.ixlaro.aivideo.ui.us

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.initializer
import com.elrino.artimindchatbox.data.model.PhotoGeneratedModel
import com.elrino.artimindchatbox.utils.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixlaro.aivideo.repository.ApiServiceRepo
import com.ixlaro.aivideo.repository.ListCacheRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media3.BitmapEditor
import app.media3.BitmapEditor.addWatermark
import app.media3.VideoUtils
import model.TemplateItem
import model.TemplateProject
import network.ApiClient
import playback.AspectRatio
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream

class VideoTemplateViewModel(
    private val apiRepo: ApiServiceRepo,
    private val dataRepo: ListCacheRepo,
) : ViewModel() {
    private var aiPath: String? = null // Đường dẫn ảnh AI tạo
    private var originPath: String? = null // Đường dẫn ảnh gốc
    private var selectedIndex: Int = 0 // Chi số của ảnh AI được chọn
    /**
     * Template list posted by getListTemplate and read by onHistoryPhotoSelected when rewriting
     * photo segments.
     */
    private val _listTemplate = MutableLiveData<ArrayList<TemplateItem>>()
    private val _templateProject = MutableLiveData<TemplateProject>()
    private val _listGenModel = MutableLiveData<ArrayList<PhotoGeneratedModel>>()
    /**
     * Stays 1:1 unless the intent carries a recognised ratio string, and drives both bitmap
     * scaling and the cache file names.
     */
    private var ratio = AspectRatio.RATIO_1_1
    private var selectedGenModel: PhotoGeneratedModel? = null
    /**
     * Handles to the template-loading and project-building coroutines, kept so onCleared and the
     * coroutines themselves can cancel them.
     */
    private var jobLoading: Job? = null
    private var jobDownload: Job? = null
    private var isDownload = false
    /**
     * Filled asynchronously by the Glide target in initIntentData. It is null until that load
     * finishes, and updateDataTemplate and onHistoryPhotoSelected stop early while it is null.
     */
    private var croppedBitmap: Bitmap? = null
    fun getAiPath(): String? {
        return aiPath
    }

    fun getRatio(): AspectRatio {
        return ratio
    }

    /**
     * A missing or unrecognised ratio extra falls back to 1:1. The cropped bitmap is requested
     * without waiting, so croppedBitmap is only set once Glide delivers it. onLoadCleared leaves
     * the stored bitmap in place.
     */
    private fun initIntentData(activity: Activity) {
        val value = activity.intent.getStringExtra("RATIO_VIDEO_EXTRA")
        ratio = if (value == null) {
            AspectRatio.RATIO_1_1
        } else {
            stringToRatio(value) ?: AspectRatio.RATIO_1_1
        }

        originPath = activity.intent.getStringExtra("ORIGIN_PATH_EXTRA")
        aiPath = activity.intent.getStringExtra("AI_PATH_EXTRA")

        activity.intent.getStringExtra("ORIGIN_CROPPED_PATH_EXTRA")?.let {
            Glide.with(activity.baseContext).asBitmap()
                .load(it)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        croppedBitmap = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }


    /**
     * Example: "/cache/photo.v2.jpg" gives "photo.v2". A path with no "/" keeps the whole string,
     * and a name with no "." is returned unchanged.
     */
    private fun toName(path: String):String{
        return path.substringAfterLast("/").substringBeforeLast(".")
    }

    /**
     * Returns null when decoding fails. Otherwise the result is scaled to the current ratio, so it
     * depends on initIntentData having set ratio.
     */
    private fun loadBitmap(path: String): Bitmap? {
        val srcBitmap = BitmapEditor.decodeFile(path)
        return srcBitmap?.let { BitmapEditor.scaleToAspectRatio(it, ratio) }
    }

    /**
     * An existing cached image with the same name is reused without writing, so callers must put
     * everything that changes the content into the name. Returns null if the JPEG save returns
     * null.
     */
    private fun saveBitmap(context: Context, bitmap: Bitmap, name: String): String? {
        val isCached = VideoUtils.hasCachedImage(context, name)
        if (isCached) {
            // Builds the cached path by hand, so it must match the directory and ".jpg" extension
            // that VideoUtils uses.
            return VideoUtils.getVideoCacheDir(context).path + "/" + name + ".jpg"
        } else {
            return VideoUtils.saveBitmapAsJpeg(context, bitmap, name)?.absolutePath
        }
    }

    /**
     * Matching is exact, so only the string "H, 16:9" maps to 16:9 and a plain "16:9" gives null.
     * initIntentData turns that null into 1:1.
     */
    private fun stringToRatio(ratio: String): AspectRatio? {
        return when (ratio) {
            "1:1" -> AspectRatio.RATIO_1_1
            "4:5" -> AspectRatio.RATIO_4_5
            "9:16" -> AspectRatio.RATIO_9_16
            "2:3" -> AspectRatio.RATIO_2_3
            "H, 16:9" -> AspectRatio.RATIO_16_9
            else -> null
        }
    }

    /**
     * API 33 and above use the typed Parcelable overloads; older versions use the untyped ones. If
     * the selected entry is not found, indexOf gives -1, which is coerced to 0. A list of three
     * with an unknown selection therefore selects the first item. An empty list is still posted
     * but leaves selectedGenModel unchanged, and a null list posts nothing.
     */
    private fun getHistoryData(intent: Intent) {
        var tempListGen: ArrayList<PhotoGeneratedModel>?
        var tempModel: PhotoGeneratedModel?
        if (Build.VERSION.SDK_INT >= 33) {
            tempListGen = intent.getParcelableArrayListExtra(
                "HISTORY_GENERATED_EXTRA",
                PhotoGeneratedModel::class.java
            )
            tempModel =
                intent.getParcelableExtra(
                    "HISTORY_SELECTED_EXTRA",
                    PhotoGeneratedModel::class.java
                )
        } else {
            tempListGen = intent.getParcelableArrayListExtra("HISTORY_GENERATED_EXTRA")
            tempModel =
                intent.getParcelableExtra("HISTORY_SELECTED_EXTRA")
        }

        selectedIndex = if (tempListGen != null && tempModel != null) {
            tempListGen.indexOf(tempModel).coerceAtLeast(0)
        } else {
            0
        }
        tempListGen?.let {
            _listGenModel.postValue(it)
            if (it.isNotEmpty()) {
                selectedGenModel = it[selectedIndex]
            }
        }
    }

    /**
     * Reads only the ratio, paths and cropped bitmap; init also loads the history list and
     * selection.
     */
    fun initFromActivity(activity: Activity) {
        initIntentData(activity)
    }

    fun init(activity: Activity) {
        initIntentData(activity)
        val intent = activity.intent
        getHistoryData(intent)
    }


    fun getTemplateProject(): MutableLiveData<TemplateProject> {
        return _templateProject
    }

    fun isDownloading(): Boolean {
        return isDownload
    }

    /**
     * Only stores the flag; callers set and clear it around their own downloads.
     */
    fun setDownloading(downloading: Boolean) {
        isDownload = downloading
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun getHistoryList(): MutableLiveData<ArrayList<PhotoGeneratedModel>> {
        return _listGenModel
    }


    fun getSelectedPhoto(): PhotoGeneratedModel? {
        return selectedGenModel
    }

    fun setSelectedPhoto(selectedModel: PhotoGeneratedModel?) {
        this.selectedGenModel = selectedModel
    }


    /**
     * Runs on the Main dispatcher. The source image is chosen in this order: the selected history
     * photo's path, then aiPath. Without that image, the original path, the cropped bitmap or a
     * decodable source, it returns before touching the project or posting anything.
     */
    fun updateDataTemplate(
        context: Context,
        templateProject: TemplateProject,
    ) {
        jobDownload = viewModelScope.launch(Dispatchers.Main) {
            // 1. Xác định đường dẫn ảnh gốc
            val imagePath = if (selectedGenModel != null) {
                selectedGenModel?.imagePath ?: ""
            } else if (aiPath != null) {
                aiPath
            } else {
                ""
            }

            if (imagePath.isNullOrEmpty() || originPath == null) return@launch

            // 2. Load Bitmap gốc
            val srcBmp = loadBitmap(imagePath)
            if (croppedBitmap == null || srcBmp == null) return@launch

            // 3. Resize Bitmap crop cho khớp
            if (croppedBitmap!!.width != srcBmp.width || croppedBitmap!!.height != srcBmp.height) {
                croppedBitmap?.let {
                    croppedBitmap = BitmapEditor.resizeBitmap(it, srcBmp.width.toFloat(), srcBmp.height.toFloat())
                }
            }

            // 4. Chuẩn bị tên file
            val croppedVideoName = "${toName(originPath!!)}_${ratio.width}_${ratio.height}"
            val originVideoName = "${toName(imagePath)}_${ratio.width}_${ratio.height}"
            // 6. Lưu cả Bitmap ở ratio
            val croppedPath = croppedBitmap?.let { saveBitmap(context, it, croppedVideoName) }
            // This local shadows the originPath field; from here on the name means the saved JPEG
            // path of the source image.
            val originPath = saveBitmap(context, srcBmp, originVideoName)

            // Photo segments get the source image and all others the cropped one. A null save
            // result becomes an empty path, and every segment takes the source bitmap's
            // dimensions.
            templateProject.segments.forEach { segment ->
                val finalPath = if (segment.isPhoto) {
                    originPath
                } else {
                    croppedPath
                }
                segment.imagePath = finalPath ?: ""
                segment.width = srcBmp.width
                segment.height = srcBmp.height
            }

            // Cập nhật UI LiveData
            if(templateProject.assets.isNotEmpty()) {
                val audioPath = templateProject.assets[0].path
                loadAudioPath(
                    context,
                    audioPath,
                    {
                        templateProject.assets[0].path = it
                        _templateProject.postValue(templateProject)
                        jobDownload?.cancel()
                    },{
                        templateProject.assets[0].path = ""
                        _templateProject.postValue(templateProject)
                        jobDownload?.cancel()
                    }
                )
            } else {
                _templateProject.postValue(templateProject)
                jobDownload?.cancel()
            }
        }
    }


    /**
     * Without a loaded cropped bitmap, only the selection changes. The new image is decoded
     * without ratio scaling and cached under its bare file name, with no ratio suffix.
     */
    fun onHistoryPhotoSelected(context: Context, historyGenModel: PhotoGeneratedModel) {
        selectedGenModel = historyGenModel
        if (croppedBitmap == null) {
            return
        }

        val bmpSelected =
            BitmapEditor.decodeFile(historyGenModel.imagePath) // ảnh từ các path khác
                ?: return

        val originPath =
            saveBitmap(context, bmpSelected, toName(historyGenModel.imagePath))
        // Rewrites photo segments in every project of the template list, then re-posts the current
        // project value so observers refresh.
        _listTemplate.value?.forEach { templateCategory ->
            templateCategory.project.segments.forEach { segment ->
                if (segment.isPhoto && originPath != null) {
                    segment.imagePath = originPath
                }
            }
        }
        _templateProject.postValue(_templateProject.value)

    }

    /**
     * Cancels both tracked jobs when the view model is destroyed; downloadPhoto coroutines end
     * with viewModelScope itself.
     */
    override fun onCleared() {
        super.onCleared()
        jobLoading?.cancel()
        jobDownload?.cancel()
    }

    /**
     * On Android Q and later, inserts a MediaStore row under Pictures and writes through the
     * resolver stream. Earlier versions write a file in the public Pictures directory and get a
     * FileProvider URI with the package name plus ".provider" as authority. The callback gets
     * false on a null URI, null stream, decode failure or exception, and true with the URI once
     * the bitmap is written.
     */
    suspend fun download(
        context: Context,
        path: String,
        imageSize: Int,
        isRatioCrop: Boolean,
        ratioId: Int,
        callback: (Boolean, Uri?) -> Unit,
        isLowResolution: Boolean
    ) {
        var fos: OutputStream? = null
        var inputStream: FileInputStream? = null

        try {
            // Example: "/a/b.png" gives "b_" followed by the current millis and ".png".
            val fileName = toName(path) + "_" + System.currentTimeMillis() + "." +
                path.substringAfterLast("/").substringAfterLast(".", "png")
            // The bytes written below are PNG, whatever the source's extension.
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("png")
            val pictureFolder: String =
                Environment.DIRECTORY_PICTURES
            inputStream = withContext(Dispatchers.IO) {
                FileInputStream(path)
            }
            var uri: Uri? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                    put(MediaStore.Images.Media.RELATIVE_PATH, pictureFolder)
                }
                val resolver = context.contentResolver

                uri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                if (uri == null) {
                    callback(false, null)
                    return
                } else {
                    fos = resolver.openOutputStream(uri)
                }
            } else {
                val directory =
                    Environment.getExternalStoragePublicDirectory(pictureFolder).absolutePath

                val file = File(directory, fileName)
                fos = withContext(Dispatchers.IO) {
                    FileOutputStream(file)
                }
                uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    file
                )
            }

            if (fos == null) {
                callback(false, null)
                return
            }
            // Runs on the IO dispatcher, so the decode-failure callback fires there. The bitmap
            // passes through optional 0.8 scaling, optional watermark for ratioId and a scale call
            // only when imageSize is exactly 720, in that order. It is then compressed as PNG with
            // quality 80 for low resolution and 100 otherwise.
            val saved = withContext(Dispatchers.IO) {
                var bitmap = BitmapEditor.decodeFile(path) ?: run {
                    callback(false, null)
                    return@withContext false
                }

                if (isLowResolution) {
                    bitmap = BitmapEditor.scaleBitmap(bitmap, 0.8f)
                }
                if (isRatioCrop) {
                    bitmap = bitmap.addWatermark(context, ratioId)
                }
                // Áp dụng HD nếu cần
                if (imageSize == 720) {
                    bitmap = BitmapEditor.scaleBitmap(bitmap, 1f)
                }
                bitmap.compress(Bitmap.CompressFormat.PNG, if (isLowResolution) 80 else 100, fos!!)

                fos?.flush()
                fos?.close()
                true
            }

            // When decoding fails, saved is false and the callback has already reported failure
            // inside the IO block, so it is not called again here.
            if (saved) callback(true, uri)
        } catch (e: Exception) {
            callback(false, null)
        } finally {
            // Closed in finally so the streams are released on success, early return and exception
            // alike.
            withContext(Dispatchers.IO) {
                inputStream?.close()
                fos?.close()
            }
        }
    }

    /**
     * Launches in viewModelScope, so the work stops if the view model is cleared; the callback may
     * run on the main thread or on an IO thread.
     */
    fun downloadPhoto(
        context: Context,
        path: String,
        imageSize: Int,
        isRatioCrop: Boolean,
        success: (Boolean, Uri?) -> Unit,
        ratioId: Int,
        isLowResolution: Boolean
    ) {
        viewModelScope.launch() {
            download(context, path, imageSize, isRatioCrop, ratioId, success, isLowResolution)
        }
    }

    /**
     * Fetches on the Default dispatcher and drops null entries. An empty result posts nothing, so
     * observers keep whatever list they had.
     */
    fun getListTemplate(context: Context) {
        jobLoading = viewModelScope.launch(Dispatchers.Default) {
            val listTemplate = dataRepo.fetchItems(context)
            if (listTemplate.isNotEmpty()) {
                _listTemplate.postValue(ArrayList(listTemplate.filterNotNull()))
                jobLoading?.cancel()
            }
        }
    }

    /**
     * Each view model made by this factory gets its own ApiServiceRepo over ApiClient.getService()
     * and a new ListCacheRepo.
     */
    companion object {
        val viewModelInitializer = InitializerViewModelFactoryBuilder().apply {
            initializer {
                createViewModel(extras = this)
            }
        }.build()

        private fun createViewModel(extras: CreationExtras): VideoTemplateViewModel {
            val repositoryApiService = ApiServiceRepo(ApiClient.getService())
            val repositoryServer = ListCacheRepo()
            return VideoTemplateViewModel(
                apiRepo = repositoryApiService,
                dataRepo = repositoryServer
            )
        }
    }
    fun getListTemplategroup(): MutableLiveData<ArrayList<TemplateItem>> {
        return _listTemplate
    }

    /**
     * The check uses the name without directory or extension; for example, "music/song.mp3" is
     * looked up as "song". When found locally, the path handed on is the audio download directory
     * plus that name and ".mp3".
     */
    private suspend fun loadAudioPath(
        context: Context,
        audioPath: String,
        onComplete: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        val filename = toName(audioPath)
        val isAudioDownLoad = FileUtils.isAudioDownloaded(context, filename)
        if (isAudioDownLoad) {
            onComplete(FileUtils.getAudioDownloadDir(context).path + "/$filename" + ".mp3")
        } else {
            downloadFromApi(context, audioPath, onComplete, onError)
        }
    }

    /**
     * Drops everything up to the first "/", so "/bgm/song.mp3" gives "bgm/song.mp3" and a path
     * with no "/" is passed whole. The callbacks go straight to the repository, which decides when
     * they run.
     */
    private suspend fun downloadFromApi(
        context: Context,
        audioPath: String,
        onComplete: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        val apiPath = audioPath.substringAfter("/")
        apiRepo.downloadAudio(
            apiPath,
            context,
            onComplete,
            onError
        )
    }

}
