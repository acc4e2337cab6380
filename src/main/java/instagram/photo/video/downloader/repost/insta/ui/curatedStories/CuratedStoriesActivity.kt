/*
 * Shows curated stories in a swipeable pager and lets the user download, share or repost the story
 * on screen. The base viewer gets its list from provideStories and its pager from
 * provideViewPager. Each button handler finds the current page's fragment and then the story index
 * from progressState. Media are looked for first as a cached file in the hidden download folder,
 * then as a path remembered in localFiles, and only then downloaded. Downloads become Post rows
 * through saveStoryInDB, which also shows a snackbar to open the post. The shared
 * CuratedStoriesUtil.stories list must be set before launch and is cleared when the screen
 * finishes.
 */
package instagram.photo.video.downloader.repost.insta.ui.curatedStories

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.calvetec.curatedstories.model.CuratedUser
import com.calvetec.curatedstories.model.Story
import com.calvetec.curatedstories.model.UsersWithStories
import com.calvetec.curatedstories.ui.stories.BaseStoryViewerActivity
import com.calvetec.curatedstories.utils.CuratedAnalyticsProvider
import com.calvetec.curatedstories.utils.CuratedStoriesUtil
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Progress
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import `in`.bribelix.storyview.customview.FixedViewPager
import `in`.bribelix.storyview.screen.StoryDisplayFragment
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ViewPostActivity
import instagram.photo.video.downloader.repost.insta.databinding.ActivityCuratedStoriesBinding
import instagram.photo.video.downloader.repost.insta.helpers.PostDownloadListener
import instagram.photo.video.downloader.repost.insta.helpers.PostDownloader
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint(BaseStoryViewerActivity::class)
class CuratedStoriesActivity : Hilt_CuratedStoriesActivity<UsersWithStories>() {
    /**
     * Used only by saveStoryInDB, which callers reach from a background coroutine or a download
     * callback.
     */
    @Inject
    lateinit var postsDb: PostsDb

    private lateinit var binding: ActivityCuratedStoriesBinding
    private val viewModel: CuratedStoriesViewModel by viewModels()
    /**
     * Maps storyPk to the full path of a file this activity downloaded. It is filled by
     * downloadStory and downloadAndShareMedia, read by shareStory, and held only in memory for
     * this activity instance.
     */
    private val localFiles: HashMap<Long, String> = HashMap()
    private var category = "All"

    companion object {
        const val EXTRA_CATEGORY = "CATEGORY"
    }

