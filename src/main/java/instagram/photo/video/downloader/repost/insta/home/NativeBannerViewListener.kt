package instagram.photo.video.downloader.repost.insta.home

import admost.sdk.listener.AdMostViewListener
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat

/**
 * Puts a loaded AdMost native banner into its container, replacing what was there; a failed load
 * leaves the container empty.
 */
class NativeBannerViewListener(private val adLinearLayout: LinearLayoutCompat) : AdMostViewListener {
    override fun onReady(network: String, type: Int, view: View) {
        adLinearLayout.removeAllViews()
        adLinearLayout.addView(view)
    }

    override fun onClick(network: String) {}

    override fun onFail(adMostError: Int) {
        adLinearLayout.removeAllViews()
    }
}
