/*
 * A suspend call that the caller awaits inside a coroutine. The Retrofit service performs the
 * request, and its answer is cast to UserStoriesResponse.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import instagram.photo.video.downloader.repost.insta.data.remote.services.InstaApiService
import instagram.photo.video.downloader.repost.insta.model.stories.UserStoriesResponse
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper

/**
 * Fetches the current stories of one user (i.instagram.com reel_media) with the saved cookies.
 */
internal class StoriesResultTask(
    private val cookies: String,
    private val userId: String
) : suspend () -> UserStoriesResponse {
    override suspend fun invoke(): UserStoriesResponse {
        // userId must be numeric, or toLong throws NumberFormatException. The cast throws if the
        // service returns another type.
        return RetrofitRequestHelper().iClient.create(InstaApiService::class.java)
            .getUserStories(cookies, userId.toLong()) as UserStoriesResponse
    }
}
