package network

import com.elrino.integrity.model.DataModel
import com.elrino.integrity.model.Result
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The integrity server (https://integrity-api.example/): it judges a Play Integrity token for the app. */
interface IntegrityApi {
    @POST("api/v1/integrity/verify")
    fun verifyToken(@Body data: DataModel): Call<Result>
}
