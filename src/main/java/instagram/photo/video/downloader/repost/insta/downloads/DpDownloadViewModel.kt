/*
 * Exposes three LiveData lists of recently searched profile pictures, stories and profiles read
 * from PostsDb DAOs. Each DAO flow is wrapped so every emission is cut to the first entry per
 * username, at most 10, before asLiveData converts it.
 */
package instagram.photo.video.downloader.repost.insta.downloads

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import instagram.photo.video.downloader.repost.insta.model.OtherUser
import instagram.photo.video.downloader.repost.insta.model.RecentProfile
import instagram.photo.video.downloader.repost.insta.model.StoryRecent
import instagram.photo.video.downloader.repost.insta.room.PostsDb

class DpDownloadViewModel(application: Application) : AndroidViewModel(application) {

    val postsDb = PostsDb.getInstance()

    /**
     * Lazy, so the DAO query starts on first access; postsDb!! throws there if getInstance
     * returned null.
     */
    val getRecentDp: LiveData<List<OtherUser>> by lazy {
        RecentDpFlow(postsDb!!.otherUserDao().getLastSearchedDp()).asLiveData()
    }

    val getRecentStory: LiveData<List<StoryRecent>> by lazy {
        RecentStoryFlow(postsDb!!.recentStoryDao().getLastSearchedStory()).asLiveData()
    }

    val getRecentProfileProfiles: LiveData<List<RecentProfile>> by lazy {
        RecentProfileFlow(postsDb!!.recentProfileDao().getLastSearchedProfile()).asLiveData()
    }

}
