/*
 * Wraps the list of top publishers and prints each one on its own line.
 */
package instagram.photo.video.downloader.repost.insta.stories.influencerData

data class TopPublishers(
    val top_publishers: List<TopPublisher>
) {
    /**
     * An empty list gives "TopPublishers(top_publishers=" followed by nothing.
     */
    override fun toString(): String {
        var items = ""
        top_publishers.forEach { items += "\n${it.toString()}" }
        return "TopPublishers(" +
                "top_publishers=${items}"
    }
}
