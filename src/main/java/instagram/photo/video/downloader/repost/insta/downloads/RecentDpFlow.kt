/*
 * Wraps an upstream flow of OtherUser lists so that each emitted list passes through
 * RecentDpCollector, which keeps one entry per username, at most 10.
 */
package instagram.photo.video.downloader.repost.insta.downloads

import instagram.photo.video.downloader.repost.insta.model.OtherUser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentDpFlow(private val flow: Flow<List<OtherUser>>) : Flow<List<OtherUser>> {

    override suspend fun collect(collector: FlowCollector<List<OtherUser>>) {
        flow.collect(
            RecentDpCollector(
                collector
            )
        )
    }
}
