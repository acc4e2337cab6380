/*
 * Publishes story lists for a chosen category as Resource states through storiesList; nothing is
 * loaded until fetchStories is called.
 */
package com.calvetec.curatedstories.ui.stories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvetec.curatedstories.data.remote.Resource
import com.calvetec.curatedstories.data.repository.StoryRepository
import com.calvetec.curatedstories.model.UsersWithStories
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CuratedStoriesViewModel @Inject constructor(
    private val storyRepository: StoryRepository
) : ViewModel() {

    private val _storiesList = MutableLiveData<Resource<List<UsersWithStories>>>()
    val storiesList: MutableLiveData<Resource<List<UsersWithStories>>> = _storiesList

    fun fetchStories(category: String = "All") {
        viewModelScope.launch {
            // Loading is set before the repository is asked, so observers see it even if the flow
            // never emits it.
            _storiesList.value = Resource.Loading
            // The check is exact and case-sensitive: "All" uses fetchAllStories, while "all" or
            // "Travel" go to fetchCuratedStories.
            if (category != "All") {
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
