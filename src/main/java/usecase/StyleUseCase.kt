package usecase

import app.network4.ApiClients
import app.network4.StyleApi
import com.main.coreai.network.action.response.BaseDataResponse
import com.main.coreai.network.action.response.CategoryResponse
import com.main.coreai.network.action.response.StyleItemResponse
import com.main.coreai.network.action.response.StyleModel
import com.main.coreai.network.action.response.StyleResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The style service as the repositories and screens use it: the catalogue lists by kind and
 * segment, image generation from a photo and a style, and the server clock.
 */
class StyleUseCase {
    private val api: StyleApi by lazy { ApiClients.createStyleApi() }

    /** The categories of one style type ("imageToImage", "notiReminder", "aiFashion") for a segment. */
    fun getCategories(styleType: String, segmentValue: String): Observable<BaseDataResponse<CategoryResponse>> =
        api.getListCategory(segmentValue = segmentValue, styleType = styleType)

    fun getFashionStyles(styleType: String, segmentValue: String): Observable<BaseDataResponse<CategoryResponse>> =
        getCategories(styleType, segmentValue)

    /** The text-to-image inspirations, by category. */
    fun fetchCategories(segmentValue: String): Observable<BaseDataResponse<CategoryResponse>> =
        api.getListInspiration(segmentValue = segmentValue)

    /** The text-to-image models of every category, in one list. */
    fun fetchStyles(segmentValue: String): Observable<List<StyleItemResponse>> =
        api.getListModelOfTextToImage(segmentValue = segmentValue).map { response ->
            response.data?.items?.flatMap { it.styles ?: emptyList() } ?: emptyList()
        }

    /** The photo in the chosen style; a missing style id generates from the prompt alone. */
    fun generate(image: MultipartBody.Part?, styleId: RequestBody?, prompt: RequestBody): Observable<ResponseBody> =
        api.generateForm(image = image, styleId = styleId, prompt = prompt)

    /** The same generation with the whole answer, headers too (the US loading screen reads its nsfw header). */
    fun generateAiImage(image: MultipartBody.Part?, styleId: RequestBody?, prompt: RequestBody): Observable<Response<ResponseBody>> =
        api.generateAiImage(image = image, styleId = styleId, prompt = prompt)

    fun generateFashionStyle(image: MultipartBody.Part?, styleId: RequestBody?, textPrompt: RequestBody): Observable<ResponseBody> =
        generate(image, styleId, textPrompt)

    /** Asks the server clock once and hands on its time, in milliseconds (ClockState.syncTimeTo takes it so). */
    fun onTick(onServerTime: (Long) -> Unit) {
        api.getTimestamp()
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                response.data?.let { onServerTime(it.timestamp) }
            }, { })
    }

    /**
     * The whole style list: the styles of every image-to-image category, each once, with the id of
     * the first category that holds it.
     */
    fun getListStyle(): Observable<BaseDataResponse<StyleResponse>> =
        api.getListCategory().map { response ->
            val styles = ArrayList<StyleModel>()
            response.data?.items?.forEach { category ->
                category.styles?.filter { style -> styles.none { it.id == style.id } }?.forEach { style ->
                    styles.add(StyleModel.fromStyleItemResponse(style).apply { this.category = category.id ?: "" })
                }
            }
            BaseDataResponse(StyleResponse().apply { items = styles })
        }

    companion object {
        @get:JvmName("instance")
        val instance: StyleUseCase by lazy { StyleUseCase() }

        @JvmStatic
        fun getInstance(): StyleUseCase = instance

        fun default(): StyleUseCase = instance

        fun getDefault(): StyleUseCase = instance

        fun createDefault(): StyleUseCase = instance
    }
}
