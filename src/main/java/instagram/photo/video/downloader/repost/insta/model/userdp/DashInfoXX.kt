/*
 * A third copy of the DASH field set, with Gson mapping the three snake_case keys onto camelCase
 * properties.
 */
package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

data class DashInfoXX(
    @SerializedName("is_dash_eligible")
    val isDashEligible: Boolean,
    @SerializedName("number_of_qualities")
    val numberOfQualities: Int,
    @SerializedName("video_dash_manifest")
    val videoDashManifest: String
)
