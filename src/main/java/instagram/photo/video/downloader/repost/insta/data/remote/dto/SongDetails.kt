package instagram.photo.video.downloader.repost.insta.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * songLink is a YouTube link (watch?v= or youtu.be/); WtsToolsViewModel rewrites it to the
 * watch?v= form.
 */
data class SongDetails(
    val title: String,
    val artist: String,
    @SerializedName("song_link")
    var songLink: String,
    val thumbnail: String
)
