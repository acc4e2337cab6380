/*
 * Fetches a user's profile from the API service, sending the given cookies as the cookie value,
 * and must be called from a coroutine.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import instagram.photo.video.downloader.repost.insta.data.remote.services.InstaApiService
import instagram.photo.video.downloader.repost.insta.model.userInfo.UserInfoResponse
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper

internal suspend fun fetchUserInfo(cookies: String, uId: String): UserInfoResponse {
    val retrofit = RetrofitRequestHelper().iClient.create(InstaApiService::class.java)
    // toLong() throws NumberFormatException when uId is not numeric.
    return retrofit.getUserInfo(cookie = cookies, userId = uId.toLong())
}
