/*
 * Passes story results from the repository to the fragment: each Resource emitted for a category
 * is copied into a LiveData that the fragment observes.
 */
package com.calvetec.curatedstories.ui.celebs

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
class SingleCategoryStoriesViewModel @Inject constructor(
    private val storyRepository: StoryRepository
) : ViewModel(){

    private val _storiesList = MutableLiveData<Resource<List<UsersWithStories>>>()
    val storiesList: MutableLiveData<Resource<List<UsersWithStories>>>
        get() = _storiesList

    /**
     * Each call launches its own collection in viewModelScope, which is cancelled when the view
     * model is cleared; the collect block runs on the main thread, so value can be set directly.
     */
    fun fetchStories(category: String) {
        viewModelScope.launch {
            storyRepository.fetchCuratedStories(category, true).collect {
                _storiesList.value = it
            }
        }
    }

}
