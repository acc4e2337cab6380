package instagram.photo.video.downloader.repost.insta.nativepushnotifications

/**
 * A push article as the news-feed backend returns it: its body as a list of blocks, read in order
 * by NativeNotificationActivity.
 */
data class Article(
    var content: MutableList<HtmlElement?>? = null
)
