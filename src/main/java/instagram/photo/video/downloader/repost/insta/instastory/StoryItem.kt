package instagram.photo.video.downloader.repost.insta.instastory

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

/**
 * One page of a story slider. The slider builds [view] once per item and reuses it each time the
 * item is shown; the progress bar of the item runs for [durationInSeconds] (a video replaces it
 * with its own length once the player is ready).
 */
sealed class StoryItem(val durationInSeconds: Int) {
    lateinit var view: View

    class Text(val text: String, durationInSeconds: Int = 5) : StoryItem(durationInSeconds)

    /** [url] is the story page the image belongs to (kept for download, share and repost). */
    class RemoteImage(val imageUrl: String, durationInSeconds: Int, val url: String) :
        StoryItem(durationInSeconds)

    class LocalImage(@DrawableRes val drawable: Int, durationInSeconds: Int = 5) :
        StoryItem(durationInSeconds)

    class CustomView(val customView: View, durationInSeconds: Int = 5) : StoryItem(durationInSeconds)

    class CustomLayout(@LayoutRes val layout: Int, durationInSeconds: Int = 5) :
        StoryItem(durationInSeconds)

    /** [displayUrl] is the cover picture of the video, [url] the story page it belongs to. */
    class Video(val videoUrl: String, val displayUrl: String, val url: String) : StoryItem(5)
}
