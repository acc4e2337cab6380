/*
 * Turns an Instagram post, reel, IGTV, story or highlight link into a Post filled with media URLs,
 * user details, caption and hashtags, and reports the outcome through PostScrapingListener rather
 * than a return value. scrape() is the main entry and picks one route: a server-side scraper for
 * non-story links when a remote flag is on, page scraping via start() when not logged in,
 * HighlightMediaScraper for highlight links, or the media-info API with the stored session cookie.
 * start() reads the page's embedded shared data and falls back to scrapeFromGraphQL(), and several
 * routes can hand raw JSON to parseOnServer() instead of parsing it locally. The local parsers
 * fill the same post object in place, and most error paths pass through onMediaLinkError so they
 * are also logged to analytics.
 */
package instagram.photo.video.downloader.repost.insta.helpers

import android.os.Bundle
import android.util.Log

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject

import instagram.photo.video.downloader.repost.insta.App
import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.data.remote.services.InStoreApiService
import instagram.photo.video.downloader.repost.insta.data.remote.services.InstaApiService
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.model.mediaInfo.MediaInfoResponse
import instagram.photo.video.downloader.repost.insta.hashtags.RSATokenGenerator
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.getMediaTypeFromPostType
import instagram.photo.video.downloader.repost.insta.utils.getMediaUrlBasedOnMediaType
import instagram.photo.video.downloader.repost.insta.utils.getPostTypeFromCategory
import instagram.photo.video.downloader.repost.insta.utils.getPostTypeFromMediaType
import com.calvetec.curatedstories.utils.safeApiCall
import instagram.photo.video.downloader.repost.insta.utils.toMediaID
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.Jsoup

import java.net.URI

/**
 * post is shared by every local parsing route and mutated in place; listener receives either the
 * finished Post or an error message.
 */
