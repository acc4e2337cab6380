package com.calvetec.newsfeedsdk.model.feeds

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.model.PlayerRankingData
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
    @SerializedName("is_reacted") val isReacted: String? = null,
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
    val down_target: Double? = null,
    val title: String? = null,
    val isSelected: Boolean = false,
    val id: String? = null,
    /** A tab's title: the screens that build tabs in code name it title. */
    val value: String? = title,
    /** Whether a tab is the chosen one: the screens that build tabs in code name it isSelected. */
    var selected: Boolean = isSelected,
    val teama: String? = null,
    val teamb: String? = null,
    val teama_image: String? = null,
    val teamb_image: String? = null,
    val seriesname: String? = null,
    val status: String? = null,
    val team_name: String? = null,
    val matches: String? = null,
    val won: String? = null,
    val lost: String? = null,
    val nrr: String? = null,
    val points: String? = null,
    val player_ranking: PlayerRankingData? = null,
    val matchdate_ist: String? = null,
    @SerializedName("coin_symbol") val coinSymbol: String? = null,
    @SerializedName("coin_name") val coinName: String? = null
) {
    companion object {
        @JvmStatic
        fun setVisibility(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /** The mark under the selected tab. */
        @JvmStatic
        fun tabVisibility(view: View, selected: Boolean) {
            view.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }

        @JvmStatic
        fun setImage(view: ImageView, url: String?) {
            Glide.with(view).load(url).placeholder(R.drawable.placeholder).into(view)
        }
    }
}
