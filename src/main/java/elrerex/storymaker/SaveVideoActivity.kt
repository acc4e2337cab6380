/*
 * Shows the just-made video in a looping VideoView and offers ways to save it, share it or leave
 * the screen. onCreate binds the views through initView, reads the video path from the launching
 * intent and wires each button. The share buttons wrap that path in a FileProvider URI, and save
 * goes through downloadFile, which either copies a local file or queues a download on the
 * DownloadManager built in onResume. Every button action pushes a sharePage event using the shared
 * actionsMap. A rating card, driven by SessionManager flags, either leads into the in-app review
 * flow or is simply dismissed.
 */
package elrerex.storymaker

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.VideoView

import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider

import com.clevertap.android.sdk.CleverTapAPI
import com.coolerfall.download.DownloadCallback
import com.coolerfall.download.DownloadManager
import com.coolerfall.download.DownloadRequest
import com.coolerfall.download.OkHttpDownloader
import com.google.android.play.core.review.ReviewManagerFactory

import instagram.photo.video.downloader.repost.insta.collageHome.CollageHomeActivity
import instagram.photo.video.downloader.repost.insta.hashtags.HashtagHomeActivity
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.utils.BaseSplitActivity

import java.io.File

import elrerex.storymaker.download.Utils
import elrerex.storymaker.utils.SessionManager

/**
 * Holds one video path for its whole lifetime, and every listener reads videoUrl, so the path must
 * be set in onCreate before any click.
 */
