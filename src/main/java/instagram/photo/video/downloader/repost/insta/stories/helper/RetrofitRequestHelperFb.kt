/*
 * Builds a Retrofit client for the Facebook host, with five-minute timeouts and a Gson converter
 * that leaves HTML characters unescaped. The client is cached in an instance field, not a shared
 * one, so each new helper object builds its own client on its first call.
 */
package instagram.photo.video.downloader.repost.insta.stories.helper

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitRequestHelperFb {

    private var retrofit: Retrofit? = null

    var gson = GsonBuilder()
        .disableHtmlEscaping()
        .create()

    /**
     * Declared nullable, yet the field is always set before it is returned.
     */
    fun getFbStoriesClient(): Retrofit? {
        if (retrofit == null) {
            val interceptor = HttpLoggingInterceptor()
            // NONE keeps headers and request and response bodies out of the log.
            interceptor.level = HttpLoggingInterceptor.Level.NONE
            val client1 =
                OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .addInterceptor(interceptor)
                    .build()
            retrofit = Retrofit.Builder()
                .client(client1)
                .baseUrl("https://www.facebook.com/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }
        return retrofit
    }

}
