/*
 * Gson-mapped reply that carries a list of Video under "msg" and a "code" string.
 */
package elrerex.storymaker.model

import com.google.gson.annotations.SerializedName

class VideoResponse(
    @SerializedName("msg") var msg: ArrayList<Video>? = null,
    @SerializedName("code") var code: String? = null
)
