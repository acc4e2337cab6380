/*
 * Holds one story item as a Room row in the fbStory table, with owner details, media URLs,
 * creation and expiry times as longs, a position index and a watched flag.
 */
package instagram.photo.video.downloader.repost.insta.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every field has a default, so an empty instance can be built without arguments; leaving uid at 0
 * lets Room assign the key on insert.
 */
@Entity(tableName = "fbStory")
data class FbStory(
    @PrimaryKey(autoGenerate = true) var uid: Int = 0,
    var ownerName: String = "",
    var ownerPic: String = "",
    var ownerLink: String = "",
    var ownerId: String = "",
    var type: String = "",
    var playUrl: String = "",
    var imageUrl: String = "",
    var storyUrl: String = "",
    var thumbnail: String = "",
    var creationTime: Long = 0L,
    var expiryTime: Long = 0L,
    var index: Int = 0,
    var watched: Boolean = false
) {
    // Owner pic and link are cut to their first five characters to keep the output short.
    override fun toString(): String {
        // The watched flag is left out of this text.
        return "FbStory(uid=$uid, ownerName='$ownerName', ownerPic='${ownerPic.take(5)}', ownerLink='${ownerLink.take(5)}', ownerId=$ownerId, type='$type', playUrl='$playUrl', imageUrl='$imageUrl', storyUrl='$storyUrl', thumbnail='$thumbnail', creationTime=$creationTime, expiryTime=$expiryTime, index=$index)"
    }
}
