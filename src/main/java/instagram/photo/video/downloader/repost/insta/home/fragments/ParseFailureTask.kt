package instagram.photo.video.downloader.repost.insta.home.fragments

import instagram.photo.video.downloader.repost.insta.R
import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.utils.showToast

/**
 * The parse server could not be reached or failed: reported, the user told, the screen reset.
 */
internal class ParseFailureTask(
    private val fragment: PostDownloadFragment,
    private val failure: Resource.Failure
) : () -> Unit {
    override fun invoke() {
        fragment.binding.etPostDownloadLink.text.clear()
        fragment.dispatchMediaLinkError("ParseServer ${failure.errorCode}: ${failure.throwable.message}")
        fragment.mContext?.let { showToast(it, fragment.getString(R.string.unable_to_download)) }
        fragment.setDownloadingStatus()
    }
}
