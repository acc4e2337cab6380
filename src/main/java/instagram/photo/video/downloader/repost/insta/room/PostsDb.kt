/*
 * Defines the single Room database file posts.db at schema version 12 with nine entity tables,
 * hands out one shared instance from a lazily built, lock-guarded singleton, and upgrades older
 * files through hand-written migrations. Each migration passes its own name to
 * AnalyticsProvider.logEvent and then runs raw SQL that creates or alters tables. Some upgrade
 * paths overlap, so several steps guard against tables or columns that may already exist, either
 * with IF NOT EXISTS or by checking cursor column indexes. MIGRATION_1_3 and MIGRATION_6_12 each
 * repeat the combined work of the steps they span.
 */
package instagram.photo.video.downloader.repost.insta.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import instagram.photo.video.downloader.repost.insta.App
import instagram.photo.video.downloader.repost.insta.curatedStories.PublisherStory
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.model.Account
import instagram.photo.video.downloader.repost.insta.model.Caption
import instagram.photo.video.downloader.repost.insta.model.FbStory
import instagram.photo.video.downloader.repost.insta.model.Music
import instagram.photo.video.downloader.repost.insta.model.OtherUser
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.model.RecentProfile
import instagram.photo.video.downloader.repost.insta.model.StoryRecent

/**
 * These entities must match the tables the migrations leave behind, because Room compares each
 * table with its entity after migrating and throws on a mismatch; exportSchema = false means no
 * schema JSON is written.
 */
@Database(
    entities = [Post::class, PublisherStory::class, Account::class, FbStory::class, OtherUser::class, RecentProfile::class, StoryRecent::class, Music::class, Caption::class],
    version = 12,
    exportSchema = false
)
/**
 * Applies MediaConverter to every entity and DAO, so ArrayList<String> fields are stored as
 * comma-joined text.
 */
@TypeConverters(MediaConverter::class)
abstract class PostsDb : RoomDatabase() {

    /**
     * Room generates the bodies of these DAO accessors.
     */
    abstract fun postsDao(): PostsDao
    abstract fun storiesDao(): StoriesDao
    abstract fun accountsDao(): AccountsDao
    abstract fun fbStoriesDao(): FbStoriesDao
    abstract fun otherUserDao(): OtherUserDao
    abstract fun recentProfileDao(): RecentProfileDao
    abstract fun recentStoryDao(): StoryRecentDao
    abstract fun musicDao(): MusicDao
    abstract fun captionDao(): CaptionDao

