/*
 * Runs a suspending network call on the IO dispatcher and returns its outcome as a Resource
 * instead of throwing. Repositories extend BaseRepository and send each request through
 * safeApiCall.
 */
package instagram.photo.video.downloader.repost.insta.data.repository

import android.util.Log
import com.calvetec.curatedstories.data.remote.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

abstract class BaseRepository {
    suspend fun <T> safeApiCall(
        apiCall: suspend () -> T
    ): Resource<T> {
        return withContext(Dispatchers.IO) {
            try {
                Resource.Success(apiCall.invoke())
            } catch (e: Throwable) {
                Log.e("BaseRepository", e.localizedMessage ?: "Error in safeApiCall")
                e.printStackTrace()
                // An HttpException means the server replied with an error status such as 404, and
                // it becomes a non-network Failure that carries that code. Every other Throwable
                // becomes a network Failure with errorCode -1.
                when (e) {
                    is HttpException ->
                        Resource.Failure(
                            isNetworkError = false,
                            errorCode = e.code(),
                            throwable = e
                        )
                    else -> {
                        Resource.Failure(
                            isNetworkError = true,
                            errorCode = -1,
                            throwable = e
                        )
                    }
                }
            }
        }
    }
}
