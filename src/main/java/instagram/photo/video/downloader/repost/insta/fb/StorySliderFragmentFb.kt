/*
 * Shows one followed owner's live stories at a time as a swipeable slider, and lets the viewer
 * download, share or repost the item on screen. When the view is created, it reads the live
 * stories from the local database, groups them by owner and finds the owner passed in the
 * arguments. It then builds an InstaStorySliderFb for that owner, and swipe callbacks move the
 * shared index `iterator` to rebuild the slider or leave through onExit at either end. Download,
 * video share and repost all pass through downloadFiles, which looks up an earlier save of the
 * same story URL and either downloads with PRDownloader or reuses the saved file. The flags
 * isShareClicked, isRepost, shareVideo and shouldResume carry state between click handlers,
 * lifecycle callbacks and download listeners, so that playback restarts when the user comes back.
 */
package instagram.photo.video.downloader.repost.insta.fb

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.DialogInterface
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.calvetec.adutils.AdSdk
import com.bumptech.glide.Glide
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.snackbar.Snackbar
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
import instagram.photo.video.downloader.repost.insta.instastory.InstaStorySliderFb
import instagram.photo.video.downloader.repost.insta.instastory.StoryCallbackFb
import instagram.photo.video.downloader.repost.insta.instastory.StoryItem
import instagram.photo.video.downloader.repost.insta.model.FbStory
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.stories.data.Edge
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.MediaScanner
import instagram.photo.video.downloader.repost.insta.utils.MediaShareUtils
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import org.jetbrains.anko.setBackgroundColorResource
import org.jetbrains.anko.setTextColorResource

// Facebook application id passed with the story share intents
private const val FACEBOOK_APP_ID = 0L

/**
 * Fragment that expects a "userId" string argument. The host activity must be a
 * FollowingStoriesActivity, because the AdMost dismiss callback casts it to that type.
 */
class StorySliderFragmentFb : Fragment() {
    /**
     * Analytics bundle that downloadFiles reassigns before each use; it is lateinit, so nothing
     * may read it before the first download.
     */
    private lateinit var bundle: Bundle
    var adLoaded = false
    /**
     * When non-null, onExit and the back key show this ad instead of leaving the screen directly.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Created on first use by getAdMostInterstitial; onExit shows it only once it reports loaded.
     */
    var interstitialAdMost: AdMostInterstitial? = null
    /**
     * Index into stories of the owner on screen. processData sets it, nextStory and previousStory
     * move it by one, and the swipe callbacks compare it with 0 and stories.size - 1 to decide
     * whether to leave.
     */
    var iterator: Int = 0
    /**
     * Chooses between the Facebook story intent and the general share sheet. shareImageFromURI and
     * the download-complete listener read it later, so the click handlers must set it before they
     * start either one.
     */
    private var isRepost = false
    /**
     * Set when playback is paused for a share or by onPause; onResume clears it and restarts the
     * slider.
     */
    private var isShareClicked = false
    /**
     * Set to true just before a video share or repost and passed to downloadFiles as isShared.
     */
    private var shareVideo = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    val TAG = "StorySliderFragmentFb"
    /**
     * Pairs of owner id and that owner's live stories. They are in the order of each owner's first
     * appearance in the database result, because groupBy keeps insertion order.
     */
    val stories = LinkedList<Pair<String, List<FbStory>>>()
    /**
     * Slider for the current owner. It is null until displayStories first builds it, and it is
     * replaced every time the owner changes.
     */
    var story: InstaStorySliderFb? = null
    /**
     * View the slider draws into; the swipe callbacks clear it before the next owner's slider is
     * built.
     */
    lateinit var container: ConstraintLayout
    var count = 0
    /**
     * Gate for swipe handling. It is set to false when a swipe or done leads to onExit, and set
     * back to true just before moving to a neighbouring owner, so the new slider accepts swipes
     * again.
     */
    private val allowSwipe = AtomicBoolean(true)
    /**
     * Set when the "Show" button of the already-downloaded dialog opens the saved post; onResume
     * then unpauses playback once and clears it.
     */
    private var shouldResume = false
    lateinit var itemsList: List<Edge>
    lateinit var sharedPrefUtil: SharedPrefUtil
    lateinit var postsDb: PostsDb
    /**
     * Post built for the item last clicked for download, holding its story URL and thumbnail.
     * showDownloadedSnackbar opens it, and updateGallery scans its localPaths.
     */
    lateinit var post: Post

