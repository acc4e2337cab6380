/*
 * Shows a full-screen, vertically paged feed of video templates and lets the user share, save or
 * "use" the one on screen. The feed starts from the list and position passed in the intent, and
 * more pages are fetched from the server as the user scrolls. Use Now either opens
 * VideoEditorActivity on an already extracted template folder, or downloads the template zip under
 * a progress dialog, unzips it beside itself and then opens the editor. Interstitial and native
 * ads come from one of two ad SDKs, chosen by BuildConfig.USE_ADMOST, and the "SHOW_ADS"
 * preference gates the native slots. The views must be bound in onCreate before any listener runs,
 * and the download manager only exists after the first onResume.
 */
package elrerex.storymaker

import admost.sdk.AdMostInterstitial
import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostAdListener
import admost.sdk.listener.AdMostViewListener
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.webkit.URLUtil
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.airbnb.lottie.LottieAnimationView
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.clevertap.android.sdk.CleverTapAPI
import com.coolerfall.download.DownloadCallback
import com.coolerfall.download.DownloadManager
import com.coolerfall.download.DownloadRequest
import com.coolerfall.download.OkHttpDownloader
import com.coolerfall.download.Priority
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.gson.JsonObject
import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.utils.BaseSplitActivity
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import elrerex.storymaker.adapter.VideoAdapter
import elrerex.storymaker.adapter.VideoPlayerRecyclerAdapter
import elrerex.storymaker.custom.VideoPlayerRecyclerView
import elrerex.storymaker.download.Utils
import elrerex.storymaker.model.Video
import elrerex.storymaker.model.VideoResponse
import elrerex.storymaker.retrofit.APIClientSwag
import elrerex.storymaker.utils.AdConstants
import elrerex.storymaker.utils.AdMostStatics
import elrerex.storymaker.utils.DownloadVideo
import elrerex.storymaker.utils.SharedPrefUtil
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the scroll listener of its own VideoPlayerRecyclerView, so paging, swipe-up hints and
 * interstitial requests from the list call back into this activity.
 */
@Suppress("DEPRECATION", "DEPRECATED_IDENTITY_EQUALS", "BOUNDS_NOT_ALLOWED_IF_BOUNDED_BY_TYPE_PARAMETER")
class VideoPreviewActivity : BaseSplitActivity(), VideoPlayerRecyclerView.ScrollLoadingListener {
    /**
     * With the PagerSnapHelper from initRecyclerView one item fills the screen, so
     * findFirstVisibleItemPosition on this view's layout manager is how every action finds the
     * shown template.
     */
    var mRecyclerView: VideoPlayerRecyclerView? = null
    /**
     * Built in initRecyclerView over nonNullVideoModels. loadMoreData notifies it after appending.
     */
    var adapter: VideoPlayerRecyclerAdapter? = null
    /**
     * This same list instance is given to both the recycler view and the adapter, so appending to
     * it in loadMoreData is seen by both. Positions in it are not positions in the intent's list,
     * because items before the start position and items without thumb or link are skipped.
     */
    var nonNullVideoModels = ArrayList<Video?>()
    private var animationView: LottieAnimationView? = null
    private var adView: AdView? = null
    private var download: ImageView? = null
    private var share: ImageView? = null
    private var useNow: ImageView? = null
    private var createVideo: Button? = null
    var imageButton1: Button? = null
    var imageView: ImageView? = null
    var vName: TextView? = null
    var exoPlayerVideoDetail: PlayerView? = null
    var layoutTryAgain: LinearLayout? = null
    private var progressBarExoplayer: ProgressBar? = null
    var btnTryAgain: TextView? = null
    /**
     * Holds this activity itself, set in onCreate and used where a Context or Activity is needed
     * inside listeners.
     */
    private var context: Activity? = null
    var mInterstitialAd: InterstitialAd? = null
    private var simpleExoPlayer: SimpleExoPlayer? = null
    var nativeAd: UnifiedNativeAd? = null
    var ad: AdMostView? = null
    var interstitialAdMost: AdMostInterstitial? = null
    /**
     * Lazy, so the shared instance is fetched on first use; onCreate calls init on it before any
     * preference is read.
     */
    private val sharedPrefUtil: SharedPrefUtil by lazy {
        SharedPrefUtil.getInstance()!!
    }
    private var cleverTapAPI: CleverTapAPI? = null
    /**
     * Starts a fresh interstitial load. The AdMost branch builds a new AdMostInterstitial on each
     * call, while getAdMostInterstitial reuses the existing one. Both dismissal paths call back
     * here, so each closed ad queues the next one.
     */
    fun requestNewInterstitial() {
        Log.d("isAdDelayedToShow", "requesting ad")
        if (BuildConfig.USE_ADMOST){
            val adMostAdListener: AdMostAdListener = object : AdMostAdListener {
                override fun onShown(s: String) {

                }

                override fun onFail(i: Int) {

                }

                override fun onClicked(s: String) {

                }

                override fun onReady(s: String, i: Int) {

                }

                override fun onStatusChanged(i: Int) {

                }

                // After the full-screen ad closes, the feed player is resumed before the next ad
                // is requested.
                override fun onDismiss(s: String) {
                    if (mRecyclerView != null)
                        mRecyclerView?.resumePlayer()
                    requestNewInterstitial()
                }

                override fun onComplete(s: String) {
                }
            }
            interstitialAdMost = AdMostInterstitial(this, AdMostStatics.getAdId(AdMostStatics.ADZONES.INTERSTITIAL), adMostAdListener)
            interstitialAdMost?.refreshAd(false)
        }
        else {
            loadResumeInterstitial()
        }
    }

