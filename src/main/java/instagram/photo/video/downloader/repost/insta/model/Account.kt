/*
 * Room entity for a stored account login, where the unique index allows at most one row per handle
 * within each type and uid is generated on insert when left at 0.
 */
package instagram.photo.video.downloader.repost.insta.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "account", indices = [Index(value = ["handle", "type"], unique = true)])
data class Account(
    @PrimaryKey(autoGenerate = true) var uid: Int = 0,
    var cookie: String = "",
    var handle: String = "",
    var following: Boolean = false,
    var type: Int = 0,
    var fb_dtsg: String = "",
    var id_fb: String = "",
    var name: String = "",
) {

    /**
     * The cookie field is left out of this text, while the other fields appear.
     */
    override fun toString(): String {
        return "Account(uid=$uid, handle='$handle', type=$type, following=${following}), fb_dtsg=$fb_dtsg, id_fb=$id_fb name=$name)"
    }
}
