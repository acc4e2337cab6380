/*
 * Finishes a story download. It records the media path, file path and profile details on
 * fragment.post and inserts that post into the database. If the fragment is still attached, it
 * updates the screen and the clipboard.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.showToast

internal class StoryDownloadClipboardAction(
    private val fragment: PostDownloadFragment,
    private val path: String,
    private val filePath: String
) : () -> Unit {
    override fun invoke() {
        // All of these mutate the shared fragment.post before the insert, so the stored row
        // includes both list additions.
        fragment.post.postThumb = path
        fragment.post.mediaUrls.add(path)
        fragment.post.userName = fragment.userProfileName
        fragment.post.userProfilePic = fragment.profilePic
        fragment.post.localPaths.add(filePath)
        // The insert runs on whatever thread invokes this action, and it runs even when the
        // fragment has been detached.
        fragment.postsDb.postsDao().insert(fragment.post)

        // View and context work is skipped once the fragment is detached. Inside this block,
        // mContext!! throws if the context is null while the fragment is added.
        if (fragment.activity != null && fragment.isAdded) {
            fragment.setDownloadingStatus(false)
            fragment.binding.etPostDownloadLink.text.clear()
            showToast(
                fragment.mContext!!,
                fragment.getString(R.string.post_downloaded_successfully)
            )
            fragment.copyToClipboard(fragment.mContext!!, "")
        }
    }
}
