/*
 * Serves as an Anko async block for the publishers fragment, and its only step is calling
 * getTopPublishers.
 */
package instagram.photo.video.downloader.repost.insta.curatedStories

import instagram.photo.video.downloader.repost.insta.utils.getTopPublishers

import org.jetbrains.anko.AnkoAsyncContext

internal object LoadTopPublishers : (AnkoAsyncContext<StorySliderFragmentPublishers>) -> Unit {
    override fun invoke(it: AnkoAsyncContext<StorySliderFragmentPublishers>) {
        getTopPublishers()
    }
}
