/*
 * Room entity for the recent_story_search table, with one row per searched account holding its
 * name, profile picture and follow or privacy flags.
 */
package instagram.photo.video.downloader.repost.insta.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "recent_story_search")
data class StoryRecent(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val pk: String?,
    @ColumnInfo(name = "full_name") val fullName: String?,
    val username: String?,
    @ColumnInfo(name = "profile_pic_id") val profilePicId: String?,
    @ColumnInfo(name = "profile_pic_url") val profilePicUrl: String?,
    val isFollowing: Boolean?,
    val isPrivate: Boolean?,
    val outgoingRequest: Boolean?
)
