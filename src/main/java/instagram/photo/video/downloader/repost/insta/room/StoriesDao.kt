/*
 * Stores stories in the stories table and serves them by expiry: reads keep rows whose
 * expiring_at_timestamp is at or after the given time, and deleteStale removes the rest, so one
 * time value splits the table with nothing left over.
 */
package instagram.photo.video.downloader.repost.insta.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import instagram.photo.video.downloader.repost.insta.curatedStories.PublisherStory

@Dao
interface StoriesDao {

    @Query("SELECT * FROM stories")
    fun getAll(): List<PublisherStory>

    @Query("SELECT * FROM stories WHERE username IN (:username)")
    fun getForUsername(username: String): List<PublisherStory>

    @Query("SELECT * FROM stories WHERE uid IN (:uid)")
    fun getForUid(uid: Int): List<PublisherStory>

    /**
     * With SELECT * and GROUP BY, SQLite returns one row per username, taken from an arbitrary row
     * among that user's live stories; with no ORDER BY, the order of the groups is unspecified.
     */
    @Query("SELECT * FROM stories WHERE expiring_at_timestamp >= :currentTime GROUP BY username")
    fun getLiveStoryAtTop(currentTime: Long): List<PublisherStory>

    //for getting one story of all user at top
    @Query("SELECT * FROM stories WHERE expiring_at_timestamp >= :currentTime GROUP BY username ORDER BY uid desc")
    fun getLiveStories(currentTime: Long): List<PublisherStory>

    //for getting all Live Stories of particular user
    @Query("SELECT * FROM stories WHERE expiring_at_timestamp >= :currentTime AND username LIKE :username ORDER BY uid desc")
    fun getLiveByUsername(currentTime: Long, username: String): List<PublisherStory>

    //for getting all Live Stories of all users
    @Query("SELECT * FROM stories WHERE expiring_at_timestamp >= :currentTime ORDER BY uid desc")
    fun getAllLiveStories(currentTime: Long): List<PublisherStory>

    @Insert
    fun insert(story: PublisherStory): Long

    /**
     * IGNORE skips rows whose update breaks a constraint instead of failing the call; rows are
     * matched by primary key.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateStories(vararg stories: PublisherStory)

    @Delete
    fun delete(story: PublisherStory)

    @Query("DELETE FROM stories WHERE expiring_at_timestamp < :currentTime")
    fun deleteStale(currentTime: Long)
}