    /**
     * Logs one watch event per displayed user page, and throws if the page has no user.
     */
    override fun onStoryDisplayed(storyParent: UsersWithStories) {
        CuratedAnalyticsProvider.logEvent("StoriesWatch", Bundle().apply {
            putString("type", "curated")
            putString("handle", storyParent.user!!.username)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCuratedStoriesBinding.inflate(layoutInflater)
        // A missing extra leaves the default "All".
        intent.getStringExtra(EXTRA_CATEGORY)?.let {
            category = it
        }
        // The view must be set before initWithData, because provideViewPager returns
        // binding.viewPager, which exists only after inflation.
        setContentView(binding.root)
        initWithData()

        binding.ivDownload.setOnClickListener { view ->
            val storyParent =
                (pagerAdapter.findFragmentByPosition(binding.viewPager, currentPage) as StoryDisplayFragment).storyParent as UsersWithStories
            val user = storyParent.user!!
            // The story index comes from the progress recorded for the current page, defaulting to
            // 0. For example, a recorded value of 2 picks the third story of that user.
            val story = storyParent.stories!![progressState.get(currentPage, 0)]
            val isVideo = story.isVideo()
            AnalyticsProvider.logEvent("downloadedCuratedStory", Bundle().apply {
                putString("nameOfPublisher", user.username)
                putString("type", if (isVideo) "video" else "img")
            })
            val mediaUrl = if (isVideo) story.videoUrl else story.imageUrl
            // For storyPk 123 and a video this gives "123.mp4", the same name shareStory caches
            // under, so a story shared earlier is found here without a new download.
            val fileName =
                "${story.storyPk}${if (isVideo) ".mp4" else ".jpg"}"
            val filePath =
                "${Constant.HIDDEN_DOWNLOAD_PATH}${fileName}"
            val file = File(filePath)
            if (file.exists()) {
                // Already cached: copy it into the downloads folder instead of downloading again
                lifecycleScope.launch(Dispatchers.IO) {
                    // A timestamp name lets repeated downloads of one story sit side by side, and
                    // the overwrite flag only matters if two copies land in the same millisecond.
                    val fileName1 =
                        "${System.currentTimeMillis()}${if (isVideo) ".mp4" else ".jpg"}"
                    try {
                        file.copyTo(File(Constant.DOWNLOAD_PATH, fileName1), true)
                        val post = Post(
                            0,
                            "https://instagram.com/stories/${user.username}/${story.storyPk}/",
                            user.username,
                            story.thumbnailUrl,
                            ArrayList(),
                            "",
                            if (story.isVideo()) "GraphVideo" else "GraphImage",
                            user.profilePicUrl,
                            ArrayList(),
                            ArrayList(),
                            2
                        )
                        post.mediaUrls.add(mediaUrl)
                        // Only the bare file name is stored; readers resolve it against
                        // Constant.DOWNLOAD_PATH, as onPostDownloaded does.
                        post.localPaths.add(fileName1)
                        saveStoryInDB(post, view)
                    }catch (e:Exception){
                        // If the copy or the database insert throws, the story is fetched from the
                        // network instead.
                        downloadStory(user, story, mediaUrl, view)
                    }
                }
            } else {
                downloadStory(user, story, mediaUrl, view)
            }
        }

        binding.ivShare.setOnClickListener {
            AnalyticsProvider.logEvent("Currate Story View", Bundle().apply {
                putString("ClickedOn", "storyShare")
            })
            val storyParent =
                (pagerAdapter.findFragmentByPosition(binding.viewPager, currentPage) as StoryDisplayFragment).storyParent as UsersWithStories
            val story = storyParent.stories!![progressState.get(currentPage, 0)]
            shareStory(story, false)
        }
        binding.ivRepost.setOnClickListener {
            AnalyticsProvider.logEvent("Currate Story View", Bundle().apply {
                putString("ClickedOn", "storyRepost")
            })
            // If the Instagram app cannot be launched, the store page opens instead and the repost
            // stops there.
            packageManager.getLaunchIntentForPackage("com.instagram.android") ?: run {
                Intent(Intent.ACTION_VIEW).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data =
                        Uri.parse("market://details?id=com.instagram.android")
                    startActivity(this)
                }
                return@setOnClickListener
            }
            val storyParent =
                (pagerAdapter.findFragmentByPosition(binding.viewPager, currentPage) as StoryDisplayFragment).storyParent as UsersWithStories
            val story = storyParent.stories!![progressState.get(currentPage, 0)]
            shareStory(story, true)
        }
    }

    /**
     * Looks for a file to share in a fixed order: the cached file in the hidden folder, then a
     * file this activity already downloaded, and otherwise a new download that shares the file
     * once it finishes.
     */
    private fun shareStory(
        story: Story,
        isRepost: Boolean
    ) {
        val isVideo = story.isVideo()
        val mediaUrl = if (isVideo) story.videoUrl else story.imageUrl
        val fileName =
            "${story.storyPk}${if (isVideo) ".mp4" else ".jpg"}"
        val filePath = "${Constant.HIDDEN_DOWNLOAD_PATH}${fileName}"
        val file = File(filePath)
        if (file.exists()) {
            shareMedia(file, isVideo, isRepost)
        } else if (localFiles[story.storyPk] != null) {
            val localMediaPath = localFiles[story.storyPk]!!
            val localMediaFile = File(localMediaPath)
            shareMedia(localMediaFile, isVideo, isRepost)
        } else {
            downloadAndShareMedia(story.storyPk, mediaUrl, fileName, isVideo, isRepost)
        }
    }

    /**
     * Builds the same Post shape as the cached branch, but with empty local paths, and hands it to
     * PostDownloader, which reports back through the listener.
     */
    internal fun downloadStory(
        user: CuratedUser,
        story: Story,
        mediaUrl: String,
        view: View
    ) {
        val post = Post(
            0,
            "https://instagram.com/stories/${user.username}/${story.storyPk}/",
            user.username,
            story.thumbnailUrl,
            ArrayList(),
            "",
            if (story.isVideo()) "GraphVideo" else "GraphImage",
            user.profilePicUrl,
            ArrayList(),
            ArrayList(),
            2
        )
        post.mediaUrls.add(mediaUrl)
        // The listener object is built first and then passed as the second argument to
        // PostDownloader.
        this.let {
            object : PostDownloadListener() {
                override fun onStartedOrResumed() {
                    runOnUiThread {
                        showToast(this@CuratedStoriesActivity, "Downloading...")
                    }
                }

                override fun onProgress(progress: Progress) {
                }

                /**
                 * Remembering the path lets a later share or repost of the same story reuse this
                 * file instead of downloading it again.
                 */
                override fun onPostDownloaded(downloadedPost: Post) {
                    localFiles[story.storyPk] = Constant.DOWNLOAD_PATH + downloadedPost.localPaths[0]
                    saveStoryInDB(downloadedPost, view)
                }

                override fun onMediaFileDownloaded(localPath: String) {

                }

                override fun onDownloadFailed() {
                }
            }
        }.let {
            PostDownloader(
                post,
                it
            ).start()
        }
    }

    /**
     * Inserts on the calling thread, then switches to the UI thread for the snackbar, because
     * callers invoke this from an IO coroutine or a download callback.
     */
    internal fun saveStoryInDB(post: Post, view: View) {
        postsDb.postsDao().insert(post)
        runOnUiThread {
            Snackbar.make(view, getString(R.string.story_downloaded_successfully), Snackbar.LENGTH_LONG).apply {
                anchorView = findViewById<LinearLayout>(R.id.bottomTray)
                anchorView = view
            }.setAction("Open") {
                Intent(this, ViewPostActivity::class.java).apply {
                    putExtra("POST", post)
                }.also {
                    startActivity(it)
                }
            }.show()
        }
    }

    /**
     * Downloads into the hidden folder under the same storyPk-based name, so a later shareStory
     * for this story takes the file.exists branch.
     */
    private fun downloadAndShareMedia(
        storyPk: Long,
        mediaUrl: String,
        fileName: String,
        isVideo: Boolean,
        isRepost: Boolean
    ) {
        PRDownloader.download(
            mediaUrl,
            Constant.HIDDEN_DOWNLOAD_PATH,
            fileName
        ).build()
            .setOnProgressListener { }
            .setOnStartOrResumeListener {
                showToast(this@CuratedStoriesActivity, "Downloading...")
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    val path = "${Constant.HIDDEN_DOWNLOAD_PATH}${fileName}"
                    // Storing the hidden path as well lets the localFiles branch of shareStory
                    // find the file by key.
                    localFiles[storyPk] = path
                    shareMedia(File(path), isVideo, isRepost)
                }

                override fun onError(error: com.downloader.Error?) {
                    showToast(this@CuratedStoriesActivity, "Some error occurred")
                }
            })
    }

    /**
     * Wraps the file in a content URI from FileProvider. The authority string has to match a
     * provider declared for the app, or getUriForFile throws.
     */
    internal fun shareMedia(file: File, isVideo: Boolean, isRepost: Boolean) {
        val uri =
            FileProvider.getUriForFile(this, "story.reels.downloader.video.easyfile.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = if (isVideo) "video/*" else "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // A repost sends the file straight to the Instagram package. A share adds the share
            // text and lets the user pick a target from a chooser.
            if (isRepost) {
                setPackage("com.instagram.android")
                startActivity(this)
            } else {
                putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.share_text)
                )
                startActivity(Intent.createChooser(this, getString(R.string.share_with)))
            }
        }
    }

    /**
     * Swipe gestures from the base viewer do nothing on this screen.
     */
    override fun onSwipeUp() {

    }

    override fun onSwipeDown() {
    }

    /**
     * Returns a copy of the shared list, which throws if CuratedStoriesUtil.stories was not set
     * before the activity started.
     */
    override fun provideStories(): java.util.ArrayList<UsersWithStories> {
        return ArrayList<UsersWithStories>().apply { addAll(CuratedStoriesUtil.stories!!) }
    }

    override fun provideViewPager(): FixedViewPager {
        return binding.viewPager
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the shared list when the screen is finished, so the next launch has to set it again.
        if (isFinishing) {
            CuratedStoriesUtil.stories = null
        }
    }
}
