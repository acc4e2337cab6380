/*
 * Builds and caches six Retrofit clients, each aimed at its own base URL. The caches live in the
 * companion object, so every instance of the helper hands out the same client objects. Each getter
 * builds its client on first use and returns the stored one on every later call. Every client uses
 * OkHttp with five-minute connect and read timeouts. The clients differ in host, in whether Gson
 * parses leniently, and in whether SynchronousCallAdapterFactory is added.
 */
package instagram.photo.video.downloader.repost.insta.stories.helper

import com.google.gson.GsonBuilder
import com.calvetec.curatedstories.data.remote.SynchronousCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitRequestHelper {

    /**
     * Companion fields are shared by all instances, so making a new RetrofitRequestHelper does not
     * rebuild a client that another instance already built.
     */
    companion object {
        /**
         * Each field stays null until its getter first runs and then holds that getter's client,
         * so each getter builds its client only once.
         */
        private var retrofit: Retrofit? = null
        private var retrofitIClient: Retrofit? = null
        private var retrofitLenientClient: Retrofit? = null
        private var newsFeedClient: Retrofit? = null
        private var appyInstaClient: Retrofit? = null
        private var serverClient: Retrofit? = null


        /**
         * setLenient makes Gson accept loosely formed JSON instead of failing on it; only the
         * lenient, news-feed and appyInsta clients are given this instance.
         */
        val gson = GsonBuilder()
            .setLenient()
            .create()

    }


    /**
     * A property getter, so reading client looks like a field read but may build the client on
     * first access.
     */
    val client: Retrofit get() {

        if (retrofit == null) {

            // Five-minute timeouts mean a stalled connect or read can block its caller for up to
            // five minutes before failing.
            val client = OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES).build()

            retrofit = Retrofit.Builder().client(client)
                .baseUrl("https://www.instagram.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(SynchronousCallAdapterFactory.create())
                .build()

        }

        // The null check above has just filled the field, so the !! here does not throw.
        return retrofit!!
    }

    /**
     * Same setup as client but aimed at the i.instagram.com host.
     */
    val iClient: Retrofit get() {
        if (retrofitIClient == null) {

            val client = OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES).build()

            retrofitIClient = Retrofit.Builder().client(client)
                .baseUrl("https://i.instagram.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(SynchronousCallAdapterFactory.create())
                .build()
        }

        return retrofitIClient!!
    }

    /**
     * Same host as client, but it parses with the lenient Gson and adds no
     * SynchronousCallAdapterFactory.
     */
    fun getClientLenient(): Retrofit {

        if (retrofitLenientClient == null) {
            val client = OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES).build()

            retrofitLenientClient = Retrofit.Builder().client(client)
                .baseUrl("https://www.instagram.com/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

        }

        return retrofitLenientClient!!
    }

    /**
     * Parses with the lenient Gson and has no SynchronousCallAdapterFactory.
     */
    fun getNewsFeedClient(): Retrofit {
        if (newsFeedClient == null) {

            val client = OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES).build()

            newsFeedClient = Retrofit.Builder()
                .baseUrl("https://newsfeed.example")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }
        return newsFeedClient!!
    }

    fun getAppyInstaClient(): Retrofit {

        if (appyInstaClient == null) {

            val client = OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES).build()

            appyInstaClient = Retrofit.Builder()
                .client(client)
                .baseUrl("https://insta.example/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }
        return appyInstaClient!!
    }

    /**
     * Uses the default Gson converter and adds SynchronousCallAdapterFactory, as client and
     * iClient do.
     */
    fun getServerClient(): Retrofit {

        if (serverClient == null) {

            val client = OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES).build()

            serverClient = Retrofit.Builder()
                .baseUrl("https://api.backend.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(SynchronousCallAdapterFactory.create())
                .build()
        }
        return serverClient!!
    }
}
