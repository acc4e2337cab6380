/*
 * Fetches one profile's posts using the saved cookie string and turns the typed response into
 * plain JSON for a StoriesScrapingListener. start blocks its calling thread while the request runs
 * on the IO dispatcher. Any error thrown there becomes a Resource.Failure, and a `when` on the
 * result then reports success or failure to the listener. On success the listener gets an object
 * with the given user object under "user" and a "posts" array. Each post entry carries id,
 * thumbnail, desc and a mediaLinks array of one or more media URLs.
 */
package instagram.photo.video.downloader.repost.insta.helpers

import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.model.userposts.UserPostsResponse
import instagram.photo.video.downloader.repost.insta.services.UserProfileService
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.HttpException

/**
 * userObj must contain a "userId" string, and the whole object is copied into the success result
 * unchanged.
 */
class PostsScraper(var userObj: JSONObject, val listener: StoriesScrapingListener) {

    val TAG = "PostsScraper"

    fun start() {

        // Falls back to an empty string when no cookies are stored; the !! throws if the getter
        // still returns null.
        val cookies = SharedPrefUtil.getInstance().getString("COOKIES", "")!!
        val postApi = Constant.getPostsApi(userObj.getString("userId"))

        // runBlocking makes start synchronous: the caller's thread waits until the request and the
        // listener callback have both finished.
        runBlocking<Unit> {
            when (val res = withContext(Dispatchers.IO) {
                // Any Throwable from building the client or calling the service is caught here, so
                // the `when` below only ever sees a Resource value.
                try {

                    val retrofitClient =
                        RetrofitRequestHelper().client.create(UserProfileService::class.java)

                    val userPostsRes = retrofitClient.getProfilePosts(postApi, cookies)

                    Resource.Success(userPostsRes)

                } catch (e: Throwable) {
                    e.printStackTrace()

                    // HTTP errors keep their status code, for example 401 or 404, while every
                    // other kind of error is recorded with -1.
                    if (e is HttpException) {
                        Resource.Failure(
                            false,
                            e.code(),
                            e
                        )
                    } else {
                        Resource.Failure(true, -1, e)
                    }
                }
            }) {

                is Resource.Success -> {

                    val userPostObj = JSONObject()
                    userPostObj.put("user", userObj)

                    // Each step of the path is null-safe, so a missing data, searchedUser or media
                    // level all end up in the null check below.
                    val userPostsRes = res.value as UserPostsResponse?
                    val posts = userPostsRes?.data?.searchedUser?.media?.mediaEdges

                    // Returning from runBlocking here skips onScrapingCompleted, so the listener
                    // only receives the failure.
                    if (posts == null) {
                        listener.onScrapingFailed("Some Error Occurred")
                        return@runBlocking
                    }

                    val postsArray = JSONArray()

                    for (post in posts) {
                        val postObj = JSONObject()
                        postObj.put("id", post.userPost.shortcode)
                        // Index 3 assumes every post has at least four thumbnail sizes.
                        postObj.put(
                            "thumbnail",
                            post.userPost.thumbnail_resources[3].src
                        )

                        // Uses the first caption's text, or an empty string when there is no
                        // caption edge or its text is null.
                        postObj.put(
                            "desc",
                            post.userPost.edge_media_to_caption.edges.firstOrNull()?.node?.text
                                ?: ""
                        )

                        val postMediaLinks = JSONArray()

                        // The type name decides how links are collected: a sidecar adds one link
                        // per child, a video adds its video_url, and anything else adds its last
                        // display resource. For example, a sidecar with two image children and one
                        // video child yields three links.
                        when (post.userPost.__typename) {

                            "GraphSidecar" -> {
                                // If the children list is missing, mediaLinks stays empty for this
                                // post but the post is still added.
                                post.userPost.edge_sidecar_to_children?.edges?.let {
                                    for (edge in it) {
                                        val mediaLink = if (edge.userPost.is_video) {
                                            edge.userPost.video_url
                                        } else {
                                            edge.userPost.display_resources.last().src
                                        }

                                        postMediaLinks.put(mediaLink)
                                    }
                                }
                            }
                            "GraphVideo" -> {
                                postMediaLinks.put(post.userPost.video_url)
                            }

                            else -> {
                                postMediaLinks.put(
                                    post.userPost.display_resources.last().src
                                )
                            }
                        }

                        postObj.put("mediaLinks", postMediaLinks)
                        postsArray.put(postObj)
                    }
                    userPostObj.put("posts", postsArray)
                    listener.onScrapingCompleted(userPostObj)

                }

                is Resource.Failure -> {
                    // A throwable with a null message is reported with the generic text instead.
                    listener.onScrapingFailed(res.throwable.message ?: "Some Error Occurred")
                }

                is Resource.Loading -> {

                }

            }
        }
    }
}
