/*
 * Loads highlight contents through the profile repository and exposes each outcome as a Resource
 * on one LiveData. Both loaders run in viewModelScope, so they are cancelled with the ViewModel,
 * and each posts Loading before the repository's result. Because they share one stream, an
 * observer sees whichever call finished last.
 */
package instagram.photo.video.downloader.repost.insta.highlights

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import instagram.photo.video.downloader.repost.insta.base.BaseViewModel
import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.data.repository.ProfileRepository
import instagram.photo.video.downloader.repost.insta.model.viewHighlight.HighlightItemsResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ViewHighlightsViewModel(
    private val profileRepository: ProfileRepository,
) : BaseViewModel() {

    private val _highlightItemsResponse = MutableLiveData<Resource<HighlightItemsResponse>>()
    val highlightItemsResponse: LiveData<Resource<HighlightItemsResponse>> = _highlightItemsResponse

    fun getHighlightItems(cookie: String, reelIds: String) = viewModelScope.launch {
        // Assigning value directly is valid here because viewModelScope runs on the main thread.
        _highlightItemsResponse.value = Resource.Loading
        _highlightItemsResponse.value = profileRepository.getHighlightItems(cookie, reelIds)
    }

    fun getHighlightMedia(cookie: String, reelId: String) = viewModelScope.launch {
        _highlightItemsResponse.value = Resource.Loading
        _highlightItemsResponse.value = profileRepository.getHighlightMedia(cookie, reelId)
    }
}