    companion object {

        @Volatile
        private var INSTANCE: PostsDb? = null

        /**
         * Returns the shared database and builds it with App.appContext on the first call; Room
         * opens and migrates the file on the first real access, not here.
         */
        fun getInstance(): PostsDb {
            // Double-checked locking: the outer check skips the lock once the database is built,
            // and the inner check under the lock stops two threads that both saw null from
            // building two databases.
            if (INSTANCE == null) {
                synchronized(PostsDb::class) {
                    // allowMainThreadQueries lets the blocking DAO methods run on the UI thread,
                    // which Room otherwise rejects. At each step Room takes the registered
                    // migration that reaches the highest version, so a file at version 1 goes 1_3,
                    // 3_4, 4_5, 5_6, 6_12, and a file at 7 goes 7_8 through 11_12. No destructive
                    // fallback is set, so a version with no path makes Room throw.
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(App.appContext, PostsDb::class.java, "posts.db")
                        .allowMainThreadQueries()
                        .addMigrations(
                            MIGRATION_1_2,
                            MIGRATION_2_3,
                            MIGRATION_1_3,
                            MIGRATION_3_4,
                            MIGRATION_4_5,
                            MIGRATION_5_6,
                            MIGRATION_6_12,
                            MIGRATION_6_7,
                            MIGRATION_7_8,
                            MIGRATION_8_9,
                            MIGRATION_9_10,
                            MIGRATION_10_11,
                            MIGRATION_11_12
                        ).build()
                }
            }
            // Set by the block above whenever it was null.
            return INSTANCE!!
        }

        /**
         * Only clears the reference; the database is not closed here, and the next getInstance
         * builds a new instance over the same file.
         */
        fun destroyInstance() {
            INSTANCE = null
        }

        /**
         * Creates the account table and its unique (handle, type) index, so a second row with an
         * existing handle and type is a constraint conflict, which AccountsDao.insert resolves by
         * replacement.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {

                AnalyticsProvider.logEvent("MIGRATION_1_2", true)

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `account` (" +
                            "`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`cookie` TEXT NOT NULL, " +
                            "`handle` TEXT NOT NULL, " +
                            "`following` INTEGER NOT NULL, " +
                            "`type` INTEGER NOT NULL)"
                )
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_account_handle_type` " +
                            "ON `account` (`handle`, `type`)"
                )
            }
        }
        /**
         * Adds the stories table that StoriesDao reads; its column names must match PublisherStory
         * for Room's check after migrating.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {

                AnalyticsProvider.logEvent("MIGRATION_2_3", true)

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `stories` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT" +
                            " NOT NULL, `username` TEXT NOT NULL, `userId` TEXT NOT NULL, " +
                            "`profilePic` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, " +
                            "`videoUrl` TEXT NOT NULL, `displayUrl` TEXT NOT NULL, " +
                            "`taken_at_timestamp` INTEGER NOT NULL, `expiring_at_timestamp` " +
                            "INTEGER NOT NULL, `watched` INTEGER NOT NULL)"
                )
            }
        }


        /**
         * Goes from 1 straight to 3 by running both steps' SQL; Room prefers it over 1_2 followed
         * by 2_3 because it reaches the higher version, and IF NOT EXISTS keeps it harmless when a
         * table is already present.
         */
        private val MIGRATION_1_3 = object : Migration(1, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {

                AnalyticsProvider.logEvent("MIGRATION_1_3", true)

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `account` (" +
                            "`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`cookie` TEXT NOT NULL, " +
                            "`handle` TEXT NOT NULL, " +
                            "`following` INTEGER NOT NULL, " +
                            "`type` INTEGER NOT NULL)"
                )
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_account_handle_type` " +
                            "ON `account` (`handle`, `type`)"
                )

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `stories` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT" +
                            " NOT NULL, `username` TEXT NOT NULL, `userId` TEXT NOT NULL, " +
                            "`profilePic` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, " +
                            "`videoUrl` TEXT NOT NULL, `displayUrl` TEXT NOT NULL, " +
                            "`taken_at_timestamp` INTEGER NOT NULL, `expiring_at_timestamp` " +
                            "INTEGER NOT NULL, `watched` INTEGER NOT NULL)"
                )
            }
        }


        /**
         * Adds the two Facebook columns to account, then creates fbStory and other_user.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {

                AnalyticsProvider.logEvent("MIGRATION_3_4", true)

                // SQLite accepts ADD COLUMN with NOT NULL only when there is a non-null default,
                // which also fills every existing row.
                database.execSQL("ALTER TABLE `account` ADD COLUMN fb_dtsg TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE `account` ADD COLUMN id_fb TEXT NOT NULL DEFAULT ''")

                // fbStory has no storyUrl column yet; MIGRATION_11_12 and MIGRATION_6_12 add it.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `fbStory`" +
                            " (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`ownerName` TEXT NOT NULL, `ownerPic` TEXT NOT NULL, " +
                            "`ownerLink` TEXT NOT NULL, `ownerId` TEXT NOT NULL, " +
                            "`type` TEXT NOT NULL, `playUrl` TEXT NOT NULL, " +
                            "`imageUrl` TEXT NOT NULL,`thumbnail` TEXT NOT NULL, " +
                            "`creationTime` INTEGER NOT NULL, `expiryTime` INTEGER NOT NULL, " +
                            "`index` INTEGER NOT NULL, `watched` INTEGER NOT NULL)"
                )

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `other_user` " +
                            "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                            " `pk` TEXT, `full_name` TEXT, `username` TEXT, " +
                            "`profile_pic_id` TEXT, `profile_pic_url` TEXT)"
                )
            }
        }

        /**
         * Repeats the other_user creation from 3_4; IF NOT EXISTS makes it a no-op for a file that
         * already has the table.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {

                AnalyticsProvider.logEvent("MIGRATION_4_5", true)

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `other_user` " +
                            "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                            " `pk` TEXT, `full_name` TEXT, `username` TEXT, " +
                            "`profile_pic_id` TEXT, `profile_pic_url` TEXT)"
                )
            }
        }

        /**
         * Brings account to a fixed column set whatever path the file took, by reading its column
         * list and adding only the missing columns, and then rewrites Facebook account handles.
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {

                AnalyticsProvider.logEvent("MIGRATION_5_6", true)

                // SELECT * is used only for its column names; getColumnIndex returns -1 for an
                // absent column even when the table has no rows.
                val cursor = database.query("SELECT * FROM `account`", null)

                val nameColumnIndex = cursor.getColumnIndex("name")
                if (nameColumnIndex < 0) {
                    // The default fills existing rows with the text 'null', not SQL NULL, because
                    // the column is NOT NULL.
                    database.execSQL("ALTER TABLE `account` ADD COLUMN name TEXT NOT NULL DEFAULT 'null'")
                }

                // Read from the same cursor, whose column list was fixed before the name column
                // was added.
                val legacyFacebookIdIndex = cursor.getColumnIndex("id_fb")
                cursor.close()
                if (legacyFacebookIdIndex < 0) {
                    // When id_fb is missing but fb_dtsg exists, id_fb is added and the fb_dtsg
                    // ALTER throws a duplicate-column error; the catch absorbs it, so the
                    // migration continues.
                    try {
                        database.execSQL("ALTER TABLE `account` ADD COLUMN id_fb TEXT NOT NULL DEFAULT ''")
                        database.execSQL("ALTER TABLE `account` ADD COLUMN fb_dtsg TEXT NOT NULL DEFAULT ''")
                    } catch (e: java.lang.Exception) {
                        // failures are ignored and the migration goes on
                    }
                }

                // Copies id_fb into handle for type 1 rows whose id_fb is not empty; two type 1
                // rows with the same id_fb break the unique (handle,
                // type) index.
                database.execSQL("UPDATE `account` SET handle = id_fb WHERE type=1 AND id_fb != ''")
            }
        }

        /**
         * Drops and recreates recent_story_search with the follow-state columns, so rows saved
         * before this step are discarded.
         */
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {

                AnalyticsProvider.logEvent("MIGRATION_6_7", true)

                database.execSQL(
                    "DROP TABLE IF EXISTS " +
                            "recent_story_search"
                )
                // Without the DROP above, IF NOT EXISTS would keep any older table with whatever
                // columns it had.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `recent_story_search` " +
                            "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                            " `pk` TEXT, `full_name` TEXT, `username` TEXT, " +
                            "`profile_pic_id` TEXT, `profile_pic_url` TEXT, " +
                            "`isFollowing` INTEGER, `isPrivate` INTEGER, `outgoingRequest` INTEGER)"
                )
            }
        }

        /**
         * Adds postCategory to DownloadedPosts only when it is missing, and back-fills categories
         * from each row's postUrl only in that case, so a file that already has the column is left
         * unchanged.
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {

                AnalyticsProvider.logEvent("MIGRATION_7_8", true)

                //Add column postCategory to DownloadedPosts Table
                val cursor = database.query("SELECT * FROM `DownloadedPosts`", null)

                val postCategoryColumnIndex = cursor.getColumnIndex("postCategory")
                cursor.close()
                if (postCategoryColumnIndex < 0) {
                    // INT gives the column integer affinity, so the quoted '0' default is stored
                    // as the integer 0.
                    database.execSQL("ALTER TABLE `DownloadedPosts` ADD COLUMN postCategory INT NOT NULL DEFAULT '0'")

                    //Saving Previous categories for already downloaded files
                    database.execSQL("UPDATE `DownloadedPosts` SET postCategory = 1 WHERE postUrl like '%instagram.com/p/%'")
                    // When a URL matches several patterns, the later UPDATE wins, because each one
                    // overwrites the value set before it.
                    database.execSQL("UPDATE `DownloadedPosts` SET postCategory = 5 WHERE postUrl like '%instagram.com/tv/%'")
                    database.execSQL("UPDATE `DownloadedPosts` SET postCategory = 4 WHERE postUrl like '%instagram.com/reel/%'")
                    // Runs last, so story URLs override earlier matches, while fbcdn URLs take 2
                    // only if they are still 0. For example, a URL containing instagram.com/reel/
                    // ends as 4, a fna.fbcdn.net URL containing none of the earlier paths ends as
                    // 2, and an unmatched URL stays 0.
                    database.execSQL("UPDATE `DownloadedPosts` SET postCategory = 2 WHERE (postUrl like '%instagram.com/stories/%') OR (postUrl like '%fna.fbcdn.net/%' AND postCategory = 0)")
                }
            }
        }

        /**
         * Creates MusicTable, the table MusicDao reads and inserts into.
         */
        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {

                AnalyticsProvider.logEvent("MIGRATION_8_9", true)

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `MusicTable` " +
                            "(`musicId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`musicUrl` TEXT NOT NULL, `musicTitle` TEXT NOT NULL, " +
                            "`musicArtist` TEXT NOT NULL, `musicAlbum` TEXT NOT NULL," +
                            " `musicThumb` TEXT NOT NULL, `musicYoutubeId` TEXT NOT NULL)"
                )
            }
        }

