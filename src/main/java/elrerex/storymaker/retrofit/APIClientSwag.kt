/*
 * Builds a single Retrofit implementation of SwUserService that decodes JSON with Gson. It runs
 * over OkHttp with 60-second read and connect timeouts.
 */
package elrerex.storymaker.retrofit

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIClientSwag {
    /**
     * Kotlin's default lazy is synchronized, so the client is built once, on first access, even if
     * several threads ask for it at once.
     */
    val service: SwUserService by lazy {
        val client = OkHttpClient.Builder()
        client.readTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS)
        Retrofit.Builder().baseUrl("http://api.example/maker/").addConverterFactory(GsonConverterFactory.create())
            .client(client.build()).build().create(SwUserService::class.java)
    }
}
