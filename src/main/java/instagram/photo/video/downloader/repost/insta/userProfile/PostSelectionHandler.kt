/*
 * Tracks the posts the user has selected, keyed by post URL, and shows the download bar while at
 * least one post is selected.
 */
package instagram.photo.video.downloader.repost.insta.userProfile

import android.view.View
import instagram.photo.video.downloader.repost.insta.model.Post

class PostSelectionHandler(
    private val activity: UserProfileActivity
) : UserProfileActivity.PostSelectionListener {

    override fun onPostClicked(post: Post, isSelected: Boolean) {
        // Keying by postUrl means selecting the same post twice overwrites the entry instead of
        // adding a duplicate.
        if (isSelected) activity.selectedPosts[post.postUrl] = post
        else activity.selectedPosts.remove(post.postUrl)
        // The bar is hidden again once the last selected post is deselected.
        val check = activity.selectedPosts.isNotEmpty()
        if (check) {
            activity.binding.apply {
                llDownloadContainer.visibility = View.VISIBLE
                // Either way, the downloading indicator is reset to the idle state.
                llDownloading.visibility = View.GONE
                llDownload.visibility = View.VISIBLE
            }
        } else {
            activity.binding.apply {
                llDownloadContainer.visibility = View.GONE
                llDownloading.visibility = View.GONE
                llDownload.visibility = View.VISIBLE
            }
        }
    }
}
