/*
 * Drives an image-result screen. It merges the repository's category and style streams into
 * display categories. It builds before/after slider bitmaps with Glide, sends the source image and
 * a prompt to the generation API, and keeps each response as a cache PNG inside a growing list of
 * generated photos. It can also export a photo to the shared Pictures gallery. Several steps share
 * mutable state: `currentStyle` must be set before a regeneration response arrives, and
 * `styleCategories` and `styles` are only rewritten while `cmsStyle` is being collected.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.lifecycle.viewModelScope
import api.ArtApiService
import app.permissions.BaseViewModel
import app.billing.PremiumManager
import app.bitmap.BitmapScaler
import app.bitmap.BitmapUtil
import com.elrino.artimindchatbox.data.DataManager
import com.elrino.artimindchatbox.data.model.PhotoGeneratedModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.database.entity.ArtStyleItem
import app.database.entity.CategoryArtEntity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import app.analytics2.PhotoManager
import app.repository.StyleRepository
import retrofit2.Response
import app.util.addTo
import app.image.RoundedCornersTransform
import app.util.Holder
import app.util.UploadHelper
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@HiltViewModel
class UsResultViewModel @Inject constructor(
    private val alleDorRepository: StyleRepository
) : BaseViewModel() {

    companion object {
        private val TAG = UsResultViewModel::class.java.simpleName
    }

    /**
     * Maps a style id to its selection flag; a later set for the same id overwrites it, and ids
     * never set read as false.
     */
    private val styleSelectionMap: MutableMap<String, Boolean> = LinkedHashMap()

    var selectedPhoto: PhotoGeneratedModel? = null
        private set

    private var currentStyle: StyleModel? = null
    val selectedStyle: StyleModel?
        get() = currentStyle

    /**
     * Set by `addPhotoToList` to the position `indexOf` finds for the photo just appended;
     * `addPhotoForStyle` leaves it unchanged.
     */
    var photoIndex: Int = 0
        private set

    var stylePosition: Int = 0

    private var nsfw = false

    /**
     * Counts the regeneration requests that got past the null checks in `startReGenerate`.
     */
    private var requestCount = 0

    private val sliderStateFlow = MutableStateFlow(ResultUiState())
    val sliderState: StateFlow<ResultUiState> = sliderStateFlow.asStateFlow()

    /**
     * Stays -1 when the selected style was resolved from the default `styles` list rather than
     * from a CMS category.
     */
    var categoryIndex: Int = -1
        private set

    /**
     * -1 means `selectInitialStyle` found no style with a matching id.
     */
    var styleIndex: Int = -1
        private set

    private val _generateStatus = MutableStateFlow(TaskStatus.IDLE)
    val generateStatus: StateFlow<TaskStatus> = _generateStatus.asStateFlow()

    val savedPhotos: MutableSet<PhotoGeneratedModel> = LinkedHashSet()

    var styleCategories: List<StyleCategory> = emptyList()

    /**
     * Kept mutable because `cmsStyle` replaces entries in place with CMS copies.
     */
    val styles: MutableList<StyleModel> by lazy { DataManager.getInstance().getStyleModels().toMutableList() }

    private val _generatedPhotos = MutableStateFlow<List<PhotoGeneratedModel>>(ArrayList())
    val generatedPhotos: StateFlow<List<PhotoGeneratedModel>> = _generatedPhotos.asStateFlow()

    private val categoryFlow: Flow<List<ArtStyleItem>> = alleDorRepository.observeCategories()

    private val styleFlow: Flow<List<StyleModel>> = alleDorRepository.observeStyles()

    /**
     * Re-runs whenever either source emits, using the latest value of each. It runs on IO and
     * replays the last result to new collectors. It keeps the upstream alive for 5 seconds after
     * the last collector leaves.
     */
    val cmsStyle: SharedFlow<List<StyleCategory>> =
        combine(categoryFlow, styleFlow) { categoryItems, styleModels ->
            var categories: MutableList<StyleCategory> = ArrayList()
            if (categoryItems.isNotEmpty()) {
                // Bỏ qua danh mục đầu tiên
                val firstCategoryId = categoryItems[0].id
                // Example: categories [A, B, C] become [B, C], each holding only the styles whose
                // `category` equals that category's id.
                categories = categoryItems
                    .filter { it.id != firstCategoryId }
                    .map { item ->
                        StyleCategory(
                            item.id,
                            item.name,
                            ArrayList(styleModels.filter { it.category == item.id })
                        )
                    }
                    .toMutableList()
                if (categories.isNotEmpty()) {
                    for (category in categories) {
                        // If one style id appears in two categories, it is removed from both, and
                        // the later category's copy ends up in `styles`, still carrying the
                        // default name and thumbnails.
                        val size = styles.size
                        for (index in 0 until size) {
                            // Style đã có trong danh sách mặc định: bỏ khỏi danh mục,
                            // thay bằng bản CMS nhưng giữ tên và thumbnail cũ
                            val match = category.styles.firstOrNull { it.id == styles[index].id }
                            if (match != null) {
                                category.styles.remove(match)
                                styles[index] = match.copy(
                                    name = styles[index].name,
                                    thumbnails = styles[index].thumbnails
                                )
                            }
                        }
                    }
                }
            }
            // A side effect of collection, so `styleCategories` stays empty until something has
            // collected `cmsStyle` at least once.
            styleCategories = categories
            categories
        }
            .flowOn(Dispatchers.IO)
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

    /**
     * Both bitmaps load in parallel, and the slider is updated only when both succeed. If either
     * fails, `coroutineScope` cancels the other, the error is logged and the slider state keeps
     * its previous pair.
     */
    fun updateSlider(context: Context, beforeUrl: String, afterUrl: String, width: Int, height: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                coroutineScope {
                    val bitmapOriginDeferred = async { loadScaledBitmap(context, beforeUrl, width, height) }
                    val bitmapAiDeferred = async { loadScaledBitmap(context, afterUrl, width, height) }

                    val origin = bitmapOriginDeferred.await()
                    val ai = bitmapAiDeferred.await()

                    sliderStateFlow.update { it.copy(bitmapSlider = Pair(origin, ai)) }
                }
            } catch (e: Exception) {
                Log.e(simpleName, "updateSlider: ", e)
            }
        }
    }

    /**
     * Tải ảnh từ [url] rồi **scale** về đúng kích thước slider để giảm RAM.
     */
    private suspend fun loadScaledBitmap(
        context: Context,
        url: String,
        width: Int,
        height: Int
    ): Bitmap = suspendCoroutine { cont ->
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override((width * 0.7f).toInt(), (height * 0.7f).toInt())
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Bitmap>() {
                // Glide begins a failed load again when the screen starts again, so only the first result resumes.
                var resumed = false

                // Glide is asked for 70% of the target size, e.g. 1000x800 becomes 700x560. The
                // result is then scaled to the full width and height.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (resumed) return
                    resumed = true
                    try {
                        val scaled = BitmapScaler.scaleBitmap(resource, width.toFloat(), height.toFloat())
                        cont.resume(scaled)
                    } catch (e: Exception) {
                        Log.e(simpleName, "onResourceReady: ", e)
                        // If scaling throws, the unscaled Glide bitmap is delivered instead of
                        // failing the load.
                        cont.resume(resource)
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // The exception propagates out of `await` in `updateSlider`, where it is
                    // caught and logged.
                    if (!resumed) cont.resumeWithException(IllegalStateException("Failed to load $url"))
                    resumed = true
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    /**
     * A null `imagePath` or `prompt` reports `onError` straight away without touching
     * `generateStatus`. Otherwise the status becomes PROCESSING, and an upload with an empty
     * negative prompt is started on IO.
     */
    fun startReGenerate(
        context: Context,
        imagePath: String?,
        prompt: String?,
        onSuccess: (PhotoGeneratedModel?) -> Unit,
        onError: () -> Unit
    ) {
        if (imagePath != null && prompt != null) {
            requestCount++
            _generateStatus.update { TaskStatus.PROCESSING }
            viewModelScope.launch(Dispatchers.IO) {
                val filePart = UploadHelper.createImagePart(context, imagePath)
                val promptPart = prompt.toRequestBody("text/plain".toMediaType())
                val negativePart = "".toRequestBody("text/plain".toMediaType())
                val observable = ArtApiService.instance.generateImage(filePart, promptPart, negativePart)
                    .doOnSubscribe { onStartGenerate() }
                // The subscription is registered with `compositeDisposable` only when that is
                // non-null; otherwise it is not tracked.
                val disposables = compositeDisposable
                observable.subscribe(
                    { response -> onSuccess(handleResponse(context, response)) },
                    { throwable -> handleError(onError, throwable) },
                    { },
                    { disposable -> disposables?.let { disposable.addTo(it) } }
                )
            }
            // Keeps the valid path from falling through to `onError`.
            return
        }
        onError()
    }

    private fun onStartGenerate() {
        subject.onNext(Holder(true))
    }

    private fun handleError(
        onError: () -> Unit,
        it: Throwable
    ) {
        // The ERROR status is set before the caller's callback runs, so the callback already sees
        // it.
        _generateStatus.update { TaskStatus.ERROR }
        onError()
    }

    private fun handleResponse(
        context: Context,
        it: Response<ResponseBody>
    ): PhotoGeneratedModel? {
        // Only the exact header value "yes" marks the result NSFW; a missing header counts as
        // "no".
        val nsfwHeader = it?.headers()?.get("nsfw") ?: "no"
        val isNsfw = nsfwHeader == "yes"
        Log.i(simpleName, "startGenerate: nsfwHeader-$nsfwHeader")
        val path = it.body()?.let { body ->
            saveResponseBody(context, body)
        }
        var photoGeneratedModel: PhotoGeneratedModel? = null
        // A model is built only if a style is selected and the body was saved. Otherwise the
        // caller receives null while the status still becomes COMPLETED.
        if (selectedStyle != null && path != null) {
            photoGeneratedModel = PhotoGeneratedModel(selectedStyle!!, path, isNotSafeForWork = isNsfw)
        }
        if (photoGeneratedModel != null) {
            addPhotoToList(photoGeneratedModel)
        }
        _generateStatus.update { TaskStatus.COMPLETED }
        return photoGeneratedModel
    }

    private fun addPhotoToList(model: PhotoGeneratedModel) {
        // Builds a new list instead of mutating the current one, so the StateFlow sees an unequal
        // value and emits it.
        val current = _generatedPhotos.value.toMutableList()
        current.add(model)
        photoIndex = current.indexOf(model)
        _generatedPhotos.update { current }
    }

    fun loadAiBitmap(context: Context, generateUrl: String) {
        // The result lands in `bitmapGenerating` with 20-px rounded corners. A failed load leaves
        // the previous value in place.
        viewModelScope.launch(Dispatchers.IO) {
            Glide.with(context)
                .asBitmap()
                .load(generateUrl)
                .transform(RoundedCornersTransform(20))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        sliderStateFlow.update { it.copy(bitmapGenerating = resource) }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    fun loadOriginalBitmap(context: Context, url: String) {
        // The full-size bitmap goes to `bitmapLock`. No failure handler is set, so a failed load
        // leaves the state unchanged.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    sliderStateFlow.update { it.copy(bitmapLock = resource) }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    fun loadPreviewBitmap(context: Context, url: String) {
        // `override(200)` requests a 200x200 target. The rounded result is stored as `bitmapAi`.
        Glide.with(context)
            .asBitmap()
            .override(200)
            .transform(RoundedCornersTransform(10))
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    sliderStateFlow.update { it.copy(bitmapAi = resource) }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    fun updateImagePath(path: String) {
        sliderStateFlow.update { it.copy(originalPath = path) }
    }

    /**
     * CMS categories are searched first and the first id match wins, e.g. a match at category 1,
     * position 3 sets indices 1 and 3. `return` exits the whole function, and `stylePosition` is
     * updated only on the fallback path.
     */
    fun selectInitialStyle(initialStyle: StyleModel) {
        styleIndex = -1
        setSelectedStyle(initialStyle)
        styleCategories.forEachIndexed { categoryPosition, category ->
            category.styles.forEachIndexed { position, style ->
                if (style.id == initialStyle.id) {
                    categoryIndex = categoryPosition
                    styleIndex = position
                    return
                }
            }
        }
        // Không có trong danh mục CMS: tìm trong danh sách style mặc định
        if (styleIndex == -1) {
            // Styles that `cmsStyle` moved into `styles` were removed from their categories, so
            // they resolve here. If nothing matches, `styleIndex` stays -1 and `categoryIndex`
            // keeps its earlier value.
            styles.forEachIndexed { position, style ->
                if (style.id == initialStyle.id) {
                    categoryIndex = -1
                    styleIndex = position
                    stylePosition = position
                    return
                }
            }
        }
    }

    suspend fun fetchCategoryDetail(style: StyleModel): CategoryArtEntity? {
        // The repository lookup uses the style's category id, not the style id.
        return alleDorRepository.fetchStyleResult(style.category)
    }

    fun addPhotoForStyle(initialStyle: StyleModel) {
        // The original image path stands in as the photo for the initial style, tagged with the
        // current `nsfw` flag. Nothing happens when no path is set.
        val originPath = PhotoManager.getInstance().imagePath
        if (originPath != null) {
            val model = PhotoGeneratedModel(initialStyle, originPath, isNotSafeForWork = nsfw)
            selectedPhoto = model
            val current = _generatedPhotos.value.toMutableList()
            current.add(model)
            _generatedPhotos.update { current }
        }
    }

    fun hasGeneratedPhotoFor(style: StyleModel?): Boolean =
        style != null && _generatedPhotos.value.any { it.styleModel.id == style.id }

    fun setSelectedStyle(newStyle: StyleModel) {
        currentStyle = newStyle
    }

    fun setPhotoGenerated(model: PhotoGeneratedModel) {
        selectedPhoto = model
    }

    fun setNsfw(nsfw: Boolean) {
        this.nsfw = nsfw
    }

    fun setStyleSelected(styleId: String, value: Boolean) {
        styleSelectionMap[styleId] = value
    }

    fun isStyleSelected(styleId: String?): Boolean {
        if (styleId == null) {
            return false
        }
        return styleSelectionMap[styleId] ?: false
    }

    fun isStylePremiumLocked(style: StyleModel?): Boolean =
        style != null && !PremiumManager.getInstance().isPurchased() && style.isPremiumStyle

    fun resetGenerateStatus() {
        viewModelScope.launch {
            _generateStatus.update { TaskStatus.IDLE }
        }
    }

    private fun saveResponseBody(context: Context, body: ResponseBody): String {
        // Each response gets a fresh random name in the cache directory. The `.png` extension is
        // used whatever the body holds.
        val file = File(context.cacheDir, "${UUID.randomUUID()}.png")
        body.byteStream().use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                var read: Int
                // Copies in 1 KB chunks until the stream reports -1, then returns the file's path.
                while (input.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        }
        return file.path
    }

    fun download(
        context: Context,
        path: String,
        resolution: Int,
        isWatermark: Boolean,
        watermarkRes: Int,
        success: (Boolean, Uri?) -> Unit,
        isLowQuality: Boolean
    ) {
        // Runs on `viewModelScope` and switches to IO for stream and bitmap work. Every failure
        // path reports `success(false, null)` exactly once.
        viewModelScope.launch {
            var inputStream: InputStream? = null
            try {
                var imageUri: Uri? = null
                // Without a '/', lastIndexOf gives -1 and the whole path becomes the name.
                val fileName = path.substring(path.lastIndexOf("/") + 1)
                val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val relative = Environment.DIRECTORY_PICTURES

                inputStream = withContext(Dispatchers.IO) {
                    FileInputStream(path)
                }
                var outputStream: OutputStream? = null
                // From Android Q on, the image is added as a MediaStore row under Pictures.
                // Earlier versions write a file directly into the public Pictures directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues()
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    values.put(
                        MediaStore.MediaColumns.MIME_TYPE,
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("png")
                    )
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, relative)
                    val contentResolver = context.contentResolver
                    val uri = context.contentResolver.insert(collection, values)
                    imageUri = uri
                    // A null insert result means the gallery row could not be created, so nothing
                    // is written.
                    if (uri == null) {
                        success(false, null)
                        return@launch
                    } else {
                        outputStream = contentResolver.openOutputStream(uri)
                    }
                } else {
                    val file = File(
                        Environment.getExternalStoragePublicDirectory(relative).absolutePath,
                        fileName
                    )
                    outputStream = withContext(Dispatchers.IO) {
                        FileOutputStream(file)
                    }
                    imageUri = Uri.fromFile(file)
                }
                if (outputStream == null) {
                    success(false, null)
                    return@launch
                }
                // Order matters here: downscale for low quality, then add the watermark, then
                // scale for the 720 case. For example, a 1024-px edge times 0.703125 becomes 720
                // px.
                val saved = withContext(Dispatchers.IO) {
                    try {
                        var bitmap = BitmapUtil.decodeFile(path)
                        if (bitmap != null) {
                            if (isLowQuality) {
                                bitmap = BitmapUtil.scaleBitmap(bitmap, 0.8f)
                            }
                            if (isWatermark) {
                                bitmap = with(BitmapUtil) { bitmap!!.addWatermark(context, watermarkRes) }
                            }
                            val output = if (resolution == 720) BitmapUtil.scaleBitmap(bitmap, 0.703125f) else bitmap
                            val quality = if (isLowQuality) 80 else 100
                            output.compress(Bitmap.CompressFormat.PNG, quality, outputStream!!)
                            outputStream?.flush()
                            outputStream?.close()
                            true
                        } else {
                            // This call runs inside the IO context, unlike the other `success`
                            // calls. Returning false afterwards keeps the success branch below
                            // from firing.
                            success(false, null)
                            false
                        }
                    } finally {
                        outputStream?.close()
                    }
                }
                if (saved) {
                    success(true, imageUri)
                }
            } catch (e: Exception) {
                // Any exception, including a failed `FileInputStream` on a missing path, is
                // reported as a failed save.
                success(false, null)
            } finally {
                // Closing the input stream happens on IO whether or not the save succeeded.
                withContext(Dispatchers.IO) {
                    inputStream?.close()
                }
            }
        }
    }
}
