/*
 * Loads every user's stories once, as soon as the view model is created, and republishes through
 * storiesList each Resource the repository flow emits.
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
class StoriesViewModel @Inject constructor(
    private val storyRepository: StoryRepository
) : ViewModel() {

    private val _storiesList = MutableLiveData<Resource<List<UsersWithStories>>>()
    val storiesList: MutableLiveData<Resource<List<UsersWithStories>>> = _storiesList

    init {
        fetchStories()
    }

    private fun fetchStories() {
        // Collection runs in viewModelScope, so it is cancelled when the view model is cleared
        // rather than when a screen's view goes away.
        viewModelScope.launch {
            storyRepository.fetchAllStories().collect {
                _storiesList.value = it
            }
        }
    }

}
