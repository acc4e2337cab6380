package instagram.photo.video.downloader.repost.insta.curatedStories

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import instagram.photo.video.downloader.repost.insta.instastory.InstaStorySlider
import instagram.photo.video.downloader.repost.insta.instastory.StoryItem
import instagram.photo.video.downloader.repost.insta.instastory.service.StoryCallback

/**
 * The story slider of the curated publishers' stories: the Instagram slider, whose pause the
 * publishers' screen and its download listeners call as callPause.
 */
class InstaStorySliderPublisher(
    context: Context,
    container: ConstraintLayout,
    storyItems: ArrayList<StoryItem>,
    storyCallback: StoryCallback
) : InstaStorySlider(context, container, storyItems, storyCallback) {

    fun callPause(isPause: Boolean) {
        setPause(isPause)
    }
}