        /**
         * Still needed as a link in the chain, because Room throws when it finds no migration path
         * from 9 to 10.
         */
        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {

                AnalyticsProvider.logEvent("MIGRATION_9_10", true)

                // no schema changes in this version
            }
        }

        /**
         * Creates SavedCaption, the table CaptionDao reads and edits.
         */
        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {

                AnalyticsProvider.logEvent("MIGRATION_10_11", true)

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `SavedCaption` " +
                            "(`captionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`postUrl` TEXT NOT NULL, `caption` TEXT NOT NULL, " +
                            "`hashtagList` TEXT NOT NULL)"
                )
            }
        }

        /**
         * Adds storyUrl to fbStory with an empty-string default, and creates recent_profile_search
         * with the same column set as recent_story_search.
         */
        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {

                AnalyticsProvider.logEvent("MIGRATION_11_12", true)

                // Unlike MIGRATION_5_6, this ALTER has no column check, so it requires that
                // fbStory does not yet have storyUrl.
                database.execSQL("ALTER TABLE `fbStory` ADD COLUMN storyUrl TEXT NOT NULL DEFAULT ''")

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `recent_profile_search` " +
                            "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                            " `pk` TEXT, `full_name` TEXT, `username` TEXT, " +
                            "`profile_pic_id` TEXT, `profile_pic_url` TEXT, " +
                            "`isFollowing` INTEGER, `isPrivate` INTEGER, `outgoingRequest` INTEGER)"
                )
            }
        }

        /**
         * Room takes this for any file at version 6 in place of 6_7 through 11_12; together its
         * statements leave the same tables those steps would, and it also creates fbStory if
         * absent.
         */
        private val MIGRATION_6_12 = object : Migration(6, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Order matters: fbStory must exist before the storyUrl ALTER, and postCategory
                // must exist before the category UPDATEs, so the creates come first.
                AnalyticsProvider.logEvent("MIGRATION_6_12", true)

                //fbStory
                database.execSQL("CREATE TABLE IF NOT EXISTS `fbStory` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ownerName` TEXT NOT NULL, `ownerPic` TEXT NOT NULL, `ownerLink` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `type` TEXT NOT NULL, `playUrl` TEXT NOT NULL, `imageUrl` TEXT NOT NULL,`thumbnail` TEXT NOT NULL, `creationTime` INTEGER NOT NULL, `expiryTime` INTEGER NOT NULL, `index` INTEGER NOT NULL, `watched` INTEGER NOT NULL)")
                // As in 6_7, dropping the table first lets the CREATE below build the follow-state
                // columns.
                database.execSQL("DROP TABLE IF EXISTS recent_story_search")
                database.execSQL("CREATE TABLE IF NOT EXISTS `recent_story_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pk` TEXT, `full_name` TEXT, `username` TEXT, `profile_pic_id` TEXT, `profile_pic_url` TEXT, `isFollowing` INTEGER, `isPrivate` INTEGER, `outgoingRequest` INTEGER)")

                //postCategory
                val cursor = database.query("SELECT * FROM `DownloadedPosts`", null)
                val postCategoryColumnIndex = cursor.getColumnIndex("postCategory")
                cursor.close()
                // Only the column add is guarded here; the category UPDATEs at the end run whether
                // or not the column existed, so existing postCategory values on matching URLs are
                // overwritten.
                if (postCategoryColumnIndex < 0) {
                    database.execSQL("ALTER TABLE `DownloadedPosts` ADD COLUMN postCategory INT NOT NULL DEFAULT '0'")
                }

                //music
                database.execSQL("CREATE TABLE IF NOT EXISTS `MusicTable` (`musicId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `musicUrl` TEXT NOT NULL, `musicTitle` TEXT NOT NULL, `musicArtist` TEXT NOT NULL, `musicAlbum` TEXT NOT NULL, `musicThumb` TEXT NOT NULL, `musicYoutubeId` TEXT NOT NULL)")

                //Caption
                database.execSQL("CREATE TABLE IF NOT EXISTS `SavedCaption` (`captionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postUrl` TEXT NOT NULL, `caption` TEXT NOT NULL, `hashtagList` TEXT NOT NULL)")

                //fbStory
                database.execSQL("ALTER TABLE `fbStory` ADD COLUMN storyUrl TEXT NOT NULL DEFAULT ''")

                //recentProfile
                database.execSQL("CREATE TABLE IF NOT EXISTS `recent_profile_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pk` TEXT, `full_name` TEXT, `username` TEXT, `profile_pic_id` TEXT, `profile_pic_url` TEXT, `isFollowing` INTEGER, `isPrivate` INTEGER, `outgoingRequest` INTEGER)")

                //postCategory set value
                database.execSQL("UPDATE `DownloadedPosts` SET postCategory = 1 WHERE postUrl like '%instagram.com/p/%'")
                database.execSQL("UPDATE `DownloadedPosts` SET postCategory = 5 WHERE postUrl like '%instagram.com/tv/%'")
                database.execSQL("UPDATE `DownloadedPosts` SET postCategory = 4 WHERE postUrl like '%instagram.com/reel/%'")
                // The fbcdn clause only picks rows still at 0 after the three UPDATEs above, so
                // this statement must stay last.
                database.execSQL("UPDATE `DownloadedPosts` SET postCategory = 2 WHERE (postUrl like '%instagram.com/stories/%') OR (postUrl like '%fna.fbcdn.net/%' AND postCategory = 0)")
            }
        }
    }

}
