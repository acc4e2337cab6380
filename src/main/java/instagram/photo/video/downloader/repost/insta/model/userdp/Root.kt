package instagram.photo.video.downloader.repost.insta.model.userdp

import com.google.gson.annotations.SerializedName

/**
 * Answer of the profile page JSON (`<user>/?__a=1`): the graphql object.
 */
data class Root(
    @SerializedName("graphql")
    val graphql: Graphql,
    @SerializedName("logging_page_id")
    val loggingPageId: String
)
