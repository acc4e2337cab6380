/*
 * One highlight's id, title and type name; cover_media uses viewHighlight's CoverMedia rather than
 * this package's, and it may be null.
 */
package instagram.photo.video.downloader.repost.insta.model.highlights

data class HighlightsNode(
    val __typename: String,
    val cover_media_cropped_thumbnail: CoverMediaCroppedThumbnail?,
    val cover_media: instagram.photo.video.downloader.repost.insta.model.viewHighlight.CoverMedia?,
    val id: String,
    val title: String
)
