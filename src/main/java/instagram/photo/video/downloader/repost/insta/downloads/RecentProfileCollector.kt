package instagram.photo.video.downloader.repost.insta.downloads

import instagram.photo.video.downloader.repost.insta.model.RecentProfile

import kotlinx.coroutines.flow.FlowCollector

class RecentProfileCollector(private val collector: FlowCollector<List<RecentProfile>>) :
    FlowCollector<List<RecentProfile>> {

    // Keeps the first entry per username and passes on at most 10 of them.
    override suspend fun emit(value: List<RecentProfile>) {
        val uniqueList = hashSetOf<String?>()

        // add returns false for a repeat, so usernames [a, b, a, c] become [a, b, c]. The set is
        // rebuilt for each emission.
        val filterList = value.toMutableList().filter { item ->
            uniqueList.add(item.username)
        }.toMutableList()

        collector.emit(filterList.take(10))
    }

}
