/*
 * Shows one user's current stories in a slider and lets the viewer download, share or repost the
 * item on screen. The user's name, id and picture arrive as fragment arguments. Once the fragment
 * has started, it loads an interstitial, fetches the stories with Retrofit, turns the first reel's
 * items into StoryItem objects and starts an InstaStorySlider in the container view. The download,
 * share and repost buttons pause the slider and hand the current item to downloadFiles or
 * shareImageFromURI, which record saved files in PostsDb by story id and send media to other apps
 * by intent. Flags set before leaving the screen tell onResume to restart the slider, and closing
 * or finishing the slider shows a loaded interstitial, if there is one, before going back.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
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
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.stories.model.userstories.Items
import instagram.photo.video.downloader.repost.insta.stories.model.userstories.Root
import instagram.photo.video.downloader.repost.insta.stories.services.StoriesService
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.MediaShareUtils
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.showToast
import instagram.photo.video.downloader.repost.insta.utils.updateInstaCookies
import java.io.File
import java.io.FileOutputStream
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.textColorResource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hosts the story viewer for the user named in the arguments. Every view lookup and slider call
 * assumes onViewCreated has run on the fragment_story_search layout.
 */
class StorySearchFragment : Fragment() {
    /**
     * Read from the STORY_SEARCH_ID, STORY_SEARCH_NAME and STORY_SEARCH_PIC arguments in
     * onViewCreated; stories are requested only when the name is present.
     */
    private var storyId :String?= null
    private var storyName :String?= null
    private var storyProfilePic :String?= null
    /**
     * Set to the item count of the first reel each time a successful response with at least one
     * reel arrives.
     */
    private var storyCtr: Int = 0
    val TAG = "StorySliderFragment"
    lateinit var container: ConstraintLayout
    /**
     * Set from context just before stories are requested; displayStories builds the slider only
     * when it is non-null.
     */
    var mContext: Context?=null
    /**
     * Null until displayStories builds it after the stories response. Button handlers that use
     * story!! throw before then and end in their catch blocks.
     */
    private var story: InstaStorySlider? = null
    /**
     * Items are appended on each response and never cleared, and this same list is handed to the
     * slider.
     */
    private var listOfItems = ArrayList<StoryItem>()
    /**
     * Set when the already-downloaded dialog opens the saved post; onResume then unpauses the
     * slider once and clears it.
     */
    private var shouldResume = false
    private var mInterstitialAd: InterstitialAd? = null
    var adLoaded = false
    var interstitialAdMost : AdMostInterstitial? = null
    /**
     * Marks that the slider was paused for a share or a pause of the fragment; onResume resumes
     * and unpauses the slider and clears the flag. Because onPause also sets it, a return after
     * any pause restarts playback.
     */
    private var isShareClicked = false
    /**
     * In the share paths, chooses between a send intent aimed at the Instagram app (true) and a
     * general chooser (false). The repost button sets it true; the share button and onPause set it
     * false.
     */
    private var isRepost = false
    private var shareVideo = false
    /**
     * Picasso keeps Target objects only weakly, so this field keeps the share target reachable
     * until its bitmap callback runs.
     */
    private var shareTarget: Target? = null
    var count = 0
    lateinit var profilePic: String
    /**
     * Saved-post database; downloadFiles looks posts up here by story id and inserts new ones.
     */
    lateinit var postsDb: PostsDb
    private lateinit var bundle: Bundle
    /**
     * Filled by the download button before downloadFiles(..., false, ...) and completed there once
     * the file arrives. A non-shared download therefore needs that assignment first.
     */
    lateinit var post: Post
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_story_search, container, false)
    }
    lateinit var sharedPrefUtil: SharedPrefUtil
    lateinit var itemsList: List<Edge>
    /**
     * Reads the arguments, then defers setup to launchWhenStarted, which runs the block only while
     * the fragment is at least started. Analytics, ads and the stories request come first and
     * share one catch, so a failure among them still leaves the button listeners below attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storyName = arguments?.getString("STORY_SEARCH_NAME")
        storyId = arguments?.getString("STORY_SEARCH_ID")
        storyProfilePic = arguments?.getString("STORY_SEARCH_PIC")

        // With no activity attached nothing is set up, including the click listeners.
        if (activity != null){
            postsDb = PostsDb.getInstance()!!
            lifecycleScope.launchWhenStarted {
                try {
                    firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
                    val bundle = Bundle()
                    firebaseAnalytics.logEvent("StoryFragment", bundle)
                    sharedPrefUtil = SharedPrefUtil.getInstance()!!
                    // Ads load only when the SHOW_ADS preference is true. BuildConfig.USE_ADMOST
                    // picks the AdMost interstitial or the AdSdk one, and the close button and the
                    // slider's done callback check the matching field.
                    if(sharedPrefUtil.getBoolean("SHOW_ADS")) {
                        if(BuildConfig.USE_ADMOST){
                            getAdMostInterstitial()
                        }else{
                            AdSdk.loadInterstitialAd(AdConstants.getAdId(AdConstants.ADS.STORIES_I),object :
                                InterstitialAdUtilLoadCallback {
                                override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {
                                    // A null mInterstitialAd makes the close button and the slider
                                    // end go back at once.
                                    mInterstitialAd = null
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                                    // A show failure and a dismissal both leave the screen, so a
                                    // shown Google ad ends in back navigation either way.
                                    requireActivity().onBackPressed()
                                }

                                override fun onAdLoaded(ad: InterstitialAd?) {
                                    mInterstitialAd = ad
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    requireActivity().onBackPressed()
                                }

                                override fun onAdShowedFullScreenContent() {
                                    // Cleared once shown, so a later close or back press finds no
                                    // ad and goes back directly.
                                    mInterstitialAd = null
                                }

                                override fun onAdImpression() {
                                    super.onAdImpression()
                                }
                            })
                        }

                    }

                    // The container must be found before the request starts, because
                    // displayStories passes it to the slider.
                    container = view.findViewById(R.id.containerView)
                    // Without STORY_SEARCH_NAME no stories are requested and story stays null. The
                    // !! on the picture and id throws when those arguments are missing; the catch
                    // below prints it and the listeners are still attached.
                    if (storyName != null) {
                        val userId: String? = storyId
                        Log.d(TAG, "onViewCreated: userid $userId")
                        profilePic = storyProfilePic!!
                        val userName: String = storyName!!
                        // mContext must be set before requestStoriesData, since displayStories
                        // checks it before building the slider.
                        mContext = context
                        DownloadImageTask(requireView().findViewById<CircleImageView>(R.id.instaProfileImage)).execute(profilePic)
                        requireView().findViewById<TextView>(R.id.tvUserName).text = userName
                        // Asynchronous: the slider appears later from the Retrofit callback, so
                        // nothing after this line can assume story exists.
                        requestStoriesData(userId!!)

                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                requireView().findViewById<ImageView>(R.id.closeStory).setOnClickListener {
                    try {
                        // Back navigation waits for the interstitial: its dismiss callback goes
                        // back, and without a loaded ad the branches below go back at once.
                        if (BuildConfig.USE_ADMOST) {
                            if (interstitialAdMost != null) {
                                if (interstitialAdMost!!.isLoaded) {
                                    interstitialAdMost!!.show()
                                } else {
                                    if (activity != null) {
                                        requireActivity().onBackPressed()
                                    }
                                }
                            } else {
                                if (activity != null) {
                                    requireActivity().onBackPressed()
                                }
                            }
                        } else {
                            if (mInterstitialAd != null) {
                                mInterstitialAd!!.show(requireActivity())
                            } else {
                                if (activity != null) {
                                    requireActivity().onBackPressed()
                                }
                            }
                        }

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                // Saves the item on screen. It pauses the slider, records the item's link and
                // thumbnail in a fresh Post, and passes the item's media URL and story id to
                // downloadFiles with sharing off.
                requireView().findViewById<LinearLayout>(R.id.ivDownloadStory).setOnClickListener {

                    try {
                        // A new Post for each click, which downloadFiles fills in and inserts when
                        // the download finishes.
                        post = Post()
                        story!!.setPause(true)
                        if (story!!.currentView is StoryItem.RemoteImage) {
                            Log.d(
                                TAG,
                                "onViewCreated: ${(story!!.currentView as StoryItem.RemoteImage).imageUrl}"
                            )


                            post.postUrl =
                                (story!!.currentView as StoryItem.RemoteImage).url
                            post.postThumb =
                                (story!!.currentView as StoryItem.RemoteImage).imageUrl



                            if (activity != null) {
                                if (isAdded) {
                                    try {
                                        showToast(requireContext(), getString(R.string.downloading))
                                        var puid = post.postUrl!!.split("/")[5].split("?")[0].replace("/","")
                                        val url =
                                            (story!!.currentView as StoryItem.RemoteImage).imageUrl
                                        downloadFiles(url, false, puid)
                                    } catch (ex: Exception) {
                                        try {
                                            Toast.makeText(
                                                requireContext(),
                                                getString(R.string.failed_to_download),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        } catch (exc: Exception) {

                                        }

                                    }
                                }
                            }
                        } else if (story!!.currentView is StoryItem.Video) {
                            // For a video, the video file is downloaded, while the thumbnail
                            // stored in the Post is the display image.
                            Log.d(
                                TAG,
                                "onViewCreated: ${(story!!.currentView as StoryItem.Video).videoUrl}"
                            )

                            post.postUrl =
                                (story!!.currentView as StoryItem.Video).url

                            post.postThumb =
                                (story!!.currentView as StoryItem.Video).displayUrl
                            if (activity != null) {
                                if (isAdded) {
                                    try {
                                        showToast(requireContext(), getString(R.string.downloading))
                                        // Same story-id rule as for images: segment 5 of the link,
                                        // cut at "?".
                                        val puid = post.postUrl!!.split("/")[5].split("?")[0].replace(
                                            "/",
                                            ""
                                        )
                                        val url =
                                            (story!!.currentView as StoryItem.Video).videoUrl
                                        downloadFiles(url, false, puid)
                                    } catch (ex: Exception) {
                                        try {
                                            Toast.makeText(
                                                requireContext(),
                                                getString(R.string.failed_to_download),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        } catch (exc: Exception) {
                                        }
                                    }
                                }
                            }

                        }
                        // Logged whether or not a download started. Only an exception escaping the
                        // branches above, such as one from a null story, skips it.
                        val bundle = Bundle()
                        bundle.putString("otherUserHandle", storyName)
                        bundle.putString("ClickedOn", "storyDownload")
                        addAnalytics("storyDownload", bundle, false)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }



                // Share sends the current item to a general chooser. Images go through Picasso in
                // shareImageFromURI; videos are first fetched by downloadFiles with sharing on.
                // The flags are set before the slider pauses, so onResume restarts it on return.
                requireView().findViewById<LinearLayout>(R.id.ivShareStory).setOnClickListener {
                    try {
                        isShareClicked = true
                        isRepost = false
                        story!!.setPause(true)
                        if (story!!.currentView is StoryItem.RemoteImage) {
                            if (activity != null) {
                                if (isAdded) {
                                    try {
                                        shareImageFromURI((story!!.currentView as StoryItem.RemoteImage).imageUrl)
                                    } catch (e: Exception) {
                                        try {
                                            Toast.makeText(
                                                requireContext(), getString(
                                                    R.string.unable_to_share
                                                ), Toast.LENGTH_SHORT
                                            ).show()
                                        } catch (ex: Exception) {
                                        }
                                    }
                                }
                            }
                        } else if (story!!.currentView is StoryItem.Video) {
                            if (activity != null) {
                                if (isAdded) {
                                    try {
                                        shareVideo = true
                                        // Passed on as isShared, which makes downloadFiles send
                                        // the file rather than record a Post. The story id comes
                                        // from segment 5 of the link, as in the download handler.
                                        downloadFiles(
                                            (story!!.currentView as StoryItem.Video).videoUrl,
                                            shareVideo,
                                            (story!!.currentView as StoryItem.Video).url.split("/")[5].split(
                                                "?"
                                            )[0].replace("/", "")
                                        )
                                    } catch (e: Exception) {
                                        try {
                                            Toast.makeText(
                                                requireContext(), getString(
                                                    R.string.unable_to_share
                                                ), Toast.LENGTH_SHORT
                                            ).show()
                                        } catch (ex: Exception) {
                                        }
                                    }
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    // Logged outside the try, so it runs even when the share failed, under the
                    // event name "IG Story View".
                    val bundle = Bundle()
                    bundle.putString("otherUserHandle", storyName)
                    bundle.putString("ClickedOn", "storyShare")
                    addAnalytics("IG Story View", bundle, false)
                }

                // Repost does what share does, but with isRepost true. The media then goes to the
                // Instagram app, or to the app's store page when the app is not installed.
                requireView().findViewById<LinearLayout>(R.id.icRepostStory).setOnClickListener {
                    try {
                        isShareClicked = true
                        isRepost = true
                        story!!.setPause(true)
                        if (story!!.currentView is StoryItem.RemoteImage) {
                            if (activity != null) {
                                if (isAdded) {
                                    try {
                                        shareImageFromURI((story!!.currentView as StoryItem.RemoteImage).imageUrl)
                                    } catch (e: Exception) {
                                        try {
                                            Toast.makeText(
                                                requireContext(), getString(
                                                    R.string.unable_to_share
                                                ), Toast.LENGTH_SHORT
                                            ).show()
                                        } catch (ex: Exception) {
                                        }
                                    }
                                }
                            }
                        } else if (story!!.currentView is StoryItem.Video) {
                            if (activity != null) {
                                if (isAdded) {
                                    try {
                                        shareVideo = true
                                        downloadFiles(
                                            (story!!.currentView as StoryItem.Video).videoUrl,
                                            shareVideo,
                                            (story!!.currentView as StoryItem.Video).url.split("/")[5].split(
                                                "?"
                                            )[0].replace("/", "")
                                        )
                                    } catch (e: Exception) {
                                        try {
                                            Toast.makeText(
                                                requireContext(), getString(
                                                    R.string.unable_to_share
                                                ), Toast.LENGTH_SHORT
                                            ).show()
                                        } catch (ex: Exception) {
                                        }
                                    }
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    val bundle = Bundle()
                    bundle.putString("otherUserHandle", storyName)
                    bundle.putString("ClickedOn", "storyRepost")
                    addAnalytics("IG Story View", bundle, false)
                }

            }
        }
    }

    /**
     * Creates the AdMost interstitial on first use and asks it to load. The close button and the
     * slider end show it only once isLoaded is true.
     */
    private fun getAdMostInterstitial() {
        if(interstitialAdMost == null)
            // Created only once. Only its dismiss callback acts, leaving the screen; nothing here
            // reacts to the ad failing.
            interstitialAdMost = AdMostInterstitial(activity, AdMostStatics.getAdId(AdMostStatics.ADZONES.INTERSTITIAL), object : AdMostAdListener {
                override fun onClicked(zoneId: String) {

                }

                override fun onComplete(zoneId: String) {

                }

                override fun onDismiss(message: String) {
                    if (activity != null) {
                        requireActivity().onBackPressed()
                    }
                }

                override fun onFail(errorCode: Int) {

                }

                override fun onReady(network: String, ecpm: Int) {

                }

                override fun onShown(network: String) {

                }

                override fun onStatusChanged(zoneId: Int) {

                }

            })
        // Runs on every call, for a new or an existing instance alike.
        interstitialAdMost!!.refreshAd(false)
    }

    /**
     * Pausing the slider and setting isShareClicked here make onResume restart playback when the
     * fragment returns, whatever took it away; isRepost goes back to the share default.
     */
    override fun onPause() {
        super.onPause()
        if (story != null) {
            isShareClicked = true
            isRepost = false
            story!!.setPause(true)
        }
    }

    /**
     * Saves or shares the media at path under a timestamped name in Constant.DOWNLOAD_PATH, using
     * puid to find an earlier download in PostsDb. If the story is not yet saved, it downloads the
     * file, then either completes and inserts the post field (isShared false) or sends the file
     * (isShared true). If it is already saved, sharing reuses the stored file and saving asks
     * through a dialog. firebaseAnalytics, postsDb and, for saving, post must be set beforehand.
     */
    fun downloadFiles(path: String, isShared: Boolean, puid: String) {
        try {
            // Returns early when detached. Reading firebaseAnalytics before onViewCreated's
            // coroutine has set it throws; the catch logs this, resumes the slider and returns.
            if (activity != null && context != null) {
                if (isAdded) {
                    bundle = Bundle()
                    bundle.putString("save_direct", "direct saving from post")
                    firebaseAnalytics.logEvent("Save_Post", bundle)
                } else {
                    return
                }
            } else {
                return
            }
        } catch (ex: Exception) {
            Log.d(TAG, "downloadFiles: ${ex.localizedMessage}")
            story!!.resume()
            return
        }

        var filePath = ""
        var existingPost: Post? = null
        try {
            // The check only picks the file name and the logged type. A URL containing ".mp4"
            // anywhere is saved as "<current millis>.mp4"; any other URL is saved as "<current
            // millis>.jpg".
            if (path.contains(".mp4")) {
                filePath = "${System.currentTimeMillis()}.mp4"
                bundle = Bundle()
                bundle.putString("save_type", "video")
                firebaseAnalytics.logEvent("Save_Post", bundle)
            } else {
                filePath = "${System.currentTimeMillis()}.jpg"
                val bundle = Bundle()
                bundle.putString("save_type", "image")
                firebaseAnalytics.logEvent("Save_Post", bundle)
            }

            // A non-null result means a post for this story id is already stored, which sends
            // control to the second branch below.
            if (activity != null && isAdded) {
                existingPost = postsDb.postsDao().getPostByPUID(puid)
            } else {
                return
            }
        } catch (ex: Exception) {
            // A failed lookup shows an error toast and resumes the slider without downloading.
            try {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_downloading),
                    Toast.LENGTH_SHORT
                ).show()
                story!!.resume()
            } catch (ex: Exception) {
            }
            return
        }

        try {
            // The slider stays paused through the download or dialog. Download completion or
            // error, the dialog's cancel and no choices, and onResume unpause it.
            story?.setPause(true)
            if (existingPost == null) {
                // Post is not in db yet
                PRDownloader.download(path, Constant.DOWNLOAD_PATH, filePath)
                    .build()
                    .setOnStartOrResumeListener {
                    }
                    .setOnProgressListener { }
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            try {
                                Log.d(TAG, "onDownloadComplete: value for shared $isShared")
                                // A plain save records the file. It adds the source URL and local
                                // file name to post, copies the user name shown on screen and the
                                // profile picture, marks the post as a story and inserts it, all
                                // on the UI thread because it reads a view.
                                if (!isShared) {
                                    requireActivity().runOnUiThread {
                                        post.mediaUrls.add(path)
                                        post.userName = requireView().findViewById<TextView>(R.id.tvUserName).text.toString()
                                        post.userProfilePic = profilePic
                                        post.localPaths.add(filePath)
                                        post.postCategory = Constant.PostCategory.STORY

                                        postsDb.postsDao().insert(post)
                                        if (activity != null && isAdded) {
                                            Toast.makeText(
                                                requireActivity(),
                                                getString(R.string.story_downloaded_successfully),
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                        story!!.resume()
                                        story?.setPause(false)
                                    }
                                } else {
                                    if (isRepost) {
                                        // The launch intent only tests whether the Instagram app
                                        // is installed. When it is, a new send intent limited to
                                        // that package carries a MediaStore URI for the downloaded
                                        // file.
                                        var intent =
                                            requireActivity().packageManager.getLaunchIntentForPackage(
                                                "com.instagram.android"
                                            )
                                        try {
                                            if (intent != null) {
                                                val uri: Uri? = MediaShareUtils.insertMediaToMediaStore(requireContext().contentResolver,File(Constant.DOWNLOAD_PATH + filePath))
                                                intent = Intent()
                                                intent.action = Intent.ACTION_SEND
                                                intent.setPackage("com.instagram.android")
                                                intent.putExtra(Intent.EXTRA_STREAM,uri)
                                                intent.type = "video/*"
                                                startActivity(Intent.createChooser(intent, "Share"))
                                            } else {
                                                Log.e(TAG, "repost: ")
                                                // Without the app, the app's store page opens
                                                // instead.
                                                intent = Intent(Intent.ACTION_VIEW)
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                intent.data =
                                                    Uri.parse("market://details?id=com.instagram.android")
                                                startActivity(intent)
                                            }
                                        } catch (e: Exception) {
                                            // Any failure while preparing or starting the send
                                            // also falls back to the store page.
                                            try {
                                                Log.e(TAG, "repost: " + e.message)
                                                val intent = Intent(Intent.ACTION_VIEW)
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                intent.data =
                                                    Uri.parse("market://details?id=com.instagram.android")
                                                startActivity(intent)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    } else {
                                        // Plain share: the downloaded file is exposed through
                                        // MediaStore and offered to any app in a chooser, with the
                                        // share text attached.
                                        try {
                                            val uri: Uri? = MediaShareUtils.insertMediaToMediaStore(
                                                requireContext().contentResolver,
                                                File(Constant.DOWNLOAD_PATH + filePath)
                                            )
                                            val shareIntent =
                                                Intent(Intent.ACTION_SEND).apply {
                                                    putExtra(
                                                        Intent.EXTRA_STREAM,
                                                        uri
                                                    )
                                                    type = "video/*"
                                                    putExtra(
                                                        Intent.EXTRA_TEXT,
                                                        getString(R.string.share_text)
                                                    )
                                                }
                                            startActivity(
                                                Intent.createChooser(
                                                    shareIntent,
                                                    "Share "
                                                )
                                            )
                                        } catch (e: Exception) {
                                            Toast.makeText(
                                                requireContext(), getString(
                                                    R.string.unable_to_share
                                                ), Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    }
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }

                        override fun onError(error: com.downloader.Error?) {
                            if (activity != null && isAdded) {
                                try {
                                    // Any download error shows a failure message and resumes the
                                    // story while the fragment is attached.
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.failed_to_download),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    story!!.resume()
                                    story?.setPause(false)
                                } catch (ex: Exception) {
                                    try {
                                        Toast.makeText(
                                            requireContext(),
                                            getString(R.string.failed_to_download),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        story!!.resume()
                                    } catch (exce: Exception) {
                                    }
                                }

                            }
                        }
                    })
            } else {
                // Post is in db
                if (isShared) {
                    story?.setPause(true)
                    // localPaths[0] is the name saved by an earlier download here, joined to
                    // Constant.DOWNLOAD_PATH. The stored file must still be there for the share to
                    // carry content.
                    filePath = existingPost!!.localPaths[0]
                    // Same choice between the Instagram app and its store page as after a fresh
                    // download.
                    if (isRepost) {
                        var intent =
                            requireActivity().packageManager.getLaunchIntentForPackage("com.instagram.android")
                        try {
                            if (intent != null) {
                                val uri: Uri? = MediaShareUtils.insertMediaToMediaStore(requireContext().contentResolver,File(Constant.DOWNLOAD_PATH + filePath))
                                intent = Intent()
                                intent.action = Intent.ACTION_SEND
                                intent.setPackage("com.instagram.android")
                                intent.putExtra(Intent.EXTRA_STREAM,uri)
                                intent.type = "video/*"
                                startActivity(Intent.createChooser(intent, "Share"))
                            } else {
                                Log.e(TAG, "repost: ")
                                intent = Intent(Intent.ACTION_VIEW)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.data =
                                    Uri.parse("market://details?id=com.instagram.android")
                                startActivity(intent)
                            }
                        } catch (e: Exception) {
                            // Here a failure while starting the store page is not caught locally.
                            // It falls to the outer catch, which shows the error toast.
                            Log.e(TAG, "repost: " + e.message)
                            val marketIntent = Intent(Intent.ACTION_VIEW)
                            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            marketIntent.data =
                                Uri.parse("market://details?id=com.instagram.android")
                            startActivity(marketIntent)
                        }
                    } else {

                        // Same MediaStore-and-chooser share as after a fresh download, but using
                        // the stored file.
                        try {
                            val uri: Uri? = MediaShareUtils.insertMediaToMediaStore(
                                requireContext().contentResolver,
                                File(Constant.DOWNLOAD_PATH + filePath)
                            )
                            val shareIntent =
                                Intent(Intent.ACTION_SEND).apply {
                                    putExtra(
                                        Intent.EXTRA_STREAM,
                                        uri
                                    )
                                    type = "video/*"
                                    putExtra(
                                        Intent.EXTRA_TEXT,
                                        getString(R.string.share_text)
                                    )
                                }
                            startActivity(
                                Intent.createChooser(
                                    shareIntent,
                                    "Share"
                                )
                            )
                        } catch (e: Exception) {
                            Toast.makeText(
                                requireContext(), getString(
                                    R.string.unable_to_share
                                ), Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } else {
                    // Saving a story that is already stored opens a confirmation dialog with three
                    // choices: download again, keep the saved copy, or open the saved post.
                    val deleteDialogView = LayoutInflater.from(context)
                        .inflate(R.layout.already_downloaded_confirmation, null)
                    sharedPrefUtil = SharedPrefUtil.getInstance()!!
                    // Night mode only recolours the layout background and both texts; otherwise
                    // the colours come from the layout.
                    if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                        deleteDialogView.findViewById<RelativeLayout>(R.id.downloaded_layout)
                            .backgroundColorResource = R.color.dark_mode_color
                        deleteDialogView.findViewById<TextView>(R.id.text1_downloaded)
                            .textColorResource = R.color.white
                        deleteDialogView.findViewById<TextView>(R.id.text2_downloaded)
                            .textColorResource = R.color.tools_text_dark
                    }
                    // The dialog is created before its view is set, and show() is called last,
                    // after all buttons are wired.
                    val builder = AlertDialog.Builder(context)
                    val deleteDialog = builder.create()
                    deleteDialog.setView(deleteDialogView)
                    // Cancelling the dialog unpauses the slider and drops any pending resume.
                    deleteDialog.setOnCancelListener {
                        story!!.setPause(false)
                        shouldResume = false
                    }
                    // Yes downloads the file again under a new timestamped name and inserts
                    // another Post, using the post set by the download button. The dialog closes
                    // at once while the download runs.
                    deleteDialogView.findViewById<TextView>(R.id.yes).setOnClickListener {
                        PRDownloader.download(path, Constant.DOWNLOAD_PATH, filePath)
                            .build()
                            .setOnStartOrResumeListener {
                            }
                            .setOnProgressListener { }
                            .start(object : OnDownloadListener {
                                override fun onDownloadComplete() {
                                    try {
                                        Log.d(TAG,"onDownloadComplete: value for shared $isShared")
                                        // Same record-and-insert step as for a first download.
                                        requireActivity().runOnUiThread {
                                            post.mediaUrls.add(path)
                                            post.userName = requireView().findViewById<TextView>(R.id.tvUserName).text.toString()
                                            post.userProfilePic = profilePic
                                            post.localPaths.add(filePath)
                                            post.postCategory = Constant.PostCategory.STORY
                                            postsDb.postsDao().insert(post)
                                            if (activity != null && isAdded) {
                                                Toast.makeText(
                                                    requireActivity(),
                                                    getString(R.string.story_downloaded_successfully),
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            }
                                            story!!.resume()
                                            story?.setPause(false)
                                        }
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }

                                override fun onError(error: com.downloader.Error?) {
                                    if (activity != null && isAdded) {
                                        try {
                                            // A download error shows a failure message and
                                            // resumes the story while the fragment is attached.
                                            Toast.makeText(
                                                requireContext(),
                                                getString(R.string.failed_to_download),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            story!!.resume()
                                            story?.setPause(false)
                                        } catch (ex: Exception) {
                                            try {
                                                Toast.makeText(
                                                    requireContext(),
                                                    getString(R.string.failed_to_download),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                                story!!.resume()
                                            } catch (exce: Exception) {
                                            }
                                        }

                                    }
                                }
                            })
                        deleteDialog.dismiss()
                    }
                    // No keeps the saved copy and only unpauses the slider.
                    deleteDialogView.findViewById<TextView>(R.id.no).setOnClickListener {
                        story?.setPause(false)
                        deleteDialog.dismiss()
                    }
                    // Opens the stored post in ViewPostActivity and leaves the slider paused;
                    // shouldResume makes onResume unpause it on return.
                    deleteDialogView.findViewById<TextView>(R.id.show).setOnClickListener {
                        val intent = Intent(requireActivity(), ViewPostActivity::class.java)
                        intent.putExtra("POST", existingPost)
                        requireActivity().startActivity(intent)
                        shouldResume = true
                        deleteDialog.dismiss()
                    }
                    deleteDialog.show()
                }
            }
        } catch (ex: Exception) {
            // Any other failure in the download, share or dialog setup shows an error toast and
            // resumes the slider.
            try {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_downloading),
                    Toast.LENGTH_SHORT
                ).show()
                story!!.resume()
            } catch (ex: Exception) {
            }

        }

    }

    /**
     * Loads the image with Picasso, then shares it through a general chooser or, for a repost, to
     * the Instagram app. If the load fails, onBitmapFailed shows a message and resumes the story.
     */
    fun shareImageFromURI(url: String) {
        // Each call starts a new load. When the bitmap arrives, getBitmapFromView writes it to a
        // cache file and returns a URI before any intent is built.
        Picasso.get()
            .load(url)
            .into(object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    // isRepost is read when the bitmap arrives, not when the load starts, so it
                    // reflects the last flag set before that moment.
                    if (!isRepost) {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "image/jpeg"
                        intent.putExtra(Intent.EXTRA_STREAM, getBitmapFromView(bitmap))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text))
                        startActivity(Intent.createChooser(intent, getString(R.string.share_with)))
                    } else {
                        // The launch intent serves only to check whether the Instagram app is
                        // installed; the intent actually started is a new send intent or the store
                        // page.
                        var intent =
                            requireActivity().packageManager.getLaunchIntentForPackage("com.instagram.android")
                        try {
                            if (intent != null) {
                                intent = Intent()
                                intent.action = Intent.ACTION_SEND
                                intent.setPackage("com.instagram.android")
                                intent.putExtra(Intent.EXTRA_STREAM, getBitmapFromView(bitmap))
                                intent.type = "image/jpeg"
                                startActivity(Intent.createChooser(intent, "Share"))
                            } else {
                                Log.e(TAG, "repost: ")
                                intent = Intent(Intent.ACTION_VIEW)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.data =
                                    Uri.parse("market://details?id=com.instagram.android")
                                startActivity(intent)
                            }
                        } catch (e: java.lang.Exception) {
                            Log.e(TAG, "repost: " + e.message)
                            val marketIntent = Intent(Intent.ACTION_VIEW)
                            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            marketIntent.data =
                                Uri.parse("market://details?id=com.instagram.android")
                            startActivity(marketIntent)
                        }
                    }
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

                }

                // A successful load leaves the slider paused for onResume to restart after the
                // share; a failed load restarts it here.
                override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                    if (activity != null && isAdded) {
                        Toast.makeText(requireContext(), getString(R.string.unable_to_share), Toast.LENGTH_SHORT).show()
                    }
                    story?.resume()
                    story?.setPause(false)
                }
            }.also { shareTarget = it })
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to a millis-named file in the app's external cache
     * and returns the MediaStore URI that MediaShareUtils gives for it. Any exception is printed
     * and null is returned, which the share intents then carry as their stream.
     */
    fun getBitmapFromView(bmp: Bitmap?): Uri? {
        var bmpUri: Uri? = null
        try {
            val file = File(
                requireActivity().externalCacheDir, System.currentTimeMillis()
                    .toString() + ".jpg"
            )
            val out = FileOutputStream(file)
            // A null bitmap writes nothing, leaving an empty file that is still inserted.
            bmp?.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.close()
            bmpUri = MediaShareUtils.insertMediaToMediaStore(requireContext().contentResolver,file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bmpUri
    }

    /**
     * Requests the user's reels over Retrofit with the stored cookies. On a successful response
     * with at least one reel, it shows the first reel's items. Error responses and failures are
     * only logged, so story stays null.
     */
    private fun requestStoriesData(userId: String) {
        val urlStr: String = Constant.getStories(userId)
        Log.d(TAG, "requestStoriesData: userId $urlStr")
        // Cookies come from the COOKIES preference and are sent with the URL from
        // Constant.getStories.
        val cookies: String = sharedPrefUtil.getString("COOKIES").toString()
        Log.d(TAG, "requestStoriesData: usedid in request $userId")
        val storiesService: StoriesService =
            RetrofitRequestHelper()
                .client
                .create(StoriesService::class.java)

        val getUserStoryCall: Call<Root>? =
            storiesService.getUserStories(urlStr, cookies)

        // On Android, enqueue runs the call off the main thread and delivers both callbacks on the
        // main thread, which lets displayStories touch views.
        getUserStoryCall?.enqueue(object : Callback<Root> {
            override fun onResponse(call: Call<Root>, response: Response<Root>) {
                if (response.isSuccessful) {
                    val root: Root? = response.body()
                    // A missing body, data or reels_media field counts as an empty list, which
                    // shows nothing.
                    val size: Int = root?.data?.reels_media?.size ?: 0
                    if (size > 0) {
                        // Only the first reel is used; any further reels in the response are
                        // ignored.
                        val items: List<Items>? = root?.data?.reels_media!![0].items
                        storyCtr = root?.data?.reels_media!![0].items?.size!!
                        displayStories(items)
                    }
                } else {
                    Log.d(TAG, "111__ " + response.errorBody())
                }
            }

            override fun onFailure(call: Call<Root>, t: Throwable) {
                Log.d(TAG, "111__ " + t.localizedMessage + " => " + t.message + " => " + t.cause)
            }
        })
    }

    /**
     * Turns each item into a StoryItem. Items without video resources become images from their
     * first display resource; the rest become videos from their first video resource, with
     * display_url as the cover. Each one gets a story link built from the owner's username and the
     * item id, which the buttons later split to get the story id.
     */
    private fun displayStories(items: List<Items>?) {


        // A null list adds nothing, but the slider is still built and started over whatever
        // listOfItems already holds.
        if (items != null) {
            for (itm in items) {
                if (itm.video_resources.isNullOrEmpty()) {
                    listOfItems?.add(
                        StoryItem.RemoteImage(
                            itm.display_resources[0].src,
                            5,
                            "https://instagram.com/stories/${itm.owner.username}/${itm.id}/"
                        )
                    )
                } else {
                    listOfItems?.add(
                        StoryItem.Video(
                            itm.video_resources[0].src,
                            itm.display_url,
                            "https://instagram.com/stories/${itm.owner.username}/${itm.id}/"
                        )
                    )
                }
            }
        }


        try {
            // The slider is built only when onViewCreated has set a context; otherwise story stays
            // null and start is skipped.
            if (mContext != null) {
                story = InstaStorySlider(
                    requireContext(),
                    container,
                    listOfItems,
                    object : StoryCallback {
                        // Called when the slider finishes. It shows the loaded interstitial of the
                        // configured kind, whose dismissal goes back, or goes back at once. The
                        // host activity is cast to FollowingStoriesActivity; with any other host
                        // the cast throws and is printed.
                        override fun done() {
                            try {
                                if (BuildConfig.USE_ADMOST) {
                                    if (interstitialAdMost != null) {
                                        if (interstitialAdMost!!.isLoaded) {
                                            interstitialAdMost!!.show();
                                        } else {
                                            if (activity != null) {
                                                (requireActivity() as FollowingStoriesActivity).onBackPressed()
                                            }
                                        }
                                    } else {
                                        if (activity != null) {
                                            (requireActivity() as FollowingStoriesActivity).onBackPressed()
                                        }
                                    }
                                } else {
                                    if (mInterstitialAd != null) {
                                        mInterstitialAd!!.show(requireActivity())
                                    } else {
                                        if (activity != null) {
                                            (requireActivity() as FollowingStoriesActivity).onBackPressed()
                                        }
                                    }

                                }
                            } catch (exc: Exception) {
                                exc.printStackTrace()
                            }

                        }

                        override fun leftSwipe() {

                        }


                        override fun previous() {

                        }

                        override fun rightSwipe() {

                        }

                        // Only logs each item shown; the swipe and previous callbacks do nothing.
                        override fun onNextCalled(storyItem: StoryItem, index: Int) {
                            Log.d("StoryItem", "onNext: $storyItem")
                        }

                    })
            }
        } catch (exc: Exception) {
            Log.d(TAG, "displayStories: ${exc.printStackTrace()}")
            exc.printStackTrace()
        }
        try {
            // With story null, the ?. call skips start.
            story?.start()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Runs on every return. It calls updateInstaCookies, restarts the slider if a share, pause or
     * dialog set a flag, and installs a back key handler on the focused root view.
     */
    override fun onResume() {
        super.onResume()
        updateInstaCookies()
        try {
            if (view != null) {
                // isShareClicked leads to both resume and unpause; shouldResume only unpauses.
                if (isShareClicked) {
                    isShareClicked = false
                    story!!.resume()
                    story!!.setPause(false)
                }
                if (shouldResume) {
                    shouldResume = false
                    story!!.setPause(false)
                }

                // The root view must be focusable and focused to receive the key events handled
                // below.
                requireView().isFocusableInTouchMode = true
                requireView().requestFocus()
                // Releasing the back key shows the Google interstitial when one is held, and
                // otherwise goes back. Returning true consumes the event; other keys and the
                // key-down event pass through as false.
                requireView().setOnKeyListener { v, keyCode, event ->
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mInterstitialAd != null) {
                            mInterstitialAd!!.show(requireActivity())
                        } else {
                            if (activity != null) {
                                requireActivity().onBackPressed()
                            }
                        }

                        return@setOnKeyListener true
                    }
                    false
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }


    }

    /**
     * Forwards the event name, bundle and firebaseOnly flag unchanged to AnalyticsProvider.
     */
    fun addAnalytics(event: String, bundle: Bundle, firebaseOnly: Boolean) {
        AnalyticsProvider.logEvent(event,bundle,firebaseOnly)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also commits removal of this fragment from its fragment manager. commitAllowingStateLoss
        // lets the commit go through even after state has been saved.
        requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss()
    }


}
