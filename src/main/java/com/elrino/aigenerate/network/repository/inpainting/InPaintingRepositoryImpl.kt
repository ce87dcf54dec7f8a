/*
 * Links an InPaintingRepository implementation to an image-generation task service.
 */
package com.elrino.aigenerate.network.repository.inpainting

import app.network.service.ImgGenTaskService

class InPaintingRepositoryImpl(
    private val inPaintingService: ImgGenTaskService
) : InPaintingRepository
