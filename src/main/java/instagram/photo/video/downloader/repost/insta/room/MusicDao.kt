/*
 * Saves music entries to MusicTable and looks them up.
 */
package instagram.photo.video.downloader.repost.insta.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import instagram.photo.video.downloader.repost.insta.model.Music

@Dao
interface MusicDao {

    @Query("SELECT * FROM MusicTable")
    fun getAllMusicData(): List<Music>

    /**
     * The ten most recently inserted rows, newest first, by descending musicId.
     */
    @Query("SELECT * FROM MusicTable ORDER BY musicId DESC LIMIT 10")
    fun getRecentMusicData(): List<Music>

    @Insert
    fun insertRecentMusic(music: Music)

    /**
     * Substring match that ignores ASCII case; null when nothing matches.
     */
    @Query("SELECT * FROM MusicTable WHERE musicYoutubeId LIKE '%' || :id || '%' LIMIT 1")
    fun getAllMusicByYoutubeId(id: String): Music?
}
