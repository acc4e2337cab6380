/*
 * Holds DASH video details that Gson reads under snake_case keys, keeping the manifest as one raw
 * string.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class DashInfo(
    @SerializedName("is_dash_eligible")
    val isDashEligible: Boolean,
    @SerializedName("number_of_qualities")
    val numberOfQualities: Int,
    @SerializedName("video_dash_manifest")
    val videoDashManifest: String
)