    /**
     * The story is paused while the page is hidden and plays while it is visible. Calls that arrive
     * before displayStories has created the slider are dropped because story is still null.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        story?.setPause(!menuVisible)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_story_slider, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The setup runs in launchWhenStarted, so it waits until the fragment is at least STARTED.
        // Nearly all of it is wrapped in one try, and an exception there skips the remaining
        // listeners.
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Assigned before the coroutine starts; processData and downloadFiles both read it.
            // The !! throws if the database instance is null.
            postsDb = PostsDb.getInstance()!!
            lifecycleScope.launchWhenStarted {
                try {
                    // firebaseAnalytics must be set before downloadFiles runs, because that method
                    // logs through it on every call.
                    firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
                    firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
                    val bundle = Bundle()
                    firebaseAnalytics.logEvent("FbStoryFragment", bundle)
                    sharedPrefUtil = SharedPrefUtil.getInstance()!!
                    // Ads load only when the stored SHOW_ADS flag is true. The build flag picks
                    // the AdMost interstitial or the AdSdk interstitial with a
                    // StorySliderAdCallback bound to this fragment.
                    if (sharedPrefUtil.getBoolean("SHOW_ADS")) {
                        if (BuildConfig.USE_ADMOST) {
                            getAdMostInterstitial()
                        } else {
                            AdSdk.loadInterstitialAd(
                                AdConstants.getAdId(
                                    AdConstants.ADS.STORIES_I
                                ), StorySliderAdCallback(this@StorySliderFragmentFb)
                            )
                        }
                    }

                    // container has to be assigned before sendNextStory, because displayStories
                    // builds the slider inside it.
                    container = view.findViewById(R.id.containerView)
                    // A missing "userId" key gives the default "", and in that case no stories are
                    // loaded and no slider is built.
                    if (arguments?.getString("userId", "") != "") {
                        val userid = arguments?.getString("userId")!!
                        // processData has to run first so that iterator points at the requested
                        // owner before sendNextStory shows that owner.
                        processData(userid)
                        sendNextStory()
                        // The header is filled at once from the owner's first story, and
                        // sendNextStory fills it again after 500 ms.
                        val userImage = stories[iterator].second[0].ownerPic
                        val userName = stories[iterator].second[0].ownerName
                        Glide.with(requireContext()).load(userImage)
                            .into(requireView().findViewById<CircleImageView>(R.id.instaProfileImage))
                        requireView().findViewById<TextView>(R.id.tvUserName).text = userName
                    }
                    // Download button. The analytics event reports the name and links of the
                    // current owner's first story, while the download itself uses the item the
                    // slider is showing.
                    requireView().findViewById<LinearLayout>(R.id.ivDownloadStory).setOnClickListener {
                        addAnalytics("fbStoryDownload", bundleOf(
                            "name" to stories[iterator].second[0].ownerName,
                            "imageLink" to stories[iterator].second[0].imageUrl,
                            "VideoLink" to stories[iterator].second[0].playUrl
                        ), false)
                        try {
                            Toast.makeText(requireContext(),getString(R.string.downloading), Toast.LENGTH_SHORT).show()
                            post = Post()
                            // Pausing keeps the slider from advancing while the download or the
                            // dialog runs. onError, the dialog buttons or onResume start it again.
                            story?.setPause(true)
                            // Branches on the type of the item on screen; any other item type does
                            // nothing.
                            when (story?.currentView) {
                                is StoryItem.RemoteImage -> {
                                    Log.d(TAG, "onViewCreated: ${(story?.currentView as StoryItem.RemoteImage).imageUrl}")
                                    // postUrl gets the story page URL and postThumb the image URL.
                                    // downloadFiles then downloads from the image URL and uses the
                                    // story URL as the database key.
                                    post.postUrl = (story!!.currentView as StoryItem.RemoteImage).url
                                    post.postThumb = (story!!.currentView as StoryItem.RemoteImage).imageUrl
                                    if (activity == null) {
                                        return@setOnClickListener
                                    }
                                    // Click handlers can run after the fragment is detached, and
                                    // requireContext would then throw, so the handler returns
                                    // early.
                                    if (!isAdded) {
                                        return@setOnClickListener
                                    }
                                    try {
                                        downloadFiles((story!!.currentView as StoryItem.RemoteImage).imageUrl,false,
                                            (story!!.currentView as StoryItem.RemoteImage).url
                                        )
                                    } catch (e: java.lang.Exception) {
                                        try {
                                            Toast.makeText(requireContext(), getString(R.string.failed_to_download), Toast.LENGTH_SHORT).show()
                                        } catch (ignored: java.lang.Exception) {
                                        }
                                    }
                                }
                                is StoryItem.Video -> {
                                    Log.d(TAG, "onViewCreated: ${(story!!.currentView as StoryItem.Video).videoUrl}")
                                    // For a video, the thumbnail is displayUrl and the file
                                    // downloaded is videoUrl.
                                    post.postUrl = (story!!.currentView as StoryItem.Video).url
                                    post.postThumb = (story!!.currentView as StoryItem.Video).displayUrl
                                    if (activity == null) {
                                        return@setOnClickListener
                                    }
                                    if (!isAdded) {
                                        return@setOnClickListener
                                    }
                                    try {
                                        downloadFiles((story!!.currentView as StoryItem.Video).videoUrl,
                                            false,(story!!.currentView as StoryItem.Video).url
                                        )
                                    } catch (e: java.lang.Exception) {
                                        try {
                                            Toast.makeText(requireContext(), getString(R.string.failed_to_download), Toast.LENGTH_SHORT).show()
                                        } catch (ignored: java.lang.Exception) {
                                        }
                                    }
                                }
                                else -> {}
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Share button. isShareClicked makes onResume restart playback after the
                    // chooser closes, and isRepost false selects the general share sheet. Images
                    // are shared from a Picasso bitmap, while videos go through downloadFiles with
                    // isShared true.
                    requireView().findViewById<LinearLayout>(R.id.ivShareStory).setOnClickListener {
                        try {
                            isShareClicked = true
                            isRepost = false
                            // story!! throws when no slider was built; the surrounding catch
                            // absorbs it.
                            story!!.setPause(true)
                            when (story!!.currentView) {
                                is StoryItem.RemoteImage -> {
                                    if (activity != null && isAdded) {
                                        try {
                                            shareImageFromURI((story!!.currentView as StoryItem.RemoteImage).imageUrl)
                                        } catch (e: java.lang.Exception) {
                                            try {
                                                Toast.makeText(requireContext(),getString(R.string.unable_to_share), Toast.LENGTH_SHORT).show()
                                            } catch (ignored: java.lang.Exception) {
                                            }
                                        }
                                    }
                                }
                                is StoryItem.Video -> {
                                    if (activity != null && isAdded) {
                                        try {
                                            shareVideo = true
                                            // With isShared true, downloadFiles shares the file
                                            // instead of saving it and showing the download
                                            // result.
                                            downloadFiles((story!!.currentView as StoryItem.Video).videoUrl, shareVideo,
                                                (story!!.currentView as StoryItem.Video).url
                                            )
                                        } catch (e: java.lang.Exception) {
                                            try {
                                                Toast.makeText(requireContext(), getString(R.string.unable_to_share), Toast.LENGTH_SHORT).show()
                                            } catch (ignored: java.lang.Exception) {
                                            }
                                        }
                                    }
                                }
                                else -> {}
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The analytics event is logged after the share attempt, whether or not it
                        // succeeded.
                        val bundle = Bundle()
                        bundle.putString("ClickedOn", "storyShare")
                        addAnalytics("FB Story View", bundle, false)
                    }
                    // Repost button. It matches the share button except that isRepost is true,
                    // which sends the item to the Facebook story intent in shareImageFromURI and
                    // downloadFiles.
                    requireView().findViewById<LinearLayout>(R.id.icRepostStory).setOnClickListener {
                        try {
                            isShareClicked = true
                            isRepost = true
                            story!!.setPause(true)
                            when (story!!.currentView) {
                                is StoryItem.RemoteImage -> {
                                    if (activity != null && isAdded) {
                                        try {
                                            shareImageFromURI((story!!.currentView as StoryItem.RemoteImage).imageUrl)
                                        } catch (e: java.lang.Exception) {
                                            try {
                                                Toast.makeText(requireContext(),getString(R.string.unable_to_share), Toast.LENGTH_SHORT).show()
                                            } catch (ignored: java.lang.Exception) {
                                            }
                                        }
                                    }
                                }
                                is StoryItem.Video -> {
                                    if (activity != null && isAdded) {
                                        try {
                                            shareVideo = true
                                            downloadFiles((story!!.currentView as StoryItem.Video).videoUrl,
                                                shareVideo,(story!!.currentView as StoryItem.Video).url)
                                        } catch (e: java.lang.Exception) {
                                            try {
                                                Toast.makeText(requireContext(), getString(R.string.unable_to_share), Toast.LENGTH_SHORT).show()
                                            } catch (ignored: java.lang.Exception) {
                                            }
                                        }
                                    }
                                }
                                else -> {}
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val bundle = Bundle()
                        bundle.putString("ClickedOn", "storyRepost")
                        addAnalytics("FB Story View", bundle, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Registered outside the try, so the close button still works when the setup above
                // throws.
                requireView().findViewById<ImageView>(R.id.closeStory).setOnClickListener {
                    story?.finish()
                }
            }
        }
    }

    /**
     * Builds the AdMost interstitial only once per fragment; every call then runs refreshAd(false)
     * on it.
     */
    private fun getAdMostInterstitial() {
        if (interstitialAdMost == null)
            interstitialAdMost = AdMostInterstitial(
                activity,
                AdMostStatics.getAdId(AdMostStatics.ADZONES.INTERSTITIAL), object : AdMostAdListener {
                    override fun onStatusChanged(message: Int) {
                    }

                    override fun onReady(message: String, network: Int) {
                    }

                    override fun onClicked(message: String) {
                    }

                    override fun onShown(message: String) {
                    }

                    override fun onFail(message: Int) {
                    }

                    override fun onComplete(message: String) {
                    }

                    override fun onDismiss(message: String) {
                        // onExit returns without going back when it shows this ad, so closing the
                        // ad is what leaves the screen.
                        activity?.let {
                            (it as FollowingStoriesActivity).onBackPressed()
                        }
                    }
                }
            )

        interstitialAdMost!!.refreshAd(false)
    }

