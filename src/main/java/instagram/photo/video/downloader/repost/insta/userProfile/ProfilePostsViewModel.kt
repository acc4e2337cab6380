/*
 * Holds the latest user-posts result as LiveData for the fragment to observe. Each getProfilePosts
 * call publishes Loading, then replaces it with the Resource the repository returns for the given
 * URL and cookie.
 */
package instagram.photo.video.downloader.repost.insta.userProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import instagram.photo.video.downloader.repost.insta.base.BaseViewModel
import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.data.repository.ProfileRepository
import instagram.photo.video.downloader.repost.insta.model.userposts.UserPostsResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfilePostsViewModel(
    private val profileRepository: ProfileRepository
) : BaseViewModel() {

    private val _postsResponse = MutableLiveData<Resource<UserPostsResponse>>()
    val postsResponse : LiveData<Resource<UserPostsResponse>>
        get() = _postsResponse

    /**
     * Runs in viewModelScope, so the request is cancelled when the model is cleared; the returned
     * Job lets a caller cancel or join it.
     */
    fun getProfilePosts(url : String, cookie : String): Job = viewModelScope.launch {
        _postsResponse.value = Resource.Loading

        _postsResponse.value = profileRepository.getProfilePosts(url, cookie)
    }

}
