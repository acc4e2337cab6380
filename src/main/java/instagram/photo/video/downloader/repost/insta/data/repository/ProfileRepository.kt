/*
 * Wraps each profile request in the inherited safeApiCall, so callers get a Resource instead of an
 * exception and the request runs on the IO dispatcher. Most methods pass their arguments unchanged
 * to the UserProfileService given to the constructor. Only highlight media goes through a
 * separately built InstaApiService.
 */
package instagram.photo.video.downloader.repost.insta.data.repository

import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.data.remote.services.InstaApiService
import instagram.photo.video.downloader.repost.insta.model.highlights.UserHighlightsResponse
import instagram.photo.video.downloader.repost.insta.model.userposts.UserPostsResponse
import instagram.photo.video.downloader.repost.insta.model.viewHighlight.HighlightItemsResponse
import instagram.photo.video.downloader.repost.insta.services.UserProfileService
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper

class ProfileRepository constructor(private val apiInterface: UserProfileService) :
    BaseRepository() {

    suspend fun getProfileHighlights(
        url: String,
        cookie: String
    ): Resource<UserHighlightsResponse> {
        return safeApiCall {
            apiInterface.getProfileHighlights(url, cookie)
        }
    }

    suspend fun getHighlightItems(
        cookie: String,
        reelIds: String
    ): Resource<HighlightItemsResponse> {
        return safeApiCall {
            apiInterface.getHighlightItems(cookie, reelIds)
        }
    }

    /**
     * This method does not use apiInterface. Each call builds a new RetrofitRequestHelper, creates
     * an InstaApiService from its iClient, and passes cookie and reelId straight through.
     */
    suspend fun getHighlightMedia(cookie: String, reelId: String): Resource<HighlightItemsResponse>{
        return safeApiCall {
            RetrofitRequestHelper().iClient.create( InstaApiService::class.java).getHighlightMedia(cookie, reelId)
        }
    }


    suspend fun getProfilePosts(url: String, cookie: String): Resource<UserPostsResponse> {
        return safeApiCall {
            apiInterface.getProfilePosts(url, cookie)
        }
    }
}
