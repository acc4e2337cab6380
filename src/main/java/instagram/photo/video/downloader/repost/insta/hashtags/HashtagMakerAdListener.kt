/*
 * Listens to an AdMost ad and reacts only to dismissal, which opens the fragment's image picker.
 * Every other callback is empty, so failures, clicks and completion change nothing here.
 */
package instagram.photo.video.downloader.repost.insta.hashtags

import admost.sdk.listener.AdMostAdListener

class HashtagMakerAdListener(private val fragment: HashtagMakerFragment): AdMostAdListener {
    override fun onStatusChanged(i: Int) {

    }

    override fun onReady(network: String, ecpm: Int) {

    }

    override fun onShown(network: String) {

    }

    override fun onDismiss(message: String) {
        fragment.showImagePickerDialog()
    }

    override fun onClicked(s: String) {

    }

    override fun onFail(errorCode: Int) {

    }

    override fun onComplete(s: String) {

    }
}
