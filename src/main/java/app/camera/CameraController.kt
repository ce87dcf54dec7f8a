/*
 * Drives a CameraX camera for one activity: it picks a lens, binds a preview and a still-capture
 * use case to the activity lifecycle, and saves photos to files. The host calls setPreviewView and
 * setOnUpdateShowingBackCameraState, then observeLifecycle, before the activity's create event.
 * That event posts setUpCamera onto the preview view, which stores the provider, chooses the back
 * lens when present and calls bindUseCases. switchCamera flips the shared isShowingBackCamera flag
 * and rebinds, and takePicture uses the current imageCapture together with a lazily created
 * single-thread executor that onDestroy shuts down.
 */
package app.camera

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Size
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.await
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.di.IdsMain
import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

class CameraController(private val activity: AppCompatActivity) {

    /**
     * Which lens is bound; set by setUpCamera and switchCamera, and read both when binding and
     * when deciding whether to mirror a photo.
     */
    private var isShowingBackCamera: Boolean = false
    private var previewView: PreviewView? = null

    /**
     * Null until bindUseCases runs; takePicture returns without doing anything while it is null.
     */
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null
    /**
     * Stored by setUpCamera; while it is still null, bindUseCases throws and switchCamera resolves
     * every branch to false.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Told the lens choice after setup and after each switch; it is a no-op until
     * setOnUpdateShowingBackCameraState replaces it.
     */
    private var onShowingBackCameraChanged: (Boolean) -> Unit = ::ignoreShowingState

    /**
     * Lazy so no thread starts unless a picture is taken; onDestroy checks isInitialized so it
     * never creates an executor just to shut it down.
     */
    private val executorLazy: Lazy<ExecutorService> =
        lazy(initializer = ::createExecutor)

    private fun createExecutor(): ExecutorService = Executors.newSingleThreadExecutor()

    private val executor: ExecutorService
        get() = executorLazy.value

    private fun doNothing() {}

    private fun ignoreShowingState(isShowing: Boolean) {}

    private fun ignoreSavedUri(uri: Uri?, fileName: String) {}

    private fun ignoreError(throwable: Exception) {}

    private suspend fun setUpCamera(onUpdateCameraSwitchButton: () -> Unit) {
        // await suspends the coroutine until the provider future completes, without blocking the
        // main thread.
        val provider = ProcessCameraProvider.getInstance(activity).await()
        cameraProvider = provider
        // Any failure here, including a device with no camera, is shown as a toast and finishes
        // the activity.
        try {
            // Prefer the back camera, fall back to the front one.
            when {
                provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) -> isShowingBackCamera = true
                provider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) -> isShowingBackCamera = false
                else -> throw IllegalStateException(MESSAGE_ERROR_NO_CAMERA)
            }

