package share

import android.content.Intent
import com.elrino.artimindchatbox.App

/** Shares an avatar's image address through the system share sheet. */
object ImageShareHelper {
    fun share(url: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        App.shared.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
