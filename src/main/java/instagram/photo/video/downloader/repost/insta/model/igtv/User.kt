/*
 * Wraps one user's video timeline edge as its single property.
 */
package instagram.photo.video.downloader.repost.insta.model.igtv

data class User(
    val edge_felix_video_timeline: EdgeFelixVideoTimeline
)
