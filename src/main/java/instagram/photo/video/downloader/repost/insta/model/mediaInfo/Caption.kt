/*
 * Holds a caption's text, author id, timestamps and moderation flags as immutable fields.
 */
package instagram.photo.video.downloader.repost.insta.model.mediaInfo

data class Caption(
    val bit_flags: Int,
    val content_type: String,
    val created_at: Int,
    val created_at_utc: Int,
    val did_report_as_spam: Boolean,
    val has_translation: Boolean,
    val is_covered: Boolean,
    val media_id: Any,
    val pk: Any,
    val private_reply_status: Int,
    val share_enabled: Boolean,
    val status: String,
    val text: String,
    val type: Int,
    val user_id: Long
)
