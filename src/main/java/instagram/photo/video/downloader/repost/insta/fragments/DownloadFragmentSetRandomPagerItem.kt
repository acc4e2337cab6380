/*
 * Drives the random pager by sending every timer value to a RandomPagerCollector, suspending until
 * the flow completes.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import kotlinx.coroutines.flow.Flow

suspend fun DownloadFragment.setRandomPagerItem(timer: Flow<Int>) {
    timer.collect(
        RandomPagerCollector(
            this
        )
    )
}