            onShowingBackCameraChanged(isShowingBackCamera)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Toast.makeText(activity, exception.message, Toast.LENGTH_SHORT).show()
            activity.finish()
        }
        // Runs once the provider is stored, so the host's callback can already query
        // isCameraAvailable.
        onUpdateCameraSwitchButton()
        bindUseCases()
    }

    private fun bindUseCases() {
        // Needs setUpCamera to have stored the provider first; a switchCamera call made before
        // that ends here with an exception.
        val cameraProvider = cameraProvider ?: let {
            throw IllegalStateException(MESSAGE_ERROR_CAMERA_INIT_FAILED)
        }

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(
                if (isShowingBackCamera) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT
            )
            .build()

        val resolution1280720 = Size(1280, 720)

        // Preview and capture share one selector: both ask for 1280x720, take the closest larger
        // size if that is missing, else the closest smaller one, and favour sizes that keep a
        // higher capture rate.
        val resolutionSelector = ResolutionSelector.Builder()
            .setAllowedResolutionMode(ResolutionSelector.PREFER_CAPTURE_RATE_OVER_HIGHER_RESOLUTION)
            .setResolutionStrategy(
                ResolutionStrategy(resolution1280720, ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER)
            )
            .build()

        val preview = Preview.Builder().setResolutionSelector(resolutionSelector).build()
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setResolutionSelector(resolutionSelector)
            .build()

        // Clears the earlier binding first, so a camera switch replaces the old lens rather than
        // adding a second set of use cases.
        cameraProvider.unbindAll()
        // Binding failures are only printed to the stack trace.
        try {
            camera = cameraProvider.bindToLifecycle(
                activity,
                cameraSelector,
                preview,
                imageCapture
            )
            // Attached after binding; with no preview view set, null is passed and the preview
            // gets no surface.
            preview.setSurfaceProvider(previewView?.surfaceProvider)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun observeLifecycle(onUpdateCameraSwitchButton: () -> Unit) {
        activity.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                    // COMPATIBLE makes the view render through a TextureView rather than a
                    // SurfaceView.
                    previewView?.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                    // Setup starts only when the view's queue runs this task, so with no preview
                    // view set it never starts; lifecycleScope cancels the coroutine if the
                    // activity is destroyed.
                    previewView?.post {
                        activity.lifecycleScope.launch { setUpCamera(onUpdateCameraSwitchButton) }
                    }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    if (executorLazy.isInitialized()) executor.shutdown()
                }
            }
        )
    }

    /**
     * Elvis binds tighter than ||, so this is true when either lens exists; before the provider is
     * stored, both defaults give false.
     */
    fun isCameraAvailable(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: let {
            false
        } || cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: let {
            false
        }
    }

    /**
     * Set it before setup starts to receive the initial lens choice.
     */
    fun setOnUpdateShowingBackCameraState(onUpdateShowingBackCameraState: (Boolean) -> Unit) {
        onShowingBackCameraChanged = onUpdateShowingBackCameraState
    }

    fun setPreviewView(previewView: PreviewView) {
        this.previewView = previewView
    }

    fun switchCamera() {
        // From the back camera go to the front one if present; otherwise stay on what's available.
        isShowingBackCamera = if (isShowingBackCamera) {
            // Examples: back with a front lens gives front; back with only a back lens stays back;
            // front with a back lens gives back; front with only a front lens stays front.
            if (cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false) false
            else cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
        } else {
            cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
        }
        onShowingBackCameraChanged(isShowingBackCamera)

        bindUseCases()
    }

    fun takePicture(
        outputName: String = System.currentTimeMillis().toString(),
        outputType: OutputFormat = OutputFormat.JPG,
        onSuccess: (Uri?, String) -> Unit = ::ignoreSavedUri,
        onError: (Exception) -> Unit = ::ignoreError,
        onFlashAction: () -> Unit = ::doNothing,
    ) {
        // Returns silently when nothing is bound yet, so no callback runs, not even onFlashAction.
        val imageCapture = this.imageCapture ?: return
        val fileName = outputName + "." + outputType.name.lowercase(Locale.ROOT)

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, outputType.mimeType)
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {

                val pathRaw = activity.resources.getString(
                    IdsMain.pictures_folder_name
                )
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    "${Environment.DIRECTORY_PICTURES}/$pathRaw"
                )
            }
        }

        // Front-camera shots are mirrored left to right; back-camera shots are saved as captured.
        val metadata = ImageCapture.Metadata().apply {
            isReversedHorizontal = !isShowingBackCamera
        }

        // The photo goes to a new file in the app's cache directory, named like CameraX_ plus a
        // generated number plus .jpg; onSuccess gets that file name.
        val tmpFile = File.createTempFile(
            /* prefix = */ FILENAME_PREFIX,
            /* suffix = */ "." + outputType.name.lowercase(Locale.ROOT),
            /* directory = */ activity.cacheDir,
        )

        val outputFileResults = ImageCapture.OutputFileOptions
            .Builder(tmpFile)
            .setMetadata(metadata)
            .build()

        // The capture runs asynchronously, and both callbacks run on the single-thread executor
        // rather than the main thread, so UI work inside them must switch threads.
        imageCapture.takePicture(
            outputFileResults,
            executor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // savedUri is nullable; the second argument is the temp file's name, not
                    // outputName.
                    onSuccess(outputFileResults.savedUri, tmpFile.name)
                }

                override fun onError(exception: ImageCaptureException) {
                    onError(exception)
                }
            },
        )

        // Runs after takePicture returns, independent of onSuccess and onError.
        onFlashAction()
    }

    companion object {
        private const val MESSAGE_ERROR_NO_CAMERA = "Back and front camera are unavailable"
        private const val MESSAGE_ERROR_CAMERA_INIT_FAILED = "Camera initialization failed."
        private const val FILENAME_PREFIX = "CameraX_"
    }
}
