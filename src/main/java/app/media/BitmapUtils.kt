/*
 * Loads a drawable resource as a bitmap and resizes bitmaps: scaleBitmap stretches to an exact
 * width and height, while fitBitmap keeps the image's aspect ratio inside a container. Both return
 * the input unchanged when either target dimension is zero or negative.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.core.graphics.drawable.toBitmap
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide

object BitmapUtils {
    
    fun loadBitmapResource(context: Context, resId: Int): Bitmap? {
        return try {
            // submit().get() blocks until Glide finishes; any exception falls back to AppCompat
            // inflating the drawable, which gives null when the id has no drawable.
            Glide.with(context).asBitmap().load(resId).submit().get()
        } catch (e: Exception) {
            AppCompatResources.getDrawable(context, resId)?.toBitmap()
        }
    }

    fun scaleBitmap(bitmap: Bitmap, width: Float, height: Float): Bitmap {
        val bitmapCopy = bitmap.copy(bitmap.config, false)
        if (!(width > 0.0f && height > 0.0f)) return bitmap
        
        val imageWidth = bitmapCopy.width.toFloat()
        val imageHeight = bitmapCopy.height.toFloat()
        
        val scaleMatrix = Matrix().apply {
            // Example: a 200x100 source scaled to 400x400 gets factors 2 and 4, so the result is
            // 400x400.
            postScale(width / imageWidth, height / imageHeight)
        }
        
        return Bitmap.createBitmap(
            bitmapCopy, 0, 0, 
            imageWidth.toInt(), 
            imageHeight.toInt(), 
            scaleMatrix, true
        )
    }

    fun fitBitmap(image: Bitmap, containerWidth: Float, containerHeight: Float): Bitmap {
        var newWidth = containerWidth
        var newHeight = containerHeight
        
        if (!(newHeight > 0.0f && newWidth > 0.0f)) return image
        
        val imageAspectRatio = image.width.toFloat() / image.height
        val containerAspectRatio = newWidth / newHeight
        
        // Example: a 1000x500 image (ratio 2) in a 300x300 container (ratio 1) takes the else
        // branch, so the height becomes 150 and the result is 300x150.
        if (containerAspectRatio > imageAspectRatio) {
            newWidth = newHeight * imageAspectRatio
        } else {
            newHeight = newWidth / imageAspectRatio
        }
        
        return Bitmap.createScaledBitmap(image, newWidth.toInt(), newHeight.toInt(), true)
    }
}
