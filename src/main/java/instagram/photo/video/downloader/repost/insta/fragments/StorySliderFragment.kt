/*
 * Shows one followed user's stories at a time in a slider and moves between the users of the tray
 * stored under FOLLOWINGSTORIES. onViewCreated picks the starting user from the arguments and
 * fetches that user's items through requestStoriesData, whose response reaches displayStories,
 * which builds and starts an InstaStorySlider. The slider callbacks call nextStory or
 * previousStory, or, once enough switches have happened with an ad ready, save the neighbour under
 * instaNativeAd and open the ad screen. The download, share and repost buttons pause the slider
 * and pass the current item to downloadFiles or shareImageFromURI. onResume unpauses it through
 * isShareClicked and shouldResume.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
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
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.FollowingStoriesActivity
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ViewPostActivity
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.instastory.InstaStorySlider
import instagram.photo.video.downloader.repost.insta.instastory.StoryItem
import instagram.photo.video.downloader.repost.insta.instastory.service.StoryCallback
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.stories.data.Edge
import instagram.photo.video.downloader.repost.insta.stories.data.Root
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.stories.model.userstories.Items
import instagram.photo.video.downloader.repost.insta.stories.services.StoriesService
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.MediaScanner
import instagram.photo.video.downloader.repost.insta.utils.MediaShareUtils
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.showToast
import instagram.photo.video.downloader.repost.insta.utils.updateInstaCookies
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.textColorResource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StorySliderFragment : Fragment() {
    /**
     * Log tag used by every Log call in this fragment.
     */
    val TAG = "StorySliderFragment"
    /**
     * Items of the user now shown. displayStories appends to this list and hands it to the new
     * slider. nextStory and previousStory clear it before each fetch, so one user's items never
     * carry over to the next user.
     */
    private val listOfItems = ArrayList<StoryItem>()

    /**
     * AdMob interstitial used when BuildConfig.USE_ADMOST is false. The close button and the back
     * key show it whenever it is non-null, and go back directly otherwise.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Slider for the current user. It stays null until displayStories builds it, so most callers
     * use safe calls; the share and repost buttons and onResume use !! instead.
     */
    var story: InstaStorySlider? = null
    /**
     * View group the slider draws into. It is taken from R.id.containerView in onViewCreated and
     * emptied on the next UI pass after each user switch.
     */
    lateinit var container: ConstraintLayout
    /**
     * Copy of the hosting activity's adLoaded flag. It is refreshed in every slider transition
     * callback just before the ad check.
     */
    var adLoaded = false
    /**
     * Counts user switches made by nextStory and previousStory since creation or since the last
     * ad. A transition that finds it at 4 or more while the activity reports adLoaded opens the native ad
     * screen instead of the next user. With an ad ready, switches one to four go to users and the
     * fifth goes to the ad.
     */
    var count = 0
    /**
     * Analytics bundle reused by downloadFiles for its Save_Post events.
     */
    private var bundle: Bundle? = null
    /**
     * AdMost interstitial, created lazily by getAdMostInterstitial and shown by the close button
     * when it reports isLoaded.
     */
    var interstitialAdMost: AdMostInterstitial? = null
    /**
     * Set by the share and repost buttons and by onPause. onResume clears it and restarts the
     * slider, so playback resumes after a share sheet closes or the app returns from the
     * background.
     */
    private var isShareClicked = false
    /**
     * Set to true before a video is sent through downloadFiles for sharing, and passed as its
     * isShared argument.
     */
    private var shareVideo = false
    /**
     * Keeps the Picasso target from shareImageFromURI strongly reachable. Picasso holds targets
     * only weakly, so without this field the target could be collected before the bitmap arrives
     * and the share would never start.
     */
    private var shareTarget: com.squareup.picasso.Target? = null
    /**
     * Chooses how a share is sent. True sends it to the com.instagram.android package; false opens
     * a general chooser. The repost and share buttons set it, and onPause resets it to false.
     */
    private var isRepost = false
    /**
     * Tray entries parsed from the FOLLOWINGSTORIES JSON. Every transition parses the JSON again,
     * so a change to the stored JSON takes effect at the next move.
     */
    lateinit var itemsList: List<Edge>
    /**
     * Tray entry of the user now shown. It is set by getUserStoryDetails, parseStoriesObj or a
     * user switch. It is matched with == against freshly parsed entries, so finding neighbours
     * depends on Edge equality.
     */
    private lateinit var edge: Edge
    /**
     * Profile picture URL of the user in the header, replaced on each user switch.
     */
    lateinit var profilePic: String
    /**
     * Set from context by either starting path in onViewCreated. displayStories builds a slider
     * only when it is non-null.
     */
    var mContext: Context? = null
    /**
     * Set when the already-downloaded dialog opens ViewPostActivity, so that onResume unpauses the
     * slider on return. Cancelling the dialog clears it.
     */
    private var shouldResume = false
    /**
     * Queried in downloadFiles by story id to tell whether the item was saved before.
     */
    lateinit var postsDb: PostsDb
    /**
     * Initialized inside the onViewCreated coroutine. downloadFiles logs its Save_Post events
     * through it.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Post for the current download. The download button creates it and fills in postUrl and
     * postThumb. showDownloadedSnackbar and updateGallery read it later.
     */
    lateinit var post: Post
    /**
     * Shared preferences wrapper that holds the tray JSON, the cookies, the saved ad neighbour and
     * the ad and night mode flags.
     */
    lateinit var sharedPrefUtil: SharedPrefUtil
    /**
     * Passes the menu visibility flag to setPause unchanged. Before the slider exists the call
     * does nothing.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        story?.setPause(menuVisible)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_story_slider, container, false)
    }

    /**
     * Setup waits for the STARTED state, then loads ads and the starting user and wires the bottom
     * buttons. Two argument paths can choose the starting user: STORY_FOLLOWER names a username in
     * the stored tray, and from equal to instaNativeAd restores a saved entry.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            // The !! makes a missing database instance throw here, before the coroutine and
            // outside its try.
            postsDb = PostsDb.getInstance()!!
            // The block runs once the lifecycle reaches STARTED, so views are reached through
            // requireView and the captured view rather than during inflation.
            lifecycleScope.launchWhenStarted {
            try {
                firebaseAnalytics =
                    FirebaseAnalytics.getInstance(requireActivity())
                val bundle = Bundle()
                firebaseAnalytics.logEvent("StoryFragment", bundle)
                // sharedPrefUtil must be set here, because getUserStoryDetails and
                // requestStoriesData read from it further down.
                sharedPrefUtil = SharedPrefUtil.getInstance()!!
                // Ads load only when SHOW_ADS is true. BuildConfig.USE_ADMOST chooses between the
                // AdMost interstitial and the AdSdk load, whose callback receives this fragment.
                if (sharedPrefUtil.getBoolean("SHOW_ADS")) {
                    if (BuildConfig.USE_ADMOST) {
                        getAdMostInterstitial()
                    } else {
                        AdSdk.loadInterstitialAd(
                            AdConstants.getAdId(AdConstants.ADS.STORIES_I),
                            InterstitialLoadCallback(this@StorySliderFragment)
                        )
                    }
                }
                container = view.findViewById(R.id.containerView)
                arguments?.getString("STORY_FOLLOWER")?.apply {
                    // getUserStoryDetails sets edge only if a tray entry has this username. With
                    // no match, edge stays unset and the next line throws
                    // UninitializedPropertyAccessException. The catch below then skips the rest of
                    // this block, but the button listeners further down are still attached.
                    getUserStoryDetails(this)
                    val userid: String = edge.node.owner.id
                    Log.d(TAG, "onViewCreated: userid $userid")
                    profilePic = edge.node.owner.profile_pic_url
                    val username: String = edge.node.owner.username
                    // mContext is set only in the two starting paths, and displayStories needs it
                    // to build the slider.
                    mContext = context
                    DownloadImageTask(requireView().findViewById<CircleImageView>(R.id.instaProfileImage)).execute(
                        profilePic
                    )
                    requireView().findViewById<TextView>(R.id.tvUserName).text = username
                    // Starts the asynchronous fetch. The slider exists only after the response
                    // arrives, so until then the buttons find story null.
                    requestStoriesData(userid)

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
                // This path restores the entry that saveStoriesObject stored under instaNativeAd.
                // That entry is the neighbour chosen when a transition switched to the ad screen.
                arguments?.apply {
                    if (arguments?.getString("from") == "instaNative") {
                    edge = parseStoriesObj()

                    val userid: String = edge.node.owner.id
                    Log.d(TAG, "onViewCreated: userid $userid")
                    profilePic = edge.node.owner.profile_pic_url
                    val username: String = edge.node.owner.username
                    mContext = context
                        DownloadImageTask(requireView().findViewById<CircleImageView>(R.id.instaProfileImage)).execute(
                        profilePic
                    )
                    requireView().findViewById<TextView>(R.id.tvUserName).text = username
                    requestStoriesData(userid)
                    }
                }

                // With an ad ready, the close button shows the ad instead of leaving. For AdMost,
                // the listener's onDismiss then performs the back press. Without an ad it goes
                // back at once.
                requireView().findViewById<ImageView>(R.id.closeStory)
                    .setOnClickListener {
                        try {
                            if (BuildConfig.USE_ADMOST) {
                                if (interstitialAdMost != null && interstitialAdMost!!.isLoaded()) {
                                    interstitialAdMost!!.show("I_StorySlider - Exit")
                                } else {
                                    (activity as FollowingStoriesActivity?)?.onBackPressed()
                                }
                            } else {
                                if (mInterstitialAd != null) {
                                    mInterstitialAd?.show(requireActivity())
                                } else {
                                    (activity as FollowingStoriesActivity?)?.onBackPressed()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                requireView().findViewById<LinearLayout>(R.id.ivDownloadStory)
                    .setOnClickListener {
                        try {

                            // A fresh Post is created per click, and only postUrl and postThumb
                            // are filled in here.
                            post= Post()
                            story?.setPause(true)

                            // The type of currentView picks the media URL: imageUrl for images and
                            // videoUrl for videos. Any other type downloads nothing, but the
                            // analytics below are still logged.
                            when (story?.currentView) {
                                is StoryItem.RemoteImage -> {
                                    val img = (story!!.currentView as StoryItem.RemoteImage).imageUrl
                                    Log.d(TAG, "onViewCreated: $img")
                                    post.postUrl = (story?.currentView as StoryItem.RemoteImage).url
                                    post.postThumb = (story?.currentView as StoryItem.RemoteImage).imageUrl
                                    // The story id comes from the page URL that displayStories
                                    // builds from username and id. Split on slashes, that URL
                                    // gives scheme, an empty part, host, stories, username and id,
                                    // so index 5 holds the id. For example, the parts https:,
                                    // empty, host, stories, user1, 123 give puid 123, and any
                                    // query after ? is dropped. A URL with fewer parts throws and
                                    // lands in the outer catch.
                                    val puid = post.postUrl.split("/")[5].split("?")[0].replace("/","")
                                    if (activity != null && isAdded) {
                                        try {
                                            showToast(requireContext(),getString(R.string.downloading))
                                            // With isShared false, downloadFiles saves the item.
                                            // If puid is already in the database, it opens the
                                            // already-downloaded dialog instead.
                                            downloadFiles(img, false, puid)
                                        } catch (e: Exception) {
                                            try {
                                                Toast.makeText(
                                                    requireContext(),
                                                    getString(R.string.failed_to_download),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            } catch (e: Exception) {
                                                //ignore
                                            }
                                        }
                                    }

                                }
                                is StoryItem.Video -> {
                                    val vidUrl = (story!!.currentView as StoryItem.Video).videoUrl
                                    Log.d(TAG, "onViewCreated: $vidUrl")
                                    post.postUrl =(story?.currentView as StoryItem.Video).url
                                    post.postThumb = (story?.currentView as StoryItem.Video).displayUrl


                                    if (activity != null && isAdded) {
                                        // Same id extraction as for images, done only while the
                                        // fragment is attached.
                                        val puid = post.postUrl.split("/")[5].split("?")[0].replace("/","")
                                        try {
                                            showToast(requireContext(),getString(R.string.downloading))

                                            downloadFiles(vidUrl, false, puid)
                                        } catch (e: Exception) {
                                            try {
                                                Toast.makeText(
                                                    requireContext(),
                                                    getString(R.string.failed_to_download),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            } catch (e: Exception) {
                                                //ignore
                                            }
                                        }
                                    }
                                }
                                else -> {
                                }
                            }
                            // Logged after the download has been started. edge must be set here,
                            // or the access throws into the catch below.
                            val bundle = Bundle()
                            bundle.putString("url", post.postUrl)
                            bundle.putString("otherUserHandle",edge.node.owner.username)
                            bundle.putString("ClickedOn","storyDownload")
                            addAnalytics("storyDownload", bundle, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                requireView().findViewById<LinearLayout>(R.id.ivShareStory)
                    .setOnClickListener {
                        try {
                            // isShareClicked lets onResume restart the slider after the share
                            // sheet closes. isRepost false sends to a chooser rather than to one
                            // app.
                            isShareClicked = true
                            isRepost = false
                            story!!.setPause(true)

                            when (story?.currentView) {
                                is StoryItem.RemoteImage -> {
                                    val imgUrl =
                                        (story?.currentView) as StoryItem.RemoteImage
                                    if (activity != null && isAdded) {
                                        try {
                                            // Images are shared from a JPEG copy in the cache
                                            // written by getBitmapFromView, without being saved to
                                            // the gallery.
                                            shareImageFromURI(imgUrl.imageUrl)
                                        } catch (e: Exception) {
                                            try {
                                                Toast.makeText(
                                                    requireContext(),
                                                    getString(R.string.unable_to_share),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            } catch (e: Exception) {
                                            }
                                        }
                                    }
                                }
                                is StoryItem.Video -> {

                                    if (activity != null && isAdded) {
                                        try {
                                            // Videos go through downloadFiles with isShared true.
                                            // It either downloads to DOWNLOAD_PATH or reuses the
                                            // stored file when the id is already in the database,
                                            // and then sends the file.
                                            shareVideo = true
                                            val puid = (story!!.currentView as StoryItem.Video).url.split("/")[5].split("?")[0].replace("/","")
                                            downloadFiles(
                                                (story?.currentView as StoryItem.Video).videoUrl,
                                                shareVideo, puid
                                            )
                                        } catch (e: Exception) {
                                            try {
                                                Toast.makeText(
                                                    requireContext(),
                                                    getString(R.string.unable_to_share),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            } catch (e: Exception) {
                                            }
                                        }
                                    }
                                }
                                else -> {
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val bundle = Bundle()
                        // edge is checked because it stays unset when no tray entry matched the
                        // starting username.
                        if (::edge.isInitialized) bundle.putString("otherUserHandle",edge.node.owner.username)
                        bundle.putString("ClickedOn","storyShare")
                        addAnalytics("IG Story View", bundle, false)
                    }

                requireView().findViewById<LinearLayout>(R.id.icRepostStory)
                    .setOnClickListener {
                        try {
                            // Same flow as share, but isRepost true makes the send target the
                            // com.instagram.android package when it is installed and open its
                            // market details page otherwise.
                            isShareClicked = true
                            isRepost = true
                            story!!.setPause(true)
                            when (story?.currentView) {
                                is StoryItem.RemoteImage -> {
                                    val imgUrl =
                                        (story?.currentView) as StoryItem.RemoteImage
                                    if (activity != null && isAdded) {
                                        try {
                                            shareImageFromURI(imgUrl.imageUrl)
                                        } catch (e: Exception) {
                                            try {
                                                Toast.makeText(
                                                    requireContext(),
                                                    getString(R.string.unable_to_share),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            } catch (e: Exception) {
                                            }
                                        }
                                    }
                                }
                                is StoryItem.Video -> {

                                    if (activity != null && isAdded) {
                                        try {
                                            shareVideo = true
                                            val puid = (story!!.currentView as StoryItem.Video).url.split("/")[5].split("?")[0].replace("/","")
                                            downloadFiles(
                                                (story!!.currentView as StoryItem.Video).videoUrl,
                                                shareVideo, puid
                                            )
                                        } catch (e: Exception) {
                                            try {
                                                Toast.makeText(
                                                    requireContext(),
                                                    getString(R.string.unable_to_share),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            } catch (e: Exception) {
                                            }
                                        }
                                    }
                                }
                                else -> {
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val bundle = Bundle()
                        bundle.putString("otherUserHandle",edge.node.owner.username)
                        bundle.putString("ClickedOn","storyRepost")
                        addAnalytics("IG Story View", bundle, false)
                    }


            }
        }
    }



    /**
     * Creates the AdMost interstitial on the first call and reuses it afterwards. Only its dismiss
     * callback acts, closing the stories, so readiness is checked only through isLoaded. refreshAd requests an ad
     * on every call.
     */
    private fun getAdMostInterstitial() {
        if (interstitialAdMost == null) {
            val adMostAdListener: AdMostAdListener = object : AdMostAdListener {
                override fun onReady(network: String?, ecpm: Int) {}
                override fun onFail(errorCode: Int) {}
                override fun onDismiss(message: String?) { (activity as FollowingStoriesActivity?)?.onBackPressed() }
                override fun onComplete(network: String?) {}
                override fun onShown(network: String?) {}
                override fun onClicked(network: String?) {}
                override fun onStatusChanged(statusCode: Int) {}
            }
            interstitialAdMost = AdMostInterstitial(
                activity,
                AdMostStatics.getAdId(AdMostStatics.ADZONES.INTERSTITIAL),
                adMostAdListener
            )
        }
        interstitialAdMost!!.refreshAd(false)
    }


    /**
     * Parses the tray JSON stored under FOLLOWINGSTORIES into Root, keeps the entries in
     * itemsList, and sets edge to the entry whose owner username equals name. If several match,
     * the last one wins. If none match, edge keeps its earlier value or stays unset.
     */
    private fun getUserStoryDetails(name: String) {
        val x = Gson().fromJson(
            sharedPrefUtil.getString(
                "FOLLOWINGSTORIES",
                ""
            ).toString(), Root::class.java
        )    //parse object
        itemsList = x.data.user.feed_reels_tray.edge_reels_tray_to_reel.edges
        for (li in itemsList) {
            if (li.node.owner.username == name) {
                edge = li
            }
        }
    }

    /**
     * Downloads or shares one story media file. It logs analytics and checks that the fragment is
     * attached, names the file by timestamp and type, then looks up puid in the database. A new id
     * is downloaded with PRDownloader. A known id either opens the already-downloaded dialog when
     * isShared is false, or reuses the stored file for sharing when isShared is true. The
     * outermost catch shows an error toast and resumes the slider.
     */
    fun downloadFiles(
        path: String,
        isShared: Boolean,
        puid: String
    ) {
        try {
            // Returns early when detached, because later steps need requireContext and
            // requireActivity.
            if (activity == null || context == null || !isAdded) return
            bundle = Bundle()
            bundle?.putString(
                "save_direct",
                "direct saving from post"
            )
            firebaseAnalytics.logEvent(
                "Save_Post",
                bundle
            )
            if (activity != null && isAdded) {
        } else {
            return
        }


        } catch (e: Exception) {
            // Reached when the analytics step throws. The slider, paused by the button that led
            // here, is resumed before returning.
            Log.d(TAG, "downloadFiles: " + e.localizedMessage)
            story!!.resume()
            return
        }
        var filename = ""
        try {

            // The extension follows the source URL. A path containing .mp4 gives a name such as
            // 12345.mp4, built from System.currentTimeMillis; any other path gives a .jpg name
            // such as 12345.jpg.
            if (path.contains(".mp4")) {
                filename = "" + System.currentTimeMillis() + ".mp4"
                bundle = Bundle()
                bundle?.putString(
                    "save_type",
                    "video"
                )
                firebaseAnalytics.logEvent(
                    "Save_Post",
                    bundle
                )
            } else {
                filename = "" + System.currentTimeMillis() + ".jpg"
                val bundle = Bundle()
                bundle.putString(
                    "save_type",
                    "image"
                )
                firebaseAnalytics.logEvent(
                    "Save_Post",
                    bundle
                )
            }

            if (activity != null && isAdded) {
        } else {
            return
        }

        } catch (e: Exception) {
            try {
                if (context != null) {

                    showToast(requireContext(),getString(R.string.error_downloading))
                }
                story?.resume()
            } catch (e: Exception) {
                return
            }
            return
        }
        try {
            story?.setPause(true)
            // The story id is the database key, so a non-null result means this item was saved
            // before and decides which branch below runs.
            val downloadedPost = postsDb.postsDao().getPostByPUID(puid)
            if (downloadedPost == null) {
                // The file is written to Constant.DOWNLOAD_PATH plus filename. The share steps
                // below rebuild that same path to hand the file to the media store.
                PRDownloader.download(
                    path,
                    Constant.DOWNLOAD_PATH, filename
                )
                    .build()
                    .setOnStartOrResumeListener { }
                    .setOnProgressListener { }
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            try {
                                Log.d(TAG, "onDownloadComplete: value for shared $isShared")
                                // Plain download: the post is saved, the file registered with the
                                // media scanner and the snackbar offered on the UI thread. The share
                                // steps below run only when isShared is true.
                                if (!isShared) {
                                    requireActivity().runOnUiThread(
                                        NestedDownloadCompleteUiRunnable(this@StorySliderFragment, path, filename)
                                    )
                                    return
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                                return
                            }

                            // Reached only in the share flow. A repost targets the
                            // com.instagram.android package when it has a launch intent, and
                            // otherwise opens that package's market details page.
                            if (isRepost) {
                                val launchIntent: Intent?
                                try {
                                     // getLaunchIntentForPackage returns null when the package is
                                     // not installed, which leads to the market page branch below.
                                     launchIntent =requireActivity().packageManager.getLaunchIntentForPackage("com.instagram.android")

                                } catch (e: java.lang.Exception) {
                                     e.printStackTrace()
                                     return
                                }
                                try {
                                    if (launchIntent != null) {
                                        val uri = MediaShareUtils.insertMediaToMediaStore(requireContext().contentResolver, File(Constant.DOWNLOAD_PATH + filename))
                                        val shareIntent = Intent()
                                        shareIntent.action = Intent.ACTION_SEND
                                        shareIntent.setPackage("com.instagram.android")
                                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                                        shareIntent.type = "video/*"
                                        startActivity(Intent.createChooser(shareIntent, "Share"))
                                    } else {
                                        Log.e(TAG, "repost: ")
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        intent.data =
                                            Uri.parse("market://details?id=com.instagram.android")
                                        startActivity(intent)
                                    }
                                } catch (e: java.lang.Exception) {
                                    try {
                                        Log.e(TAG, "repost: " + e.message)
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        intent.data =
                                            Uri.parse("market://details?id=com.instagram.android")
                                        startActivity(intent)
                                    } catch (s: java.lang.Exception) {
                                        s.printStackTrace()
                                    }
                                }
                            } else {
                                // A plain share opens a chooser for any app that accepts the
                                // video, with share_text added as EXTRA_TEXT.
                                try {
                                    val uri = MediaShareUtils.insertMediaToMediaStore(requireContext().contentResolver, File(Constant.DOWNLOAD_PATH + filename))
                                    val shareIntent = Intent()
                                    shareIntent.action = Intent.ACTION_SEND
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                                    shareIntent.type = "video/*"
                                    shareIntent.putExtra(
                                        Intent.EXTRA_TEXT,
                                        getString(R.string.share_text)
                                    )
                                    startActivity(
                                        Intent.createChooser(
                                            shareIntent, "Share "
                                        )
                                    )
                                } catch (e: java.lang.Exception) {
                                    try {
                                        if (context != null) {
                                            showToast(requireContext(),getString(R.string.unable_to_share))
                                        }
                                    } catch (s: java.lang.Exception) {
                                        s.printStackTrace()
                                    }
                                }
                            }

                        }

                        // A failure reports the error and resumes the slider while the fragment
                        // is attached.
                        override fun onError(error: Error?) {
                            if (activity != null && isAdded) {
                                try {
                                    showToast(requireContext(),getString(R.string.failed_to_download))
                                    story?.resume()
                                } catch (e: java.lang.Exception) {
                                    try {
                                        if (context != null) {
                                            showToast(requireContext(),getString(R.string.failed_to_download))
                                        }
                                        story?.resume()
                                    } catch (s: java.lang.Exception) {
                                        //ignore
                                    }
                                }
                            }
                        }
                    })
            } else {
                // For a plain download of a known id, the user is asked before saving again
                // instead of the file being downloaded straight away.
                if (!isShared) {
                    val dialogView: View = LayoutInflater.from(context)
                        .inflate(R.layout.already_downloaded_confirmation, null)

                    sharedPrefUtil = SharedPrefUtil.getInstance()!!
                    // Night mode recolours the dialog's background and both text lines through
                    // Anko's resource setters.
                    if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                        dialogView.findViewById<RelativeLayout>(R.id.downloaded_layout).apply {
                            backgroundColorResource = R.color.dark_mode_color
                        }
                        dialogView.findViewById<TextView>(R.id.text1_downloaded).apply {
                            textColorResource = R.color.white
                        }
                        dialogView.findViewById<TextView>(R.id.text2_downloaded).apply {
                            textColorResource = R.color.tools_text_dark
                        }
                    }

                    // create() returns the dialog without showing it. The custom view supplies
                    // every button, so the listeners below decide what happens to the slider.
                    val alertDialog = AlertDialog.Builder(requireContext()).create()
                    alertDialog.setView(dialogView)
                    // Cancelling with back or an outside touch unpauses the slider and drops any
                    // pending resume.
                    alertDialog.setOnCancelListener { story!!.setPause(false);shouldResume = false }
                    dialogView.findViewById<TextView>(R.id.yes)
                        .setOnClickListener {
                            // Yes downloads the file again under the new timestamp name and leaves
                            // the earlier file in place.
                            PRDownloader.download(
                                path,
                                Constant.DOWNLOAD_PATH, filename
                            )
                                .build()
                                .setOnStartOrResumeListener { }
                                .setOnProgressListener { }
                                // This dialog is reached only when isShared is false, so
                                // completion always saves the post, scans the file and shows the
                                // snackbar.
                                .start(StorySliderDownloadListener(this@StorySliderFragment, isShared, path, filename, puid))

                            alertDialog.dismiss()
                        }
                    // No only unpauses the slider and closes the dialog.
                    dialogView.findViewById<TextView>(R.id.no)
                        .setOnClickListener {
                            story?.setPause(false)
                            alertDialog.dismiss()
                        }
                    // Show opens the saved post, and shouldResume makes onResume unpause the
                    // slider when the user returns.
                    dialogView.findViewById<TextView>(R.id.show)
                        .setOnClickListener {
                            val gotoViewPost =
                                Intent(
                                    requireActivity(),
                                    ViewPostActivity::class.java
                                )
                            gotoViewPost.putExtra("POST", downloadedPost)
                            requireActivity().startActivity(gotoViewPost)
                            shouldResume = true
                            alertDialog.dismiss()
                        }
                    alertDialog.show()
                } else {
                    // Sharing a known id skips the download and uses the first stored local path
                    // as the file name, so that file must still exist under DOWNLOAD_PATH. An
                    // empty localPaths throws into the outer catch.
                    val launchIntent: Intent?
                    story?.setPause(true)
                    filename = downloadedPost.localPaths[0] as String
                    // Same repost routing as in onDownloadComplete: send to com.instagram.android
                    // if it can be launched, and open its market page otherwise or on failure.
                    if (isRepost) {
                        launchIntent = requireActivity().packageManager
                            .getLaunchIntentForPackage("com.instagram.android")
                        try {
                            if (launchIntent != null) {
                                val uri = MediaShareUtils.insertMediaToMediaStore(requireContext().contentResolver, File(Constant.DOWNLOAD_PATH + filename))
                                val shareIntent = Intent()
                                shareIntent.action = Intent.ACTION_SEND
                                shareIntent.setPackage("com.instagram.android")
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                                shareIntent.type = "video/*"
                                startActivity(Intent.createChooser(shareIntent, "Share"))
                            } else {
                                Log.e(TAG, "repost: ")
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.data =
                                    Uri.parse("market://details?id=com.instagram.android")
                                startActivity(intent)
                            }
                        } catch (e: java.lang.Exception) {
                            try {
                                Log.e(TAG, "repost: " + e.message)
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.data =
                                    Uri.parse("market://details?id=com.instagram.android")
                                startActivity(intent)
                            } catch (s: java.lang.Exception) {
                                try {
                                    if (context != null) {
                                        showToast(requireContext(),getString(R.string.error_downloading))
                                    }
                                    story?.resume()
                                } catch (ignored: java.lang.Exception) {
                                    //ignore
                                }
                            }
                        }
                    } else {
                        try {
                            val uri = MediaShareUtils.insertMediaToMediaStore(requireContext().contentResolver, File(Constant.DOWNLOAD_PATH + filename))
                            val shareIntent = Intent()
                            shareIntent.action = Intent.ACTION_SEND
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                            shareIntent.type = "video/*"
                            shareIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                getString(R.string.share_text)
                            )
                            startActivity(Intent.createChooser(shareIntent, "Share"))
                        } catch (e: java.lang.Exception) {
                            try {
                                if (context != null) {
                                    showToast(requireContext(),getString(R.string.unable_to_share))
                                }
                            } catch (s: java.lang.Exception) {
                                try {
                                    if (context != null) {
                                        showToast(requireContext(),getString(R.string.error_downloading))
                                    }
                                    story?.resume()
                                } catch (ignored: java.lang.Exception) {
                                    //ignore
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Handles failures in the lookup, the download setup or the dialog, including a
            // missing stored path. It shows an error toast and resumes the slider.
            try {
                if (context != null) {
                    showToast(requireContext(),getString(R.string.error_downloading))
                }
                story?.resume()
            } catch (s: java.lang.Exception) {
                //ignore
            }
        }
    }

     /**
      * Shows a long snackbar anchored to bottomTray so that it sits above the buttons. Its Open
      * action launches ViewPostActivity with the post field, which must be filled by then. It
      * returns early when detached, because requireView would throw.
      */
     fun showDownloadedSnackbar() {
        if (activity == null || !isAdded) return
        val view = requireView()
        val snackbar = Snackbar.make(
            view, getString(R.string.story_downloaded_successfully),
            Snackbar.LENGTH_LONG
        )
        snackbar.setAnchorView(view.findViewById<LinearLayout>(R.id.bottomTray))
        snackbar.setAction("Open") {
            val intent =
                Intent(activity, ViewPostActivity::class.java)
            intent.putExtra("POST", post)
            activity!!.startActivity(intent)
        }.show()
    }

    /**
     * Forwards to AnalyticsProvider with firebaseOnly passed through unchanged. Every call in this
     * fragment passes false.
     */
    fun addAnalytics(
        event: String,
        bundle: Bundle,
        firebaseOnly: Boolean
    ) {

        AnalyticsProvider.logEvent(event, bundle, firebaseOnly)
    }

    /**
     * Builds absolute paths by prefixing each entry of post.localPaths with
     * Constant.DOWNLOAD_PATH, so a stored name 12345.jpg becomes DOWNLOAD_PATH followed by
     * 12345.jpg, and hands them to MediaScanner. A failure, including post not yet being set, is
     * only printed.
     */
    fun updateGallery() {
        try {
            val paths =
                post.localPaths.map { Constant.DOWNLOAD_PATH + it }
                    .toTypedArray()
            MediaScanner.scanFiles(paths)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the image with Picasso and shares it from a cached JPEG copy. A failed load shows a
     * toast and unpauses the slider.
     */
    fun shareImageFromURI(url: String) {
        Picasso.get()
            .load(url)
            .into(object : com.squareup.picasso.Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {

                    // A repost sends the JPEG straight to com.instagram.android without a chooser.
                    // If the app is missing or the send fails, its market page opens instead.
                    if (isRepost) {
                        val launchIntent: Intent? = requireActivity().packageManager
                            .getLaunchIntentForPackage("com.instagram.android")
                        try {
                            if (launchIntent != null) {
                                val shareIntent = Intent()
                                shareIntent.action = Intent.ACTION_SEND
                                shareIntent.setPackage("com.instagram.android")
                                shareIntent.putExtra(Intent.EXTRA_STREAM,getBitmapFromView(
                                    bitmap
                                ))
                                shareIntent.type = "image/jpeg"
                                startActivity(shareIntent)
                            } else {
                                Log.e(TAG, "repost: ")
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.data =
                                    Uri.parse("market://details?id=com.instagram.android")
                                startActivity(intent)
                            }
                        } catch (e: java.lang.Exception) {
                            Log.e(TAG, "repost: " + e.message)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.data =
                                Uri.parse("market://details?id=com.instagram.android")
                            startActivity(intent)
                        }
                    } else {
                        // A plain share sets FLAG_ACTIVITY_NEW_TASK on the inner intent and takes
                        // the chooser title from share_with.
                        val shareIntent =
                            Intent(Intent.ACTION_SEND)
                        shareIntent.type = "image/jpeg"
                        shareIntent.putExtra(
                            Intent.EXTRA_STREAM,
                            getBitmapFromView(bitmap)
                        )
                        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            getString(R.string.share_text)
                        )
                        startActivity(
                            Intent.createChooser(
                                shareIntent,
                                getString(R.string.share_with)
                            )
                        )
                    }

                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    if (context != null) showToast(requireContext(), getString(R.string.unable_to_share))
                    story?.setPause(false)
                }
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }.also { shareTarget = it })
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into the external cache directory under a
     * timestamp name such as 12345.jpg, and returns a FileProvider content uri for it.
     * getUriForFile needs a provider declared with this authority. Any failure, including no cache
     * directory or no matching provider, returns null.
     */
    fun getBitmapFromView(bmp: Bitmap?): Uri? {
        return try {
            val file: File =
                File(requireActivity().externalCacheDir, "" + System.currentTimeMillis() + ".jpg")
            val out = FileOutputStream(file)
            bmp?.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.close()
            FileProvider.getUriForFile(
                requireContext(),
                "story.reels.downloader.video.easyfile.fileprovider", file
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Builds media store column values for a file already present under parent. A name containing
     * .jpg gets image/jpg and orientation 0; any other name is typed video/mp4. The bucket id is
     * the hash of the lowercased parent path, and the bucket name is the lowercased last segment,
     * so parent /x/Stories gives stories. Size is read from disk, and File.length gives 0 for a
     * missing file.
     */
    fun getImageContentForAndroidQ(
        parent: File,
        fileName: String,
        activity: Activity
    ): ContentValues {
        val values = ContentValues()
        if (fileName.contains(".jpg")) {
            Log.e(TAG, "onPostExecute: IMG")
        }
        values.put(MediaStore.Images.Media.TITLE, activity.getString(R.string.app_name))
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.DESCRIPTION, "")
        values.put(
            MediaStore.Images.Media.DATE_ADDED,
            System.currentTimeMillis()
        )
        if (fileName.contains(".jpg")) {
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
            values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0)
        } else {
            values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4")
        }
        values.put(
            MediaStore.Images.ImageColumns.BUCKET_ID,
            parent.toString().lowercase(Locale.getDefault()).hashCode()
        )
        values.put(
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, parent.name.lowercase(Locale.getDefault())
        )
        values.put(MediaStore.Images.Media.SIZE, File(parent, fileName).length())
        values.put(MediaStore.Images.Media.DATA, File(parent, fileName).absolutePath)
        return values
    }


     /**
      * Fetches one user's items through StoriesService, sending the cookies saved under COOKIES.
      * The call is asynchronous: onResponse hands the items to displayStories, while a failed call
      * or a non-successful response is only logged.
      */
     private fun requestStoriesData(userId: String) {

        val storiesUrl: String = Constant.getStories(userId)
        Log.d(TAG, "requestStoriesData: userId $storiesUrl")
        val cookies = sharedPrefUtil.getString("COOKIES").toString()
        Log.d(TAG, "requestStoriesData: usedid in request $userId")
        val x: Call<instagram.photo.video.downloader.repost.insta.stories.model.userstories.Root>? =
            RetrofitRequestHelper().client.create(
                StoriesService::class.java)
                .getUserStories(storiesUrl, cookies)


        x?.enqueue(object :
            Callback<instagram.photo.video.downloader.repost.insta.stories.model.userstories.Root> {
            override fun onFailure(
                call: Call<instagram.photo.video.downloader.repost.insta.stories.model.userstories.Root>,
                t: Throwable
            ) {
                Log.d(TAG, "111__ " + t.localizedMessage + " => " + t.message + " => " + t.cause)
            }

            override fun onResponse(
                call: Call<instagram.photo.video.downloader.repost.insta.stories.model.userstories.Root>,
                response: Response<instagram.photo.video.downloader.repost.insta.stories.model.userstories.Root>
            ) {
                if (response.isSuccessful) {
                    val jsonresponse = response.body()
                    // This local count is the number of reels in the response. It shadows, and
                    // does not change, the field that counts user switches.
                    val count = jsonresponse?.data?.reels_media?.size!!
                    if (count > 0) {
                        // Only the first reel is used, and its items go to displayStories.
                        val items = jsonresponse!!.data.reels_media[0].items
                        displayStories(items)
                    }
                } else {
                    Log.d(TAG, "111__ " + response.errorBody())
                }
            }
        })
    }

    /**
     * Turns each response item into a StoryItem, builds a new InstaStorySlider over container with
     * listOfItems and a callback that drives user switching, and then starts it.
     */
    private fun displayStories(items: List<Items>?) {
        if (items != null) {
            for (i in items.indices) {
                val currentStroy: Items = items[i]
                // Items with no video_resources become images from their first display resource.
                // All other items become videos from their first video resource, with display_url
                // as the still. Both get a story page URL built from owner username and item id,
                // which the buttons later split to get the puid.
                if (currentStroy.video_resources == null || currentStroy.video_resources.isEmpty()) {
                    val url: String = currentStroy.display_resources[0].src
                    val purl =
                        "https://instagram.com/stories/" + currentStroy.owner.username + "/" + currentStroy.id + "/"
                    listOfItems.add(StoryItem.RemoteImage(url, 5, purl))
                } else {
                    val url: String = currentStroy.video_resources[0].src
                    val display_url: String = currentStroy.display_url
                    val purl =
                        "https://instagram.com/stories/" + currentStroy.owner.username + "/" + currentStroy.id + "/"
                    listOfItems.add(StoryItem.Video(url, display_url, purl))
                }
            }
         }
        try {
            // The slider is built only after a starting path has set mContext.
            if (mContext != null) story = InstaStorySlider(
                requireContext(), container, listOfItems, object :
                    StoryCallback {
                    override fun onNextCalled(storyItem: StoryItem, index: Int) {
                        Log.d("StoryItem", "onNext: $storyItem")
                    }

                    // Called by the slider when this user's items run out. It reads the tray
                    // again, finishes the activity if this user is last, refreshes adLoaded, and
                    // then either opens the ad screen or moves to the next user.
                    override fun done() {

                        val x = Gson().fromJson(
                            sharedPrefUtil.getString(
                                "FOLLOWINGSTORIES",
                                ""
                            ).toString(), Root::class.java
                        )
                        itemsList = x.data.user.feed_reels_tray.edge_reels_tray_to_reel.edges
                        // Finishing does not return here. For the last user, nextStory finds no
                        // successor, because its loop stops one short of the end, so no new user
                        // is loaded.
                        if (itemsList[itemsList.size - 1] == edge) {
                            try {
                                activity?.finish()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (activity != null)
                            adLoaded = (activity as FollowingStoriesActivity).adLoaded

                        Log.d(TAG, "done: adloaded $adLoaded")
                        // Example: tray A, B, C with edge B, count 4 and an ad loaded saves C
                        // under instaNativeAd, pops this destination, navigates to
                        // instaNativeAdFragment2 and resets count to 0.
                        if (count >= 4 && adLoaded) {
                            for (i in 0 until itemsList.size - 1) {
                                if (itemsList[i] == edge) {
                                    saveStoriesObject(itemsList[i + 1])
                                }
                            }
                            Log.d(TAG, "done: count$count")
                            if (activity != null) {
                                val navController = Navigation.findNavController(
                                    requireActivity(),
                                    R.id.nav_host_fragment
                                )
                                navController.popBackStack()
                                val navController2 = Navigation.findNavController(
                                    requireActivity(),
                                    R.id.nav_host_fragment
                                )
                                navController2.navigate(R.id.instaNativeAdFragment2)
                            }
                            count = 0
                        } else {
                            try {
                                Log.d(TAG, "done: next story")
                                nextStory()
                                // Views are removed on a later UI pass, after nextStory has queued
                                // the next fetch. The new slider is built only when that response
                                // arrives.
                                container.post { container.removeAllViews() }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }

                    // Called when the user steps back past this user's first item. At the first
                    // tray user it finishes the activity and returns. Otherwise the ad check
                    // mirrors done, but saves the preceding user instead.
                    override fun previous() {
                        val x = Gson().fromJson(
                            sharedPrefUtil.getString(
                                "FOLLOWINGSTORIES",
                                ""
                            ).toString(), Root::class.java
                        )
                        itemsList = x.data.user.feed_reels_tray.edge_reels_tray_to_reel.edges

                        if (itemsList[0] == edge) {
                            try {
                                activity?.finish()

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return
                        }
                        if (activity != null)
                            adLoaded = (activity as FollowingStoriesActivity).adLoaded

                        Log.d(TAG, "done: adloaded $adLoaded")
                        if (count >= 4 && adLoaded) {
                            for (i in 1 until itemsList.size) {
                                if (itemsList[i] == edge) {
                                    saveStoriesObject(itemsList[i - 1])
                                }
                            }
                            Log.d(TAG, "done: count$count")
                            if (activity != null) {
                                val navController = Navigation.findNavController(
                                    requireActivity(),
                                    R.id.nav_host_fragment
                                )
                                navController.popBackStack()
                                val navController2 = Navigation.findNavController(
                                    requireActivity(),
                                    R.id.nav_host_fragment
                                )
                                navController2.navigate(R.id.instaNativeAdFragment2)
                            }
                            count = 0
                        } else {
                            try {
                                previousStory()
                                container.post { container.removeAllViews() }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }

                    // Swipe to the next user. It follows the same steps as done, including
                    // finishing without returning when this user is last.
                    override fun leftSwipe() {

                        val x = Gson().fromJson(
                            sharedPrefUtil.getString(
                                "FOLLOWINGSTORIES",
                                ""
                            ).toString(), Root::class.java
                        )
                        itemsList = x.data.user.feed_reels_tray.edge_reels_tray_to_reel.edges

                        if (itemsList[itemsList.size - 1] == edge) {
                            try {
                                Log.d(TAG, "leftSwipe: finish activity ")
                                activity?.finish()

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (activity != null)
                            adLoaded = (activity as FollowingStoriesActivity).adLoaded

                        Log.d(TAG, "done: adloaded $adLoaded")
                        if (count >= 4 && adLoaded) {

                            for (i in 0 until itemsList.size - 1) {
                                if (itemsList[i] == edge) {
                                    saveStoriesObject(itemsList[i + 1])
                                }
                            }
                            Log.d(TAG, "done: count$count")

                            if (activity != null) {
                                val navController = Navigation.findNavController(
                                    requireActivity(),
                                    R.id.nav_host_fragment
                                )
                                navController.popBackStack()
                                val navController2 = Navigation.findNavController(
                                    requireActivity(),
                                    R.id.nav_host_fragment
                                )
                                navController2.navigate(R.id.instaNativeAdFragment2)
                            }
                            count = 0
                        } else {
                            try {
                                Log.d(TAG, "leftSwipe: next story ")
                                nextStory()
                                container.post { container.removeAllViews() }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }

                    // Swipe to the previous user. It mirrors previous, but does not return after
                    // finishing at the first user, so the ad check still runs. On the other
                    // branch, previousStory loads nothing, because it moves only when the index is
                    // above 0.
                    override fun rightSwipe() {
                        val x = Gson().fromJson(
                            sharedPrefUtil.getString(
                                "FOLLOWINGSTORIES",
                                ""
                            ).toString(), Root::class.java
                        )
                        itemsList = x.data.user.feed_reels_tray.edge_reels_tray_to_reel.edges

                        if (itemsList[0] == edge) {
                            try {
                                activity?.finish()

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (activity != null)
                            adLoaded = (activity as FollowingStoriesActivity).adLoaded

                        Log.d(TAG, "done: adloaded $adLoaded")
                        if (count >= 4 && adLoaded) {
                            for (i in 1 until itemsList.size) {
                                if (itemsList[i] == edge) {
                                    saveStoriesObject(itemsList[i - 1])
                                }
                            }

                            Log.d(TAG, "done: count$count")
                            if (activity != null) {
                                val navController = Navigation.findNavController(
                                    requireActivity(),
                                    R.id.nav_host_fragment
                                )
                                navController.popBackStack()
                                val navController2 = Navigation.findNavController(
                                    requireActivity(),
                                    R.id.nav_host_fragment
                                )
                                navController2.navigate(R.id.instaNativeAdFragment2)
                            }
                            count = 0
                        } else {
                            try {
                                previousStory()
                                container.post { container.removeAllViews() }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        } catch (e: Exception) {
           Log.d(TAG, "displayStories: ${e.printStackTrace()}")
        }
        try {
            story?.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the given tray entry as pretty-printed JSON under instaNativeAd, where
     * parseStoriesObj reads it back. Each call overwrites the previous entry.
     */
    private fun saveStoriesObject(edge: Edge) {

        val gson = GsonBuilder().setPrettyPrinting().create()
        val `object` = gson.toJsonTree(edge)
        val json = gson.toJson(`object`)
        sharedPrefUtil.saveString("instaNativeAd", json)

    }

    /**
     * Reads back the entry saved by saveStoriesObject. The result is a new object, so finding it
     * in the tray later depends on Edge equality.
     */
    fun parseStoriesObj(): Edge {

        return Gson().fromJson(
            sharedPrefUtil.getString(
                "instaNativeAd",
                ""
            ).toString(), Edge::class.java
        )    //parse object
    }

    /**
     * Moves to the user after edge. It counts the switch, clears listOfItems and reads the tray
     * again. If edge is found below the last index i, it loads entry i + 1 and makes that the new
     * edge. Example: tray A, B, C with edge B finds i = 1 and loads C. With edge C, or an edge
     * that matches nothing, nothing is loaded but count still rises.
     */
    fun nextStory() {
        count++

        listOfItems.clear()
        val x = Gson().fromJson(
            sharedPrefUtil.getString(
                "FOLLOWINGSTORIES",
                ""
            ).toString(), Root::class.java
        )
        itemsList = x.data.user.feed_reels_tray.edge_reels_tray_to_reel.edges

        for (i in 0 until itemsList.size - 1) {
            if (itemsList[i] == edge) {
                if (i < itemsList.size) {
                    Log.d(TAG, "leftSwipe: next story ")
                    sendNextStory(itemsList[i + 1])
                    edge = itemsList[i + 1]
                }
                break
            }
        }
    }

    /**
     * Counterpart of nextStory. With edge at an index i above 0, it loads entry i - 1 and makes
     * that the new edge. At index 0, or with no match, nothing loads but count still rises.
     */
    fun previousStory() {
        count++

        listOfItems.clear()
        val x = Gson().fromJson(
            sharedPrefUtil.getString(
                "FOLLOWINGSTORIES",
                ""
            ).toString(), Root::class.java
        )
        itemsList = x.data.user.feed_reels_tray.edge_reels_tray_to_reel.edges

        for (i in itemsList.indices) {
            if (itemsList[i] == edge) {
                if (i > 0) {
                    sendNextStory(itemsList[i - 1])
                    edge = itemsList[i - 1]

                }
                break
            }
        }
    }

    /**
     * Starts the switch to nextUser. The header picture and username update 500 milliseconds later
     * through a Handler bound to the calling thread's looper, while the stories request goes out
     * at once. The delayed block returns if the view is gone by then.
     */
    private fun sendNextStory(nextUser: Edge) {

        val userid: String = nextUser.node.owner.id
        Log.d(TAG, "onViewCreated: userid $userid")
        profilePic = nextUser.node.owner.profile_pic_url
        val username: String = nextUser.node.owner.username

        val handler = Handler()
        handler.postDelayed({
            if (view == null) return@postDelayed
            if (requireView().findViewById<View>(R.id.instaProfileImage) != null) {
                DownloadImageTask(
                    requireView().findViewById<View>(R.id.instaProfileImage) as CircleImageView
                )
                    .execute(profilePic)
            }
            if (requireView().findViewById<View>(R.id.tvUserName) != null) {
                (requireView().findViewById<View>(R.id.tvUserName) as TextView).text =
                    username
            }
        }, 500)

        requestStoriesData(userid)
    }

    /**
     * Also removes this fragment through the fragment manager. commitAllowingStateLoss lets the
     * transaction commit even after the state has been saved.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss()
    }

    /**
     * Pauses the slider when the screen is left, and sets isShareClicked so that onResume restarts
     * it. isRepost goes back to false.
     */
    override fun onPause() {
        super.onPause()
        if (story != null) {
            isShareClicked = true; isRepost = false
            story?.setPause(true)
        }
    }

    /**
     * Refreshes the stored cookies first. It then restarts playback if a share or onPause paused
     * it, or unpauses the slider after a return from ViewPostActivity through the dialog.
     */
    override fun onResume() {

        super.onResume()
        updateInstaCookies()
        try {
            if (view == null) {
                return
            }
            if (isShareClicked) {
                isShareClicked = false
                story!!.resume()
                story!!.setPause(false)
            }
            if (shouldResume){
                shouldResume = false
                story!!.setPause(false)
            }
            // The root view must be focusable in touch mode and focused to receive key events, so
            // that the back key reaches the listener below.
            requireView().isFocusableInTouchMode = true
            requireView().requestFocus()
            requireView().setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP) {
                    when (keyCode) {
                        // Back shows the AdMob interstitial when one is held, and otherwise goes
                        // back through the activity. Returning true consumes the event, and only
                        // ACTION_UP is handled, so one press acts once.
                        KeyEvent.KEYCODE_BACK -> {
                            if (mInterstitialAd != null) {
                                mInterstitialAd?.show(requireActivity())
                            }else if (activity != null) {
                                (activity as FollowingStoriesActivity?)?.onBackPressed()
                            }
                            return@setOnKeyListener true
                        }
                    }
                }
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
