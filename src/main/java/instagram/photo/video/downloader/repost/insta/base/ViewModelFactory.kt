/*
 * Builds the app's view models for ViewModelProvider from the single repository passed in by
 * BaseActivity or BaseFragment. create checks the requested class against each known view model in
 * turn. It then casts the repository to the type that view model needs, so the screen must supply
 * a matching repository or the cast throws ClassCastException.
 */
package instagram.photo.video.downloader.repost.insta.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import instagram.photo.video.downloader.repost.insta.collageHome.viewmodel.CollageHomeHighlightsViewModel
import instagram.photo.video.downloader.repost.insta.data.repository.BaseRepository
import instagram.photo.video.downloader.repost.insta.data.repository.CollageHomeRepository
import instagram.photo.video.downloader.repost.insta.data.repository.ProfileRepository
import instagram.photo.video.downloader.repost.insta.hashtags.HashtagMakerViewModel
import instagram.photo.video.downloader.repost.insta.highlights.ViewHighlightsViewModel
import instagram.photo.video.downloader.repost.insta.userProfile.ProfileHighlightsViewModel
import instagram.photo.video.downloader.repost.insta.userProfile.ProfilePostsViewModel

class ViewModelFactory(private val repository: BaseRepository) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is the listed class or a supertype of it, so
        // the first matching branch wins; a request for ViewModel itself would match the
        // ProfilePostsViewModel branch.
        return when {
            modelClass.isAssignableFrom(ProfilePostsViewModel::class.java) -> {
                ProfilePostsViewModel(repository as ProfileRepository)
            }
            modelClass.isAssignableFrom(instagram.photo.video.downloader.repost.insta.userProfile.ProfileHighlightsViewModel::class.java) -> {
                ProfileHighlightsViewModel(repository as ProfileRepository)
            }
            modelClass.isAssignableFrom(ViewHighlightsViewModel::class.java) -> {
                ViewHighlightsViewModel(repository as ProfileRepository)
            }
            // Takes no repository, so whatever BaseRepository was passed in is ignored for this
            // view model.
            modelClass.isAssignableFrom(HashtagMakerViewModel::class.java) -> {
                HashtagMakerViewModel()
            }
            modelClass.isAssignableFrom(CollageHomeHighlightsViewModel::class.java) -> {
                CollageHomeHighlightsViewModel(repository as CollageHomeRepository)
            }
            else -> {
                // Any class not listed above ends here, so a new view model needs its own branch
                // before it can be requested.
                throw IllegalArgumentException("${modelClass.simpleName} ViewModel Class Not Found")
            }
        } as T
    }
}
