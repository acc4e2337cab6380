package instagram.photo.video.downloader.repost.insta.nativepushnotifications

/**
 * One block of an article: a header ("header1".."header3"), a "paragraph" or an ad placeholder
 * ("ad", added on the device), each with its text runs in children; an image embed carries
 * embedType "image", its src and its caption runs.
 */
class HtmlElement {
    var type: String? = null
    var children: ArrayList<Child>? = null
    var embedType: String? = null
    var caption: ArrayList<Child?>? = null
    var src: String? = null
}
