/*
 * Holds a drawable resource id and display name for one placeholder story.
 */
package instagram.photo.video.downloader.repost.insta.adapters

data class DummyStoriesModel(val image: Int, val name: String)
