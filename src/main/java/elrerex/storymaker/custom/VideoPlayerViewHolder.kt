/*
 * Holds the views of one video list row and fills them for a given Video. The init block looks up
 * the media container, thumbnail, title, progress bar and volume icon from the row layout once, so
 * onBind can reuse them. onBind cleans the video's title and shows it, sends two analytics events
 * through CleverTap, and loads the thumbnail with the supplied Glide RequestManager. The row
 * view's tag is set to this holder, so code holding only the view can reach it.
 */
package elrerex.storymaker.custom

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.clevertap.android.sdk.CleverTapAPI

import java.util.Locale

import elrerex.storymaker.R
import elrerex.storymaker.adapter.VideoAdapter
import elrerex.storymaker.model.Video

class VideoPlayerViewHolder(var parent: View) : RecyclerView.ViewHolder(
    parent
) {
    var requestManager: RequestManager? = null
    var media_container: FrameLayout
    var thumbnail: ImageView
    var volumeControl: ImageView
    var progressBar: ProgressBar
    var cleverTapAPI: CleverTapAPI? = null
    var title : TextView
    fun onBind(mediaObject: Video?, requestManager: RequestManager?, category: String, context: Context) {
        this.requestManager = requestManager
        cleverTapAPI = CleverTapAPI.getDefaultInstance(context.applicationContext)
        parent.tag = this
        try {
            // Clean up the raw title: digits, underscores and "boo" go
            var name: String? = null
            if (mediaObject != null) {
                name = mediaObject.title?.trim()
                name = name?.replace("[0-9]".toRegex(), "")
                name = name?.replace("_", " ")
                name = name?.replace("boo", "")
            }
            // Stays "default" only when there is no video or its title is null; for example
            // "my_video_3" becomes "my video " after the replacements, is capitalised to "My video
            // " and is then trimmed before removeLastChars.
            var title = "default"
            if (name != null) {
                title = try {
                    if (name.isNotEmpty()) {
                        name = (if (name[0].isLowerCase()) name[0].titlecase(Locale.getDefault()) else name[0].toString()) + name.substring(1)
                    }
                    VideoAdapter.removeLastChars(name.trim(), 1)
                } catch (e: StringIndexOutOfBoundsException) {
                    ""
                }
            }
            this.title.setText(title)
            val cleverTapEventObj = HashMap<String,Object>()

            cleverTapEventObj["videoName"] = title as Object
            cleverTapEventObj["videoCategory"] = category as Object
            cleverTapAPI!!.pushEvent("openedVideo", cleverTapEventObj as Map<String, Any>)

            // The same map is reused, so videoDetail also carries videoName and videoCategory;
            // "action" is added only after openedVideo was pushed, so that event lacks it.
            cleverTapEventObj["action"] = "Swipe up" as Object
            cleverTapAPI!!.pushEvent("videoDetail", cleverTapEventObj as Map<String, Any>)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        this.requestManager?.load(mediaObject?.videoThumb)?.into(thumbnail)
    }

    init {
        media_container = itemView.findViewById(R.id.media_container)
        thumbnail = itemView.findViewById(R.id.thumbnail)
        title = itemView.findViewById(R.id.title)
        progressBar = itemView.findViewById(R.id.progressBar)
        volumeControl = itemView.findViewById(R.id.volume_control)
    }
}
