/*
 * Records downloaded posts in DownloadedPosts and reads them back; the list queries return newest
 * first by uid and stop at 30 rows.
 */
package instagram.photo.video.downloader.repost.insta.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import instagram.photo.video.downloader.repost.insta.model.Post

@Dao
interface PostsDao {

    @Query("SELECT * FROM DownloadedPosts")
    fun getAll(): List<Post>

    /**
     * A list of at most one row, empty when the table is empty.
     */
    @Query("SELECT * FROM DownloadedPosts ORDER BY uid DESC LIMIT 1")
    fun getLastPost(): List<Post>

    @Query("SELECT * FROM DownloadedPosts ORDER BY uid DESC LIMIT 30")
    fun getLatestPosts(): List<Post>

    /**
     * Substring match; only the first matching row is returned, or null when no row matches.
     */
    @Query("SELECT * FROM DownloadedPosts WHERE postUniqueID LIKE '%' || :postUniqueID || '%' LIMIT 1")
    fun getPostByPUID(postUniqueID: String): Post?

    @Query("SELECT * FROM DownloadedPosts WHERE postUrl LIKE '%' || :postUrl || '%' LIMIT 1")
    fun getPostByURL(postUrl: String): Post?

    @Query("SELECT * FROM DownloadedPosts WHERE postCategory IN (:postCategory) ORDER BY uid DESC LIMIT 30")
    fun getPostByCategory(postCategory: Int): List<Post>

    /**
     * Uses the default ABORT strategy, so a duplicate primary key throws.
     */
    @Insert
    fun insert(post: Post)

    /**
     * Deletes the row that matches the given Post's primary key.
     */
    @Delete
    fun delete(post: Post)
}
