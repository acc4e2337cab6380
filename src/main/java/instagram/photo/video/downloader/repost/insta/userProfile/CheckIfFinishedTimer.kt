/*
 * Restores the activity's idle download layout once an 800 ms countdown ends, hiding the container
 * and progress views.
 */
package instagram.photo.video.downloader.repost.insta.userProfile

import android.os.CountDownTimer
import android.view.View

class CheckIfFinishedTimer(
    private val activity: UserProfileActivity
) : CountDownTimer(800, 800) {

    override fun onTick(millisUntilFinished: Long) {
    }

    /**
     * The download button is left visible, ready for the next run.
     */
    override fun onFinish() {
        activity.binding.apply {
            llDownloadContainer.visibility = View.GONE
            llDownloading.visibility = View.GONE
            llDownload.visibility = View.VISIBLE
        }
    }
}
