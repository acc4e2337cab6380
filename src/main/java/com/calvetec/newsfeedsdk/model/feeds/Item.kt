package com.calvetec.newsfeedsdk.model.feeds

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.calvetec.newsfeedsdk.R
import com.google.gson.annotations.SerializedName

/**
 * One entry of a card: a post or reel (content, publisher, reactions), a match (teams, innings
 * scores, score file) or a coin (price).
 */
data class Item(
    @SerializedName("post_id") val postId: String? = null,
    val content: Content? = null,
    @SerializedName("publisher_name") val publisherName: String? = null,
    @SerializedName("publisher_profile_pic") val publisherProfilePic: String? = null,
    val platform: String? = null,
    @SerializedName("published_on") val publishedOn: String? = null,
    val views: Int = 0,
    @SerializedName("is_video") val isVideo: Boolean = false,
    @SerializedName("is_reacted") val isReacted: Boolean = false,
    val key_id: String? = null,
    val matchfile: String? = null,
    val teama_Id: String? = null,
    val teamb_Id: String? = null,
    var inn_score_1: String? = null,
    var inn_score_2: String? = null,
    var inn_score_3: String? = null,
    var inn_score_4: String? = null,
    val current_price: Double? = null,
    val up_target: Double? = null,
    val down_target: Double? = null
) {
    companion object {
        @JvmStatic
        fun setImage(view: ImageView, url: String?) {
            Glide.with(view).load(url).placeholder(R.drawable.placeholder).into(view)
        }
    }
}