    /**
     * Turns clicks on the create_video button on or off. A missing view only prints the stack
     * trace.
     */
    fun handleClick(clickable: Boolean) {
        try {
            imageButton1!!.isClickable = clickable
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts or resumes the detail player by setting playWhenReady. It needs initializePlayer to
     * have run first.
     */
    fun startPlayer() {
        simpleExoPlayer!!.playWhenReady = true
        @Player.State val state = simpleExoPlayer!!.playbackState
    }

    /**
     * The download progress dialog from setDownloadDialog. Its showing state is read as "a
     * download is in progress" by onBackPressed, onResume and downloadFile.
     */
    var dialog: Dialog? = null
    /**
     * Created lazily in onResume and released in onDestroy.
     */
    private var downloadManager: DownloadManager? = null
    var e = false
    /**
     * Queues the template zip for download into stringPath, which Use Now places inside the
     * template's own folder, and shows the progress dialog. Progress, failure and success come
     * back through DownloadVideoCall.
     */
    fun downloadFile(downloadUrl: String?, stringPath: String?) {
        try {
            // The dialog is shown only if it is not up already, so a second tap does not show it
            // twice.
            if (!dialog!!.isShowing) dialog!!.show()
            e = true
            // Queues up to 5 retries two seconds apart, with a progress callback every second. The
            // returned id is kept so the cancel card and onBackPressed can stop this download.
            val downloadId = downloadManager?.add(
                DownloadRequest.Builder()
                    .url(downloadUrl)
                    .retryTime(5)
                    .retryInterval(2, TimeUnit.SECONDS)
                    .progressInterval(1, TimeUnit.SECONDS)
                    .priority(Priority.HIGH)
                    .allowedNetworkTypes(1)
                    .destinationFilePath(stringPath)
                    .downloadCallback(DownloadVideoCall())
                    .build()
            )
            fileDownloadingId = downloadId!!
        } catch (ex: Exception) {
            Log.e("VideoPreview", "CHECK", ex)
            // Any exception while queueing deletes the template folder, the parent of the zip
            // path, so the next Use Now tap starts over.
            stringPath?.let { deleteRecursive(File(it).parentFile!!) }
        }
    }

    /**
     * Id of the latest queued download. It stays 0 until the first download is queued.
     */
    private var fileDownloadingId = 0
    /**
     * Receives the manager's callbacks for the template download and drives the dialog's progress
     * bar, cleanup and extraction.
     */
    inner class DownloadVideoCall : DownloadCallback {
        override fun onStart(downloadId: Int, totalBytes: Long) {

        }

        /**
         * Progress is an integer percentage computed in Long. For example, 512 of 2048 bytes gives
         * 51200 / 2048 = 25.
         */
        override fun onProgress(downloadId: Int, bytesWritten: Long, totalBytes: Long) {
            val progress = ((bytesWritten * 100) / totalBytes)
            // At exactly 100 the bar is not updated and keeps its last value until unzip dismisses
            // the dialog.
            if (progress != 100L) {
                squareProgressBar!!.progress = progress.toInt()
            }
        }

        /**
         * Closes the dialog, removes the shown template's folder so the next attempt downloads
         * again, and tells the user.
         */
        override fun onFailure(downloadId: Int, statusCode: Int, errMsg: String?) {
            if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
            val shown = (mRecyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            deleteRecursive(File(this@VideoPreviewActivity.filesDir, nonNullVideoModels[shown]?.title))
            Toast.makeText(this@VideoPreviewActivity, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }

        /**
         * Extracts the zip into its own folder. On success, unzip also dismisses the dialog,
         * deletes the zip and opens the editor.
         */
        override fun onSuccess(downloadId: Int, filePath: String?) {
            try {
                // An IOException here, including a zip entry that points outside the folder,
                // dismisses the dialog, deletes the whole template folder and shows an error
                // toast.
                unzip(File(filePath), File(filePath).parentFile)
            } catch (e: IOException) {
                e.printStackTrace()
                if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
                deleteRecursive(File(filePath).parentFile!!)
                Toast.makeText(this@VideoPreviewActivity, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }
        }

        override fun onRetry(downloadId: Int) {

        }
    }

    var downloadUrl = ""
    var downloadFileName = ""
    /**
     * Progress bar inside the download dialog, bound in setDownloadDialog. It stays null if no
     * dialog was built.
     */
    var squareProgressBar: ProgressBar? = null
    /**
     * Builds a new ExoPlayer for the detail PlayerView and plays Utils.static_video_model_data's
     * link on loop. Data is read through the shared VideoCache so repeated plays can come from
     * disk. Nothing is prepared when that model or its link is empty.
     */
    fun initializePlayer() {
        simpleExoPlayer = SimpleExoPlayer.Builder(this).build()
        exoPlayerVideoDetail!!.player = simpleExoPlayer
        // Reads go to the cache first and fall back to the default HTTP source for cache misses.
        val mediaDataSourceFactory: DataSource.Factory = CacheDataSource.Factory()
            .setCache(VideoCache.getInstance(this))
            .setUpstreamDataSourceFactory(
                DefaultDataSourceFactory(
                    this, "MyVideoMakerApplication"))
        try {
            if (Utils.static_video_model_data != null) {
                if (!TextUtils.isEmpty(Utils.static_video_model_data!!.video_link)) {
                    val mediaSource = DefaultMediaSourceFactory(mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(Utils.static_video_model_data!!.video_link)))
                    simpleExoPlayer!!.prepare(mediaSource)
                    simpleExoPlayer!!.playWhenReady = true
                    simpleExoPlayer!!.repeatMode = Player.REPEAT_MODE_ALL
                    exoPlayerVideoDetail!!.hideController()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // The listener shows the try-again layout only for errors whose message contains "Unable
        // to connect", and shows the spinner only while the player is buffering.
        simpleExoPlayer!!.addListener(object : Player.Listener {
            override fun onPlayerError(error: ExoPlaybackException) {
                val msg = error.message
                if (msg != null) {
                    if (msg.contains("Unable to connect")) {
                        exoPlayerVideoDetail!!.hideController()
                        try {
                            layoutTryAgain!!.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // For example, STATE_BUFFERING shows the spinner and STATE_READY or STATE_ENDED hide
            // it. INVISIBLE keeps its place in the layout.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                progressBarExoplayer!!.visibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.INVISIBLE
            }
        })
    }

    /**
     * The banner slot is hidden first and shown again only when "SHOW_ADS" is true, so with the
     * preference unset no ad is loaded at all.
     */
    fun initializeAds() {
        findViewById<View>(R.id.ad_main).visibility = View.GONE
        if(!sharedPrefUtil.getBoolean("SHOW_ADS", false)) return
        findViewById<View>(R.id.ad_main).visibility = View.VISIBLE
        // The AdMost branch loads one interstitial and a 50-high native banner. The other branch
        // loads the resume interstitial, shows or requests an interstitial through
        // loadInterstitialAd, and loads a small native ad into the same slot.
        if (BuildConfig.USE_ADMOST) {
            getAdMostInterstitial()
            getNativeBannerAdMost(50, findViewById(R.id.ad_main))
        }
        else {
            loadResumeInterstitial()
            loadInterstitialAd()
            loadNativeAdSmall(lifecycle, findViewById<FrameLayout>(R.id.ad_main), AdConstants.getAdId(AdConstants.ADS.SM_PREVIEW_N))
        }
    }

    /**
     * Loads an interstitial through AdSdk. mInterstitialAd holds a loaded ad only until it is
     * shown or a load fails, and the show sites check it against null.
     */
    private fun loadResumeInterstitial() {
        AdSdk.loadInterstitialAd(AdConstants.getAdId(AdConstants.ADS.SM_PREVIEW_ACTION_I), object : InterstitialAdUtilLoadCallback {
            override fun onAdImpression() {
                super.onAdImpression()
            }

            // Both dismissal and failure to show resume the feed and start a new request, so a
            // ready ad is kept for the next action.
            override fun onAdDismissedFullScreenContent() {
                if (mRecyclerView != null)
                    mRecyclerView!!.resumePlayer()
                requestNewInterstitial()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError, interstitialAd: InterstitialAd?) {
                mInterstitialAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                if (mRecyclerView != null)
                    mRecyclerView!!.resumePlayer()
                requestNewInterstitial()
            }

            // Only a successful load makes mInterstitialAd non-null. onAdShowedFullScreenContent
            // clears it so the same ad is not shown twice.
            override fun onAdLoaded(interstitialAd: InterstitialAd?) {
                mInterstitialAd = interstitialAd
            }

            override fun onAdShowedFullScreenContent() {
                mInterstitialAd = null
            }
        })
    }

    /**
     * Loads an AdMost native ad into container and swaps it in when ready. One field holds the
     * view for both the screen slot and the dialog slot, so each call destroys the view made by
     * the previous call.
     */
    private fun getNativeBannerAdMost(height: Int, container: FrameLayout) {
        if (ad != null) ad!!.destroy()
        val viewBinder: AdMostViewBinder
        // The layout is picked from night mode and height. For example, night mode with height 50
        // gives ad_native_50_dark_sm, and day mode with height 250 gives ad_native_250_sm.
        val layoutId = if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) if (height == 250) R.layout.ad_native_250_dark_sm else R.layout.ad_native_50_dark_sm else if (height == 250) R.layout.ad_native_250_sm else R.layout.ad_native_50_sm
        // Only the 250-high binder maps a main image, and the 50-high layouts are bound without
        // one.
        viewBinder = if (height == 250) AdMostViewBinder.Builder(layoutId)
            .iconImageId(R.id.ad_app_icon)
            .titleId(story.reels.downloader.video.storymaker.R.id.ad_headline)
            .callToActionId(story.reels.downloader.video.storymaker.R.id.ad_call_to_action)
            .textId(story.reels.downloader.video.storymaker.R.id.ad_body)
            .attributionId(R.id.ad_attribution)
            .mainImageId(R.id.ad_image)
            .isRoundedMode(true)
            .build() else AdMostViewBinder.Builder(layoutId)
            .iconImageId(R.id.ad_app_icon)
            .titleId(story.reels.downloader.video.storymaker.R.id.ad_headline)
            .callToActionId(story.reels.downloader.video.storymaker.R.id.ad_call_to_action)
            .textId(story.reels.downloader.video.storymaker.R.id.ad_body)
            .attributionId(R.id.ad_attribution)
            .isRoundedMode(true)
            .build()
        // The container is cleared and made visible only when an ad is ready. A failure leaves
        // whatever it showed before.
        ad = AdMostView(this, AdMostStatics.getAdId(AdMostStatics.ADZONES.BANNER), object : AdMostViewListener {
            override fun onReady(network: String, ecpm: Int, adView: View) {
                container.removeAllViews()
                container.addView(adView)
                container.visibility = View.VISIBLE
            }

            override fun onClick(s: String) {

            }

            override fun onFail(i: Int) {

            }
        }, viewBinder)
        ad!!.load()
    }

    /**
     * Builds the AdMost interstitial and its listener once and reuses them. Every call then
     * refreshes the ad.
     */
    private fun getAdMostInterstitial() {
        if (interstitialAdMost == null) {
            val adMostAdListener: AdMostAdListener = object : AdMostAdListener {
                override fun onShown(s: String) {}
                override fun onFail(i: Int) {}
                override fun onClicked(s: String) {}
                override fun onReady(s: String, i: Int) {}
                override fun onStatusChanged(i: Int) {}
                override fun onDismiss(s: String) {
                    if (mRecyclerView != null) mRecyclerView?.resumePlayer()
                    requestNewInterstitial()
                }
                override fun onComplete(s: String) {}
            }
            interstitialAdMost = AdMostInterstitial(this, AdMostStatics.getAdId(AdMostStatics.ADZONES.INTERSTITIAL), adMostAdListener)
        }
        interstitialAdMost!!.refreshAd(false)
    }

    /**
     * Sets up a full-screen, screen-on window, binds views, starts ads, builds the download
     * dialog, wires the buttons and fills the feed. Each button handler reads the current page
     * from the recycler view at click time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_preview)
        context = this
        sharedPrefUtil.init(applicationContext)
        cleverTapAPI = CleverTapAPI.getDefaultInstance(applicationContext)
        // Views are bound before initializeAds and the listeners below, because all of them use
        // the fields set here.
        initView()
        initializeAds()
        imageView!!.setOnClickListener { onBackPressed() }
        // The dialog must exist before Use Now can call downloadFile, which shows it.
        setDownloadDialog()
        // Hides the error layout, shows the spinner and builds the detail player again.
        btnTryAgain!!.setOnClickListener {
            try {
                layoutTryAgain!!.visibility = View.GONE
                progressBarExoplayer!!.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
            initializePlayer()
        }
        // Use Now works on the template currently on screen and needs a connection. Whether the
        // editor opens now or after the download is decided by the existing comments below.
        useNow!!.setOnClickListener {
            try {
                val firstVisibleItemPosition = (mRecyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (SmUtils.isConnectingToInternet(this)) {
                    val split_from_zip: String?
                    val model = nonNullVideoModels[firstVisibleItemPosition]
                    val file = File(
                        this.filesDir, model?.title)
                    val video_model = nonNullVideoModels[firstVisibleItemPosition]
                    split_from_zip = video_model?.video_zip
                    // The template folder under filesDir named after the title acts as the ready
                    // marker. If it exists with content and no leftover zip, the editor opens with
                    // it directly. Otherwise it is recreated and the zip is downloaded into it as
                    // "<title>.zip".
                    if (file.exists() && !file.list().isNullOrEmpty() && file.list()!!.none { it.startsWith(model?.title + ".zip") }) {
                        val intent = Intent(context, VideoEditorActivity::class.java)
                        intent.putExtra("filepath", file.absolutePath)
                        intent.putExtra("name", getVideoTitle(nonNullVideoModels[firstVisibleItemPosition]))
                        startActivity(intent)
                    } else {
                        // After mkdirs, file.exists() is true for this title until the cancel card
                        // or a failed download or extraction deletes the folder.
                        deleteRecursive(file)
                        file.mkdirs()
                        downloadFile(split_from_zip, file.absolutePath + '/' + nonNullVideoModels[firstVisibleItemPosition]?.title + ".zip")
                    }
                    // The "Create" event is pushed whether the editor opened or a download
                    // started.
                    val map = HashMap<String, Any>()
                    map["action"] = "Create"
                    map["videoName"] = getVideoTitle(nonNullVideoModels[firstVisibleItemPosition])
                    // A missing "category" extra throws a NullPointerException here, which the
                    // catch below swallows, so no event is sent.
                    map["videoCategory"] = intent.getStringExtra("category")!!
                    cleverTapAPI!!.pushEvent("videoDetail", map)
                } else {
                    Toast.makeText(this, getString(R.string.no_internet_warning), Toast.LENGTH_LONG).show()
                }
            } catch (ex: NullPointerException) {
                ex.printStackTrace()
            }
        }
        // Share first shows an interstitial if one is ready, then passes the shown video's link to
        // DownloadVideo with the arguments 1, 1, 0, and logs a "Share" event.
        share!!.setOnClickListener { view: View? ->
            val position = (mRecyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Showing the ad does not wait for it to close; DownloadVideo starts right after show
            // is called.
            if (BuildConfig.USE_ADMOST==false) {
                if (mInterstitialAd != null) {
                    mInterstitialAd!!.show(this@VideoPreviewActivity)
                }
            }
            else {
                if (interstitialAdMost != null && interstitialAdMost!!.isLoaded)
                    interstitialAdMost!!.show()
            }
            try {
                DownloadVideo(context!!, nonNullVideoModels[position]?.video_link!!, 1, 1, 0)
                val map = HashMap<String, Any>()
                map["action"] = "Share"
                map["videoName"] = getVideoTitle(nonNullVideoModels[position])
                map["videoCategory"] = intent.getStringExtra("category")!!
                cleverTapAPI!!.pushEvent("videoDetail", map)
            } catch (ne: NullPointerException) {
                ne.printStackTrace()
            }
        }
        // Download looks for an earlier saved copy under Pictures/videomaker by the file name
        // guessed from the link. It shows an interstitial if ready in either case, then either
        // reports that the file exists or calls DownloadVideo with 0, 0, 0.
        download!!.setOnClickListener {
            try {
                val firstVisibleItemPosition = (mRecyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // URLUtil guesses a name from the link's last path segment. For example,
                // ".../clip.mp4" gives "clip.mp4".
                val filename = URLUtil.guessFileName(nonNullVideoModels[firstVisibleItemPosition]?.video_link, "", "video/*")
                val myDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/videomaker/"
                val file = File(myDir + filename)
                val video = file.exists()
                if (video) {
                    if (BuildConfig.USE_ADMOST) {
                        if (interstitialAdMost != null && interstitialAdMost!!.isLoaded)
                            interstitialAdMost!!.show()
                    }
                    else {
                        if (mInterstitialAd != null) {
                            mInterstitialAd!!.show(this@VideoPreviewActivity)
                        }
                    }
                    Toast.makeText(context, getString(R.string.post_downloaded_already), Toast.LENGTH_SHORT).show()
                } else {
                    if (BuildConfig.USE_ADMOST) {
                        if (interstitialAdMost != null && interstitialAdMost!!.isLoaded)
                            interstitialAdMost!!.show()
                    }
                    else {
                        if (mInterstitialAd != null) {
                            mInterstitialAd!!.show(this@VideoPreviewActivity)
                        }
                    }
                    DownloadVideo(context!!, nonNullVideoModels[firstVisibleItemPosition]?.video_link!!, 0, 0, 0)
                }
                // The "Download" event is pushed both when the file already existed and when a new
                // download started.
                val map = HashMap<String, Any>()
                map["action"] = "Download"
                map["videoName"] = getVideoTitle(nonNullVideoModels[firstVisibleItemPosition])
                map["videoCategory"] = intent.getStringExtra("category")!!
                cleverTapAPI!!.pushEvent("videoDetail", map)
            } catch (ne: NullPointerException) {
                // Only a NullPointerException, such as a missing link or category, reaches this
                // toast.
                ne.printStackTrace()
                Toast.makeText(context, getText(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }
        }
        initRecyclerView()
        requestNewInterstitial()
    }

    /**
     * Turns a template title into a display name. "birthday_party_12boo" trims to itself, loses
     * its digits ("birthday_party_boo"), swaps underscores for spaces ("birthday party boo"),
     * drops "boo" ("birthday party ") and capitalises its first letter ("Birthday party "). The
     * trimmed result then goes through VideoAdapter.removeLastChars with 1.
     */
    private fun getVideoTitle(mediaObject: Video?): String {
        return try {
            // A null model or title throws here on purpose, so the outer catch returns "default".
            var name = if (mediaObject != null && mediaObject.title != null) {
                mediaObject.title!!.trim()
                    .replace("[0-9]".toRegex(), "")
                    .replace("_", " ")
                    .replace("boo", "")
            } else {
                throw NullPointerException()
            }
            // If removeLastChars throws StringIndexOutOfBoundsException, title keeps this initial
            // value instead of falling back to "default".
            var title = ""
            try {
                // titlecase uses the device locale, so letter rules follow the user's language.
                name = name.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
                title = VideoAdapter.removeLastChars(
                    name.trim(), 1
                )
            } catch (ignored: StringIndexOutOfBoundsException) {
            }
            title
        } catch (ex: Exception) {
            ex.printStackTrace()
            "default"
        }
    }

    /**
     * Asks the server for one page of a category and appends the results to the shared list.
     */
    private fun loadMoreData(category: String, pageNo: Int) {
        // The request body carries the app id, the category and the page number.
        val `object` = JsonObject()
        `object`.addProperty("app", "story.reels.downloader.video")
        `object`.addProperty("cat", category)
        `object`.addProperty("page", pageNo)
        try {
            val listObservable = APIClientSwag.service.getCatVideo(`object`)
            listObservable?.enqueue(object : Callback<VideoResponse?> {
                override fun onResponse(call: Call<VideoResponse?>, response: Response<VideoResponse?>) {
                    if (response.isSuccessful && response.body() != null) {
                        val videoResponse: VideoResponse? = response.body()
                        // Items are appended in server order at the end of the list, so positions
                        // already on screen do not shift.
                        for (i in 0 until videoResponse?.msg?.size!!) {
                            nonNullVideoModels.add(videoResponse.msg!![i])
                        }
                        adapter?.notifyDataSetChanged()
                        // The loading flag is cleared on a successful response with a body, or on a
                        // network failure.
                        mRecyclerView?.setLoading(false)
                    } else {
                        Toast.makeText(this@VideoPreviewActivity, getString(R.string.no_video_found), Toast.LENGTH_SHORT).show()
                    }
                }

                // A network failure clears the loading flag so the list can ask for the same page
                // again.
                override fun onFailure(call: Call<VideoResponse?>, t: Throwable) {
                    mRecyclerView?.setLoading(false)
                    Toast.makeText(this@VideoPreviewActivity, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            })
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Called by the recycler view at the end of the list. The fetch is posted 100 ms later on the
     * main thread, and a missing or empty category falls back to "Latest".
     */
    override fun onScrollToEnd(pageNo: Int) {
        Handler(
            mainLooper
        ).postDelayed(
            {
                val category: String? = intent.getStringExtra("category")
                loadMoreData(if (category.isNullOrEmpty()) "Latest" else category, pageNo)
            },
            100L
        )
    }

    /**
     * Called by the list when an interstitial should be prepared again. It goes through each SDK's
     * own load path.
     */
    override fun loadInterstitialAgainAd() {
        if (BuildConfig.USE_ADMOST)
            getAdMostInterstitial()
        else
            requestNewInterstitial()
    }

    /**
     * Shows a ready interstitial right away. Otherwise it only starts a load, and nothing is shown
     * for this call.
     */
    override fun loadInterstitialAd() {
        if (BuildConfig.USE_ADMOST) {
            if (interstitialAdMost != null && interstitialAdMost!!.isLoaded) interstitialAdMost!!.show() else loadInterstitialAgainAd()
        }
        else {
            if (mInterstitialAd != null) {
                mInterstitialAd!!.show(this@VideoPreviewActivity)
            } else {
                loadInterstitialAgainAd()
            }
        }
    }

    /**
     * The value compared is View.VISIBLE, which is 0. Any other value pauses and hides the
     * swipe-up animation.
     */
    override fun toggleSwipeupAnimation(visibility: Int) {
        if (visibility == 0) {
            animationView!!.visibility = View.VISIBLE
            animationView!!.playAnimation()
        } else {
            animationView!!.pauseAnimation()
            animationView!!.visibility = View.GONE
        }
    }

    /**
     * Sets up the paged feed from the intent: the "mdata" list, the start "position" and the
     * "category", which must be present or the adapter line throws. Playback starts one second
     * later.
     */
    private fun initRecyclerView() {
        // PagerSnapHelper snaps so that one item fills the screen per swipe.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mRecyclerView)
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
        mRecyclerView?.layoutManager = layoutManager
        var videoList = ArrayList<Video?>()
        val receiver = intent
        videoList = receiver.getSerializableExtra("mdata") as ArrayList<Video?>
        val position = receiver.getIntExtra("position", 0)
        // Items are copied from the start position onward, so the tapped video comes first. Items
        // with a null thumb or link are skipped: with position 2 and item 3 lacking a thumb, the
        // list holds items 2 and 4.
        for (i in position until videoList.size) {
            if (videoList[i] != null && videoList[i]?.videoThumb != null && videoList[i]?.video_link != null) nonNullVideoModels.add(
                videoList[i])
        }
        // The same list instance goes to the recycler view and the adapter, so both see later
        // appends.
        mRecyclerView?.setMediaObjects(nonNullVideoModels)
        adapter = VideoPlayerRecyclerAdapter(
            nonNullVideoModels, initGlide(),
            receiver.getStringExtra("category")!!, this)
        mRecyclerView?.adapter = adapter
        // The one-second delay gives the first item time to be laid out before playVideo runs.
        Handler(Looper.getMainLooper()).postDelayed(
            { mRecyclerView?.playVideo(false) }, 1000L
        )
    }

    /**
     * Glide requests are bound to this activity's lifecycle, and the default options are applied
     * to every load.
     */
    private fun initGlide(): RequestManager {
        val options = RequestOptions()
        return Glide.with(this).setDefaultRequestOptions(options)
    }

    /**
     * The activity is finished first, then a download still running under the visible dialog is
     * cancelled by its id.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        try {
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    downloadManager?.cancel(fileDownloadingId)
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Binds the view fields and sets the title from the "name" extra. create_video is bound twice,
     * once as imageButton1 and once as createVideo.
     */
    private fun initView() {
        imageButton1 = findViewById<View>(R.id.create_video) as Button
        imageView = findViewById<View>(R.id.im_close) as ImageView
        vName = findViewById(R.id.video_name)
        exoPlayerVideoDetail = findViewById<View>(R.id.exo_player_video_detail) as PlayerView
        layoutTryAgain = findViewById<View>(R.id.layout_try_again) as LinearLayout
        progressBarExoplayer = findViewById<View>(R.id.progressBar_exoplayer) as ProgressBar
        btnTryAgain = findViewById<View>(R.id.btn_try_again) as TextView
        adView = findViewById(R.id.adView)
        createVideo = findViewById<View>(R.id.create_video) as Button
        useNow = findViewById<View>(R.id.useNow) as ImageView
        share = findViewById<View>(R.id.share) as ImageView
        download = findViewById<View>(R.id.download) as ImageView
        mRecyclerView = findViewById(R.id.recycler_view)
        animationView = findViewById(story.reels.downloader.video.storymaker.R.id.animationView)
        try {
            if (vName != null) {
                vName!!.text = intent.getStringExtra("name")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releases the banner, the feed player and the download manager before the base class tears
     * down.
     */
    override fun onDestroy() {
        adView?.destroy()
        mRecyclerView?.releasePlayer()
        downloadManager?.release()
        super.onDestroy()
    }

    /**
     * Releases the detail player when a new intent arrives. The feed is not rebuilt here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        simpleExoPlayer?.release()
    }

    /**
     * Pauses the feed's player, not the detail player.
     */
    override fun onPause() {
        mRecyclerView?.pausePlayer()
        super.onPause()
    }

    /**
     * Re-enables the create button on each return to the screen.
     */
    override fun onResume() {
        super.onResume()
        try {
            handleClick(true)
            if (dialog != null) {
                if (!dialog!!.isShowing && downloadManager == null) {
                    // The manager is built once, on the first resume where the dialog is not
                    // showing. A running download therefore keeps the manager that owns
                    // fileDownloadingId.
                    downloadManager = DownloadManager.Builder().context(this)
                        .downloader(
                            OkHttpDownloader.create(
                                OkHttpClient.Builder().build()
                            ))
                        .threadPoolSize(3)
                        .build()
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Extracts zipFile into targetDirectory entry by entry, creating folders as needed. Then it
     * dismisses the dialog, deletes the zip and opens the editor on the folder for the shown
     * template. Any IOException propagates to onSuccess, which cleans up.
     */
    @Throws(IOException::class)
    fun unzip(zipFile: File, targetDirectory: File) {
        val zis = ZipInputStream(
            BufferedInputStream(FileInputStream(zipFile))
        )
        try {
            var ze: ZipEntry? = null
            var count: Int
            // Each file is copied in chunks of up to 8192 bytes until read returns -1.
            val buffer = ByteArray(8192)
            val baseDir: File? = targetDirectory
            while (zis.nextEntry?.also { ze = it } != null) {
                // Entries resolve against targetDirectory, the folder holding the zip, which is
                // the folder the editor is opened with. The check appends File.separator so that a
                // sibling such as "files2" is not accepted as lying inside "files".
                val file = File(baseDir, ze!!.name)
                // reject entries that would be written outside the extraction directory
                if (baseDir != null && !file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) throw IOException("Zip entry outside target directory: " + ze!!.name)
                // A directory entry needs itself to exist, and a file entry needs its parent.
                // mkdirs fails only if the folder is still missing afterwards.
                val dir: File? = if (ze!!.isDirectory) file else file.parentFile
                if (!dir!!.isDirectory && !dir.mkdirs()) throw FileNotFoundException("Failed to ensure directory: " + dir.absolutePath)
                // Directory entries carry no data, so the loop moves on once the folder exists.
                if (ze!!.isDirectory) continue
                // An existing file with the same name is overwritten. The stream is closed in
                // finally, even when a read fails partway.
                val fout = FileOutputStream(file)
                try {
                    while (zis.read(buffer).also { count = it } != -1) fout.write(
                        buffer, 0, count)
                } finally {
                    fout.close()
                }
            }
            // Dismissing can throw if the dialog's window is gone. That is caught so extraction
            // still counts as done.
            try {
                if (dialog != null) {
                    if (dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                }
            } catch (ignored: IllegalArgumentException) {
                ignored.printStackTrace()
            } catch (ignored: NullPointerException) {
                ignored.printStackTrace()
            }
        } finally {
            zis.close()
        }
        // The zip is removed, and the editor opened, only after every entry was written. Any
        // IOException above skips both steps here.
        zipFile.delete()
        // The editor gets the title of the page shown now, which can differ from the downloaded
        // one if the user swiped during the download.
        val firstVisibleItemPosition = (mRecyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val intent = Intent(this, VideoEditorActivity::class.java)
        intent.putExtra("filepath", targetDirectory.absolutePath)
        intent.putExtra("name", getVideoTitle(nonNullVideoModels[firstVisibleItemPosition]))
        startActivity(intent)
    }

    public override fun onStart() {
        super.onStart()
    }

    public override fun onStop() {
        super.onStop()
    }

    /**
     * Stops the detail player by clearing playWhenReady. The player keeps its position and buffer.
     */
    fun pausePlayer() {
        simpleExoPlayer!!.playWhenReady = false
        @Player.State val state = simpleExoPlayer!!.playbackState
    }

    /**
     * Builds a full-screen, non-cancelable progress dialog, only when a static video model is set.
     * Without it, dialog stays null and downloadFile cannot show progress.
     */
    fun setDownloadDialog() {
        if (Utils.static_video_model_data != null) {
            dialog = Dialog(this)
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setContentView(R.layout.dialog_download_file)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Outside taps and the back key cannot close the dialog, so the cancel card is the
            // only way out during a download.
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(false)
            // The bar is reset to 0 once here. Later downloads start from whatever value the
            // previous one left.
            squareProgressBar = dialog!!.findViewById<View>(R.id.progress_download_video) as ProgressBar?
            if (squareProgressBar != null) {
                squareProgressBar!!.progress = 0
            }
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            val llCancel = dialog!!.findViewById<View>(R.id.ll_cancel_download) as CardView
            // Cancel closes the dialog and stops the download by its stored id.
            llCancel.setOnClickListener { v: View? ->
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                downloadManager?.cancel(fileDownloadingId)
                // Removing the folder makes the next Use Now tap download again instead of opening
                // the editor. It is the shown template's (the one Use Now downloads), not the one
                // tapped in the grid.
                val shown = (mRecyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                deleteRecursive(
                    File(File(this.filesDir,
                    nonNullVideoModels[shown]?.title).absolutePath))
            }
            // The dialog gets its own native ad slot, gated by the same "SHOW_ADS" preference.
            loadDialogAd(dialog!!)
        }
    }

    /**
     * Hides the dialog's ad slot unless ads are enabled, then fills it from the SDK chosen at
     * build time.
     */
    private fun loadDialogAd(dialog: Dialog) {
        val ad_container: FrameLayout = dialog.findViewById(R.id.fl_adplaceholder)
        ad_container.visibility = View.GONE
        if(!sharedPrefUtil.getBoolean("SHOW_ADS", false)) return
        ad_container.visibility = View.VISIBLE
        if (BuildConfig.USE_ADMOST) {
            getNativeBannerAdMost(50, ad_container)
        }
        else {
            loadNativeAdSmall(lifecycle, ad_container, AdConstants.getAdId(AdConstants.ADS.SM_PREVIEW_DIALOG_N))
        }
    }

    /**
     * Deletes depth-first, children before their folder, because File.delete does not remove a
     * folder that still has entries. A missing path is ignored.
     */
    fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) for (child in fileOrDirectory.listFiles()) deleteRecursive(
            child)
        fileOrDirectory.delete()
    }

    /**
     * Keeps one ExoPlayer SimpleCache for the whole process. ExoPlayer allows only one SimpleCache
     * per folder, so every player here must share this instance.
     */
    object VideoCache {
        /**
         * Created on the first getInstance call and never released here.
         */
        var sDownloadCache: SimpleCache? = null
        fun getInstance(context: Context): SimpleCache {
            // Cached media lives in cacheDir/exoCache. The least recently used entries are evicted
            // past 1024 * 1024 * 1024 = 1073741824 bytes, 1 GiB.
            if (sDownloadCache == null) sDownloadCache = SimpleCache(
                File(context.cacheDir, "exoCache"),
                LeastRecentlyUsedCacheEvictor((1024 * 1024 * 1024).toLong()))
            return sDownloadCache!!
        }
    }
}
