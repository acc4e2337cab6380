package com.calvetec.newsfeedsdk.apicalls

import android.os.Handler
import android.os.Looper
import com.calvetec.newsfeedsdk.FeedSdk
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The feed backend's client: every call carries the host app's SDK key and version. */
object ApiClient {
    val api: ApiInterface by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("x-sdk-key", FeedSdk.sdkKey)
                        .header("x-sdk-version", FeedSdk.sdkVersion)
                        .build()
                )
            }
            .build()
        Retrofit.Builder()
            .baseUrl(FeedSdk.BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            // the screens' callbacks touch views: they run on the main thread
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(ApiInterface::class.java)
    }
}
