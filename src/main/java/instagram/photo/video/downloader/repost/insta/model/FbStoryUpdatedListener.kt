package instagram.photo.video.downloader.repost.insta.model

/**
 * Told when the saved Facebook stories have been refreshed, so the screen showing them redraws.
 */
interface FbStoryUpdatedListener {
    fun reloadUi()
}
