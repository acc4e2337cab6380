/*
 * Shows curated publisher stories from the local Room database in a full-screen slider and lets
 * the user download, share or repost the item on screen. onViewCreated waits until the fragment is
 * started, then showStory or fetchNew loads the live stories, chooses the publisher to open, and
 * hands the list to displayStories, which builds StoryItems and starts an
 * InstaStorySliderPublisher. The slider's callbacks mark each passed story as watched, save the
 * current uid under "CURRENT_STORY" and refresh the header. Download and share go through
 * downloadFiles, which checks for an existing saved post before calling PRDownloader; image share
 * and repost go through shareImageFromURI. The isShareClicked and shouldResume flags carry a pause
 * across onPause and onResume, and onStop reports the watch counters.
 */
package instagram.photo.video.downloader.repost.insta.curatedStories

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.calvetec.adutils.AdSdk
import com.downloader.PRDownloader
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import instagram.photo.video.downloader.repost.insta.FollowingStoriesActivity
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ViewPostActivity
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.fragments.DownloadImageTask
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.instastory.StoryItem
import instagram.photo.video.downloader.repost.insta.instastory.service.StoryCallback
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.room.StoriesDao
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.stories.services.StoriesService
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.MediaShareUtils
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.getTimeAgo

import java.io.File
import java.io.FileOutputStream
import java.util.Locale

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.setBackgroundColorResource
import org.jetbrains.anko.setTextColorResource

import retrofit2.Retrofit

/**
 * Fragment that plays curated publisher stories; its slider, header views and watch counters all
 * follow storyPub, the publisher record currently shown.
 */
class StorySliderFragmentPublishers : Fragment() {
    val TAG = "PublisherStoryFragment"
    /**
     * StoryItems given to the slider; displayStories clears and rebuilds this list on every call.
     */
    private val listOfItems = ArrayList<StoryItem>()
    lateinit var postsDb: PostsDb
    lateinit var container: ConstraintLayout
    /**
     * Live publisher stories from the last DAO load. Its indices match the slider's item indices
     * because displayStories is fed the same list, so onNextCalled and done can index into it
     * directly.
     */
    private val storyCurr = ArrayList<PublisherStory>()
    private lateinit var bundle: Bundle
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var bundleAd: Bundle? = null
    lateinit var post: Post
    var mContext: Context? = null
    lateinit var sharedPrefUtil: SharedPrefUtil
    /**
     * Set to true before a video share and passed to downloadFiles as isShared.
     */
    private var shareVideo = false
    lateinit var profilePic: String
    /**
     * Set when a share, a repost or onPause pauses the slider; onResume clears it and resumes
     * playback.
     */
    private var isShareClicked = false
    /**
     * Set while the "already downloaded" dialog is involved; onResume clears it and unpauses the
     * slider once.
     */
    private var shouldResume = false
    /**
     * Incremented by nextStory and previousStory, which both reload through showStory.
     */
    var count = 0
    /**
     * Created in displayStories and null until then; the click handlers dereference it with !!, so
     * a tap before it exists throws inside their try blocks.
     */
    var story: InstaStorySliderPublisher? = null
    /**
     * watched, imageCount and videoCount grow as the slider passes stories; total is the size of
     * the last displayed list. onStop reports all four.
     */
    var watched = 0
    var total = 0
    var imageCount = 0
    var videoCount = 0
    /**
     * Publisher record for the story on screen; replaced by showStory, fetchNew and the slider
     * callbacks.
     */
    var storyPub = PublisherStory()

