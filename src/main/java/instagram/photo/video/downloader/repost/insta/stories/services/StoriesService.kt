/*
 * Declares Retrofit calls that return unexecuted Call objects, which the caller must execute or
 * enqueue. One GET goes to a URL the caller supplies and parses into Root. Two form-encoded POSTs
 * go to the same relative GraphQL path and parse into FbRoot and FbStoryRoot. Every request sends
 * fixed headers plus a cookie header the caller passes in.
 */
package instagram.photo.video.downloader.repost.insta.stories.services

import instagram.photo.video.downloader.repost.insta.fb.bucketData.FbRoot
import instagram.photo.video.downloader.repost.insta.fb.storyData.FbStoryRoot
import instagram.photo.video.downloader.repost.insta.stories.model.userstories.Root

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface StoriesService {


    @GET
    @Headers(
            "Content-Type:application/json;charset=utf-8",
            "Host:i.instagram.com",
            "Accept:application/json",
            "Connection:keep-alive",
            "X-IG-Capabilities:3wo=",
            "Accept-Language:en-US;q=1",
            "User-Agent:Instagram 9.5.1 (iPhone9,2; iOS 10_0_2; en_US; en-US; scale=2.61; 1080x1920)"
    )
    fun getUserStories(
            @Url url: String,
            @Header("Cookie") content: String?
    ): Call<Root>


    /**
     * The leading slash resolves against the base URL's host root and drops any path the base URL
     * has. The body must already be form-urlencoded text to match the fixed content-type.
     */
    @POST("/api/graphql/")
    @Headers(
            "content-type:application/x-www-form-urlencoded",
            "Host:www.facebook.com",
            "Accept:application/json",
            "Connection:keep-alive",
            "Accept-Language:en-US;q=1",
            "User-Agent:(iPhone9,2; iOS 10_0_2; en_US; en-US; scale=2.61; 1080x1920)"
    )
    fun getFbBuckets(
            @Header("cookie") content: String,
            @Body body: RequestBody
    ): Call<FbRoot>


    /**
     * Same endpoint and headers as getFbBuckets. Only the response type differs, so the caller's
     * body must produce what FbStoryRoot parses.
     */
    @POST("/api/graphql/")
    @Headers(
            "content-type:application/x-www-form-urlencoded",
            "Host:www.facebook.com",
            "Accept:application/json",
            "Connection:keep-alive",
            "Accept-Language:en-US;q=1",
            "User-Agent:(iPhone9,2; iOS 10_0_2; en_US; en-US; scale=2.61; 1080x1920)"
    )
    fun getFbUserStories(
            @Header("cookie") content: String,
            @Body body: RequestBody
    ): Call<FbStoryRoot>
}
