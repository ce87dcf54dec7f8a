package app.network.service

import com.elrino.aigenerate.network.model.texttoimage.TextToImageOptions
import com.elrino.aigenerate.network.model.texttoimage.TextToImageResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Text to image (https://imaging.example): the job answers with the url of the image, fetched next. */
interface TextToImageService {
    @POST("api/v4/text-to-image")
    suspend fun generateImageFromText(@Body options: TextToImageOptions): TextToImageResponse

    @Streaming
    @GET
    suspend fun downloadImage(@Url url: String): ResponseBody
}
