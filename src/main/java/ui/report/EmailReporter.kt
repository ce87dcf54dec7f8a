/*
 * Sends a report by email with an optional file attachment and shows a toast when the user comes
 * back. It registers itself as a lifecycle observer on construction. sendReport and sendReportOnce
 * build and launch an ACTION_SEND intent and then set both state flags. The next onResume reads
 * isReportScreenOpened to show the toast and then clears it. isReported stays set until
 * resetState, which lets sendReportOnce skip repeat sends.
 */
package ui.report

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.di.IdsMain
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class EmailReporter(
    private val context: Context,
    lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    data class State(
        val isReported: Boolean = false,
        val isReportScreenOpened: Boolean = false
    )

    private val _state = MutableStateFlow(State())
    private val state = _state.asStateFlow()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    // Générer une intention "send" (email) avec fichiers
    private fun buildEmailIntent(to: String, subject: String, fileName: String, context: Context, body: String?): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            type = "message/rfc822" // Type MIME pour les emails
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, subject)

            body?.let {
                putExtra(Intent.EXTRA_TEXT, it)
            }

            // On vérifie que le fichier existe avant de l'ajouter
            val file = File(fileName)
            // A missing file is only logged, and the intent is still sent without an attachment.
            if (file.exists()) {
                 // getUriForFile needs a FileProvider declared with this authority and a path that
                 // covers the file, otherwise it throws.
                 putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,  "${context.packageName}.provider", file))
            } else {
                // Afficher une erreur ou gérer l'absence du fichier
                Log.e("AiReporter", "File does not exist at the provided path: $fileName")
            }
            // This limits the intent to one app package, so resolveActivity returns null when that
            // app is not installed.
            setPackage("com.google.android.gm"); //Prend uniquement si gmail est installé
        }
    }

    private fun launchEmailIntent(emailIntent: Intent, context: Context) {
        try {
            val packageManager = context.packageManager
            if (emailIntent.resolveActivity(packageManager) != null) {
                context.startActivity(emailIntent)
            } else {
                // In this case nothing is launched, but the caller still sets the reported flags.
                Log.e("AiReporter", "No email client is installed on this device.")
            }
        } catch (e: Exception) {
            // Any exception from startActivity falls back to a chooser over the same intent, with
            // the package restriction still set. An exception thrown here is not caught.
            context.startActivity(Intent.createChooser(emailIntent, "Choose your email app"))
            Log.e("AiReporter", e.message.toString())
        }
    }

    fun sendReport(
        context: Context,
        recipient: String,
        filePath: String,
        subject: String,
        body: String? = null
    ) {
        val emailIntent = buildEmailIntent(recipient, subject, filePath, context, body)
        launchEmailIntent(emailIntent, context)

        _state.update { currentState ->
            currentState.copy(
                isReported = true,
                isReportScreenOpened = true
            )
        }
    }

    fun sendReportOnce(
        context: Context,
        recipient: String,
        filePath: String,
        subject: String,
        body: String? = null
    ) {
        // For example, the first call sends and sets isReported, and later calls return here until
        // resetState clears it.
        if (_state.value.isReported) return

        val emailIntent = buildEmailIntent(recipient, subject, filePath, context, body)
        launchEmailIntent(emailIntent, context)

        _state.update { currentState ->
            currentState.copy(
                isReported = true,
                isReportScreenOpened = true
            )
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        owner.lifecycle.removeObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // A send sets this flag, so the first resume after it shows the toast once, and clearing
        // the flag keeps later resumes silent.
        if (_state.value.isReportScreenOpened){
            Toast.makeText(context, IdsMain.report_opened_message, Toast.LENGTH_SHORT).show()
            clearReportFlags()
        }
    }

    private fun clearReportFlags(){
        _state.update { state ->
            state.copy(isReportScreenOpened = false)
        }
    }

    fun resetState(){
        _state.update { state ->
            state.copy(isReported = false, isReportScreenOpened = false)
        }
    }
}
