package instagram.photo.video.downloader.repost.insta.ads

abstract class AdClickListener {
    /**
     * Not open, so subclasses cannot override it. A call does nothing.
     */
    fun onAdClicked() {

    }
}
