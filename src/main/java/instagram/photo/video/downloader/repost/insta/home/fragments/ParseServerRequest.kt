package instagram.photo.video.downloader.repost.insta.home.fragments

import instagram.photo.video.downloader.repost.insta.data.remote.services.InStoreApiService
import instagram.photo.video.downloader.repost.insta.hashtags.RSATokenGenerator
import instagram.photo.video.downloader.repost.insta.model.ParsePostResponse
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Sends Instagram's raw answer for the fragment's post to the app's parse server, which turns it
 * into a Post; type names the answer's shape ("post", "story", "highlight", "media_info").
 */
internal class ParseServerRequest(
    private val type: String,
    private val fragment: PostDownloadFragment,
    private val instaResponse: JSONObject
) : suspend () -> ParsePostResponse {
    override suspend fun invoke(): ParsePostResponse {
        return RetrofitRequestHelper().getServerClient()
            .create(InStoreApiService::class.java)
            .parsePost(
                RSATokenGenerator().getJwtToken(),
                type,
                JSONObject().apply {
                    put("postUrl", fragment.post.postUrl)
                    put("postCategory", fragment.post.postCategory)
                    put("response", instaResponse)
                }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            )
    }
}
