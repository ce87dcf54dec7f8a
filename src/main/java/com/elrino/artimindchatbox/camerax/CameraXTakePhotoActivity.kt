/*
 * Shows a camera preview, takes a photo, displays it in a result banner and returns the photo's
 * file name to the caller. State that must survive recreation is kept in CameraStateViewModel:
 * whether a result is showing, its uri and its file name. A backButton tap calls takePicture,
 * whose success callback stores that state and calls showResultView. showResultView loads the
 * cached file as a bitmap off the main thread. The back handler either clears the result to return
 * to the preview or finishes, and subtitleView finishes with RESULT_OK.
 */
package com.elrino.artimindchatbox.camerax

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.camera.core.CameraInfoUnavailableException
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.camera.CameraController
import app.camera.CameraStateViewModel
import app.di.LayoutIds
import app.ui.base.BaseActivity
import app.ui.binding.CameraPreviewBinding
import app.util.addTo
import app.util.clicks
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.TimeUnit

class CameraXTakePhotoActivity : BaseActivity<CameraPreviewBinding>() {
    override fun getLayoutId(): Int {
        return LayoutIds.activityCameraXTakePhoto
    }

    private val cameraController by lazy { CameraController(this) }
    private val TAG = "CameraXTakePhotoActivit"
    private val cameraViewModel: CameraStateViewModel by viewModels<CameraStateViewModel>()

    override fun initViews() {
        super.initViews()
        // While a result is shown, back dismisses it and returns to the preview instead of
        // closing; only with no result does it finish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (cameraViewModel.isShowingResult) {
                    cameraViewModel.clearState()
                    binding.bannerCountdown.root.visibility = View.GONE
                    // Drops the banner's bitmap so the captured image is not kept referenced after
                    // dismissal.
                    binding.bannerCountdown.iconView.setImageBitmap(null)
                } else {
                    finish()
                }
            }
        })
        // throttleFirst passes the first tap and drops any within the next 1500 ms, so a double
        // tap gives one capture; the filter blocks capture while a result is on screen.
        binding.backButton.clicks()
            .throttleFirst(1500, TimeUnit.MILLISECONDS)
            .filter { !cameraViewModel.isShowingResult }
            .subscribe {
                cameraController.takePicture(
                    onSuccess = { uri, fileName ->
                        runOnUiThread {
                            cameraViewModel.resultUri = uri
                            cameraViewModel.fileName = fileName
                            cameraViewModel.isShowingResult = true
                            showResultView()
                        }
                    },
                ) {
                    //on take photo
                    binding.root.postDelayed({
                        binding.root.foreground = ColorDrawable(Color.WHITE)
                        binding.root.postDelayed({
                            binding.root.foreground = null
                        }, 50L)
                    }, 100)
                }
            }.addTo(disposables)

        binding.shutterButton.apply {
            // Starts disabled until updateCaptureButton, run from observeLifecycle, reports the
            // camera as available.
            isEnabled = false
            setOnClickListener {
                cameraController.switchCamera()
            }
        }
        binding.timerText.setOnClickListener {
            // Goes through the dispatcher so the back callback above decides between dismissing
            // and finishing.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun initListeners() {
        super.initListeners()
        setImmersiveMode(true)
        // After recreation the view model still holds the result, so the banner is rebuilt.
        if (cameraViewModel.isShowingResult) {
            showResultView()
        }
        cameraController.apply {
            setPreviewView(binding.previewView)
            observeLifecycle {
                updateCaptureButton()
            }
            setOnUpdateShowingBackCameraState {
                cameraViewModel.showingBackCamera = it
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.bannerCountdown.iconView.setImageBitmap(null)
    }

    private fun showResultView() {
        binding.bannerCountdown.root.visibility = View.VISIBLE
        binding.bannerCountdown.titleView.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.bannerCountdown.subtitleView.setOnClickListener {
            setResult(
                RESULT_OK,
                Intent().apply {
                    // The caller reads the file name under ARG_NAME_FILE; the file itself sits in
                    // cacheDir.
                    putExtra(ARG_NAME_FILE, cameraViewModel.fileName)
                },
            )
            finish()
        }

        lifecycleScope.launch {
            // Glide's submit().get() blocks until the bitmap is ready, so it runs on the IO
            // dispatcher and only setImageBitmap returns to Main.
            withContext(Dispatchers.IO) {
                val uriForFile = FileProvider.getUriForFile(
                    this@CameraXTakePhotoActivity,
                    "com.artimind.alledor.artgenerator.artavatar.provider",
                    File(cacheDir, cameraViewModel.fileName),
                )
                val bitmap = Glide.with(this@CameraXTakePhotoActivity)
                    .asBitmap()
                    .load(uriForFile)
                    .submit()
                    .get()
                withContext(Dispatchers.Main) {
                    binding.bannerCountdown.iconView.setImageBitmap(bitmap)
                }
            }
        }
    }

    private fun updateCaptureButton() {
        try {
            binding.shutterButton.isEnabled = cameraController.isCameraAvailable()
        } catch (e: CameraInfoUnavailableException) {
            binding.shutterButton.isEnabled = false
        }
    }


    companion object {
        const val ARG_NAME_FILE = "ARG_NAME_FILE"

        /**
         * The caller passes its own launcher so the RESULT_OK intent reaches that launcher's
         * registered callback.
         */
        fun launch(launcher: ActivityResultLauncher<Intent>, context: Context) {
            launcher.launch(
                Intent(context, CameraXTakePhotoActivity::class.java),
            )
        }
    }
}
