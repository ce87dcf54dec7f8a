/*
 * Drives CameraX for one activity by binding a preview and a low-latency still capture to the
 * activity's lifecycle, then writing each photo to a temporary file in the cache directory. Setup
 * runs as a chain: onCreate posts to the preview view, a lifecycleScope coroutine awaits the
 * camera provider, picks a lens with the back camera preferred, calls the ready callback and then
 * binds the use cases. setPreviewView must be called before the lifecycle reaches onCreate,
 * because a null view means nothing is posted and setup never starts. cameraProvider, imageCapture
 * and usingBackCamera are shared by setup, switchCamera and takePhoto.
 */
package com.elrino.artimindchatbox.camerax

import android.content.ContentValues
import android.net.Uri
import android.os.Build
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
import app.camera.OutputFormat
import com.elrino.artimindchatbox.R
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

class CameraXTakePhotoExecutor(private val activity: AppCompatActivity) {

    companion object

    /**
     * Stays null until setUpCamera's await returns, so the has-camera checks report false before
     * then.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Replaced with a new instance on every bind; takePhoto does nothing while it is null.
     */
    private var imageCapture: ImageCapture? = null

    private var camera: Camera? = null
    private var usingBackCamera = false
    private var previewView: PreviewView? = null
    /**
     * A no-op until setCameraStateListener replaces it; it fires on every lens change, including
     * the first choice made during setup.
     */
    private var onCameraStateChanged: (Boolean) -> Unit = {}

    /**
     * Capture callbacks run on this thread, not the main thread. It is shut down when the activity
     * is destroyed.
     */
    private val singleThreadExecutor by lazy { Executors.newSingleThreadExecutor() }

    private fun bindUseCases() {
        // Throws IllegalStateException with this message if called before setUpCamera has stored a
        // provider, for example when switchCamera runs too early.
        val provider = checkNotNull(cameraProvider) {
            "Camera initialization failed."
        }

        val selector = CameraSelector.Builder().requireLensFacing(getLensFacing()).build()

        // Targets 1280x720 and falls back to the closest larger size, then the closest smaller
        // one. Preview and capture share this selector.
        val selectResolution =
            ResolutionSelector.Builder()
                .setAllowedResolutionMode(
                    ResolutionSelector.PREFER_CAPTURE_RATE_OVER_HIGHER_RESOLUTION
                )
                .setResolutionStrategy(
                    ResolutionStrategy(
                        Size(1280, 720),
                        ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER,
                    ),
                ).build()

        val preview = Preview.Builder()
            .setResolutionSelector(selectResolution)
            .build()

        val imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setResolutionSelector(selectResolution)
            .build()
        this.imageCapture = imageCapture
        // Clears earlier bindings so that a lens switch replaces the old use cases instead of
        // adding to them.
        provider.unbindAll()

        try {
            camera = provider.bindToLifecycle(
                activity,
                selector,
                preview,
                imageCapture,
            )
            // The surface is attached only after binding succeeds; a null previewView passes a
            // null provider.
            preview.setSurfaceProvider(previewView?.surfaceProvider)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun getCameraExecutor(): ExecutorService {
        return singleThreadExecutor
    }

    private fun getLensFacing(): Int {
        return if (usingBackCamera) {
            CameraSelector.LENS_FACING_BACK
        } else {
            CameraSelector.LENS_FACING_FRONT
        }
    }

    private fun hasBackCamera() = cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false


    private fun hasFrontCamera() = cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false

    private fun setUsingBackCamera(value: Boolean) {
        usingBackCamera = value
        onCameraStateChanged(value)
    }

    /**
     * Suspends on the activity's lifecycleScope. If neither lens exists, it shows the message,
     * finishes the activity and returns without calling onReady or binding.
     */
    private suspend fun setUpCamera(onReady: () -> Unit) {
        cameraProvider = ProcessCameraProvider.getInstance(activity).await()
        try {
            // Prefer the back camera, fall back to the front one
            if (hasBackCamera()) {
                setUsingBackCamera(true)
            } else if (hasFrontCamera()) {
                setUsingBackCamera(false)
            } else {
                throw IllegalStateException("Back and front camera are unavailable")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
            activity.finish()
            return
        }
        // Runs after the lens is chosen, so hasAnyCamera already reflects the loaded provider when
        // the callback reads it.
        onReady()
        bindUseCases()
    }

    fun initializeCamera(onUpdateCameraSwitchButton: () -> Unit) {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)

                previewView?.implementationMode = PreviewView.ImplementationMode.COMPATIBLE

                // Posting defers setup to the view's message queue. If previewView is null here,
                // nothing is posted.
                previewView?.post {
                    activity.lifecycleScope.launch {
                        setUpCamera(onUpdateCameraSwitchButton)
                    }
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                singleThreadExecutor.shutdown()
            }
        })
    }

    fun hasAnyCamera(): Boolean = hasBackCamera() || hasFrontCamera()

    fun setCameraStateListener(onUpdateShowingBackCameraState: (Boolean) -> Unit) {
        onCameraStateChanged = onUpdateShowingBackCameraState
    }

    fun setPreviewView(previewView: PreviewView) {
        this.previewView = previewView
    }

    /**
     * On the back camera, the result is false (front) when a front camera exists, otherwise true
     * if a back camera exists. On the front camera, the result is true only when a back camera
     * exists. Binding is then redone with the new lens.
     */
    fun switchCamera() {
        setUsingBackCamera(
            if (usingBackCamera) {
                !hasFrontCamera() && hasBackCamera()
            } else {
                hasBackCamera()
            },
        )
        bindUseCases()
    }

    fun takePhoto(
        outputName: String = System.currentTimeMillis().toString(),
        outputType: OutputFormat = OutputFormat.JPG,
        onSuccess: (Uri?, String) -> Unit = { _, _ -> },
        onError: (Exception) -> Unit = {},
        onFlashAction: () -> Unit = {},
    ) {
        val captureUseCase = imageCapture ?: return

        // For example, "1700" with a format named JPG gives "1700.jpg".
        val outputNameExtension = "$outputName.${outputType.name.lowercase()}"

        val contentValues =
            ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, outputNameExtension)
                put(MediaStore.MediaColumns.MIME_TYPE, outputType.mimeType)
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/${activity.resources.getString(
                        R.string.pictures_folder_name)}")
                }
            }

        // Mirror the saved image when the front camera is used
        val metadata =
            ImageCapture.Metadata().apply {
                isReversedHorizontal = !usingBackCamera
            }

        // Captured from the temp file, whose name is "CameraX_", a generated middle part and the
        // format's extension, and passed to onSuccess.
        var fileName = ""
        val tempFile =
            File.createTempFile("CameraX_", ".${outputType.name.lowercase()}", activity.cacheDir).apply {
                fileName = this.name
            }

        val outputFileOptions =
            ImageCapture.OutputFileOptions.Builder(tempFile)
                .setMetadata(metadata)
                .build()

        // Both callbacks are invoked on the single-thread executor, so callers must switch threads
        // before touching views.
        captureUseCase.takePicture(
            outputFileOptions,
            getCameraExecutor(),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    onError.invoke(exc)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    onSuccess.invoke(output.savedUri, fileName)
                }
            },
        )
        // Runs right after the capture is requested, before the image has been saved or has
        // failed.
        onFlashAction.invoke()
    }
}
