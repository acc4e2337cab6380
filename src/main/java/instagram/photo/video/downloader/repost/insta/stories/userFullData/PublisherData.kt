/*
 * Wraps a Graphql value with a logging page id, three show flags and two Any-typed fields.
 */
package instagram.photo.video.downloader.repost.insta.stories.userFullData

data class PublisherData(
    val graphql: Graphql,
    val logging_page_id: String,
    val profile_pic_edit_sync_props: Any,
    val show_follow_dialog: Boolean,
    val show_suggested_profiles: Boolean,
    val show_view_shop: Boolean,
    val toast_content_on_load: Any
)
