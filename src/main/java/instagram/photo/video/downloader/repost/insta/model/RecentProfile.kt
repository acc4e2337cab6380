package instagram.photo.video.downloader.repost.insta.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id has a default, so every other argument must be passed, null allowed.
 */
@Entity(tableName = "recent_profile_search")
data class RecentProfile(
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
