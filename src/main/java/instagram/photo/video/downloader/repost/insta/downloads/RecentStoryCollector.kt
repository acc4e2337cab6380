package instagram.photo.video.downloader.repost.insta.downloads

import instagram.photo.video.downloader.repost.insta.model.StoryRecent

import kotlinx.coroutines.flow.FlowCollector

class RecentStoryCollector(private val collector: FlowCollector<List<StoryRecent>>) :
    FlowCollector<List<StoryRecent>> {

    // Keeps the first entry per username and passes on at most 10 of them.
    override suspend fun emit(value: List<StoryRecent>) {
        val uniqueList = hashSetOf<String?>()

        // The set is rebuilt for each emission. A repeated username makes add return false and is
        // dropped, keeping order.
        val filterList = value.toMutableList().filter { item ->
            uniqueList.add(item.username)
        }.toMutableList()

        collector.emit(filterList.take(10))
    }

}
