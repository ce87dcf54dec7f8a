package com.elrino.aigenerate.network.repository.inpainting

/** In-painting; no job of the app uses it yet, so it declares no call. */
interface InPaintingRepository
