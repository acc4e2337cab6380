/*
 * Declares the Retrofit endpoints for story categories and curated stories; each suspend call
 * takes an Authorization header value and returns the parsed response body.
 */
package com.calvetec.curatedstories.data.remote.services

import com.calvetec.curatedstories.model.CategoriesResponse
import com.calvetec.curatedstories.model.CuratedStoriesResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService {

    @GET("/story/category/list")
    suspend fun getCategories(
        @Header("Authorization") auth: String
    ): CategoriesResponse

    @FormUrlEncoded
    @POST("/story")
    suspend fun getCuratedStories(
        @Header("Authorization") auth: String,
        @Field("category") categories: List<String>
    ): CuratedStoriesResponse
}
