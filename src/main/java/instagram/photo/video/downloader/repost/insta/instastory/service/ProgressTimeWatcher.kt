package instagram.photo.video.downloader.repost.insta.instastory.service

/**
 * Told when the progress bar at [indexFinished] has run its full duration.
 */
interface ProgressTimeWatcher {
    fun onEnd(indexFinished: Int)
}
