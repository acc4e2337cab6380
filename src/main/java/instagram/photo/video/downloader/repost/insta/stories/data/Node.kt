/*
 * Serializable data class with mutable fields holding a list of Item values, an OwnerX owner, and
 * a user field that may be null.
 */
package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

data class Node(
    var id: String,
    var items: List<Item>,
    var latest_reel_media: Int,
    var owner: OwnerX,
    var prefetch_count: Int,
    var __typename: String,
    var user: UserX?
) : Serializable
