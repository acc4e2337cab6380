package instagram.photo.video.downloader.repost.insta.model

import com.google.gson.annotations.SerializedName

/**
 * The tools banner carousel (Remote Config "carousel_images"): per slide a deep link and its
 * picture for the dark and the light theme, at the same index in each list.
 */
data class RandomToolsData(
    @SerializedName("deeplinks")
    val deeplinks: List<Any> = emptyList(),
    @SerializedName("dark")
    val dark: List<Any> = emptyList(),
    @SerializedName("white")
    val white: List<Any> = emptyList()
)
