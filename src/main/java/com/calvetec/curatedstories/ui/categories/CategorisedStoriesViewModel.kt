package com.calvetec.curatedstories.ui.categories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvetec.curatedstories.data.remote.Resource
import com.calvetec.curatedstories.data.repository.StoryRepository
import com.calvetec.curatedstories.model.Category
import com.calvetec.curatedstories.model.UsersWithStories
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Categories load once, when the model is created. All three story fetches write to the same
 * storiesList, and only the most recently started one still does.
 */
@HiltViewModel
class CategorisedStoriesViewModel @Inject constructor(
    private val storyRepository: StoryRepository
) : ViewModel() {

    private val _categoriesList = MutableLiveData<Resource<List<Category>>>()
    val categoriesList: MutableLiveData<Resource<List<Category>>> = _categoriesList

    private val _storiesList = MutableLiveData<Resource<List<UsersWithStories>>>()
    val storiesList: MutableLiveData<Resource<List<UsersWithStories>>> = _storiesList

    // Numbers the story fetches; only the latest one may still set storiesList.
    private var storiesFetch = 0

    init {
        fetchCategories()
    }

    private fun fetchCategories() {
        viewModelScope.launch {
            storyRepository.fetchCategories().collect {
                // Assigning value requires the main thread. viewModelScope runs on the main
                // dispatcher, so the flow must emit there.
                _categoriesList.value = it
            }
        }
    }

    fun fetchAllStories() {
        val fetch = ++storiesFetch
        viewModelScope.launch {
            storyRepository.fetchAllStories().collect {
                if (fetch == storiesFetch) _storiesList.value = it
            }
        }
    }

    /**
     * With no arguments, stories for these nine categories are requested.
     */
    fun fetchStories(
        categories: List<String> = mutableListOf(
            "fashion",
            "art",
            "travel",
            "celebs",
            "crypto",
            "music",
            "makeup_artists",
            "food",
            "humour"
        ),
        isFromServer: Boolean = true
    ) {
        // Each call starts another collector without cancelling earlier ones, so a server sync
        // still completes; only the latest call's results reach storiesList.
        val fetch = ++storiesFetch
        viewModelScope.launch {
            storyRepository.fetchCuratedStories(categories, isFromServer).collect {
                if (fetch == storiesFetch) _storiesList.value = it
            }
        }
    }

    fun fetchStories(category: String, isFromServer: Boolean = true) {
        val fetch = ++storiesFetch
        viewModelScope.launch {
            storyRepository.fetchCuratedStories(category, isFromServer).collect {
                if (fetch == storiesFetch) _storiesList.value = it
            }
        }
    }

}
