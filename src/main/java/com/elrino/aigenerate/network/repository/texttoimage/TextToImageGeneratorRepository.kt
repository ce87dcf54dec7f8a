package com.elrino.aigenerate.network.repository.texttoimage

import com.elrino.aigenerate.network.model.texttoimage.TextToImageOptions

/**
 * A null result means no local image path is available.
 */
interface TextToImageGeneratorRepository {
    /**
     * Fetch image from api generate > download url response > get path file cache
     */
    suspend fun generateImageFromText(options: TextToImageOptions): String?
}
