/*
 * Gson reads the user's edge_owner_to_timeline_media object into media, which holds the timeline
 * posts.
 */
package instagram.photo.video.downloader.repost.insta.model.userposts

import com.google.gson.annotations.SerializedName

data class SearchedUser(
    @SerializedName(value = "edge_owner_to_timeline_media")
    val media: EdgeOwnerToTimelineMedia
)
