package com.elrino.artimindchatbox.utils

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri

class ShareHandler private constructor(
    private val type: ShareType, private val uri: Uri?, private val bitmap: Bitmap?
) {
    class Builder {

        /**
         * Defaults to ShareType.Default, so a builder that never calls setType shares through the
         * generic route.
         */
        private var type: ShareType = ShareType.Default

        private var uri: Uri? = null

        private var bitmap: Bitmap? = null

        fun setType(type: ShareType): Builder {
            this.type = type
            return this
        }

        fun setUri(uri: Uri?): Builder {
            this.uri = uri
            return this
        }


        fun setBitmap(bitmap: Bitmap?): Builder {
            this.bitmap = bitmap
            return this
        }

        fun build(): ShareHandler {
            return ShareHandler(type, uri, bitmap)
        }
    }


    private fun shareToTwitter(activity: Activity) {
        if (uri != null) {
            AppUtils.shareUriToTwitter(activity, uri, "image/*")
        } else if (bitmap != null) {
            AppUtils.shareBitmapToTwitter(activity, bitmap)
        }
    }

    private fun shareToFacebook(activity: Activity) {
        if (uri != null) {
            AppUtils.shareUriToFacebook(activity, uri)
        } else if (bitmap != null) {
            AppUtils.shareBitmapToFacebook(activity, bitmap)
        }
    }

    private fun shareToInstagram(activity: Activity) {
        if (uri != null) {
            AppUtils.shareUriToInstagram(activity, uri, "image/*")
        } else if (bitmap != null) {
            AppUtils.shareBitmapToInstagram(activity, bitmap)
        }
    }

    private fun shareDefault(activity: Activity) {
        if (uri != null) {
            AppUtils.shareUriToPackage(activity, uri, "", "image/*")
        } else if (bitmap != null) {
            AppUtils.shareBitmapToPackage(activity, bitmap, "")
        }
    }

    private fun shareToTiktok(activity: Activity) {
        if (uri != null) {
            AppUtils.shareUriToTikTok(activity, uri, "image/*")
        } else if (bitmap != null) {
            AppUtils.shareBitmapToTikTok(activity, bitmap)
        }
    }

    /**
     * The type is fixed at build time, so a handler always shares to the same target, and each
     * ShareType constant has its own branch.
     */
    fun share(activity: Activity) {
        when (type) {
            ShareType.Default -> shareDefault(activity)
            ShareType.Twitter -> shareToTwitter(activity)
            ShareType.Facebook -> shareToFacebook(activity)
            ShareType.Instagram -> shareToInstagram(activity)
            ShareType.Tiktok -> shareToTiktok(activity)
        }
    }
}
