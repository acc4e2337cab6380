/*
 * Top-level IGTV result; its Data resolves within this igtv package, not to the highlights Data
 * type.
 */
package instagram.photo.video.downloader.repost.insta.model.igtv

data class IGTVResponse(
    val data: Data,
    val status: String
)
