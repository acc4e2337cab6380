/*
 * Fetches the items of one highlight reel and hands them back as a filled Post through a Listener.
 * The secondary constructor builds that Post from a link with buildPost. start() then makes one
 * cookie-authenticated request keyed "highlight:<id>". It copies the owner, title, cover and one
 * media URL per item into the Post. Both failed requests and errors while reading the response go
 * to onMediaLinksError.
 */
package instagram.photo.video.downloader.repost.insta.helpers

import android.util.Log
import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.data.remote.services.InstaApiService
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import com.calvetec.curatedstories.utils.safeApiCall

class HighlightMediaScraper(
    var post: Post,
    val highlightId: String,
    val listener: Listener
) {

    private val TAG: String = "HighlightMediaScraper"

    /**
     * The highlight id is passed separately and is not parsed from the URL; only the link and its
     * category come from buildPost.
     */
    constructor(url: String, highlightId: String, listener: Listener) : this(
        buildPost(url),
        highlightId,
        listener
    )

    /**
     * Both callbacks have empty default bodies, so an implementer can override just the one it
     * needs.
     */
    interface Listener {
        fun onMediaLinksObtained(post: Post) {}
        fun onMediaLinksError(error: Resource.Failure) {}
    }

    companion object {
        // Strips the query part and derives the post category from the URL path.
        private fun buildPost(url: String): Post {
            val post = Post()
            // Everything after the first "?" is dropped, so ".../p/abc/?a=1" becomes ".../p/abc/";
            // a link without "?" is kept whole.
            val linkParts = url.split("?")
            post.postUrl = linkParts[0]
            // The highlight checks run before "/stories/" because highlight links also contain
            // "/stories/": ".../stories/highlights/123/" becomes HIGHLIGHT, not STORY.
            if (post.postCategory == Constant.PostCategory.OTHER) {
                post.postCategory = if (post.postUrl.contains("/s/") || post.postUrl.contains("/stories/highlights/")) {
                    Constant.PostCategory.HIGHLIGHT
                } else if (post.postUrl.contains("/stories/")) {
                    Constant.PostCategory.STORY
                } else if (
                    post.postUrl.contains("/p/") || post.postUrl.contains("/post/")
                ) {
                    Constant.PostCategory.POST
                } else if (post.postUrl.contains("/reel/")) {
                    Constant.PostCategory.REEL
                } else if (post.postUrl.contains("/tv/")) {
                    Constant.PostCategory.IGTV
                } else Constant.PostCategory.OTHER
            }
            return post
        }
    }

    suspend fun start() {
        val sharedPref = SharedPrefUtil.getInstance()
        val cookies: String? = sharedPref.getString("COOKIES")
        Log.i(TAG, "Highlight Enqueued: " + post.postUrl)

        // With no stored cookies, start returns without calling either listener method, so the
        // caller gets no callback at all.
        if (cookies == null) return

        when (val apiResp =
            safeApiCall { RetrofitRequestHelper().iClient.create(InstaApiService::class.java).getHighlightMedia(cookies, "highlight:$highlightId") }) {
            is Resource.Success -> {
                try {
                    val highlightReels = apiResp.value.reels
                    // The reel is read under the same "highlight:<id>" key that was sent; if it is
                    // absent, !! throws and the catch below reports it.
                    val reel = highlightReels.get("highlight:$highlightId")!!

                    post.userName = reel.user.username
                    post.fullName = reel.user.full_name
                    post.desc = reel.title
                    post.postType = "GraphHighlightReel"
                    post.userProfilePic = reel.user.profile_pic_url
                    post.postThumb = reel.cover_media.cropped_image_version.url

                    // URLs are appended to mediaUrls, not replacing it, so running start twice on
                    // the same Post adds every item again.
                    reel.items.forEach { item ->
                        post.mediaUrls.add(
                            if (item.video_versions != null && item.video_versions.isNotEmpty()) {
                                item.video_versions[0].url
                            } else {
                                item.image_versions2.candidates[0].url
                            }
                        )
                    }

                    listener.onMediaLinksObtained(post)

                } catch (e: Exception) {
                    // Any exception while reading the response becomes a Failure with code -1,
                    // wrapping the thrown exception.
                    listener.onMediaLinksError(Resource.Failure(false, -1, e))
                }
            }

            is Resource.Failure -> {
                Log.e(TAG, "Error: ${apiResp.errorCode}")
                listener.onMediaLinksError(apiResp)
            }

            is Resource.Loading -> {}
        }
    }
}
