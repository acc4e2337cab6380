/*
 * Holds a post parsed by Gson with its snake_case keys mapped; reacted holds the reaction as text
 * rather than a flag, and comments nest as Comment objects whose comment text is their only
 * non-nullable field.
 */
package com.calvetec.newsfeedsdk.model

import com.google.gson.annotations.SerializedName

/** A feed post as its page shows it. */
data class Post(
    @SerializedName("post_id") val postId: String,
    val title: String?,
    val description: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("source_link") val sourceLink: String?,
    @SerializedName("publisher_name") val publisherName: String?,
    @SerializedName("publisher_profile_pic") val publisherProfilePic: String?,
    @SerializedName("published_on") val publishedOn: String?,
    @SerializedName("reaction_count") val reactionCount: Int,
    val reacted: String?,
    val comments: ArrayList<Comment>?
) {
    data class Comment(
        @SerializedName("user_id") val userId: String?,
        val comment: String,
        @SerializedName("created_at") val createdAt: String?
    )
}
