/*
 * Holds one story entry as a mutable, Java-serializable data class. Dimensions, viewers, display
 * resources, owner, tappable objects and sponsor users are nested types, timestamps are stored as
 * Int, and owner is the only field that accepts null.
 */
package instagram.photo.video.downloader.repost.insta.stories.data

import java.io.Serializable

/**
 * Serializing an Item also serializes each nested value, so every nested type and any object put
 * in an Any field must be Serializable or writing fails.
 */
data class Item(
        var __typename: String,
        var audience: String,
        var id: String,
        var dimensions: Dimensions,
        var story_view_count: Any,
        var edge_story_media_viewers: EdgeStoryMediaViewers,
        var display_resources: List<DisplayResource>,
        var display_url: String,
        var media_preview: String,
        var gating_info: Any,
        var fact_check_overall_rating: Any,
        var fact_check_information: Any,
        var taken_at_timestamp: Int,
        var expiring_at_timestamp: Int,
        var story_cta_url: Any,
        var is_video: Boolean,
        var owner: Owner?,
        var tracking_token: String,
        var tappable_objects: List<TappableObject>,
        var story_app_attribution: Any,
        var edge_media_to_sponsor_user: EdgeMediaToSponsorUser
) : Serializable
