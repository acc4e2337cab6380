package instagram.photo.video.downloader.repost.insta.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id has a default, so the other five must be passed, even as null.
 */
@Entity(tableName = "other_user")
data class OtherUser(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val pk: String?,
    @ColumnInfo(name = "full_name") val fullName: String?,
    val username: String?,
    @ColumnInfo(name = "profile_pic_id") val profilePicId: String?,
    @ColumnInfo(name = "profile_pic_url") val profilePicUrl: String?
)
