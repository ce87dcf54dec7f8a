/*
 * Hands out Retrofit service proxies, one per remote feature, all over a single shared
 * OkHttpClient. getInstance returns the process-wide object, and the client is built lazily on the
 * first read of any service property. Each property getter builds a new Retrofit for its host and
 * a new proxy on every read, so callers that keep the result avoid repeated setup. Requests pass
 * the header interceptor and then the logging interceptor.
 */
package app.network.api

import com.google.gson.GsonBuilder

import app.network.service.BodyBeautifyService
import app.network.service.ClothesService
import app.network.service.EnhanceService
import app.network.service.ImgGenService
import app.network.service.ImgGenStatusService
import app.network.service.ImgGenTaskService
import app.network.service.ObjectRemovalService
import app.network.service.OutpaintService
import app.network.service.SegmentationService
import app.network.service.StyleService
import app.network.service.TextToImageService
import app.network.service.BeautyExtraService
import app.network.service.FittingService

import app.http.createLoggingInterceptor
import app.http.HeaderInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient private constructor() {
    companion object {
        /**
         * Created on the first getInstance call and never replaced afterwards.
         */
        private var instance: ApiClient? = null
        
        /**
         * Synchronized so two threads racing on first use cannot each build an instance.
         */
        @Synchronized
        fun getInstance(): ApiClient {
            if (instance == null) {
                instance = ApiClient()
            }
            return instance!!
        }
    }
    
    /**
     * Every Retrofit built here uses this one client, so all services share its connection pool
     * and interceptors. The lazy delegate defers building the client until the first service
     * property is read.
     */
    private val lazyClient =lazy { createHttpClient() }

    init {
        GsonBuilder().setLenient().create()
    }

    /**
     * Connect, read and write each give up after 30 seconds, and failed connections are not
     * retried. The header interceptor is added before the logging one, so logged requests already
     * carry its headers.
     */
    private fun createHttpClient(): OkHttpClient {

        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(createLoggingInterceptor())
            .build()
    }
    
    /**
     * Each call yields a fresh Retrofit bound to the shared client, with bodies converted by a
     * default Gson instance.
     */
    private fun createRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(lazyClient.value)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    
    
    val styleApi: StyleService
        get() = createRetrofit("https://catalog.example/")
            .create(StyleService::class.java)
    
    /**
     * Four properties point to this same host, each with a different service interface.
     */
    val imgGenApi: ImgGenService
        get() = createRetrofit("https://imaging.example")
            .create(ImgGenService::class.java)
    
    val beautyApi: BodyBeautifyService
        get() = createRetrofit("https://retouch.example")
            .create(BodyBeautifyService::class.java)

    val clothChangeApi: ClothesService
        get() = createRetrofit("https://wardrobe.example")
            .create(ClothesService::class.java)

    val enhanceApi: EnhanceService
        get() = createRetrofit("https://upscale.example")
            .create(EnhanceService::class.java)
    
    val outpaintApi: OutpaintService
        get() = createRetrofit("https://expand.example")
            .create(OutpaintService::class.java)
    
    /**
     * Shares its host with beautyApi but uses a separate service interface.
     */
    val beautyExtraApi: BeautyExtraService
        get() = createRetrofit("https://retouch.example")
            .create(BeautyExtraService::class.java)
    
    val fittingApi: FittingService
        get() = createRetrofit("https://tryon.example")
            .create(FittingService::class.java)
    
    val imgGenTaskApi: ImgGenTaskService
        get() = createRetrofit("https://imaging.example")
            .create(ImgGenTaskService::class.java)
    
    val objectRemovalApi: ObjectRemovalService
        get() = createRetrofit("https://eraser.example")
            .create(ObjectRemovalService::class.java)
    
    val segmentApi: SegmentationService
        get() = createRetrofit("https://masking.example")
            .create(SegmentationService::class.java)
    
    val imgGenJobApi: TextToImageService
        get() = createRetrofit("https://imaging.example")
            .create(TextToImageService::class.java)
    
    val imgGenStatusApi: ImgGenStatusService
        get() = createRetrofit("https://imaging.example")
            .create(ImgGenStatusService::class.java)
}
