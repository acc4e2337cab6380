package instagram.photo.video.downloader.repost.insta.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import instagram.photo.video.downloader.repost.insta.model.Caption

@Dao
interface CaptionDao {

    @Query("SELECT * FROM SavedCaption")
    fun getAllCaptions(): List<Caption>

    /**
     * Substring match on postUrl; the first matching row is mapped to the single Caption returned,
     * or null when no row matches.
     */
    @Query("SELECT * FROM SavedCaption WHERE postUrl LIKE '%' || :postUrl || '%' ")
    fun getCaptionPostByUrl(postUrl: String): Caption?

    @Insert
    fun insertCaption(caption: Caption)

    /**
     * Only the caption text changes; postUrl and hashtagList stay as they are.
     */
    @Query("Update SavedCaption SET caption =:caption WHERE captionId=:captionId")
    fun editSavedCaption(captionId: Int, caption: String)
}
