/*
 * Downloads an audio file over the network and saves it locally as an .mp3, reporting the outcome
 * only through the onSuccess and onError callbacks. downloadAudio fetches the response, builds a
 * target path in the audio download directory, writes the body there and passes the write result
 * to invokeIfSuccess.
 */
package com.ixlaro.aivideo.repository

import network.ApiService

import android.content.Context

import helper.NameUtils

class ApiServiceRepo(private val apiService: ApiService) {

    /**
     * When the write reports false, onSuccess does not fire; downloadAudio then calls onError.
     */
    private fun invokeIfSuccess(
        onSuccess: (String) -> Unit,
        soundPath: String,
        success: Boolean
    ) {
        if (success) {
            onSuccess(soundPath)
        }
    }

    suspend fun downloadAudio(
        audioUrl: String, context: Context,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        try {
            // Any exception thrown by the request or the file handling is caught below, and its
            // message text is passed to onError.
            val response = apiService.getAudio(audioUrl)
            if (response.isSuccessful) {
                if (response.body() == null)
                    return onError("")

                val outputDir = com.elrino.artimindchatbox.utils.FileUtils.getAudioDownloadDir(context)?.path

                // The target path is the download directory, then the name built from audioUrl,
                // then an .mp3 suffix.
                val soundPath = "$outputDir/${NameUtils.toFileName(audioUrl)}.mp3"
                com.elrino.artimindchatbox.utils.FileUtils.writeResponseBodyToFile(
                    response.body()!!,
                    soundPath
                ) {
                    invokeIfSuccess(onSuccess, soundPath, it)
                    if (!it) onError("")
                }

            } else {
                // On an unsuccessful response the HTTP status code becomes the error text, for
                // example "404".
                onError(response.code().toString())
            }
        } catch (e: Exception) {
            onError(e.message.toString())
        }

    }
}
