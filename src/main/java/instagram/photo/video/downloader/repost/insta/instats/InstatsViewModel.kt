/*
 * Fetches a profile's posts through the repository on the view model's coroutine scope and
 * publishes each outcome as a Resource in LiveData, so observers see Loading first and then the
 * repository's result.
 */
package instagram.photo.video.downloader.repost.insta.instats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import instagram.photo.video.downloader.repost.insta.base.BaseViewModel
import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.data.repository.ProfileRepository
import instagram.photo.video.downloader.repost.insta.model.userposts.UserPostsResponse
import kotlinx.coroutines.launch

class InstatsViewModel(private val userProfileRepository: ProfileRepository) : BaseViewModel() {

    val _userPostsResponse: MutableLiveData<Resource<UserPostsResponse>> = MutableLiveData()

    /**
     * This is a read-only view of the same LiveData object, so it sees every value set on
     * _userPostsResponse.
     */
    val userPostResponseCache: LiveData<Resource<UserPostsResponse>> = _userPostsResponse

    fun getProfilePosts(url: String, cookie: String) {
        // Each call starts its own coroutine on the main dispatcher, so value can be set directly,
        // and overlapping calls may deliver their results in either order.
        viewModelScope.launch {
            _userPostsResponse.value = Resource.Loading
            _userPostsResponse.value = userProfileRepository.getProfilePosts(url, cookie)
        }
    }

}
