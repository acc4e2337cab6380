package instagram.photo.video.downloader.repost.insta.instastory

/**
 * Events of [InstaStorySliderFb]: a swipe to the previous (right) or next (left) owner, or the end
 * of the stories.
 */
interface StoryCallbackFb {
    fun rightSwipe()
    fun leftSwipe()
    fun done()
}