    var adLoaded = false
    /**
     * When set, the close button and the back key show this interstitial instead of calling the
     * activity's onBackPressed.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Chooses between sending media straight to the com.instagram.android package and opening a
     * general chooser; onPause resets it to false.
     */
    var isRepost: Boolean = false
    /**
     * Keeps a strong reference to the Picasso Target, because Picasso holds targets only weakly
     * and an anonymous target could be collected before the bitmap arrives.
     */
    private var shareTarget: Target? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_story_slider_pub, container, false)!!

    /**
     * Forwards to AnalyticsProvider, so every event in this fragment goes through one place.
     */
    fun addAnalytics(event: String, bundle: Bundle, firebaseOnly: Boolean) {
        AnalyticsProvider.logEvent(event, bundle, firebaseOnly)
    }

    /**
     * postsDb is assigned right away, but all other setup, including the button listeners, runs
     * only once the lifecycle reaches STARTED, so the buttons do nothing before then.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            postsDb = PostsDb.getInstance()!!
            lifecycleScope.launchWhenStarted {
                try {
                    // downloadFiles logs to this instance, so it has to be assigned before any
                    // download can start.
                    firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
                    sharedPrefUtil = SharedPrefUtil.getInstance()!!
                    // The interstitial is requested only when the SHOW_ADS preference is true;
                    // otherwise mInterstitialAd stays null and closing leaves directly.
                    if (sharedPrefUtil.getBoolean("SHOW_ADS")) {
                        AdSdk.loadInterstitialAd(
                            AdConstants.getAdId(AdConstants.ADS.STORIES_I),InterstitialLoadCallback(this@StorySliderFragmentPublishers)
                        )
                    }

                    // container has to be set before showStory, because displayStories passes it
                    // to the slider as its host view.
                    container = view.findViewById(R.id.containerView) as ConstraintLayout
                    showStory()
                }catch (e: Exception){
                    e.printStackTrace()
                }
                // Close button: shows the interstitial if one is held, otherwise calls the
                // activity's onBackPressed, which assumes the host is FollowingStoriesActivity.
                requireView().findViewById<ImageView>(R.id.closeStoryP).setOnClickListener {
                    try {
                        if (mInterstitialAd != null) {
                            mInterstitialAd?.show(requireActivity())
                        }else{
                            (requireActivity() as FollowingStoriesActivity).onBackPressed()
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
                // Download button: pauses the slider, copies the current item's URLs into a fresh
                // Post, logs the publisher name, then calls downloadFiles with isShared false.
                requireView().findViewById<LinearLayout>(R.id.ivDownloadStoryP).setOnClickListener {
                    try {
                        Toast.makeText(requireContext(), getString(R.string.downloading), Toast.LENGTH_SHORT).show()
                        post = Post()
                        story!!.callPause(true)
                        if (story?.currentView is StoryItem.RemoteImage) {
                            Log.d(TAG, "onViewCreated: ${(story?.currentView as StoryItem.RemoteImage).imageUrl}")
                            post.postUrl = (story?.currentView as StoryItem.RemoteImage).imageUrl
                            post.postThumb = (story?.currentView as StoryItem.RemoteImage).imageUrl
                            if (activity != null && isAdded) {
                                try {
                                    val imageUrl = (story?.currentView as StoryItem.RemoteImage).imageUrl
                                    val bundleDownload = Bundle()
                                    // Linear search for the first stored story whose imageUrl
                                    // matches. The analytics event is logged only when a match is
                                    // found, and at most once because of the break.
                                    for (i in storyCurr) {
                                        if (i.imageUrl == imageUrl) {
                                            bundleDownload.putString("nameOfPublisher", i.username)
                                            bundleDownload.putString("type", "img")
                                            addAnalytics("downloadedCuratedStory", bundleDownload, false)
                                            break
                                        }
                                    }
                                    downloadFiles(
                                        imageUrl,
                                        false
                                    )
                                }catch (e: Exception){
                                    Toast.makeText(requireContext(), "Failed to Download", Toast.LENGTH_SHORT).show()
                                }

                            }
                        } else if (story?.currentView is StoryItem.Video) {
                            Log.d(TAG, "onViewCreated: ${(story?.currentView as StoryItem.Video).videoUrl}")
                            post.postUrl = (story?.currentView as StoryItem.Video).videoUrl
                            // For videos, displayUrl serves as the thumbnail, while images use the
                            // same URL for both fields.
                            post.postThumb = (story?.currentView as StoryItem.Video).displayUrl
                            if (activity != null && isAdded) {
                                try {
                                    val bundleDownload = Bundle()
                                    val videoUrl = (story?.currentView as StoryItem.Video).videoUrl
                                    for (i in storyCurr) {
                                        if (i.videoUrl == videoUrl) {
                                            bundleDownload.putString("nameOfPublisher", i.username)
                                            bundleDownload.putString("type", "video")
                                            addAnalytics("downloadedCuratedStory", bundleDownload, false)
                                            break
                                        }
                                    }
                                    downloadFiles(
                                        (story?.currentView as StoryItem.Video).videoUrl,
                                        false
                                    )
                                }catch (e: Exception){
                                    Toast.makeText(requireContext(), "Failed to Download", Toast.LENGTH_SHORT).show()
                                }

                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Share button: an image is shared from its bitmap through shareImageFromURI,
                // while a video must first exist as a local file, so it goes through downloadFiles
                // with isShared true.
                requireView().findViewById<LinearLayout>(R.id.ivShareStoryP).setOnClickListener {
                    try {
                        // Raised before pausing so that, once the user comes back from the share
                        // sheet, onResume restarts playback.
                        isShareClicked = true
                        story!!.callPause(true)
                        if (story?.currentView is StoryItem.RemoteImage) {
                            if (activity != null && isAdded) {
                                try {
                                    shareImageFromURI((story?.currentView as StoryItem.RemoteImage).imageUrl)
                                }catch (e: Exception){
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.unable_to_share),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                            }
                        } else if (story?.currentView is StoryItem.Video) {
                            if (activity != null && isAdded) {
                                try {
                                    shareVideo = true
                                    downloadFiles(
                                        (story?.currentView as StoryItem.Video).videoUrl,
                                        shareVideo
                                    )
                                }catch (e: Exception){
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.unable_to_share),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // This event is logged after every tap, whether or not the share went through.
                    val bundle = Bundle()
                    bundle.putString(
                        "ClickedOn", "storyShare"
                    )
                    addAnalytics("Currate Story View", bundle, false)
                }

                // Repost button: the same paths as Share, but isRepost routes both the image and
                // the video branch to the com.instagram.android package.
                requireView().findViewById<LinearLayout>(R.id.icRepostStoryP).setOnClickListener {
                    try {
                        isShareClicked = true
                        isRepost = true
                        story!!.callPause(true)
                        if (story?.currentView is StoryItem.RemoteImage) {
                            if (activity != null && isAdded) {
                                try {
                                    shareImageFromURI((story?.currentView as StoryItem.RemoteImage).imageUrl)
                                }catch (e: Exception){
                                    Toast.makeText(requireContext(), getString(R.string.unable_to_share), Toast.LENGTH_SHORT).show()
                                }

                            }
                        } else if (story?.currentView is StoryItem.Video) {
                            if (activity != null && isAdded) {
                                try {
                                    shareVideo = true
                                    downloadFiles(
                                        (story?.currentView as StoryItem.Video).videoUrl,
                                        shareVideo
                                    )
                                }catch (e: Exception){
                                    Toast.makeText(requireContext(), getString(R.string.unable_to_share), Toast.LENGTH_SHORT).show()
                                }

                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val bundle = Bundle()
                    bundle.putString(
                        "ClickedOn", "storyRepost"
                    )
                    addAnalytics("Currate Story View", bundle, false)
                }
            }
        }
    }

    /**
     * Loads the URL into a bitmap with Picasso, writes it to a cache JPEG through
     * getBitmapFromView, and sends the content URI either to a chooser or, when isRepost is set,
     * directly to com.instagram.android. onBitmapFailed and onPrepareLoad are no-ops, so only a
     * successful load leads to a share.
     */
    fun shareImageFromURI(url: String) {
        Picasso.get()
            .load(url)
            .into(object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    if (!isRepost) {
                        val share = Intent(Intent.ACTION_SEND)
                        share.type = "image/jpeg"
                        share.putExtra(
                            Intent.EXTRA_STREAM, getBitmapFromView(
                                bitmap
                            )
                        )
                        // FLAG_ACTIVITY_NEW_TASK is set on the inner send intent, and the chooser
                        // wrapping it is started from the fragment.
                        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text))
                        startActivity(
                            Intent.createChooser(
                                share,
                                getString(R.string.share_with)
                            )
                        )
                    } else {
                        // getLaunchIntentForPackage returns null when the package isn't installed;
                        // in that case the branch below opens the store listing instead.
                        val launchIntent = requireActivity().packageManager
                            .getLaunchIntentForPackage("com.instagram.android")
                        try {
                            if (launchIntent != null) {
                                val share = Intent()
                                share.action = Intent.ACTION_SEND
                                share.setPackage("com.instagram.android")
                                share.putExtra(
                                    Intent.EXTRA_STREAM, getBitmapFromView(
                                        bitmap
                                    )
                                )
                                share.type = "image/jpeg"
                                startActivity(share)
                            } else {
                                Log.e(TAG, "repost: ")
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.instagram.android")
                                    ).addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                    )
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            Log.e(TAG, "repost: " + e.message)
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.instagram.android")
                                ).addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                            )
                        }
                    }
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }.also { shareTarget = it })
    }

    /**
     * Compresses the bitmap as JPEG at quality 90 into a file in externalCacheDir named by the
     * current time in milliseconds, then turns it into a content URI through FileProvider so other
     * apps can read it. Any exception, including an authority or path that the provider doesn't
     * cover, is caught and yields null. A null bitmap leaves an empty file behind.
     */
    fun getBitmapFromView(bmp: Bitmap?): Uri? {
        var bmpUri: Uri? = null
        try {
            val file = File(
                requireActivity().externalCacheDir,
                System.currentTimeMillis().toString() + ".jpg"
            )
            val out = FileOutputStream(file)
            bmp?.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.close()
            bmpUri =
                FileProvider.getUriForFile(
                    requireContext(),
                    "story.reels.downloader.video.easyfile.fileprovider",
                    file
                )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return bmpUri
    }

    private fun showMore() {

        val cookies = sharedPrefUtil.getString("COOKIES", "")
        if (cookies == "")
            return
        val intId = Constant.getStories(storyPub.userId)
        val retrofit: Retrofit? = RetrofitRequestHelper().client
        if (retrofit != null) {
            val fetchUserPostService = retrofit.create(StoriesService::class.java)
            if (fetchUserPostService != null) {
                val fetchUserPosts = fetchUserPostService.getUserStories(
                    intId,
                    cookies
                )
                fetchUserPosts?.enqueue(ShowMoreCallback())
            }
        }
    }

    /**
     * Picks the starting publisher. There are four cases: no saved uid (-1) goes to fetchNew; a
     * saved uid whose record is gone goes to fetchNew; a saved record already watched goes to
     * fetchNew, which moves to the first unwatched one; otherwise the saved publisher's header is
     * shown and the whole live list is displayed.
     */
    private fun showStory() {
        val publisherDao: StoriesDao = postsDb.storiesDao()
        val storyId = sharedPrefUtil.getInt("CURRENT_STORY", -1)
        if (storyId != -1) {
            storyCurr.clear()
            // Live stories are queried with the current time in epoch seconds, which matches the
            // seconds used by taken_at_timestamp elsewhere.
            val list = publisherDao.getLiveStories(System.currentTimeMillis() / 1000)
            if (!list.isNullOrEmpty()) storyCurr.addAll(list)
            // displayStories builds the slider only when mContext is non-null, so it is captured
            // here, before the display call.
            mContext = context
            if (storyCurr.isNotEmpty()) {
                val curr = publisherDao.getForUid(storyId)
                if (!curr.isNullOrEmpty() && curr.size > 0) {
                    storyPub = curr[0]
                    if (storyPub.watched) {
                        fetchNew()
                    } else {
                        Log.d("curated", "setting profile stuff -> " + storyPub.username)
                        val profilePicture =
                            requireView().findViewById<ImageView>(R.id.instaProfileImageP)
                        val task = DownloadImageTask(profilePicture)
                        task.execute(storyPub.profilePic)
                        profilePic = storyPub.profilePic
                        requireView().findViewById<TextView>(R.id.tvUserNameP).text =
                            storyPub.username
                        requireView().findViewById<TextView>(R.id.agoText).text =
                            getTimeAgo(storyPub.taken_at_timestamp)
                        // The full live list is passed rather than just the saved publisher;
                        // displayStories finds the saved uid's position in it and stores that as
                        // CURRENT_STORY_INDEX.
                        displayStories(list)
                    }
                } else {
                    fetchNew()
                }
            } else {
                // With no live stories there is nothing to play, so the user sees a message and
                // the host activity finishes.
                Toast.makeText(
                    requireContext(),
                    getString(R.string.no_curated_stories),
                    Toast.LENGTH_SHORT
                ).show()
                requireActivity().finish()
            }
        } else {
            fetchNew()
        }
    }

    /**
     * Reloads the live stories and starts from the first one not yet watched, falling back to
     * index 0 when all are watched. For example, watched flags [true, true, false, false] select
     * index 2. The chosen uid is saved as CURRENT_STORY; an empty list saves -1 and finishes the
     * activity.
     */
    private fun fetchNew() {
        val publisherDao: StoriesDao = postsDb.storiesDao()
        storyCurr.clear()
        val list = publisherDao.getLiveStories(System.currentTimeMillis() / 1000)
        if (!list.isNullOrEmpty()) storyCurr.addAll(list)
        mContext = context
        if (storyCurr.isNotEmpty()) {
            storyPub = storyCurr[0]
            for (i in 0 until storyCurr.size) {
                if (storyCurr[i].watched) continue
                Log.d("curated", "NOT WATCHED INDEX IS $i")
                val o1 = storyCurr[i]
                storyPub = o1
                break
            }
            // Saving the uid first lets displayStories record its position as CURRENT_STORY_INDEX.
            sharedPrefUtil.saveInt("CURRENT_STORY", storyPub.uid)
            val profilePicture = requireView().findViewById<ImageView>(R.id.instaProfileImageP)
            val task = DownloadImageTask(profilePicture)
            task.execute(storyPub.profilePic)
            requireView().findViewById<TextView>(R.id.tvUserNameP).text = storyPub.username
            requireView().findViewById<TextView>(R.id.agoText).text =
                getTimeAgo(storyPub.taken_at_timestamp)
            displayStories(storyCurr)
        } else {
            sharedPrefUtil.saveInt("CURRENT_STORY", -1)
            Toast.makeText(requireContext(), getString(R.string.no_curated_stories), Toast.LENGTH_SHORT).show()
            requireActivity().finish()
        }
    }


    /**
     * Downloads a story URL, or shares or reposts a copy that is already saved, in three guarded
     * stages: lifecycle checks and analytics, file-name choice, then a duplicate check against
     * every saved post. Failures in the first two stages try to resume the slider and return
     * early.
     */
    fun downloadFiles(path: String, isShared: Boolean) {
        var fileName = ""
        try {
            if (activity == null || context == null || !isAdded) {
                return
            }
            // The bundle field is reused here, and again for the video type below.
            bundle = Bundle()
            bundle.putString("save_direct", "direct saving from post")
            firebaseAnalytics.logEvent("Save_Post", bundle)

            if (activity == null) return
            if (!isAdded) return
        } catch (e: Exception) {
            Log.d(TAG, "downloadFiles: ${e.localizedMessage}")
            // Playback resumes on failure, because every caller pauses the slider before calling
            // in.
            story!!.resume()
            return
        }
        try {
            // The type comes from a substring test on the URL. A path containing ".mp4" anywhere,
            // query string included, is treated as video and named like "123.mp4"; anything else
            // becomes "123.jpg", where 123 stands for the current milliseconds.
            if (path.contains(".mp4")) {
                val time = java.lang.System.currentTimeMillis()
                fileName = "$time.mp4"
                bundle = Bundle()
                bundle.putString("save_type", "video")
                firebaseAnalytics.logEvent("Save_Post", bundle)
            } else {
                val time = java.lang.System.currentTimeMillis()
                fileName = "$time.jpg"
                val imageBundle = Bundle()
                imageBundle.putString("save_type", "image")
                firebaseAnalytics.logEvent("Save_Post", imageBundle)
            }
            if (activity == null) return
            if (!isAdded) return
        } catch (e: Exception) {
            try {
                Toast.makeText(requireContext(), getString(R.string.error_downloading), Toast.LENGTH_SHORT).show()
                story!!.resume()
            } catch (e2: Exception) {
            }
            return
        }
        try {
            // Stays paused for the whole download-or-share flow; the dialog buttons, the listeners
            // or onResume unpause it.
            story?.callPause(true)
            val posts = postsDb.postsDao().getAll() as ArrayList<Post>
            // Collects the postUrl of every saved post, so a path is treated as already downloaded
            // only when it equals a stored URL exactly.
            val pathList: ArrayList<String?> = ArrayList<String?>()
            for (p in posts) {
                pathList.add(p.postUrl)
            }
            if (!pathList.contains(path)) {
                // New URL: the file is written to Constant.DOWNLOAD_PATH under the timestamp name.
                // The start and progress callbacks are empty, so completion and any sharing are
                // left to DownloadFilesListener, which receives isShared, this fragment, the file
                // name and the path.
                PRDownloader.download(
                    path,
                    Constant.DOWNLOAD_PATH,
                    fileName
                )
                    .build()
                    .setOnStartOrResumeListener {
                    }
                    .setOnProgressListener {
                    }
                    .start(DownloadFilesListener(isShared, this, fileName, path))
            } else {
                // Already saved and not a share: asks the user whether to download again, cancel,
                // or open the saved post.
                if (!isShared) {
                    // Set before the dialog opens, so that if the fragment is paused and resumed
                    // meanwhile, onResume unpauses the slider.
                    shouldResume = true
                    val dialogView = LayoutInflater.from(context)
                        .inflate(R.layout.already_downloaded_confirmation, null)
                    sharedPrefUtil = SharedPrefUtil.getInstance()!!
                    // In night mode, the dialog's background and text colors are switched to their
                    // dark variants before it is shown.
                    if(sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)){
                        val layout = dialogView.findViewById<RelativeLayout>(R.id.downloaded_layout)
                        layout.setBackgroundColorResource(R.color.dark_mode_color)
                        val text1 = dialogView.findViewById<TextView>(R.id.text1_downloaded)
                        text1.setTextColorResource(R.color.white)
                        val text2 = dialogView.findViewById<TextView>(R.id.text2_downloaded)
                        text2.setTextColorResource(R.color.tools_text_dark)
                    }
                    val downloadDialog = AlertDialog.Builder(context).create()
                    downloadDialog.setView(dialogView)
                    // Dismissing the dialog by back or an outside tap unpauses playback and clears
                    // the pending resume.
                    downloadDialog.setOnCancelListener {
                        story!!.callPause(false)
                        shouldResume = false
                    }
                    // Downloads the same URL again under the new timestamp name, so a second copy
                    // sits beside the first; DownloadRetryListener handles the result.
                    dialogView.findViewById<TextView>(R.id.yes).setOnClickListener {
                        PRDownloader.download(
                            path,
                            Constant.DOWNLOAD_PATH,
                            fileName
                        )
                            .build()
                            .setOnStartOrResumeListener {
                            }
                            .setOnProgressListener {
                            }
                            .start(DownloadRetryListener(this, path, fileName, isShared))
                        downloadDialog.dismiss()
                    }
                    dialogView.findViewById<TextView>(R.id.no).setOnClickListener {
                        if (story != null) story!!.callPause(false)
                        downloadDialog.dismiss()
                    }
                    // Opens the first saved post whose postUrl contains the path as a substring.
                    // That is a looser test than the exact match that sent execution down this
                    // branch.
                    dialogView.findViewById<TextView>(R.id.show).setOnClickListener {
                        var i = 0
                        val size = posts.size
                        while (i < size) {
                            val p: Post = posts.get(i)
                            if (p.postUrl!!.contains(path)) {
                                val intent = Intent(
                                    requireActivity(),
                                    ViewPostActivity::class.java
                                )
                                intent.putExtra("POST", p as Parcelable)
                                requireActivity().startActivity(intent)
                                break
                            }
                            i++
                        }
                        shouldResume = true
                        downloadDialog.dismiss()
                    }
                    downloadDialog.show()
                } else {
                    // Already saved and being shared: playback stays paused while the saved copy
                    // is sent.
                    if (story != null) story!!.callPause(true)
                    // Reuse the file that was already downloaded for this url
                    for (p in posts) {
                        if (p.postUrl == path) {
                            // fileName is replaced by the post's first stored local path, which is
                            // then appended to Constant.DOWNLOAD_PATH below. A null localPaths
                            // list throws here, and the outer catch reports a download error.
                            fileName = p.localPaths?.get(0)!!
                            break
                        }
                    }
                    if (isRepost) {
                        val launchIntent =
                            requireActivity().packageManager.getLaunchIntentForPackage("com.instagram.android")
                        try {
                            if (launchIntent != null) {
                                val contentResolver: ContentResolver =
                                    requireContext().contentResolver
                                val imageUri = MediaShareUtils.insertMediaToMediaStore(
                                    contentResolver,
                                    File(Constant.DOWNLOAD_PATH + fileName)
                                )
                                val share = Intent()
                                share.action = Intent.ACTION_SEND
                                share.setPackage("com.instagram.android")
                                share.putExtra(Intent.EXTRA_STREAM, imageUri)
                                share.type = "video/*"
                                startActivity(Intent.createChooser(share, "Share"))
                            } else {
                                Log.e(TAG, "repost: ")
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.instagram.android")
                                    ).addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                    )
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            Log.e(TAG, "repost: " + e.message)
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.instagram.android")
                                ).addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                            )
                        }
                    } else {
                        // Plain share: the same MediaStore insert, sent through a general chooser
                        // with the share text attached; any failure shows a message.
                        try {
                            val contentResolver: ContentResolver = requireContext().contentResolver
                            val imageUri = MediaShareUtils.insertMediaToMediaStore(
                                contentResolver,
                                File(Constant.DOWNLOAD_PATH + fileName)
                            )
                            val share = Intent()
                            share.action = Intent.ACTION_SEND
                            share.putExtra(Intent.EXTRA_STREAM, imageUri)
                            share.type = "video/*"
                            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text))
                            startActivity(Intent.createChooser(share, "Share"))
                        } catch (e: java.lang.Exception) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.unable_to_share),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Catches errors from the duplicate check, the dialog and the share, including the
            // cast of getAll's result; it reports a download error and resumes the slider.
            try {
                Toast.makeText(requireContext(), getString(R.string.error_downloading), Toast.LENGTH_SHORT).show()
                story!!.resume()
            } catch (e2: Exception) {
            }
        }
    }

    /**
     * Registers a file from Constant.DOWNLOAD_PATH with MediaStore. The name picks the Images
     * table when it contains ".jpg" and the Video table otherwise. It does nothing once the
     * fragment is detached from its activity.
     */
    fun updateGalllery(path: String) {
        if (activity != null) {
            val f = File(Constant.DOWNLOAD_PATH + path)
            val values = getImageContentForAndroidQ(f, path, requireActivity())
            if (path.contains(".jpg")) {
                requireActivity().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            } else {
                requireActivity().contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            }
        }
    }


    /**
     * Builds MediaStore ContentValues for one file. Despite its name, parent is the file itself,
     * so parent.name is its file name and parent.length() its byte size. BUCKET_ID is the hashCode
     * of the lowercased full path string. The .jpg branch adds ORIENTATION 0 and the image/jpg
     * type; every other name gets video/mp4.
     */
    fun getImageContentForAndroidQ(parent: File, fileName: String, activity: Activity): ContentValues {
        val values: ContentValues
        if (fileName.contains(".jpg")) {
            Log.e(TAG, "onPostExecute: IMG")
            values = ContentValues()
            values.put(MediaStore.MediaColumns.TITLE, activity.getString(R.string.app_name))
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "")
            values.put(MediaStore.MediaColumns.DATE_ADDED, java.lang.System.currentTimeMillis() / 1000)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
            values.put(MediaStore.MediaColumns.ORIENTATION, 0)
            // The same path string always hashes to the same BUCKET_ID, so files at the same path
            // share one bucket value.
            val f = parent.toString()
            values.put(
                MediaStore.Images.ImageColumns.BUCKET_ID,
                f.lowercase(Locale.getDefault()).hashCode()
            )
            values.put(
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                parent.name.lowercase(Locale.getDefault())
            )
            values.put(MediaStore.Images.ImageColumns.SIZE, parent.length())
            values.put(MediaStore.Images.ImageColumns.DATA, parent.absolutePath)
        } else {
            values = ContentValues()
            values.put(MediaStore.MediaColumns.TITLE, activity.getString(R.string.app_name))
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "")
            values.put(MediaStore.MediaColumns.DATE_ADDED, java.lang.System.currentTimeMillis() / 1000)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            val f = parent.toString()
            values.put(
                MediaStore.Images.ImageColumns.BUCKET_ID,
                f.lowercase(Locale.getDefault()).hashCode()
            )
            values.put(
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                parent.name.lowercase(Locale.getDefault())
            )
            values.put(MediaStore.Images.ImageColumns.SIZE, parent.length())
            values.put(MediaStore.Images.ImageColumns.DATA, parent.absolutePath)
        }
        return values
    }

    /**
     * Converts each publisher story into a StoryItem: an empty videoUrl makes a RemoteImage from
     * imageUrl, and anything else makes a Video whose preview uses displayUrl. It then creates the
     * slider over listOfItems with a callback and starts it. Slider index i corresponds to list[i]
     * and storyCurr[i].
     */
    private fun displayStories(list: List<PublisherStory>) {
        var currStoryIndex = sharedPrefUtil.getInt("CURRENT_STORY", -1)
        total = list.size
        listOfItems.clear()
        for (i in list.indices) {
            val storyPub1 = list[i]
            // The list is never cleared here, so every display appends the names again; onStop
            // reports what has built up.
            arrayOfPublishers.add(storyPub1.username)
            // Records the position of the saved uid in this list, for example uid 42 at index 3
            // saves 3, so playback can open at that publisher.
            if(currStoryIndex != -1 && storyPub1.uid == currStoryIndex){
                sharedPrefUtil.saveInt("CURRENT_STORY_INDEX", i)
            }
            // Only an empty videoUrl marks an image, so every other value is treated as a video.
            if (storyPub1.videoUrl == "") {
                listOfItems.add(
                    StoryItem.RemoteImage(
                        storyPub1.imageUrl,
                        5,
                        storyPub1.imageUrl
                    )
                )
            } else {
                listOfItems.add(
                    StoryItem.Video(
                        storyPub1.videoUrl,
                        storyPub1.displayUrl,
                        storyPub1.displayUrl
                    )
                )
            }
        }

        try {
            if (mContext != null) {
                val finalMContext = mContext!!
                val finalContainer = container
                val finalListOfItems = listOfItems
                story = InstaStorySliderPublisher(
                    finalMContext,
                    finalContainer,
                    finalListOfItems,
                    object : StoryCallback {
                        // Called as the slider moves to index. The story at index - 1 is marked
                        // watched, counted and saved; then the story at index becomes storyPub,
                        // its uid is saved and the header is redrawn. For example, moving from 2
                        // to 3 saves storyCurr[2] as watched and shows storyCurr[3]'s publisher.
                        override fun onNextCalled(storyItem: StoryItem, index: Int) {
                            val storyDao: StoriesDao = postsDb.storiesDao()
                            if (index > 0) {
                                val o1 = storyCurr[index - 1]
                                storyPub = o1
                                storyPub.watched = true
                                watched++
                                if (storyPub.videoUrl == "") {
                                    imageCount++
                                } else {
                                    videoCount++
                                }
                                storyDao.updateStories(storyPub)
                            }
                            // Bounds check, so an index beyond storyCurr updates the watched state
                            // but not the header.
                            if (index >= 0 && index <= storyCurr.size - 1) {
                                val o2 = storyCurr[index]
                                storyPub = o2
                                sharedPrefUtil.saveInt("CURRENT_STORY", storyPub.uid)
                                // findViewById returns null when the layout lacks the view, so the
                                // header update is skipped instead of failing.
                                if (requireView().findViewById<ImageView>(R.id.instaProfileImageP) == null) {
                                    Log.d("curated", "NULL IMAGEVIEW");return
                                }
                                val profilePicture =
                                    requireView().findViewById<ImageView>(R.id.instaProfileImageP)
                                val task = DownloadImageTask(profilePicture)
                                task.execute(storyPub.profilePic)
                                profilePic = storyPub.profilePic
                                requireView().findViewById<TextView>(R.id.tvUserNameP).text =
                                    storyPub.username
                                requireView().findViewById<TextView>(R.id.agoText).text =
                                    getTimeAgo(storyPub.taken_at_timestamp)
                            }
                        }

                        // Going back before the first item closes the host activity.
                        override fun previous() {
                            activity?.finish()
                        }

                        override fun rightSwipe() {
                            // Not implemented
                        }

                        override fun leftSwipe() {
                        }

                        // Reached after the last item. Since no later onNextCalled will mark it,
                        // the last story is marked watched and counted here before the activity
                        // finishes.
                        override fun done() {
                            val storyDao = postsDb.storiesDao()
                            val o3 = storyCurr[storyCurr.lastIndex]
                            storyPub = o3
                            watched++
                            if (storyPub.videoUrl == "") {
                                imageCount++
                            } else {
                                videoCount++
                            }
                            storyPub.watched = true
                            storyDao.updateStories(storyPub)
                            activity?.finish()
                        }
                    })
            }
        } catch (ex: Exception) {
            // Failures while building the slider are logged, and start below is skipped because
            // story stays null.
            Log.d(TAG, "displayStories: ${ex.printStackTrace()}")
            ex.printStackTrace()
        }
        try {
            Log.d("curated", "starting story...")
            if(story != null){story!!.start()}
        } catch (ex: Exception) {
            Log.d("curated", "ERROR STARTING -> " + ex.stackTrace)
            ex.printStackTrace()
        }
    }


    var arrayOfPublishers = ArrayList<String>();

    /**
     * Both nextStory and previousStory bump count and reload through showStory, which reopens at
     * the saved CURRENT_STORY publisher.
     */
    fun nextStory() {
        count++
        Log.d("curated", "nextStory called")
        sendNextStory()
    }

    fun previousStory() {
        count++
        sendNextStory()
    }

    private fun sendNextStory() {
        showStory()
    }

    /**
     * Reports the counters once per stop. lastClosedPos is 1-based, so a slider at index 4 reports
     * "5".
     */
    override fun onStop() {
        if (story != null) {
            val bundlePer = Bundle()
            bundlePer.putString("watched", "$watched")
            bundlePer.putString("lastClosedPos", "${story!!.currentlyShownIndex + 1}")
            bundlePer.putString("total", "$total")
            bundlePer.putString("imageCount", "$imageCount")
            bundlePer.putString("videoCount", "$videoCount")
            bundlePer.putString("ArrayOfPublishers", arrayOfPublishers.joinToString(",", "[", "]"))
            addAnalytics("watchedCuratedStories", bundlePer, false)
        }
        super.onStop()
    }


    override fun onDestroy() {
        // commitAllowingStateLoss is used because onDestroy can run after the state is saved, when
        // a plain commit() would throw IllegalStateException.
        // Fewer than 10 stories left: fetch the top publishers' new stories in the background.
        if(story != null && total - story!!.currentlyShownIndex - 1 < 10) {
            // Example: with total 25 and the slider at index 17, 25 - 17 - 1 = 7 stories remain,
            // which is under 10, so the background load runs.
            doAsync {
                LoadTopPublishers(this)
            }
        }
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        super.onDestroy()
    }

    /**
     * Pausing here also raises isShareClicked, so that any return to the foreground resumes
     * playback through onResume; a pending repost choice is dropped.
     */
    override fun onPause() {
        super.onPause()
        if (story != null) {
            isShareClicked = true
            isRepost = false
            story!!.callPause(true)
        }
    }

    /**
     * Undoes the pauses from onPause, share and the duplicate dialog, then takes over the back
     * key. It returns early when the view is gone.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (view == null)
                return
            if(isShareClicked){
                isShareClicked = false
                // resume and then callPause(false) are both called, restarting the slider after a
                // share or an onPause.
                story!!.resume()
                story!!.callPause(false)

            }

            if(shouldResume){
                shouldResume = false
                story!!.callPause(false)
            }
            // The view must be focusable in touch mode and hold focus, or the key listener below
            // never receives the back key.
            requireView().isFocusableInTouchMode = true
            requireView().requestFocus()
            // Handles only the back key's ACTION_UP, in the same way as the close button, and
            // returns true to consume it; every other key event falls through to the default
            // handling.
            requireView().setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd?.show(requireActivity())
                    }else{
                        (requireActivity() as FollowingStoriesActivity).onBackPressed()
                    }
                    true
                } else {
                    false
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
