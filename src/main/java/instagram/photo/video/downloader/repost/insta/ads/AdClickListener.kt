package instagram.photo.video.downloader.repost.insta.ads

interface AdClickListener {
    /**
     * Called when a native ad loaded through AdMobUtils is clicked; does nothing unless overridden.
     */
    fun onAdClicked() {

    }
}
