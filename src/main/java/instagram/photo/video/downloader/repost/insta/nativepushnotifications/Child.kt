package instagram.photo.video.downloader.repost.insta.nativepushnotifications

/** A text run inside an article block or an image caption. */
data class Child(
    var content: String? = null
)
