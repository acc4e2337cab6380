/*
 * Fetches curated stories for given categories, and the category list, from the remote API. Each
 * request sends the JWT token from CuratedStoriesUtil and goes through safeApiCall, which turns it
 * into a Resource.
 */
package com.calvetec.curatedstories.data.remote

import com.calvetec.curatedstories.data.remote.services.ApiService
import com.calvetec.curatedstories.data.repository.BaseRepository
import com.calvetec.curatedstories.model.CategoriesResponse
import com.calvetec.curatedstories.model.CuratedStoriesResponse
import com.calvetec.curatedstories.utils.CuratedStoriesUtil
import com.calvetec.curatedstories.utils.safeApiCall
import javax.inject.Inject
import retrofit2.Retrofit

class StoryRemoteDataSource @Inject constructor(private val retrofit: Retrofit) : BaseRepository() {
    suspend fun fetchCuratedStories(categories: List<String>): Resource<CuratedStoriesResponse> {
        // A new ApiService proxy is created from the injected Retrofit on every call.
        val apiService = retrofit.create(ApiService::class.java)
        return safeApiCall {
            // An empty string is sent when no token is available.
            apiService.getCuratedStories(CuratedStoriesUtil.getJwtToken() ?: "", categories)
        }
    }

    suspend fun fetchCategories(): Resource<CategoriesResponse> {
        val apiService = retrofit.create(ApiService::class.java)
        return safeApiCall {
            apiService.getCategories(CuratedStoriesUtil.getJwtToken() ?: "")
        }
    }
}
