package instagram.photo.video.downloader.repost.insta.stories.userFullData

/**
 * A publisher's profile: counts, names, pictures and the first pages of its media.
 */
data class User(
    val biography: String,
    val edge_felix_video_timeline: EdgeFelixVideoTimeline,
    val edge_follow: EdgeFollow,
    val edge_followed_by: EdgeFollowedBy,
    val edge_media_collections: EdgeMediaCollections,
    val edge_mutual_followed_by: EdgeMutualFollowedBy,
    val edge_owner_to_timeline_media: EdgeOwnerToTimelineMedia,
    val edge_saved_media: EdgeSavedMedia,
    val external_url: String?,
    val followed_by_viewer: Boolean,
    val full_name: String,
    val id: String,
    val is_private: Boolean,
    val is_verified: Boolean,
    val profile_pic_url: String,
    val profile_pic_url_hd: String,
    val requested_by_viewer: Boolean,
    val username: String
)
