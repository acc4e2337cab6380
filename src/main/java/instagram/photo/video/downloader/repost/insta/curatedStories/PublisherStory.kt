package instagram.photo.video.downloader.repost.insta.curatedStories

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One story of a curated publisher, a row of table `stories`. The slider shows live rows (not yet
 * past expiring_at_timestamp) and marks each one watched once seen.
 */
@Entity(tableName = "stories")
data class PublisherStory(
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0,
    var username: String = "",
    var userId: String = "",
    var profilePic: String = "",
    var imageUrl: String = "",
    var videoUrl: String = "",
    var displayUrl: String = "",
    var taken_at_timestamp: Long = 0L,
    var expiring_at_timestamp: Long = 0L,
    var watched: Boolean = false
)
