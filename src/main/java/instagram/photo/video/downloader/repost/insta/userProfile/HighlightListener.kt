/*
 * Handles the outcome of highlight media scraping for the activity: success queues media URLs and
 * starts the download, and failure moves on to the next post.
 */
package instagram.photo.video.downloader.repost.insta.userProfile

import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.helpers.HighlightMediaScraper
import instagram.photo.video.downloader.repost.insta.model.Post

class HighlightListener(
    private val activity: UserProfileActivity
) : HighlightMediaScraper.Listener {

    override fun onMediaLinksObtained(highlight: Post) {
        // Reads the URLs from activity.post, which must be non-null here, and appends them to any
        // links already queued.
        activity.postMediaLinks.addAll(activity.post!!.mediaUrls)
        // The progress bar's maximum follows the total number of queued links.
        activity.binding.pbMediaDownload.max = activity.postMediaLinks.size
        activity.downloadViaPostDownloader()
    }

    override fun onMediaLinksError(error: Resource.Failure) {
        activity.skipToNextPost()
    }
}