    /**
     * Loads the stories for the current time in milliseconds and groups them by ownerId. It then
     * walks from the current iterator, adding one per owner until the requested owner is found.
     * For example, with owners [A, B, C], userId C gives iterator 2, and an unknown userId leaves
     * iterator at 0. The stories are appended, so iterator only matches a list filled by a single
     * call.
     */
    private fun processData(userId: String) {
        val storiesList: List<FbStory> = postsDb.fbStoriesDao().getLiveFbStories(System.currentTimeMillis())
        val map: Map<String, List<FbStory>> = storiesList.groupBy { it.ownerId }
        stories.addAll(map.toList())
        // The walk starts at the current iterator, which is 0 on the first call.
        val iter: ListIterator<Pair<String, List<FbStory>>> = stories.listIterator(iterator)
        while (iter.hasNext()) {
            val (storyUserId: String, _: List<FbStory>) = iter.next()
            if (storyUserId == userId) {
                return
            }
            iterator++
        }
        // No matching owner was found, so the slider starts at the first owner.
        iterator = 0
    }

    /**
     * Leaves the screen, showing an interstitial first when one is available. Any exception is
     * only printed.
     */
    private fun onExit() {
        try {
            if (BuildConfig.USE_ADMOST) {
                interstitialAdMost?.let {
                    // AdMost path: a loaded ad is shown and the method returns, and the ad's
                    // onDismiss goes back. Without a loaded ad it goes back at once.
                    if (it.isLoaded()) {
                        it.show("I_StorySliderFb - Exit")

                        return
                    }
                }
                if (activity != null) {
                    requireActivity().onBackPressed()
                }
            } else {
                // AdSdk path: when mInterstitialAd is set it is shown and no back press happens
                // here. The run block only goes back when the ad is null.
                mInterstitialAd?.let {
                    it.show(requireActivity())
                } ?: run {
                    requireActivity().onBackPressed()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Converts the current owner's stories into StoryItems and builds a new slider over them with
     * the swipe callbacks, then starts it.
     */
    private fun displayStories() {
        val userStory = stories[iterator].second
        val items = ArrayList<StoryItem>()
        for (story in userStory) {
            // Any type other than exactly "Video", including null, is treated as an image.
            val item = if (story.type != "Video") {
                StoryItem.RemoteImage(story.imageUrl, 5, story.storyUrl)
            } else {
                StoryItem.Video(story.playUrl, story.thumbnail,story.storyUrl)
            }
            items.add(item)
        }
        try {

            story = InstaStorySliderFb(
                container, items, lifecycle,
                object : StoryCallbackFb {
                    // Swipe back. The container is cleared first, then at the first owner the
                    // screen exits; otherwise the previous owner is shown. For example, iterator 0
                    // calls onExit, and iterator 2 shows owner 1.
                    override fun rightSwipe() {
                        container.removeAllViews()
                        stories.listIterator(iterator)
                        if (allowSwipe.get()) {
                            allowSwipe.set(false)

                            if (iterator == 0) {
                                try {
                                    onExit()
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                try {
                                    // The gate is reopened before the slider is rebuilt, so the
                                    // new slider handles swipes.
                                    allowSwipe.set(true)
                                    previousStory()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                return
                            }
                        }
                    }

                    // Swipe forward. It mirrors rightSwipe, with the last owner as the exit point.
                    override fun leftSwipe() {
                        stories.listIterator(iterator)
                        container.removeAllViews()
                        // compareAndSet(false, false) succeeds only when the value is already
                        // false, so this just checks whether swiping has been turned off without
                        // changing it.
                        if (allowSwipe.compareAndSet(false, false) ) {
                            return
                        }
                        allowSwipe.set(false)

                        // Example with 3 owners: iterator 2 calls onExit, and iterator 1 moves on
                        // to owner 2.
                        if (iterator == stories.size - 1) {
                            try {
                                Log.d(TAG, "leftSwipe: finish activity ")
                                onExit()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                allowSwipe.set(true)
                                Log.d(TAG, "leftSwipe: next story ")
                                nextStory()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return
                        }

                    }

                    // Turns swiping off before leaving, so a late swipe callback cannot start a
                    // second exit.
                    override fun done() {
                        try {
                            allowSwipe.set(false)
                            onExit()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                    }
                })
        } catch (e: Exception) {
            Log.d(TAG, "displayStories: ${e.printStackTrace()}")
            e.printStackTrace()
        }

        try {
            // The safe call skips start when story is still null.
            story?.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * There is no bounds check here; leftSwipe only calls this when iterator < stories.size - 1.
     */
    fun nextStory() {
        iterator++
        sendNextStory()
    }

    /**
     * rightSwipe only calls this when iterator is not 0, so the index never drops below 0.
     */
    fun previousStory() {
        iterator--
        sendNextStory()
    }

    /**
     * Rebuilds the slider for the current iterator at once, and updates the header after 500 ms.
     * The delayed task reads iterator when it runs, so a quick second swipe shows the latest
     * owner.
     */
    private fun sendNextStory() {

        //updating user details in the top card view
        val handler = Handler()
        // Handler() binds to the looper of the calling thread.
        handler.postDelayed(Runnable {
            // The screen may be gone, or the owner may have no live story left, by then.
            if (view == null || iterator >= stories.size) return@Runnable
            // findViewById returns null when the layout lacks the id, so the header is only
            // updated where the views exist.
            if (requireView().findViewById<CircleImageView>(R.id.instaProfileImage) != null) {
                Glide.with(requireContext()).load(stories[iterator].second[0].ownerPic)
                    .into(requireView().findViewById<CircleImageView>(R.id.instaProfileImage))


            }
            if (requireView().findViewById<TextView>(R.id.tvUserName) != null) {
                requireView().findViewById<TextView>(R.id.tvUserName).text =
                    stories[iterator].second[0].ownerName
            }
        }, 500)

        displayStories()
    }

    override fun onDestroy() {
        super.onDestroy()
        // commitAllowingStateLoss does not throw when the activity's state has already been saved.
        requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onPause() {
        // Pausing here and setting isShareClicked makes the next onResume restart playback;
        // isRepost is reset so a later share starts from a neutral state.
        super.onPause()
        if (story != null) {
            isShareClicked = true
            isRepost = false
            story!!.setPause(true)
        }
    }

    override fun onResume() {
        // Playback restarts for two reasons: a share or pause set isShareClicked, or the "Show"
        // dialog button set shouldResume. Both flags are cleared so the restart happens once.
        super.onResume()
        try {
            if (view == null) {
                return
            }
            if (isShareClicked) {
                isShareClicked = false
                // story!! throws when a flag is set but no slider exists; the outer catch absorbs
                // it.
                story!!.resume()
                story!!.setPause(false)
            }
            if (shouldResume) {
                shouldResume = false
                story!!.setPause(false)
            }
            // The root view must be focusable in touch mode and hold focus, or its key listener
            // never receives the back key.
            requireView().isFocusableInTouchMode = true
            requireView().requestFocus()
            requireView().setOnKeyListener(

                View.OnKeyListener { _, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        // With an ad ready, the back press only shows the ad and is consumed.
                        if (mInterstitialAd != null) {
                            mInterstitialAd!!.show(requireActivity())
                        } else {
                            if (activity != null) {
                                requireActivity().onBackPressed()
                                return@OnKeyListener true
                            }
                        }
                        return@OnKeyListener true
                    }
                    false
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addAnalytics(event: String, bundle: Bundle, firebaseOnly: Boolean) {
        // Forwards to AnalyticsProvider; firebaseOnly is passed through unchanged.
        AnalyticsProvider.logEvent(event, bundle, firebaseOnly)
    }

    /**
     * Saves or shares the media at path. storyUrl is the key for finding an earlier save, and
     * isShared selects share or repost instead of save. It returns early whenever the fragment is
     * detached. It picks a time-based file name, checks the posts table, and then downloads into
     * Constant.DOWNLOAD_PATH or reuses the file saved before.
     */
    fun downloadFiles(path: String, isShared: Boolean, storyUrl: String) {
        try {
            if (activity == null || context == null) {
                return
            }

            if (!isAdded) {
                return
            }

            bundle = Bundle()
            bundle.putString("save_direct", "direct saving from post")
            // firebaseAnalytics is lateinit. If the setup has not assigned it yet, this throws,
            // and the catch below resumes the story and returns.
            firebaseAnalytics.logEvent("Save_Post", bundle)

            if (activity == null) {
                return
            }
            if (!isAdded) {
                return
            }
        } catch (e: java.lang.Exception) {
            Log.d(TAG, "downloadFiles: ${e.localizedMessage}")
            story!!.resume()
            return
        }
        var fileName = ""
        try {
            // Any URL containing ".mp4", even in its query string, is saved as "<current
            // millis>.mp4"; every other URL is saved as "<current millis>.jpg".
            if (path.contains(".mp4")) {
                fileName = System.currentTimeMillis().toString() + ".mp4"
                bundle = Bundle()
                bundle.putString("save_type", "video")
                firebaseAnalytics.logEvent("Save_Post", bundle)
            } else {
                fileName = System.currentTimeMillis().toString() + ".jpg"
                val imageBundle = Bundle()
                imageBundle.putString("save_type", "image")
                firebaseAnalytics.logEvent("Save_Post", imageBundle)
            }
            if (activity == null) {
                return
            }
            if (!isAdded) {
                return
            }
        } catch (e: java.lang.Exception) {
            try {
                Toast.makeText(requireContext(), getString(R.string.error_downloading), Toast.LENGTH_SHORT).show()
                story!!.resume()
            } catch (e2: java.lang.Exception) {
                return
            }
            return
        }
        try {
            story?.setPause(true)
            // The lookup runs on the calling thread. A null result means this story URL was never
            // saved, so it is downloaded now.
            val postByURL : Post? = postsDb.postsDao().getPostByURL(storyUrl)
            if (postByURL == null) {
                // The file is written to Constant.DOWNLOAD_PATH + fileName; the start and progress
                // listeners do nothing.
                PRDownloader.download(
                    path,
                    Constant.DOWNLOAD_PATH,
                    fileName
                )
                    .build()
                    .setOnStartOrResumeListener {

                    }
                    .setOnProgressListener {

                    }.start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            try {
                                Log.d(TAG, "onDownloadComplete: value for shared $isShared")
                                // On the save path, DownloadCompleteRunnable runs on the UI thread
                                // with this fragment, the source path and the file name.
                                if (!isShared) {
                                    requireActivity().runOnUiThread(
                                        DownloadCompleteRunnable(
                                            this@StorySliderFragmentFb,
                                            path,
                                            fileName
                                        )
                                    )
                                } else {
                                    // Repost path. If the Facebook app has a launch intent, the
                                    // file is inserted into the MediaStore and its content URI is
                                    // sent through a chooser.
                                    if (isRepost) {
                                        val launchIntentForPackage =
                                            requireActivity().packageManager.getLaunchIntentForPackage(
                                                "com.facebook.katana"
                                            )
                                        try {
                                            if (launchIntentForPackage != null) {
                                                val returnUri =
                                                    MediaShareUtils.insertMediaToMediaStore(
                                                        requireContext().contentResolver,
                                                        File(Constant.DOWNLOAD_PATH + fileName)
                                                    )
                                                val intent =
                                                    Intent("com.facebook.stories.ADD_TO_STORY")
                                                intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", FACEBOOK_APP_ID)
                                                // setFlags replaces all flags with the read grant,
                                                // so the receiving app can open the content URI.
                                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                                intent.action = Intent.ACTION_SEND
                                                intent.putExtra(Intent.EXTRA_STREAM, returnUri)
                                                intent.setType("video/*")
                                                startActivity(Intent.createChooser(intent, "Share"))
                                            } else {
                                                Log.e(TAG, "repost: ")
                                                val intent = Intent(Intent.ACTION_VIEW)
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                intent.data = Uri.parse("market://details?id=com.facebook.katana")
                                                startActivity(intent)
                                            }
                                            // The return keeps the general share below from also
                                            // running after a repost.
                                            return
                                        } catch (e2: java.lang.Exception) {
                                            try {
                                                Log.e(TAG, "repost: " + e2.message)
                                                val intent = Intent(Intent.ACTION_VIEW)
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                intent.data = Uri.parse("market://details?id=com.facebook.katana")
                                                startActivity(intent)
                                            } catch (e3: java.lang.Exception) {
                                                e3.printStackTrace()
                                            }
                                            return
                                        }

                                    }
                                    try {
                                        val shareUri = MediaShareUtils.insertMediaToMediaStore(
                                            requireContext().contentResolver,
                                            File(Constant.DOWNLOAD_PATH + fileName)
                                        )

                                        val shareIntent = Intent()
                                        shareIntent.action = Intent.ACTION_SEND
                                        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri)
                                        shareIntent.type = "video/*"
                                        shareIntent.putExtra(
                                            Intent.EXTRA_TEXT,
                                            getString(R.string.share_text)
                                        )
                                        startActivity(Intent.createChooser(shareIntent, "Share "))
                                    } catch (e2: java.lang.Exception) {
                                        try {
                                            Toast.makeText(
                                                requireContext(),
                                                getString(R.string.unable_to_share),
                                                Toast.LENGTH_LONG
                                            ).show()
                                        } catch (e3: java.lang.Exception) {
                                            e3.printStackTrace()
                                        }
                                    }
                                }
                            } catch (ex: java.lang.Exception) {
                                ex.printStackTrace()
                            }
                        }

                        // On error a failure message is shown and the story plays again, as
                        // long as the fragment stays attached.
                        override fun onError(error: com.downloader.Error?) {
                            if (activity == null) {
                                return
                            }
                            if (!isAdded) {
                                return
                            }
                            try {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.failed_to_download),
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Playback is unpaused so the slider continues after the failed
                                // download.
                                story?.setPause(false)
                            } catch (exception: java.lang.Exception) {
                                try {
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.failed_to_download),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    story?.setPause(false)
                                } catch (ignored: java.lang.Exception) {
                                }
                            }
                        }
                    })
            } else {
                // The story was saved before. For a save, a dialog offers Yes (download again), No
                // (keep playing) or Show (open the saved post).
                if (!isShared) {
                        val mAlertView: View = LayoutInflater.from(context).inflate(R.layout.already_downloaded_confirmation, null)
                        sharedPrefUtil = SharedPrefUtil.getInstance()!!
                        // In night mode the dialog gets the dark background and light text
                        // colours.
                        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                                mAlertView.findViewById<RelativeLayout>(R.id.downloaded_layout).setBackgroundColorResource(R.color.dark_mode_color)
                                mAlertView.findViewById<TextView>(R.id.text1_downloaded).setTextColorResource(R.color.white)
                                mAlertView.findViewById<TextView>(R.id.text2_downloaded).setTextColorResource(R.color.tools_text_dark)
                            }
                        val alertNotDownloadedDialog =
                            AlertDialog.Builder(context).create()
                        alertNotDownloadedDialog.setView(mAlertView)
                        // Cancelling the dialog resumes playback and clears shouldResume.
                        alertNotDownloadedDialog.setOnCancelListener(object : DialogInterface.OnCancelListener {
                            override fun onCancel(p0: DialogInterface?) {
                                story!!.setPause(false)
                                shouldResume = false
                            }

                        })
                    // Yes downloads again under the new time-based name, so the earlier file is
                    // kept. StorySliderDownloadListener handles completion.
                    mAlertView.findViewById<TextView>(R.id.yes).setOnClickListener {
                            PRDownloader.download(path, Constant.DOWNLOAD_PATH, fileName).build()
                                .setOnStartOrResumeListener {
                                }
                                .setOnProgressListener {
                                }.start(StorySliderDownloadListener(this, isShared, path, fileName, storyUrl))
                        alertNotDownloadedDialog.dismiss()
                        }
                    mAlertView.findViewById<TextView>(R.id.no).setOnClickListener {
                            // No keeps the earlier file and lets the story play on.
                            story?.setPause(false)
                            alertNotDownloadedDialog.dismiss()
                        }
                    // Show opens the saved post. shouldResume makes onResume unpause the slider on
                    // return.
                    mAlertView.findViewById<TextView>(R.id.show).setOnClickListener{
                            val intent = Intent(
                                requireActivity(),
                                ViewPostActivity::class.java
                            )
                            intent.putExtra("POST", postByURL)
                            requireActivity().startActivity(intent)
                            shouldResume = true
                            alertNotDownloadedDialog.dismiss()
                        }
                    alertNotDownloadedDialog.show()
                } else {
                    // For a share or repost of a saved story, nothing is downloaded and the first
                    // stored local path is reused. An empty localPaths list throws here, and the
                    // outer catch shows the error toast.
                    story?.setPause(true)
                    fileName = postByURL.localPaths[0]
                    if (isRepost) {
                        val launchIntentForPackage =
                            requireActivity().packageManager
                                .getLaunchIntentForPackage(
                                    "com.facebook.katana"
                                )
                        try {
                            // It matches the repost branch of the download listener, but works on
                            // the file that already exists.
                            if (launchIntentForPackage != null) {
                                val returnUri =
                                    MediaShareUtils.insertMediaToMediaStore(
                                        requireContext().contentResolver,
                                        File(Constant.DOWNLOAD_PATH + fileName)
                                    )
                                val intent =
                                    Intent("com.facebook.stories.ADD_TO_STORY")
                                intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", FACEBOOK_APP_ID)
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                intent.action = Intent.ACTION_SEND
                                intent.putExtra(Intent.EXTRA_STREAM, returnUri)
                                intent.setType("video/*")
                                startActivity(
                                    Intent.createChooser(
                                        intent, "Share"
                                    )
                                )
                            } else {
                                Log.e(TAG, "repost: ")
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.data = Uri.parse("market://details?id=com.facebook.katana")
                                startActivity(intent)
                            }
                            return
                        } catch (e10: java.lang.Exception) {
                            Log.e(TAG, "repost: " + e10.message)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.data = Uri.parse("market://details?id=com.facebook.katana")
                            startActivity(intent)
                            return
                        }
                    }
                    // Plain share of the existing file; if it fails, only a toast is shown.
                    try {
                        val shareUri = MediaShareUtils.insertMediaToMediaStore(
                            requireContext().contentResolver,
                            File(Constant.DOWNLOAD_PATH + fileName)
                        )
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri)
                        shareIntent.type = "video/*"
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            getString(R.string.share_text)
                        )
                        startActivity(Intent.createChooser(shareIntent, "Share"))
                    } catch (e10: java.lang.Exception) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.unable_to_share),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        } catch (exception: java.lang.Exception) {
            // Any failure in the lookup or the download setup shows an error toast and resumes the
            // slider.
            try {
                Toast.makeText(requireContext(), getString(R.string.error_downloading), Toast.LENGTH_SHORT).show()
                story!!.resume()
            } catch (ignored: java.lang.Exception) {
            }
        }
    }

    /**
     * Shows a success snackbar above the bottom tray while the fragment is attached. Its Open
     * action shows the current post in ViewPostActivity.
     */
    fun showDownloadedSnackbar() {
        if (activity == null || !isAdded) {
            return
        }
        val snackbar =
            Snackbar.make(requireView(), getString(R.string.story_downloaded_successfully), Snackbar.LENGTH_LONG)
        snackbar.setAnchorView(requireView().findViewById<LinearLayout>(R.id.bottomTray))
        snackbar.setAction("Open") {
            val intent = Intent(activity, ViewPostActivity::class.java)
            intent.putExtra("POST", post)
            activity!!.startActivity(intent)
        }.show()
    }

    /**
     * Loads the image with Picasso, writes it to a cache JPEG through getBitmapFromView, then
     * shares it or posts it as a Facebook story depending on isRepost.
     */
    fun shareImageFromURI(url: String?) {
        Picasso.get().load(url).into(object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                if (!isRepost) {
                    val share = Intent(Intent.ACTION_SEND)
                    // The share sheet receives a FileProvider content URI to the cached JPEG, plus
                    // the app's share text.
                    share.type = "image/jpeg"
                    val bmpUri: Uri? = getBitmapFromView(bitmap)
                    share.putExtra(Intent.EXTRA_STREAM, bmpUri)
                    share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text))
                    startActivity(Intent.createChooser(share, getString(R.string.share_with)))
                } else {
                    // Repost goes straight to the Facebook package through setPackage, so no
                    // chooser is shown. Without that app, its store page is opened.
                    val launchIntentForPackage: Intent? = requireActivity().packageManager.getLaunchIntentForPackage("com.facebook.katana")
                    try {
                        if (launchIntentForPackage != null) {
                            val intent = Intent("com.facebook.stories.ADD_TO_STORY")
                            intent.action = Intent.ACTION_SEND
                            intent.setPackage("com.facebook.katana")
                            intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", FACEBOOK_APP_ID)
                            intent.putExtra(Intent.EXTRA_STREAM, getBitmapFromView(bitmap))
                            intent.setType("image/*")
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            startActivityForResult(intent, 0)
                        } else {
                            Log.e(TAG, "repost: ")
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.data = Uri.parse("market://details?id=com.facebook.katana")
                            val hostActivity: Activity? = activity
                            hostActivity?.startActivityForResult(intent, 0)
                        }
                    } catch (e: java.lang.Exception) {
                        Log.e(TAG, "repost: " + e.message)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.data = Uri.parse("market://details?id=com.facebook.katana")
                        startActivity(intent)
                    }
                }
            }

            // A failed image load does nothing, so no message is shown and no share happens.
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        })
    }

    /**
     * Joins Constant.DOWNLOAD_PATH to each name in post.localPaths and asks MediaScanner to index
     * the files. For example, localPaths ["a.jpg"] gives DOWNLOAD_PATH + "a.jpg", so DOWNLOAD_PATH
     * must end with a separator.
     */
    fun updateGallery() {
        try {
            val storagePaths = ArrayList<String>()
            for (fileName in post.localPaths) {
                storagePaths.add(Constant.DOWNLOAD_PATH + fileName)
            }
            MediaScanner.scanFiles(storagePaths.toTypedArray<String>())
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Compresses the bitmap as a quality-90 JPEG into the external cache under a current-millis
     * name, and returns a FileProvider content URI for that file. It returns null when anything
     * throws, and a null bitmap leaves an empty file.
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
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws and null is returned.
            bmpUri = FileProvider.getUriForFile(
                requireContext(),
                "story.reels.downloader.video.easyfile.fileprovider",
                file
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return bmpUri
    }

    /**
     * Builds the ContentValues for a MediaStore row describing the file parent/fileName. A name
     * containing ".jpg" gets an image MIME type and orientation 0; any other name gets video/mp4.
     */
    fun getImageContentForAndroidQ(
        parent: File,
        fileName: String,
        activity: Activity
    ): ContentValues {
        val timestamp = System.currentTimeMillis()
        val values: ContentValues
        if (fileName.contains(".jpg")) {
            Log.e(TAG, "onPostExecute: IMG")

            values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, activity.getString(R.string.app_name))
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.DESCRIPTION, "")
            values.put(MediaStore.Images.Media.DATE_ADDED, timestamp)
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpg")
            values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0)
            // The bucket id is the hash of the lowercased parent path, and the bucket name is the
            // lowercased folder name, so files in the same folder share a bucket.
            values.put(
                MediaStore.Images.ImageColumns.BUCKET_ID,
                parent.toString().lowercase(Locale.getDefault()).hashCode()
            )
            values.put(
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                parent.name.lowercase(Locale.getDefault())
            )
            // The size is read when this runs, and File.length gives 0 for a file that does not
            // exist yet.
            values.put("_size", File(parent, fileName).length())
            values.put("_data", File(parent, fileName).absolutePath)

        } else {
            values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, activity.getString(R.string.app_name))
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.DESCRIPTION, "")
            values.put(MediaStore.Images.Media.DATE_ADDED, timestamp)
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "video/mp4")
            values.put(
                MediaStore.Images.ImageColumns.BUCKET_ID,
                parent.toString().lowercase(Locale.getDefault()).hashCode()
            )
            values.put(
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                parent.name.lowercase(Locale.getDefault())
            )
            values.put("_size", File(parent, fileName).length())
            values.put("_data", File(parent, fileName).absolutePath)
        }
        return values;
    }
}
