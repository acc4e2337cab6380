/*
 * Holds one tappable item's position, size, rotation, account fields and attached media as a
 * mutable, serializable record.
 */
package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

/**
 * Java serialization succeeds only if the Media value and whatever objects fill the Any-typed
 * fields are serializable too.
 */
data class TappableObject(
    var __typename: String,
    var x: Double,
    var y: Double,
    var width: Double,
    var height: Double,
    var rotation: Double,
    var custom_title: Any,
    var attribution: Any,
    var username: String,
    var full_name: String,
    var is_private: Boolean,
    var media: Media
) : Serializable
