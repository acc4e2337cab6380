package elrerex.storymaker.retrofit

import com.google.gson.JsonObject

import elrerex.storymaker.model.CategoryResponse
import elrerex.storymaker.model.VideoResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The template backend under APIClientSwag's base URL; both take {app, cat[, page]}.
 */
interface SwUserService {
    @POST("category")
    fun getAllCategory(@Body body: JsonObject): Call<CategoryResponse?>?

    @POST("videos")
    fun getCatVideo(@Body body: JsonObject): Call<VideoResponse?>?
}
