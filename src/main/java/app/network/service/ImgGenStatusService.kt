package app.network.service

import com.elrino.aigenerate.network.model.TimeStampResponse
import retrofit2.Response
import retrofit2.http.GET

/** Server time of the generation service (https://imaging.example). */
interface ImgGenStatusService {
    @GET("timestamp")
    suspend fun getTimeStamp(): Response<TimeStampResponse>
}
