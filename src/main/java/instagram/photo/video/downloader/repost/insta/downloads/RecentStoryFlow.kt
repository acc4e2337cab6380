/*
 * Wraps an upstream flow of StoryRecent lists so that each emitted list passes through
 * RecentStoryCollector, which keeps one entry per username, at most 10.
 */
package instagram.photo.video.downloader.repost.insta.downloads

import instagram.photo.video.downloader.repost.insta.model.StoryRecent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentStoryFlow(private val flow: Flow<List<StoryRecent>>) : Flow<List<StoryRecent>> {

    override suspend fun collect(collector: FlowCollector<List<StoryRecent>>) {
        flow.collect(
            RecentStoryCollector(
                collector
            )
        )
    }
}
