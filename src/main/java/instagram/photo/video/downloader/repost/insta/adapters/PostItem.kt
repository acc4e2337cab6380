/*
 * Pairs a post URL with a selection flag that can change after creation.
 */
package instagram.photo.video.downloader.repost.insta.adapters

data class PostItem(val url: String, var isSelected: Boolean)
