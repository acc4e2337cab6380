/*
 * Gson model pairing a device id with a caption, written as JSON fields device_id and caption.
 */
package instagram.photo.video.downloader.repost.insta.hashtags

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HashTagAnalysis(
    @Expose
    @SerializedName("device_id")
    val deviceId: String,
    @Expose
    @SerializedName("caption")
    val caption:String
) {
}
