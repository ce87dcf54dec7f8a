/*
 * Holds the state behind the fashion result screen: a list of downloaded photo URIs exposed as a
 * StateFlow, and a LiveData list of per-style results. loadInitialResults fills that list with the
 * style generated first, plus a loading placeholder for every other style in PhotoManager.
 * startGenerate uploads the shared concept photo for one style, writes the returned image to the
 * cache directory and passes its path to the caller. FashionConceptStore.instance.photoPath is the
 * photo used both for the placeholders and for each upload.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.result

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.DefaultViewModel
import com.elrino.artimindchatbox.classes.us.fashion.model.FashionStyleResult
import com.elrino.artimindchatbox.data.DataManager
import dagger.hilt.android.lifecycle.HiltViewModel
import app.util.addTo
import app.fashion.FashionConceptStore
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.analytics2.PhotoManager
import usecase.StyleUseCase
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import app.util.Holder
import app.util.UploadHelper

@HiltViewModel
class UsFashionResultViewModel @Inject constructor(
    private val dataManager: DataManager,
) : DefaultViewModel() {
    private val _photoUris = MutableStateFlow<List<Uri>>(emptyList())
    val photoUris: StateFlow<List<Uri>> = _photoUris.asStateFlow()
    val styleResults = MutableLiveData<ArrayList<FashionStyleResult>>()
    /**
     * Streams the body in 1 KB chunks into a new cache file; the random UUID name keeps repeated
     * results from overwriting each other. Both streams are closed by use even if a read or write
     * throws, and the returned path is what onSuccess receives.
     */
    private fun saveImageToCache(context: Context, body: ResponseBody): String {
        val outFile = File(context.cacheDir, "fashion_${UUID.randomUUID()}.png")
        body.byteStream().use { inputStream ->
            FileOutputStream(outFile).use { outputStream ->
                val buffer = ByteArray(1024)
                var len: Int
                while (inputStream.read(buffer).also { len = it } != -1) {
                    outputStream.write(buffer, 0, len)
                }
                outputStream.flush()
            }
        }
        return outFile.path
    }

    fun downloadPhotos(context: Context, pathPhotos: List<String>, overwrite: Boolean) {
        // Runs on the IO dispatcher. The whole URI list is replaced at once, and StateFlow accepts
        // the write from that thread.
        viewModelScope.launch(Dispatchers.IO) {
            val photoUris = dataManager.downloadPhotos(context, pathPhotos, overwrite)
            _photoUris.value = photoUris
        }
    }

    fun loadInitialResults(intent: Intent) {
        // A missing extra or a missing extras bundle yields null here.
        val initialResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable("KEY_FIRST_GENERATED_STYLE", FashionStyleResult::class.java)
        } else {
            intent.extras?.getParcelable<FashionStyleResult>("KEY_FIRST_GENERATED_STYLE")
        }
        val results = ArrayList<FashionStyleResult>()
        // The already generated style goes first, then the remaining styles in PhotoManager order.
        // E.g. with styles a, b and c and an initial result for b, the list becomes b, a
        // (loading), c (loading); with no initial result, all three become placeholders.
        initialResult?.let { results.add(it) }
        PhotoManager.getInstance().styles.forEach { figureIdeaStyle ->
            if (figureIdeaStyle.id != initialResult?.styleId) {
                // Placeholders carry the concept photo path, an empty string and LOADING status,
                // so the fragment shows the rounded source photo and hides the badge.
                results.add(
                    FashionStyleResult(
                        figureIdeaStyle.id,
                        figureIdeaStyle.name,
                        FashionConceptStore.instance.photoPath,
                        "",
                        status = FashionStyleResult.LOADING,
                    )
                )
            }
        }
        // Must be called on the main thread, since LiveData.setValue requires it.
        styleResults.value = results
    }

    fun startGenerate(
        context: Context,
        fashionStyle: FashionStyleResult,
        onSuccess: (String) -> Unit,
        onError: () -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val body = UploadHelper.createImagePart(
                context,
                FashionConceptStore.instance.photoPath
            )
            // The style id is sent as a plain-text part, and the prompt as an empty plain-text
            // part.
            val typeRequest = fashionStyle.styleId.toRequestBody("text/plain".toMediaType())
            val prompt = "".toRequestBody("text/plain".toMediaType())
            StyleUseCase.instance.generate(
                body,
                typeRequest,
                prompt
            )
                .doOnSubscribe {
                    // This is emitted when the request is subscribed, before any result arrives.
                    subject.onNext(Holder(true))
                }
                .subscribe(
                    {
                        // No scheduler switch is made here, so the file write, onSuccess and
                        // onError run on whatever thread the stream delivers on; callers that
                        // touch views must post to the main thread themselves.
                        onSuccess(saveImageToCache(context, it))
                    },
                    {
                        // Every failure is logged and reaches onError.
                        Log.e(simpleName, "startGenerate: failure", it)
                        onError()
                    },
                    {
                        Log.i(simpleName, "generateForm onComplete")
                    },
                    {
                        // Registers the subscription with compositeDisposable from
                        // DefaultViewModel, so it can be disposed together with the ViewModel.
                        it.addTo(compositeDisposable)
                    }
                )
        }
    }
}
