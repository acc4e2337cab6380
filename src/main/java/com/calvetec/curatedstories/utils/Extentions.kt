/*
 * Runs a suspending call on the IO dispatcher and returns its result or any thrown error as a
 * Resource, so callers get Success or Failure instead of an exception.
 */
package com.calvetec.curatedstories.utils

import android.util.Log
import com.calvetec.curatedstories.data.remote.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> {
    return withContext(Dispatchers.IO) {
        try {
            Resource.Success(apiCall.invoke())
        } catch (throwable: Throwable) {
            Log.e("BaseRepository", throwable.localizedMessage ?: "Error in safeApiCall")
            throwable.printStackTrace()
            // HTTP errors give false with the server status code, and any other throwable gives
            // true with code -1.
            when (throwable) {
                is HttpException -> {
                    Resource.Failure(false, throwable.code(), throwable)
                }
                else -> {
                    Resource.Failure(true, -1, throwable)
                }
            }
        }
    }
}
