package instagram.photo.video.downloader.repost.insta.downloads

import instagram.photo.video.downloader.repost.insta.model.OtherUser

import kotlinx.coroutines.flow.FlowCollector

class RecentDpCollector(private val collector: FlowCollector<List<OtherUser>>) :
    FlowCollector<List<OtherUser>> {

    // Keeps the first entry per username and passes on at most 10 of them.
    override suspend fun emit(value: List<OtherUser>) {
        val uniqueList = hashSetOf<String?>()

        // The set is rebuilt for each emission. add returns false for a repeated username, so that
        // entry drops and list order stays.
        val filterList = value.toMutableList().filter { item ->
            uniqueList.add(item.username)
        }.toMutableList()

        collector.emit(filterList.take(10))
    }

}
