package instagram.photo.video.downloader.repost.insta.nativepushnotifications

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The news-feed backend's article endpoint: the page at the push link, parsed into blocks.
 */
interface ArticleFetcherService {

    @GET("/article")
    fun getArticle(@Query("url") url: String?): Call<Article>?
}
