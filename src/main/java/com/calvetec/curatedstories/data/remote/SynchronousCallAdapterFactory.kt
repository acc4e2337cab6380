/*
 * Retrofit call adapter factory that runs requests on the calling thread and returns their body
 * for service methods not typed as Call. Methods typed as Call are left to other factories.
 */
package com.calvetec.curatedstories.data.remote

import android.util.Log
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class SynchronousCallAdapterFactory : CallAdapter.Factory() {
    // Non-Call return types are executed synchronously; the body is returned, or the exception is rethrown on failure
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<Any, Any>? {
        // Matching on the type's text means any return type mentioning retrofit2.Call is left to
        // other factories.
        return if (returnType.toString().contains("retrofit2.Call")) {
            null
        } else object : CallAdapter<Any, Any> {
            override fun responseType(): Type {
                return returnType
            }
            override fun adapt(call: Call<Any>): Any {
                return try {
                    // A null body, as with an error status or an empty reply, throws
                    // NullPointerException, which the catch logs and rethrows.
                    call.execute().body()!!
                } catch (e: Exception) {
                    Log.i("CallAdapter", "Error ====================================================>")
                    e.printStackTrace()
                    throw e
                }
            }
        }
    }
    companion object {
        fun create(): CallAdapter.Factory {
            return SynchronousCallAdapterFactory()
        }
    }
}
