/*
 * Reads and writes fbStory rows, splitting them by expiryTime against a time the caller supplies:
 * live reads keep rows at or after it, and deleteStale removes rows strictly before it.
 */
package instagram.photo.video.downloader.repost.insta.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import instagram.photo.video.downloader.repost.insta.model.FbStory

@Dao
interface FbStoriesDao {

    @Query("SELECT * FROM fbStory")
    fun getAll(): List<FbStory>

    @Query("SELECT * FROM fbStory WHERE ownerName IN (:id)")
    fun getForOwnerId(id: String): List<FbStory>

    @Query("SELECT * FROM fbStory WHERE uid IN (:uid)")
    fun getForUid(uid: Int): List<FbStory>

    /**
     * Newest first, because the autoincrement uid grows with each insert.
     */
    @Query("SELECT * FROM fbStory WHERE expiryTime >= :currentTime ORDER BY uid desc")
    fun getLiveFbStories(currentTime: Long): List<FbStory>

    /**
     * watched = 0 keeps only the rows not yet flagged as watched.
     */
    @Query("SELECT * FROM fbStory WHERE expiryTime >= :currentTime AND watched = 0 ORDER BY uid desc")
    fun getAllUnwatchedLiveFbStories(currentTime: Long): List<FbStory>

    @Insert
    fun insert(story: FbStory): Long

    /**
     * IGNORE skips a row whose update breaks a constraint instead of aborting the call.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateFbStory(vararg fbStory: FbStory)

    @Delete
    fun delete(story: FbStory)

    @Query("DELETE FROM fbStory WHERE expiryTime < :currentTime")
    fun deleteStale(currentTime: Long)

    @Query("DELETE FROM fbStory")
    fun deleteAll()
}
