package com.calvetec.newsfeedsdk.model.feeds

import com.google.gson.annotations.SerializedName

/** What a post says: its title, text and pictures or videos. */
data class Content(
    val title: String?,
    val description: String?,
    @SerializedName("media_list") val mediaList: ArrayList<String>?,
    @SerializedName("short_code") val shortCode: String? = null
)
