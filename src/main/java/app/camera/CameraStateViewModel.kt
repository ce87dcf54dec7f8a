/*
 * Keeps the camera screen's state in a SavedStateHandle so it survives activity recreation and
 * process death. Each property's getter reads its key from the handle, and its setter writes both
 * the handle and the field.
 */
package app.camera

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * ViewModel that holds information on the camera such as if it showing front or back view and
 * result information.
 */
class CameraStateViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Resets only the result fields; the lens choice is kept.
     */
    fun clearState() {
        isShowingResult = false
        resultUri = null
        fileName = ""
    }

    var showingBackCamera: Boolean = false
        set(value) {
            field = value
            savedStateHandle.set(ARG_IS_SHOWING_BACK_CAMERA, value)
        }
        get() = savedStateHandle.get<Boolean>(ARG_IS_SHOWING_BACK_CAMERA) ?: false

    var resultUri: Uri? = null
        set(value) {
            field = value
            savedStateHandle.set(ARG_RESULT_URI, value)
        }
        get() = savedStateHandle.get<Uri>(ARG_RESULT_URI)

    var isShowingResult: Boolean = false
        set(value) {
            field = value
            savedStateHandle.set(ARG_IS_SHOWING_RESULT, value)
        }
        get() = savedStateHandle.get<Boolean>(ARG_IS_SHOWING_RESULT) ?: false

    var fileName: String = ""
        set(value) {
            field = value
            savedStateHandle.set(ARG_NAME_FILE, value)
        }
        get(): String {
            return savedStateHandle.get<String>(ARG_NAME_FILE) ?: ""
        }

    /**
     * Keys in the SavedStateHandle, one per property.
     */
    companion object {
        private const val ARG_NAME_FILE = "ARG_NAME_FILE"
        private const val ARG_RESULT_URI = "ARG_RESULT_URI"
        private const val ARG_IS_SHOWING_BACK_CAMERA = "ARG_IS_SHOWING_BACK_CAMERA"
        private const val ARG_IS_SHOWING_RESULT = "ARG_IS_SHOWING_RESULT"
    }
}
