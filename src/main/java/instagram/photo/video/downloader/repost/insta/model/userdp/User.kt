package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

/**
 * A profile: counts, names, pictures and the first pages of its media.
 */
data class User(
    @SerializedName("biography")
    val biography: String,
    @SerializedName("edge_felix_video_timeline")
    val edgeFelixVideoTimeline: EdgeFelixVideoTimeline,
    @SerializedName("edge_follow")
    val edgeFollow: EdgeFollow,
    @SerializedName("edge_followed_by")
    val edgeFollowedBy: EdgeFollowedBy,
    @SerializedName("edge_media_collections")
    val edgeMediaCollections: EdgeMediaCollections,
    @SerializedName("edge_mutual_followed_by")
    val edgeMutualFollowedBy: EdgeMutualFollowedBy,
    @SerializedName("edge_owner_to_timeline_media")
    val edgeOwnerToTimelineMedia: EdgeOwnerToTimelineMedia,
    @SerializedName("edge_saved_media")
    val edgeSavedMedia: EdgeSavedMedia,
    @SerializedName("external_url")
    val externalUrl: String?,
    @SerializedName("followed_by_viewer")
    val followedByViewer: Boolean,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("is_private")
    val isPrivate: Boolean,
    @SerializedName("is_verified")
    val isVerified: Boolean,
    @SerializedName("profile_pic_url")
    val profilePicUrl: String,
    @SerializedName("profile_pic_url_hd")
    val profilePicUrlHd: String,
    @SerializedName("requested_by_viewer")
    val requestedByViewer: Boolean,
    @SerializedName("username")
    val username: String
)
