/*
 * Builds repositories by hand, wiring each implementation to its matching service property on one
 * shared ApiClient. Each provide call constructs a new repository, so repositories share no state
 * through this object; only the client is shared. The clothes, face beauty and fitting
 * repositories also receive a HandlerApiWithImageImpl built on the same service object. The
 * text-to-image repository additionally takes the application held in AiGenerateConfig.
 */
package com.elrino.aigenerate.utils

import app.network.api.ApiClient
import com.elrino.aigenerate.network.repository.alledor.AlleDorRepository
import com.elrino.aigenerate.network.repository.alledor.AlleDorRepositoryImpl
import com.elrino.aigenerate.network.repository.aistyle.AiStyleRepository
import com.elrino.aigenerate.network.repository.aistyle.AiStyleRepositoryImpl
import com.elrino.aigenerate.network.repository.bodybeautify.BodyBeautifyRepository
import com.elrino.aigenerate.network.repository.bodybeautify.BodyBeautifyRepositoryImpl
import com.elrino.aigenerate.network.repository.clothes.ClothesRepository
import com.elrino.aigenerate.network.repository.clothes.ClothesRepositoryImpl
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageImpl
import com.elrino.aigenerate.network.repository.enhance.EnhanceRepository
import com.elrino.aigenerate.network.repository.enhance.EnhanceRepositoryImpl
import com.elrino.aigenerate.network.repository.expand.ExpandRepository
import com.elrino.aigenerate.network.repository.expand.ExpandRepositoryImpl
import com.elrino.aigenerate.network.repository.facebeauty.FaceBeautyRepository
import com.elrino.aigenerate.network.repository.facebeauty.FaceBeautyRepositoryImpl
import com.elrino.aigenerate.network.repository.fitting.FittingRepository
import com.elrino.aigenerate.network.repository.fitting.FittingRepositoryImpl
import com.elrino.aigenerate.network.repository.inpainting.InPaintingRepository
import com.elrino.aigenerate.network.repository.inpainting.InPaintingRepositoryImpl
import com.elrino.aigenerate.network.repository.removeobject.RemoveObjectRepository
import com.elrino.aigenerate.network.repository.removeobject.RemoveObjectRepositoryImpl
import com.elrino.aigenerate.network.repository.segmentation.SegmentationRepository
import com.elrino.aigenerate.network.repository.segmentation.SegmentationRepositoryImpl
import com.elrino.aigenerate.network.repository.texttoimage.TextToImageGeneratorRepository
import com.elrino.aigenerate.network.repository.texttoimage.TextToImageGeneratorRepositoryImpl
import com.elrino.aigenerate.network.repository.timestamp.TimeStampRepository
import com.elrino.aigenerate.network.repository.timestamp.TimeStampRepositoryImpl
import app.aigenerate.config.AiGenerateConfig

object ServiceProvider {

    /**
     * Obtained once, when ServiceProvider is first accessed. Every provider below reads its
     * service from this same client.
     */
    private val apiClient = ApiClient.getInstance()

    fun provideAlleDorRepository(): AlleDorRepository {
        // AlleDor uses the general image-generation API, which is separate from the task, job and
        // status APIs used further down.
        return AlleDorRepositoryImpl(
            apiClient.imgGenApi
        )
    }

    fun provideAiStyleRepository(): AiStyleRepository {
        return AiStyleRepositoryImpl(
            apiClient.styleApi
        )
    }

    fun provideBodyBeautifyRepository(): BodyBeautifyRepository {
        // Body beauty uses beautyApi, while face beauty below uses beautyExtraApi.
        return BodyBeautifyRepositoryImpl(apiClient.beautyApi)
    }

    fun provideClothesRepository(): ClothesRepository {
        // The service is held in a local so the repository and its HandlerApiWithImageImpl get one
        // reference instead of reading the property twice.
        val clothService = apiClient.clothChangeApi
        return ClothesRepositoryImpl(
            clothService,
            HandlerApiWithImageImpl(clothService)
        )
    }

    fun provideEnhanceRepository(): EnhanceRepository {
        return EnhanceRepositoryImpl(
            apiClient.enhanceApi
        )
    }

    fun provideExpandRepository(): ExpandRepository {
        return ExpandRepositoryImpl(
            apiClient.outpaintApi
        )
    }

    fun provideFaceBeautyRepository(): FaceBeautyRepository {
        // Held once for the same reason as in provideClothesRepository, so both constructor
        // arguments share it.
        val beautyService = apiClient.beautyExtraApi

        return FaceBeautyRepositoryImpl(
            beautyService,
            HandlerApiWithImageImpl(beautyService)
        )
    }

    fun provideFittingRepository(): FittingRepository {
        // The same single-reference pattern again: the fitting repository and its image handler
        // wrap one service.
        val fittingService = apiClient.fittingApi
        return FittingRepositoryImpl(
            fittingService,
            HandlerApiWithImageImpl(fittingService)
        )
    }

    fun provideInPaintingRepository(): InPaintingRepository {
        // In-painting goes through the image-generation task API rather than a dedicated
        // in-painting service.
        return InPaintingRepositoryImpl(
            apiClient.imgGenTaskApi
        )
    }

    fun provideRemoveObjectRepository(): RemoveObjectRepository {
        return RemoveObjectRepositoryImpl(
            apiClient.objectRemovalApi
        )
    }

    fun provideSegmentationRepository(): SegmentationRepository {
        return SegmentationRepositoryImpl(
            apiClient.segmentApi
        )
    }

    fun provideTextToImageGeneratorRepository(): TextToImageGeneratorRepository {
        // AiGenerateConfig.application is read on each call, not captured when ServiceProvider
        // initialises.
        return TextToImageGeneratorRepositoryImpl(
            AiGenerateConfig.application,
            apiClient.imgGenJobApi
        )
    }

    fun provideTimeStampRepository(): TimeStampRepository {
        // Its refreshTimeStamp updates AiGenerateConfig.serverTime from the image-generation
        // status API.
        return TimeStampRepositoryImpl(
            apiClient.imgGenStatusApi
        )
    }
}
