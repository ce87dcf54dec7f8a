/*
 * Hosts the AI avatar feature as Compose content. onCreate sets the window background and hides
 * the navigation bar. It builds one app state from the injected network monitor and shares it with
 * the back handler, the AiAvatarApp tree and a download-complete broadcast listener. The listener
 * writes into that state's download fields and into the download view model.
 */
package com.elrino.artimindchatbox.classes.main.aiavatar

import android.app.DownloadManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import avatarapp.AiAvatarApp
import com.elrino.artimindchatbox.R
import dagger.hilt.android.AndroidEntryPoint
import designsystem.UI
import designsystem.rememberImeController
import events.AppEvents
import javax.inject.Inject
import network.NetworkMonitor
import receiver.BroadcastReceiverRegister

@AndroidEntryPoint
class AiAvatarActivity : AiAvatarHiltBaseActivity() {
    /**
     * Filled by Hilt during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var networkMonitor: NetworkMonitor

    private fun hideSystemBars() {

        // On API 30 and above, only the navigation bar is hidden and an edge swipe shows it
        // briefly; older versions use the deprecated flags, which also hide the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+
            val controller = window.insetsController!!
            controller.hide(android.view.WindowInsets.Type.navigationBars()) // chỉ ẩn navigation

            // Hiện lại khi swipe nhẹ từ mép
            controller.systemBarsBehavior =
                android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        } else {
            // Below Android 11
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION             // ẩn nút Back/Home/Recent
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundResource(R.color.window_background)
        setContent {
            // Called from the composable body, so it runs again on each recomposition, not only
            // once.
            hideSystemBars()
            rememberImeController()
            UI(false)
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Created before BackHandler and AiAvatarApp because both read this one state
                // instance.
                val state = rememberAiAvatarAppState(
                    networkMonitor = networkMonitor
                )
                // Always enabled, but it acts only at the nav host root, where it sends the back
                // event before finishing the activity.
                BackHandler (true) {
                    if (state.isNavHostRoot()) {
                        AppEvents.onAiAvatarBack()
                        finish()
                    }
                }
                // weight(1f) gives the app the Column's remaining height.
                AiAvatarApp(
                    appState = state,
                    modifier = Modifier.weight(1f),
                )
                val downloadViewModel: DownloadAvatarViewModel = viewModel()
                // Every broadcast received here first marks the download complete and refreshes
                // the downloading count. The wallpaper step needs the DOWNLOAD_COMPLETE action and
                // an ID: without EXTRA_DOWNLOAD_ID, getLongExtra returns the -1 default and
                // setUpWallPaper is skipped.
                BroadcastReceiverRegister("android.intent.action.DOWNLOAD_COMPLETE") {
                        intent ->
                    state.downloadState.isDownloadComplete = true
                    downloadViewModel.updateNumbersPhotoDownloading()
                    if (intent?.action==DownloadManager.ACTION_DOWNLOAD_COMPLETE){
                        val downloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,-1)
                        if(downloadID!=-1L){
                            state.downloadState.setUpWallPaper()

                        }
                    }
                }
            }
        }
    }
}
