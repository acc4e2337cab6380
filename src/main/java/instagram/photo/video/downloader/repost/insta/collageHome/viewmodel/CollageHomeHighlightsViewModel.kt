/*
 * Loads three lists from CollageHomeRepository and publishes each through its own LiveData for the
 * screen to observe. Each get…List call starts a coroutine in viewModelScope. That scope runs on
 * the main thread and is cancelled when the ViewModel is cleared, so assigning value there is
 * allowed.
 */
package instagram.photo.video.downloader.repost.insta.collageHome.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import instagram.photo.video.downloader.repost.insta.base.BaseViewModel
import instagram.photo.video.downloader.repost.insta.data.repository.CollageHomeRepository
import instagram.photo.video.downloader.repost.insta.model.TrendingCollage
import instagram.photo.video.downloader.repost.insta.model.TrendingPip
import kotlinx.coroutines.launch

class CollageHomeHighlightsViewModel(
    private val repository: CollageHomeRepository
) : BaseViewModel() {

    /**
     * Each private mutable holder is paired with a read-only getter, so only this class writes the
     * lists.
     */
    private val _highlightTrendingItems = MutableLiveData<ArrayList<TrendingPip>>()
    val highlightTrendingItems: LiveData<ArrayList<TrendingPip>> get() = _highlightTrendingItems

    private val _trendingCollage = MutableLiveData<ArrayList<TrendingCollage>>()
    val trendingCollage: LiveData<ArrayList<TrendingCollage>> get() = _trendingCollage

    private val _highlightTryForSureItems = MutableLiveData<ArrayList<TrendingPip>>()
    val highlightTryForSureItems: LiveData<ArrayList<TrendingPip>> get() = _highlightTryForSureItems

    fun getTrendingList() {
        // Calling this again launches another coroutine, and whichever one finishes last sets the
        // value.
        viewModelScope.launch {
            _highlightTrendingItems.value = repository.getTrendingPip()
        }
    }

    fun getCollagesList() {
        viewModelScope.launch {
            _trendingCollage.value = repository.getTrendingCollages()
        }
    }

    fun getTryForSureList() {
        viewModelScope.launch {
            _highlightTryForSureItems.value = repository.getTryForSurePip()
        }
    }

}
