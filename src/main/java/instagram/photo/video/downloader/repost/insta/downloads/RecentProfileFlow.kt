/*
 * Wraps an upstream flow of RecentProfile lists so that each emitted list passes through
 * RecentProfileCollector, which keeps one entry per username, at most 10.
 */
package instagram.photo.video.downloader.repost.insta.downloads

import instagram.photo.video.downloader.repost.insta.model.RecentProfile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentProfileFlow(private val flow: Flow<List<RecentProfile>>) : Flow<List<RecentProfile>> {

    override suspend fun collect(collector: FlowCollector<List<RecentProfile>>) {
        flow.collect(
            RecentProfileCollector(
                collector
            )
        )
    }
}
