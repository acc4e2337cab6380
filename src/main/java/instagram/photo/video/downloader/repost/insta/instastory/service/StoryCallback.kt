package instagram.photo.video.downloader.repost.insta.instastory.service

import instagram.photo.video.downloader.repost.insta.instastory.StoryItem

/**
 * Events of a story slider: the last item ended ([done]), a step back before the first item
 * ([previous]), a swipe to the next (left) or previous (right) user, and each item shown
 * ([onNextCalled] with its index).
 */
interface StoryCallback {
    fun done()
    fun previous()
    fun leftSwipe()
    fun rightSwipe()
    fun onNextCalled(storyItem: StoryItem, index: Int)
}
