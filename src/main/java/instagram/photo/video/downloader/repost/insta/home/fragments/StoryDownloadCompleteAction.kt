/*
 * Finishes a story download. It fills fragment.post with the media path, file path and profile
 * data, saves it through postsDao, then refreshes the UI if attached.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.showToast

internal class StoryDownloadCompleteAction(
    private val fragment: PostDownloadFragment,
    private val path: String,
    private val filePath: String
) : () -> Unit {
    override fun invoke() {
        fragment.post.postThumb = path
        fragment.post.mediaUrls.add(path)
        fragment.post.userName = fragment.userProfileName
        fragment.post.userProfilePic = fragment.profilePic
        fragment.post.localPaths.add(filePath)
        // The database write comes before the attachment check, so the post is saved even if the
        // screen is gone.
        fragment.postsDb.postsDao().insert(fragment.post)
        if (fragment.activity != null && fragment.isAdded) {
            fragment.setDownloadingStatus(false)
            fragment.binding.etPostDownloadLink.text.clear()
            showToast(
                fragment.mContext!!,
                fragment.getString(R.string.post_downloaded_successfully)
            )
        }
        // Outside the attachment check: the clipboard call needs only a non-null mContext, even
        // when the fragment is detached.
        fragment.mContext?.let { context ->
            fragment.copyToClipboard(context, "")
        }
    }
}
