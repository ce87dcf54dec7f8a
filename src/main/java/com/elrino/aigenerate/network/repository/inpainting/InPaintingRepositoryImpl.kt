package com.elrino.aigenerate.network.repository.inpainting

import i5.InPaintingService

/**
 * Overrides nothing, so every InPaintingRepository member must already have a body.
 */
class InPaintingRepositoryImpl(
    private val inPaintingService: InPaintingService
) : InPaintingRepository
