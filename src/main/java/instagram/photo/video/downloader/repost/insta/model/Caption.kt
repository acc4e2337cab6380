/*
 * Room entity for a caption saved against a post URL along with its hashtags, where captionId is
 * generated on insert when left at 0.
 */
package instagram.photo.video.downloader.repost.insta.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SavedCaption")
data class Caption(
    @PrimaryKey(autoGenerate = true) var captionId: Int = 0,
    var postUrl: String = "",
    var caption: String = "",
    var hashtagList: ArrayList<String> = ArrayList()
) {
    override fun toString(): String {
        return "Caption(captionId=$captionId, postUrl='$postUrl', caption='$caption', hashtagList=$hashtagList)"
    }
}
