package download

import javax.inject.Inject

/** Injected into the avatar download view model, which calls none of it. */
class DownloadImageManager @Inject constructor()