class SaveVideoActivity : BaseSplitActivity() {
    var more: ImageView? = null
    /**
     * Stays empty when the activity is started without extras.
     */
    private var videoUrl: String = ""
    lateinit var back: ImageView
    lateinit var videoView: VideoView
    lateinit var playPuase: ImageView
    lateinit var rlPlaypause: RelativeLayout
    lateinit var facebook: ImageView
    lateinit var insta: ImageView
    lateinit var whatsapp: ImageView
    lateinit var save: ImageView
    /**
     * Assigned in onCreate after initView, and read later by the review callback to build a
     * SessionManager.
     */
    private lateinit var context: Activity
    /**
     * Created only in onResume, so a remote download in downloadFile relies on a resume having
     * happened first, and onDestroy checks isInitialized before releasing it.
     */
    private lateinit var downloadManager: DownloadManager
    /**
     * One map is reused for every analytics event, and each click overwrites its single action key
     * before the push.
     */
    private val actionsMap = HashMap<String, Any?>()
    private var cleverTapAPI: CleverTapAPI? = null
    lateinit var sessionManager: SessionManager
    lateinit var submit_rating: ImageButton
    lateinit var ratingBar: RatingBar
    lateinit var rateUsView: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved)
        // Must run before any listener is set, since those lateinit views are unassigned until
        // then.
        initView()
        context = this
        // Initialize the CleverTap SDK
        cleverTapAPI = CleverTapAPI.getDefaultInstance(applicationContext)
        sessionManager = SessionManager(this)

        // When extras are present, videourl must be among them, or the non-null assertion throws.
        if (intent.extras != null) videoUrl = intent.getStringExtra("videourl")!!

        back.setOnClickListener {
            onBackPressed()
        }
        val home_button = findViewById<CardView>(R.id.home);

        // The card is hidden when hideRating is set. Every submitted rating sets hideRating.
        if (sessionManager.getBooleanData("isAppRated") || sessionManager.getBooleanData("hideRating")) {
            // isAppRated alone never hides the card; only hideRating does, so both branches come
            // down to checking that one flag.
            if (sessionManager.getBooleanData("hideRating")) {
                rateUsView.visibility = View.GONE;
            } else {
                rateUsView.visibility = View.VISIBLE;
            }
        } else {
            rateUsView.visibility = View.VISIBLE;
        }


        home_button.setOnClickListener {

            // Both sides of each comparison are fixed literals, so this always resolves to
            // HomeActivity.
            var intent = Intent(
                this@SaveVideoActivity,
                if ("story" == "collage") {
                    CollageHomeActivity::class.java
                } else {
                    if ("story" != "hashtag") {
                        HomeActivity::class.java
                    } else {
                        HashtagHomeActivity::class.java
                    }
                }
            ).addFlags(32768)
            var secondintent = Intent(this, StoryMakerActivity::class.java)

            // The built stack puts the home screen underneath StoryMakerActivity, so backing out
            // of the maker lands on home.
            TaskStackBuilder.create(this)
                .addNextIntent(intent)
                .addNextIntent(secondintent)
                .startActivities()
            actionsMap.put("action", "home");
            cleverTapAPI!!.pushEvent("sharePage", actionsMap)
        }

        initVideo()
        whatsapp.setOnClickListener {
            SmUtils.shareImageVideoOnWhatsapp(this, videoUrl, true)
            actionsMap.put("action", "whatsapp");
            cleverTapAPI!!.pushEvent("sharePage", actionsMap)

        }

        save.setOnClickListener {
            try {
                // The title names the folder and file under filesDir, with the current time in
                // milliseconds as the fallback, also when static_video_model_data is null.
                val file: File = if (Utils.static_video_model_data?.title != null) {
                    File(filesDir, Utils.static_video_model_data!!.title)
                } else {
                    File(filesDir, System.currentTimeMillis().toString())
                }
                Utils.static_video_model_data?.video_zip
                // For example, a title of Beach gives filesDir/Beach/Beach.zip, and with no model
                // a time of 12345 gives filesDir/12345/12345.zip.
                downloadFile(
                    videoUrl,
                    file.absolutePath + "/" + (Utils.static_video_model_data?.title ?: file.name) + ".zip"
                )
                actionsMap.put("action", "save")
                cleverTapAPI!!.pushEvent("sharePage", actionsMap)

            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

        facebook.setOnClickListener {

            val shareintent = Intent(Intent.ACTION_SEND)
            shareintent.type = "video/*"

            // videoUrl is treated as a file path here, and getUriForFile throws
            // IllegalArgumentException if it lies outside the paths this authority declares.
            val videoURI = FileProvider.getUriForFile(
                applicationContext,
                "story.reels.downloader.video.easyfile.fileprovider",
                File(videoUrl)
            )

            shareintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareintent.putExtra(Intent.EXTRA_STREAM, videoURI)
            shareintent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share) + packageName)
            // The send intent is limited to the Facebook package, and the event is pushed only if
            // startActivity returns without throwing.
            shareintent.setPackage("com.facebook.katana")
            try {
                startActivity(Intent.createChooser(shareintent, "Share Video..."))
                actionsMap.put("action", "facebook")
                cleverTapAPI!!.pushEvent("sharePage", actionsMap)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                    this@SaveVideoActivity,
                    getString(R.string.facebook_not_found),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        insta.setOnClickListener {

            val shareintent = Intent(Intent.ACTION_SEND)
            shareintent.type = "video/*"

            val videoURI = FileProvider.getUriForFile(
                applicationContext,
                "story.reels.downloader.video.easyfile.fileprovider",
                File(videoUrl)
            )

            shareintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareintent.putExtra(Intent.EXTRA_STREAM, videoURI)
            shareintent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share) + packageName)
            // Follows the same flow as the Facebook button, limited to the Instagram package and
            // with its own missing-app message.
            shareintent.setPackage("com.instagram.android")
            try {
                startActivity(Intent.createChooser(shareintent, "Share Video..."))
                actionsMap.put("action", "instagram")
                cleverTapAPI!!.pushEvent("sharePage", actionsMap)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                    this@SaveVideoActivity,
                    getString(R.string.install_instagram),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        //share button
        more = findViewById(R.id.more)
        more?.setOnClickListener {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "video/*"
                // No package is set here, so the chooser lists every app that accepts a video, and
                // because getUriForFile sits inside the try, a bad path is only logged.
                val videoURI = FileProvider.getUriForFile(
                    applicationContext,
                    "story.reels.downloader.video.easyfile.fileprovider",
                    File(videoUrl)
                )

                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI)
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share) + packageName)
                startActivity(Intent.createChooser(shareIntent, "Share Your Video!"))
                actionsMap.put("action", "share icon")
                cleverTapAPI!!.pushEvent("sharePage", actionsMap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // rating logic
        submit_rating.setOnClickListener {

            // Four stars or more go to the in-app review flow. isAppRated is set when that flow
            // completes, whatever the user did in it. Every rating sets hideRating. The card
            // is hidden right away in both cases.
            if (ratingBar.rating >= 4) {
                SessionManager(this).setBooleanData("hideRating", true)
                val manager = ReviewManagerFactory.create(this)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // We can get the ReviewInfo object
                        val reviewInfo = task.result
                        // The completion of launchReviewFlow does not report whether a review was
                        // left, so reaching the listener below counts as rated.
                        val flow = manager.launchReviewFlow(this, reviewInfo)
                        flow.addOnCompleteListener {
                            Toast.makeText(this, "rated successfully!", Toast.LENGTH_SHORT).show();
                            SessionManager(context).setBooleanData("isAppRated", true)
                        }
                    }
                }
            } else {
                // Below four stars only hideRating is set, and isAppRated keeps its value.
                SessionManager(this).setBooleanData("hideRating", true)
            }
            rateUsView.visibility = View.GONE;
        }

    }

    /**
     * Opens this app's Play Store page by package name and sets isAppRated only if the activity
     * started; with no handler a toast is shown and the flag is left unchanged.
     */
    fun openPlaystore(context: Context) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())
                )
            )
            SessionManager(context).setBooleanData("isAppRated", true)
        } catch (anfe: ActivityNotFoundException) {
            Toast.makeText(
                context, getString(R.string.no_playstore),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    private fun initVideo() {
        if (intent != null) {
            try {
                // The same videoUrl is passed here as a parsed URI, while the share buttons wrap
                // it in a File.
                videoView.setVideoURI(Uri.parse(videoUrl))
                rlPlaypause.visibility = View.GONE
                videoView.requestFocus()
                videoView.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Restarting on completion makes playback loop indefinitely.
        videoView.setOnCompletionListener {
            videoView.start()
        }

        // Each touch event toggles between play and pause, and returning false leaves the event
        // unconsumed.
        videoView.setOnTouchListener { view, motionEvent ->
            if (videoView.isPlaying) {
                videoView.pause()
                rlPlaypause.visibility = View.VISIBLE
                playPuase.setImageResource(R.drawable.ic_play_new)
            } else {
                playPuase.setImageResource(R.drawable.ic_pause_new)
                videoView.start()
                // After playback resumes, the overlay shows the pause icon for 2000 ms and then
                // hides; a pause in between does not cancel this post.
                Handler(Looper.getMainLooper()).postDelayed({
                    rlPlaypause.visibility = View.GONE
                }, 2000)
            }
            false
        }
    }


    private fun initView() {
        back = findViewById(R.id.back)
        videoView = findViewById(R.id.vv)
        playPuase = findViewById(R.id.play_pause)
        rlPlaypause = findViewById(R.id.playing_status)
        whatsapp = findViewById(R.id.whatsapp)
        facebook = findViewById(R.id.facebook)
        save = findViewById(R.id.save_icon)
        insta = findViewById(R.id.insta)
        submit_rating = findViewById(R.id.submit_rating)
        ratingBar = findViewById(R.id.ratingBar)
        rateUsView = findViewById(R.id.rateUsView)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, which restarts playback.
        videoView.pause()
    }

    override fun onDestroy() {
        // downloadManager may never have been built if the activity is destroyed before its first
        // resume.
        if (::downloadManager.isInitialized) downloadManager.release()
        super.onDestroy()
    }

    /**
     * This hides the overlay and restarts playback after onPause paused it. The DownloadManager is
     * built on the first resume with a pool of 3 threads.
     */
    override fun onResume() {
        super.onResume()
        rlPlaypause.visibility = View.GONE
        videoView.start()
        if (!::downloadManager.isInitialized) {
            downloadManager = DownloadManager.Builder().context(this)
                .downloader(OkHttpDownloader.create(okhttp3.OkHttpClient.Builder().build()))
                .threadPoolSize(3)
                .build()
        }
    }

    /**
     * Creates the destination folder first, then either copies a local file or queues a remote
     * download, and both paths end in DownloadVideoCall.onSuccess.
     */
    fun downloadFile(downloadUrl: String, stringPath: String) {
        File(stringPath).parentFile?.mkdirs()
        // The exported video is a local file: it is copied, while a link is downloaded.
        if (File(downloadUrl).exists()) {
            // Overwrite is on, so saving the same title twice replaces the earlier zip, and
            // onSuccess is called directly with id 0 because no request exists.
            File(downloadUrl).copyTo(File(stringPath), true)
            DownloadVideoCall().onSuccess(0, stringPath)
            return
        }
        val request = DownloadRequest.Builder()
            .url(downloadUrl)
            .destinationFilePath(stringPath)
            .downloadCallback(DownloadVideoCall())
            .build()
        // Callbacks for this request arrive through a fresh DownloadVideoCall created for each
        // download.
        downloadManager.add(request)
    }

    /**
     * Reports download results to the user by toast, while onStart, onRetry and onProgress show
     * nothing.
     */
    inner class DownloadVideoCall : DownloadCallback {
        override fun onStart(id: Int, totalBytes: Long) {
        }

        override fun onFailure(id: Int, statusCode: Int, errMsg: String) {
            // The downloader's error message is shown as is.
            Toast.makeText(this@SaveVideoActivity, errMsg, Toast.LENGTH_SHORT).show()
        }

        override fun onRetry(id: Int) {
        }

        override fun onProgress(id: Int, downloadedBytes: Long, totalBytes: Long) {
            val progress = downloadedBytes * 100 / totalBytes
        }

        /**
         * Called both by the download manager and directly by downloadFile after a local copy, and
         * filePath is not used.
         */
        override fun onSuccess(id: Int, filePath: String) {
            try {
                Toast.makeText(
                    this@SaveVideoActivity,
                    getString(R.string.saved_in_gallery),
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
