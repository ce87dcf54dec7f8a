package download

import javax.inject.Inject

/** Injected into the avatar detail screen's view model, which downloads by itself. */
class DownloadManager @Inject constructor()