class PostMediaScraper(
    var post: Post,
    private val isFromSocket: Boolean,
    val listener: PostScrapingListener
) {

    private val TAG = "PostMediaScraper"
    /**
     * Obtained on first use. The server-scraper flag in scrape() is read from it on every call,
     * while the parser flag below is read only once per scraper instance.
     */
    private val remoteConfig by lazy { FirebaseRemoteConfig.getInstance() }
    private val isServerParserEnabled by lazy { remoteConfig.getBoolean("isServerParserEnabled") }
    /**
     * Cached for the scraper's lifetime, so a login after first access is not seen by this
     * instance. It decides the route in scrape() and is also logged with errors.
     */
    private val isUserLoggedIn by lazy {
        SharedPrefUtil.getInstance().getBoolean(
            "LOGGED_IN_INSTA",
            false
        )
    }

    /**
     * Builds the post via postFromUrl, which drops the query string and guesses the category from
     * the path.
     */
    constructor(
        url: String,
        isFromSocket: Boolean,
        listener: PostScrapingListener,
    ) :
            this(
                postFromUrl(url),
                isFromSocket,
                listener
            )

    suspend fun scrape() {

        Log.i(TAG, "Scraping: ${post.postUrl}")
        // Stories and highlights are excluded from the server scraper, so they always use the
        // local routes. An empty JSON object is sent as the Instagram response with type "post",
        // so the request carries only the post URL and category as data.
        if (remoteConfig.getBoolean("isServerScraperEnabled") &&
            post.postCategory != Constant.PostCategory.STORY &&
            post.postCategory != Constant.PostCategory.HIGHLIGHT
        ) {
            val response = JSONObject()
            parseOnServer(
                response,
                "post"
            )
        } else {
            //User not logged in case handled here
            if (!isUserLoggedIn) {
                // Without the login flag, every category is handled by page scraping in start()
                // instead of the API.
                start()
                return
            }
            if (post.postCategory == Constant.PostCategory.HIGHLIGHT) {
                if (post.postUrl.startsWith("https://www.instagram.com/stories/highlights/")) {
                    val highlightId = post.postUrl.split("/")[5].split("?")[0]
                    // Completion passes the Post given back by HighlightMediaScraper straight to
                    // the listener; its errors go through onMediaLinkError so they are logged.
                    HighlightMediaScraper(
                        post,
                        highlightId,
                        object : HighlightMediaScraper.Listener {

                            override fun onMediaLinksObtained(post: Post) {
                                listener.onScrapingCompleted(post)
                            }

                            override fun onMediaLinksError(error: Resource.Failure) {
                                onMediaLinkError(error.throwable.message ?: "Error in HighlightMediaScraper")
                            }
                        }).start()
                } else {
                    // Other highlight forms, such as /s/ links that postFromUrl marks as
                    // highlights, are resolved by scraping the page.
                    start()
                }
            } else {
                //Code for Stories, Posts, Reels, IGTV etc...
                val url = post.postUrl.split("?")[0]
                val mediaId = if (url.contains("/stories/")) {
                    url.split("/")[5].replace("/", "").toLong()
                } else {
                    toMediaID(url.split("/")[4])
                }
                // The same stored cookie string is used by start() and by the headers in
                // scrapeFromGraphQL().
                val cookie = SharedPrefUtil.getInstance().getString("COOKIES", "")!!
                // With the server parser on, the raw JSON is requested so it can be forwarded;
                // otherwise the typed MediaInfoResponse is requested. The when below branches on
                // which of the two came back.
                when (val response = safeApiCall {
                    if (isServerParserEnabled) {
                        Log.d(TAG, "ServerParser is enabled, attempting to parse on server.")
                        val mediaInfoService =
                            RetrofitRequestHelper().iClient.create(InstaApiService::class.java)
                        mediaInfoService.getMediaInfoJson(cookie, mediaId)
                    } else {
                        RetrofitRequestHelper().iClient.create(InstaApiService::class.java)
                            .getMediaInfo(cookie, mediaId)
                    }
                }) {
                    is Resource.Success -> {
                        // Any exception while reading the response, such as empty items or a null
                        // carousel_media, is reported through onScrapingFailed directly, so these
                        // failures skip the analytics event in onMediaLinkError.
                        try {
                            when (response.value) {
                                is MediaInfoResponse -> {
                                    //We're able to load and parse media info
                                    val mediaInfoItem =
                                        response.value.items[0]
                                    //Data accessible to us ---|
                                    post.userProfilePic = mediaInfoItem.user.profile_pic_url
                                    post.userName = mediaInfoItem.user.username
                                    post.fullName = mediaInfoItem.user.full_name

                                    // IGTV items also overwrite the category, which
                                    // onMediaLinkError later reports; other items get a post type
                                    // derived from media_type.
                                    if (mediaInfoItem.product_type == "igtv") {
                                        post.postCategory = Constant.PostCategory.IGTV
                                        post.postType = "igtv"
                                    } else {
                                        post.postType =
                                            getPostTypeFromMediaType(
                                                mediaInfoItem.media_type
                                            )
                                    }
                                    // Types 1 and 2 take the last thumbnail candidate and one URL;
                                    // type 8 takes the first candidate of the first child and one
                                    // URL per child. Any other type adds no URL yet still reaches
                                    // onScrapingCompleted. A null URL from
                                    // getMediaUrlBasedOnMediaType is skipped.
                                    when (mediaInfoItem.media_type) {
                                        2 -> {
                                            post.postThumb =
                                                mediaInfoItem.image_versions2.candidates.last().url
                                            val mediaUrl = getMediaUrlBasedOnMediaType(mediaInfoItem)
                                            if (mediaUrl != null) {
                                                post.mediaUrls.add(mediaUrl)
                                            }
                                        }
                                        1 -> {
                                            post.postThumb =
                                                mediaInfoItem.image_versions2.candidates.last().url
                                            val mediaUrl = getMediaUrlBasedOnMediaType(mediaInfoItem)
                                            if (mediaUrl != null) {
                                                post.mediaUrls.add(mediaUrl)
                                            }
                                        }
                                        8 -> {
                                            post.postThumb =
                                                mediaInfoItem.carousel_media!![0].image_versions2.candidates[0].url
                                            mediaInfoItem.carousel_media.forEach {
                                                val mediaUrl = getMediaUrlBasedOnMediaType(it)
                                                if (mediaUrl != null) {
                                                    post.mediaUrls.add(mediaUrl)
                                                }
                                            }
                                        }
                                    }
                                    // A null caption leaves any earlier desc in place.
                                    mediaInfoItem.caption?.text?.let {
                                        post.desc = it
                                    }
                                    // Hashtags are tokens split on single spaces that start with
                                    // '#': "Sun #beach #sea" adds #beach and #sea, while "#a,#b"
                                    // stays one tag.
                                    if (post.desc.isNotEmpty()) {
                                        val hashTagsList = post.desc.split(" ")
                                        hashTagsList.forEach { s ->
                                            if (s.startsWith("#")) {
                                                post.hashTags.add(s)
                                            }
                                        }
                                    }
                                    listener.onScrapingCompleted(post)
                                }
                                is JsonObject -> {
                                    //ServerParser is enabled, so the raw json is sent to the server for parsing
                                    parseOnServer(
                                        response.value,
                                        "media_info"
                                    )
                                }
                                else -> {
                                    // Reached only if safeApiCall yields a value of neither
                                    // expected type.
                                    listener.onScrapingFailed("Unknown response type")
                                }
                            }
                        } catch (e: Exception) {
                            listener.onScrapingFailed(e.message ?: "Some error occurred")
                            e.printStackTrace()
                        }
                    }
                    is Resource.Failure -> {
                        // Network or HTTP failures of the media-info call end here.
                        onMediaLinkError(response.throwable.message.toString())
                    }
                    is Resource.Loading -> Unit
                }
            }
        }
    }

    /**
     * Fetches the post page with Jsoup and reads its window._sharedData JSON. Any exception inside
     * the try, including a missing marker or missing keys, falls back to scrapeFromGraphQL with
     * the exception message.
     */
    suspend fun start() {
        val jsoupConnection = Jsoup.connect(post.postUrl)
        val cookie = SharedPrefUtil.getInstance().getString("COOKIES", "")
        // Cookies are attached only when one is stored and the URL passes isInstagramUrl. The
        // string is read as ';'-separated name=value pairs: "a=1; b=2" yields cookies a=1 and b=2,
        // with the name trimmed.
        if (cookie != "" && isInstagramUrl(post.postUrl)) {
            cookie?.split(";")?.forEach { keyVal ->
                keyVal.split("=")
                    .apply {
                        jsoupConnection.cookie(
                            this[0].trim(),
                            this[1]
                        )
                    }
            }
        }
        try {
            val document = jsoupConnection.get()

            // The second argument of substringAfterLast is the value returned when the marker is
            // absent, not an end delimiter. The text after the last marker is handed to
            // JSONObject, which parses starting at the object right after the marker. With no
            // marker, ';</script>' itself is parsed, throws, and the catch falls back to
            // scrapeFromGraphQL.
            document.toString().substringAfterLast(
                "<script type=\"text/javascript\">window._sharedData = ",
                ";</script>"
            ).let {
                val data = JSONObject(it)
                val entryData = data.getJSONObject("entry_data")
                // The page kind is chosen by which key entry_data holds: StoriesPage, ProfilePage
                // or PostPage; anything else is reported as an unknown page.
                when {
                    entryData.has("StoriesPage") -> {
                        val storiesPage = entryData.getJSONArray("StoriesPage").getJSONObject(0)
                        post.userProfilePic =
                            storiesPage.getJSONObject("user").getString("profile_pic_url")
                        post.userName = storiesPage.getJSONObject("user").getString("username")
                        // Stories data here gives only the username, so it also fills fullName.
                        post.fullName = post.userName
                        // A highlight page hands off to HighlightMediaScraper; completion reports
                        // this scraper's own post field, not the callback's argument.
                        if (storiesPage.has("highlight")) {
                            post.desc = storiesPage.getJSONObject("highlight").getString("title")
                            post.postType = "GraphHighlightReel"
                            val highlightId =
                                storiesPage.getJSONObject("highlight").getString("id")
                            HighlightMediaScraper(
                                post,
                                highlightId,
                                object : HighlightMediaScraper.Listener {

                                    override fun onMediaLinksObtained(post: Post) {
                                        listener.onScrapingCompleted(this@PostMediaScraper.post)
                                    }

                                    override fun onMediaLinksError(error: Resource.Failure) {
                                        onMediaLinkError(error.throwable.message.toString())
                                    }
                                }).start()
                        } else {
                            // The story id is path segment 5, as in scrape(): /stories/user/456/
                            // gives 456. StoriesScraper is asked for all stories of the page's
                            // user, and only the one with a matching id is used.
                            val storyId = post.postUrl.split("/")[5].split("?")[0].replace("/", "")
                            val userId = storiesPage.getJSONObject("user").getString("id")
                            val requestObject =
                                JSONObject().put("userId", userId)
                            StoriesScraper(requestObject,
                                object : StoriesScrapingListener() {
                                    override fun onScrapingCompleted(storiesObj: JSONObject) {
                                        val stories = storiesObj.getJSONArray("stories")
                                        for (i in 0 until stories.length()) {
                                            val story = stories.getJSONObject(i)
                                            if (story.getString("id") == storyId) {
                                                post.postThumb = story.getString("thumbnail")
                                                post.mediaUrls.add(
                                                    story.getString("url")
                                                )
                                                // The type is guessed from the first stored URL: one
                                                // containing .mp4 is a video, anything else an
                                                // image.
                                                val url = post.mediaUrls[0]
                                                post.postType =
                                                    if (url.contains(".mp4")) "GraphVideo" else "GraphImage"
                                                listener.onScrapingCompleted(post)
                                                // Returns from onScrapingCompleted, so the expired
                                                // message below is sent only when no story id
                                                // matched.
                                                return
                                            }
                                        }
                                        onMediaLinkError("Story Expired")
                                    }

                                    override fun onScrapingFailed(error: String) {
                                        onMediaLinkError(error)
                                    }
                                }).start()
                        }
                    }
                    // Profile and post pages share one handling: items go to
                    // enqueueDownloadFromGraphItems, graphql to enqueueDownloadFromGraphQL, and if
                    // neither is present the ?__a=1 endpoint is tried.
                    entryData.has("ProfilePage") -> {
                        val profilePage = entryData.getJSONArray("ProfilePage").getJSONObject(0)
                        if (profilePage.has("items")) {
                            val items = profilePage.getJSONArray("items")
                            enqueueDownloadFromGraphItems(items)
                        } else if (profilePage.has("graphql")) {
                            val graphQL = profilePage.getJSONObject("graphql")
                            enqueueDownloadFromGraphQL(graphQL)
                        } else {
                            scrapeFromGraphQL()
                        }
                    }
                    // Same three-way choice as for ProfilePage.
                    entryData.has("PostPage") -> {
                        val postPage = entryData.getJSONArray("PostPage").getJSONObject(0)
                        if (postPage.has("items")) {
                            val items = postPage.getJSONArray("items")
                            enqueueDownloadFromGraphItems(items)
                        } else if (postPage.has("graphql")) {
                            val graphQL = postPage.getJSONObject("graphql")
                            enqueueDownloadFromGraphQL(graphQL)
                        } else {
                            scrapeFromGraphQL()
                        }
                    }
                    else -> {
                        onMediaLinkError("Unknown Page: ${entryData.keys()}")
                    }
                }
            }
        } catch (e: Exception) {
            // The exception message is passed along so that, if the URL has no recognised form, it
            // becomes the reported error.
            scrapeFromGraphQL(e.message)
        }
    }

    /**
     * Decides whether cookies are sent: only https URLs whose host is instagram.com or one of its
     * subdomains pass. notinstagram.com fails because the suffix check needs the leading dot, and
     * unparsable URLs or ones without a host return false.
     */
    private fun isInstagramUrl(url: String): Boolean {
        val uri = try {
            URI(url)
        } catch (e: Exception) {
            return false
        }
        val host = uri.host?.lowercase() ?: return false
        return uri.scheme.equals("https", ignoreCase = true) &&
                (host == "instagram.com" || host.endsWith(".instagram.com"))
    }

    /**
     * Rebuilds /p/, /tv/ or /reel/ links as the JSON endpoint and fetches it through Volley with
     * the stored cookie. The request is only queued here, and results come back through the Volley
     * listeners.
     */
    private suspend fun scrapeFromGraphQL(error: String? = null) {
        val url = when {
            post.postUrl.startsWith("https://www.instagram.com/p/") -> "https://www.instagram.com/p/${
                post.postUrl.split("https://www.instagram.com/p/")[1].split(
                    "/"
                )[0]
            }/?__a=1&__d=1"
            post.postUrl.startsWith("https://www.instagram.com/tv/") -> "https://www.instagram.com/tv/${
                post.postUrl.split("https://www.instagram.com/tv/")[1].split(
                    "/"
                )[0]
            }/?__a=1&__d=1"
            post.postUrl.startsWith("https://www.instagram.com/reel/") -> "https://www.instagram.com/reel/${
                post.postUrl.split("https://www.instagram.com/reel/")[1].split(
                    "/"
                )[0]
            }/?__a=1&__d=1"
            else -> ""
        }
        // error carries the exception message from start(), if any, so it is reported in place of
        // the generic text.
        if (url.isEmpty()) {
            onMediaLinkError(error ?: "Link Unknown")
            return
        }

        val jsonObjectRequest =
            object : JsonObjectRequest(Request.Method.GET,
                url,
                null,
                Response.Listener { response ->
                    if (isServerParserEnabled) {
                        // The suspend parser is launched in a coroutine, so the thread delivering
                        // the Volley response is not held while the server call runs.
                        CoroutineScope(Dispatchers.Main).launch {
                            // A new scope on the main dispatcher, not tied to any caller's
                            // lifecycle, sends the whole response body with type "post".
                            parseOnServer(
                                response,
                                "post"
                            )
                        }
                    } else {
                        // Local parsing mirrors start(): items first, then graphql. Exceptions
                        // from missing keys are reported through onMediaLinkError rather than
                        // thrown into Volley.
                        try {
                        when {
                            response.has("items") -> {
                                val items = response.getJSONArray("items")
                                enqueueDownloadFromGraphItems(items)
                            }
                            response.has("graphql") -> {
                                val graphQL = response.getJSONObject("graphql")
                                enqueueDownloadFromGraphQL(graphQL)
                            }
                            else -> {
                                onMediaLinkError("Unknown response structure")
                            }
                        }
                        } catch (e: Exception) {
                            onMediaLinkError(e.message ?: "Some error occurred")
                        }
                    }
                },
                Response.ErrorListener { error -> onMediaLinkError(error.toString()) }) {

                // The whole stored cookie string goes into a single Cookie header, and it is the
                // only header this request supplies.
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    val cookie = SharedPrefUtil.getInstance().getString("COOKIES")!!
                    headers["Cookie"] = cookie
                    return headers
                }
            }
        // Adding to the queue starts the request asynchronously.
        App.volleyRequestQueue.add(jsonObjectRequest)
    }

    /**
     * Reads the graphql shortcode_media shape. A missing shortcode_media is reported as a private
     * account the user does not follow.
     */
    private fun enqueueDownloadFromGraphQL(graphQL: JSONObject) {
        if (graphQL.has("shortcode_media")) {
            val graphShortCode = graphQL.getJSONObject("shortcode_media")
            post.postThumb = graphShortCode.getString("display_url")
            post.postType = graphShortCode.getString("__typename")
            val owner = graphShortCode.getJSONObject("owner")
            post.fullName = owner.getString("full_name")
            post.userName = owner.getString("username")
            post.userProfilePic = owner.getString("profile_pic_url")
            // Only the first caption edge's text is used.
            post.desc = try {
                //We'll get an error here if caption is null
                graphShortCode.getJSONObject("edge_media_to_caption").getJSONArray("edges")
                    .getJSONObject(0).getJSONObject("node").getString("text")
            } catch (e: Exception) {
                ""
            }
            //IGTV
            if (graphShortCode.has("product_type") && graphShortCode.getString("product_type") == "igtv") {
                // postType becomes igtv, but the branch below still tests the raw __typename, so
                // an IGTV video takes the single-media path.
                post.postType = "igtv"
            }
            val hashTagsList = post.desc.split(" ")
            hashTagsList.forEach { s ->
                if (s.startsWith("#")) {
                    post.hashTags.add(s)
                }
            }
            // GraphImage and GraphVideo give one URL: video_url for videos, otherwise the src of
            // the last display_resources entry. Any other typename is read as a carousel. A
            // missing edge_sidecar_to_children throws, which start() turns into the GraphQL
            // fallback and the Volley listener turns into an error.
            if (graphShortCode.getString("__typename") == "GraphImage" || graphShortCode.getString(
                    "__typename"
                ) == "GraphVideo"
            ) {
                if (graphShortCode.getBoolean("is_video")) {
                    post.mediaUrls.add(
                        graphShortCode.getString(
                            "video_url"
                        )
                    )
                } else {
                    val resources = graphShortCode.getJSONArray("display_resources")
                    val itemObject = resources.getJSONObject(resources.length() - 1)
                    post.mediaUrls.add(itemObject.getString("src"))
                }
                listener.onScrapingCompleted(post)
            } else {
                val carousal =
                    graphShortCode.getJSONObject("edge_sidecar_to_children")
                        .getJSONArray("edges")
                // Each child node adds one URL in carousel order, chosen the same way as for
                // single media.
                for (i in 0 until carousal.length()) {
                    val node = carousal.getJSONObject(i).getJSONObject("node")
                    if (node.getBoolean("is_video")) {
                        post.mediaUrls.add(node.getString("video_url"))
                    } else {
                        val resources = node.getJSONArray("display_resources")
                        val itemObject = resources.getJSONObject(resources.length() - 1)
                        post.mediaUrls.add(itemObject.getString("src"))
                    }
                }
                listener.onScrapingCompleted(post)
            }
        } else {
            onMediaLinkError("Post from a private account which user is not following.")
        }
    }

    /**
     * Reads the items shape and uses only the first item. An empty array is reported as a private
     * account.
     */
    private fun enqueueDownloadFromGraphItems(items: JSONArray) {
        if (items.length() == 0) {
            onMediaLinkError("Post from a private account which user is not following.")
            return
        }
        val media = items.getJSONObject(0)
        post.userName = media.getJSONObject("user").getString("username")
        post.userProfilePic = media.getJSONObject("user").getString("profile_pic_url")
        post.desc = try {
            //We'll get an error here if caption is null
            media.getJSONObject("caption").getString("text")
        } catch (e: Exception) {
            ""
        }
        // The type decides which fields are read below. A type other than GraphImage, GraphVideo
        // or GraphSidecar adds no media URL, yet completion is still reported.
        post.postType = getPostTypeFromMediaType(
            media.getInt(
                "media_type"
            )
        )
        when (post.postType) {
            "GraphImage", "GraphVideo" -> {
                val candidates =
                    media.getJSONObject("image_versions2").getJSONArray("candidates")
                // Single media takes the last candidate as the thumbnail; carousels take the last
                // candidate of the first child.
                post.postThumb = candidates.getJSONObject(candidates.length() - 1).getString("url")
                val mediaUrl = getMediaUrlBasedOnMediaType(media)
                if (mediaUrl != null) {
                    post.mediaUrls.add(mediaUrl)
                }
            }
            "GraphSidecar" -> {
                val candidates = media.getJSONArray("carousel_media")
                    .getJSONObject(0)
                    .getJSONObject("image_versions2")
                    .getJSONArray("candidates")
                post.postThumb = candidates.getJSONObject(candidates.length() - 1).getString("url")
                val carouselMedia = media.getJSONArray("carousel_media")
                for (i in 0 until carouselMedia.length()) {
                    val carouselMediaItem = carouselMedia.getJSONObject(i)
                    val mediaUrl = getMediaUrlBasedOnMediaType(carouselMediaItem)
                    if (mediaUrl != null) {
                        post.mediaUrls.add(mediaUrl)
                    }
                }
            }
        }
        val hashTagsList = post.desc.split(" ")
        hashTagsList.forEach { s ->
            if (s.startsWith("#")) {
                post.hashTags.add(s)
            }
        }
        //IGTV
        if (media.has("product_type") && media.getString("product_type") == "igtv") {
            // This is applied after media selection, so an IGTV item is parsed by its media type
            // and only the reported type changes.
            post.postType = "igtv"
        }
        listener.onScrapingCompleted(post)
    }

    /**
     * Converts a Gson JsonObject to an org.json JSONObject through its string form, so both
     * response kinds share one upload path.
     */
    private suspend fun parseOnServer(
        instaResponse: JsonObject,
        type: String
    ) {
        parseOnServer(
            JSONObject(instaResponse.toString()),
            type
        )
    }

    /**
     * Posts the Instagram JSON to the app's server for parsing, with a token from
     * RSATokenGenerator. The body holds postUrl, postCategory and response, and type is passed
     * alongside; this class uses "post" and "media_info".
     */
    private suspend fun parseOnServer(
        instaResponse: JSONObject,
        type: String
    ) {
        when (val response = safeApiCall {
            RetrofitRequestHelper()
                .getServerClient()
                .create(InStoreApiService::class.java)
                .parsePost(
                    RSATokenGenerator().getJwtToken(),
                    type,
                    JSONObject().apply {
                        put("postUrl", post.postUrl)
                        put("postCategory", post.postCategory)
                        put("response", instaResponse)
                    }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                )
        }) {
            is Resource.Success -> {
                val serverResponse = response.value
                // Success needs status 200, a non-null result and at least one media URL. The
                // server's Post is reported, not this scraper's post field, which this function
                // leaves unchanged.
                if (serverResponse.statusCode == 200) {
                    if (serverResponse.result != null) {
                        if (serverResponse.result.mediaUrls.isEmpty()) {
                            onMediaLinkError("Flow worked fine but no media link(s) obtained.")
                        } else {
                            listener.onScrapingCompleted(serverResponse.result)
                        }
                    } else {
                        onMediaLinkError("No result from ServerParser")
                    }
                } else {
                    // Non-200 replies report the server's user message when one is present.
                    onMediaLinkError(serverResponse.error?.errorUserMsg ?: "Some error occurred")
                }
            }
            is Resource.Failure -> {
                onMediaLinkError(response.throwable.message.toString())
            }
            is Resource.Loading -> Unit
        }
    }

    /* Common handle error function for all media scraping.
    * */
    internal fun onMediaLinkError(error: String) {
        // Socket-originated scrapes skip analytics. Other failures first log a MediaLinkError
        // event with whatever post details were filled in before the failure, then notify the
        // listener.
        if (isFromSocket) {
            listener.onScrapingFailed(error)
        } else {
            val bundle = Bundle()
            bundle.putString("postType", getPostTypeFromCategory(post.postCategory))
            bundle.putString("url", post.postUrl)
            bundle.putString("instaHandle", post.userName)
            bundle.putString("type", getMediaTypeFromPostType(post.postType))
            bundle.putString("LoggedIn", isUserLoggedIn.toString())
            bundle.putString("error", error)
            AnalyticsProvider.logEvent("MediaLinkError", bundle, false)
            listener.onScrapingFailed(error)
        }
    }

    companion object {
        /**
         * Builds a Post from a raw link: the query string is removed, and the category is guessed
         * from the path only while the new Post's category is OTHER.
         */
        private fun postFromUrl(url: String): Post {
            val post = Post()
            post.postUrl = url.split("?")[0]
            if (post.postCategory == Constant.PostCategory.OTHER) {
                // Order matters: highlight URLs also contain /stories/, so they are tested first,
                // and /s/ links count as highlights. A path matching none keeps the default
                // category.
                when {
                    post.postUrl.contains("/s/") || post.postUrl.contains("/stories/highlights/") -> {
                        post.postCategory = Constant.PostCategory.HIGHLIGHT
                    }
                    post.postUrl.contains("/stories/") -> {
                        post.postCategory = Constant.PostCategory.STORY
                    }
                    post.postUrl.contains("/p/") || post.postUrl.contains("/post/") -> {
                        post.postCategory = Constant.PostCategory.POST
                    }
                    post.postUrl.contains("/reel/") -> {
                        post.postCategory = Constant.PostCategory.REEL
                    }
                    post.postUrl.contains("/tv/") -> {
                        post.postCategory = Constant.PostCategory.IGTV
                    }
                }
            }
            return post
        }
    }
}
