/*
 * Saves searched users into other_user, replacing any row with the same primary key, and streams
 * the table as a Flow that re-emits after each change to it.
 */
package instagram.photo.video.downloader.repost.insta.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import instagram.photo.video.downloader.repost.insta.model.OtherUser
import kotlinx.coroutines.flow.Flow

@Dao
interface OtherUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setLastSearchedDp(user: OtherUser)

    @Query("SELECT * FROM other_user")
    fun getLastSearchedDp(): Flow<List<OtherUser>>
}
