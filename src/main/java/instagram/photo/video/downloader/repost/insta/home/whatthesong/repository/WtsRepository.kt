/*
 * Declares suspending calls that identify a song from an uploaded multipart file and keep a list
 * of recent Music entries.
 */
package instagram.photo.video.downloader.repost.insta.home.whatthesong.repository

import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.data.remote.dto.SongResponse
import instagram.photo.video.downloader.repost.insta.model.Music
import okhttp3.MultipartBody

interface WtsRepository {
    /**
     * The result comes wrapped in Resource, not as a bare SongResponse.
     */
    suspend fun getSong(token : String, file : MultipartBody.Part) : Resource<SongResponse>

    suspend fun getRecentMusicList() : List<Music>

    suspend fun insertRecentMusic(music: Music)

    /**
     * Null when no stored song has this id.
     */
    suspend fun getMusicByYoutubeId(id : String) : Music?
}
