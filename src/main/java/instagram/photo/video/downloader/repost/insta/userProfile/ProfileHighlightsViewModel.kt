/*
 * Fetches a profile's highlights through two routes, one by URL through the repository and one by
 * user id through a Retrofit service, and publishes each result into its own LiveData. Each call
 * first emits Loading and then replaces it with whatever Resource the suspending request returns.
 */
package instagram.photo.video.downloader.repost.insta.userProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import instagram.photo.video.downloader.repost.insta.base.BaseViewModel
import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.data.remote.services.InstaApiService
import instagram.photo.video.downloader.repost.insta.data.repository.ProfileRepository
import instagram.photo.video.downloader.repost.insta.model.highlights.IUserHighlightsResponse
import instagram.photo.video.downloader.repost.insta.model.highlights.UserHighlightsResponse
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileHighlightsViewModel(
    private val profileRepository: ProfileRepository
) : BaseViewModel() {

    /**
     * Backing field kept private so only this view model writes highlight results, while observers
     * read it through highlightsResponse.
     */
    private val _postResponse: MutableLiveData<Resource<UserHighlightsResponse>> =
        MutableLiveData()
    val highlightsResponse: LiveData<Resource<UserHighlightsResponse>> = _postResponse
    val iHighlightsResponse: MutableLiveData<Resource<IUserHighlightsResponse>> = MutableLiveData()

    /**
     * Returns the launched Job, so a caller can cancel the request; the coroutine also ends when
     * the view model is cleared.
     */
    fun getProfileHighlights(
        url: String,
        cookie: String,
    ) = viewModelScope.launch {
        // Loading is set before the suspending call, so observers see a pending state until the
        // repository result overwrites it.
        _postResponse.value = Resource.Loading
        _postResponse.value = profileRepository.getProfileHighlights(url, cookie)
    }

    fun getProfileHighlightsI(
        userId: Long,
        cookie: String,
    ) = viewModelScope.launch {
        iHighlightsResponse.value = Resource.Loading
        // A new RetrofitRequestHelper and service are built on every call, and the request runs
        // inside the repository's safeApiCall wrapper.
        iHighlightsResponse.value = profileRepository.safeApiCall {
            RetrofitRequestHelper().iClient.create(InstaApiService::class.java).getUserHighlights(cookie, userId)
        }
    }

}
