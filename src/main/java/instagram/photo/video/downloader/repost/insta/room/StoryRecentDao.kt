/*
 * Keeps recent story searches in recent_story_search: REPLACE overwrites any row with the same
 * primary key, the Flow re-emits after each change, and each update sets one flag on every row
 * whose username matches.
 */
package instagram.photo.video.downloader.repost.insta.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import instagram.photo.video.downloader.repost.insta.model.StoryRecent
import kotlinx.coroutines.flow.Flow

@Dao
interface StoryRecentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setLastSearchedStory(user: StoryRecent)

    @Query("SELECT * FROM recent_story_search")
    fun getLastSearchedStory(): Flow<List<StoryRecent>>

    /**
     * Any % or _ in user_name acts as a wildcard, so more than one row can change.
     */
    @Query("UPDATE recent_story_search  SET isFollowing=:isFollowing WHERE username LIKE :user_name")
    fun updateIsFollowing(isFollowing:Boolean, user_name:String)

    @Query("UPDATE recent_story_search  SET outgoingRequest=:outgoingRequest WHERE username LIKE :user_name")
    fun updateOutgoingRequest(outgoingRequest:Boolean, user_name:String)
}
