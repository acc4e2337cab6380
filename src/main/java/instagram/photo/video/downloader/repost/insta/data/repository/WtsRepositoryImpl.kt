/*
 * Implements WtsRepository by sending an audio part to WtsApiService to look up a song. It also
 * stores and reads recently found Music through PostsDb's music DAO.
 */
package instagram.photo.video.downloader.repost.insta.data.repository

import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.data.remote.dto.SongResponse
import instagram.photo.video.downloader.repost.insta.data.remote.services.WtsApiService
import instagram.photo.video.downloader.repost.insta.home.whatthesong.repository.WtsRepository
import instagram.photo.video.downloader.repost.insta.model.Music
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import com.calvetec.curatedstories.utils.safeApiCall
import okhttp3.MultipartBody
import javax.inject.Inject

class WtsRepositoryImpl @Inject constructor(private val api: WtsApiService, private val db: PostsDb) :
    WtsRepository {
    override suspend fun getSong(token: String, file: MultipartBody.Part): Resource<SongResponse> {
        // This is the top-level safeApiCall imported from the utils package, not the one in
        // BaseRepository, because this class does not extend BaseRepository.
        return safeApiCall {
            api.postAudioAndGetResponse(token, file)
        }
    }

    /**
     * Reads and writes go straight to the DAO, with no dispatcher switch or Resource wrapping,
     * unlike getSong.
     */
    override suspend fun getRecentMusicList(): List<Music> = db.musicDao().getRecentMusicData()

    override suspend fun insertRecentMusic(music: Music) {
        db.musicDao().insertRecentMusic(music)
    }

    override suspend fun getMusicByYoutubeId(id: String): Music? {
        return db.musicDao().getAllMusicByYoutubeId(id)
    }
}
