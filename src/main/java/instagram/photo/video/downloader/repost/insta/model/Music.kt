/*
 * Stores one music track as a Room row in MusicTable, with its URL, title, artist, album,
 * thumbnail and a YouTube id.
 */
package instagram.photo.video.downloader.repost.insta.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving musicId at 0 makes Room generate the key when the row is inserted.
 */
@Entity(tableName = "MusicTable")
data class Music(
    @PrimaryKey(autoGenerate = true) var musicId: Int = 0,
    var musicUrl: String = "",
    var musicTitle: String = "",
    var musicArtist: String = "",
    var musicAlbum: String = "",
    var musicThumb: String = "",
    var musicYoutubeId: String = ""
) {
    override fun toString(): String {
        return "Music(musicId=$musicId, musicUrl=$musicUrl, musicTitle=$musicTitle, musicArtist=$musicArtist, musicAlbum=$musicAlbum, musicThumb=$musicThumb, musicYoutubeId=$musicYoutubeId)"
    }
}
