/*
 * Exposes story results as LiveData: fetchStories launches a coroutine in the view model's scope
 * that first posts Loading, then forwards every Resource emitted by the repository flow, choosing
 * the all-stories flow for the "All" category and the curated flow otherwise.
 */
package instagram.photo.video.downloader.repost.insta.ui.curatedStories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvetec.curatedstories.data.remote.Resource
import com.calvetec.curatedstories.data.repository.StoryRepository
import com.calvetec.curatedstories.model.UsersWithStories
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CuratedStoriesViewModel @Inject constructor(
    private val storyRepository: StoryRepository
): ViewModel() {

    private val _storiesList = MutableLiveData<Resource<List<UsersWithStories>>>()
    val storiesList: MutableLiveData<Resource<List<UsersWithStories>>> = _storiesList

    private var fetchJob: Job? = null

    /**
     * Each call starts a new collection and cancels the earlier one, so it cannot overwrite the
     * value.
     */
    fun fetchStories(category: String = "All") {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // Posted before collecting, so observers see Loading until the repository flow emits
            // its first value.
            _storiesList.value = Resource.Loading
            // Only the exact string "All" selects the all-stories flow; any other value, including
            // an empty string, is passed on as a category.
            if (category != "All"){
                storyRepository.fetchCuratedStories(category, false).collect {
                    _storiesList.value = it
                }
            } else {
                storyRepository.fetchAllStories().collect {
                    _storiesList.value = it
                }
            }
        }
    }

}
