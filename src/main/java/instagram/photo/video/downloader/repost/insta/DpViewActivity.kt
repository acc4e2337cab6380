/*
 * Shows one account's profile picture full-screen, fetched by username, and lets the user save it
 * to the download folder or share it. onCreate reads the username and picture extras, starts the
 * profile JSON request on the app's Volley queue and wires the download and share buttons, which
 * do nothing until a response has set imageUrl. onResume repeats the request while imageUrl is
 * still null. A download goes through PRDownloader, then records a Post under the DP category and
 * rescans its file. When ads are enabled, back presses show a loaded interstitial before leaving.
 */
package instagram.photo.video.downloader.repost.insta

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.bumptech.glide.Glide
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.fragments.LoginFragment
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.MediaScanner
import instagram.photo.video.downloader.repost.insta.utils.MediaShareUtils
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.showToast
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject

class DpViewActivity : AppCompatActivity() {

    val TAG = "DpViewActivity"
    /**
     * Empty until onCreate reads the "user_name" extra; getUserDp skips empty names, so without
     * that extra no request is made and no picture appears.
     */
    var userName: String = ""
    /**
     * Set only by a parsed profile response; it gates the download and share clicks and stops
     * onResume from fetching again.
     */
    var imageUrl: String? = null
    private var mImageView: PhotoView? = null
    lateinit var postsDb: PostsDb
    /**
     * One Post is reused by every completed download in this activity, so its mediaUrls and
     * localPaths lists grow with each download and updateGallery scans all of them.
     */
    lateinit var post: Post
    /**
     * Counts failed download attempts for the life of the activity and is only ever incremented,
     * so the retry limit is shared by all downloads here rather than counted per download.
     */
    var retry = 0
    /**
     * profilePic and userProfleName come from intent extras and are dereferenced with !! when a
     * download completes, so both must have been supplied by then.
     */
    var profilePic: String? = null
    var userProfleName: String? = null
    lateinit var sharedPrefUtil: SharedPrefUtil
    var userFullName: String? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    val LOGIN_FRAGMENT_TAG = "LFDpView"
    /**
     * Holds a loaded interstitial from onAdLoaded until it is shown; while non-null, onBackPressed
     * shows it instead of leaving.
     */
    private var interstitialAd: InterstitialAd? = null
    var interstitialAdMost: AdMostInterstitial? = null
    /**
     * Created eagerly with the activity; this activity only checks and dismisses it, in onResume.
     */
    var loginFragment: LoginFragment =
        LoginFragment.newInstance()

    override fun attachBaseContext(base: Context?) {
        // Attaches a locale-adjusted context so resources resolve in that locale; base is asserted
        // non-null.
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun onResume() {
        super.onResume()
        if (loginFragment.isVisible) {
            loginFragment.dismiss()
        }
        // Retries the profile fetch on return to the screen while no picture URL has been parsed;
        // an empty userName still makes this a no-op.
        if (imageUrl == null) getUserDp(userName)
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Resources are accessed before the override is applied on API 21 to 25
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 26) {
            resources
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val toolbarTitle: TextView
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dp_view)
        findViewById<ImageView>(R.id.backArrow).setOnClickListener {
            onBackPressed()
        }
        postsDb = PostsDb.getInstance()!!
        firebaseAnalytics =
            FirebaseAnalytics.getInstance(this)
        post = Post()
        sharedPrefUtil =
            SharedPrefUtil.getInstance()!!
        toolbarTitle = findViewById(story.reels.downloader.video.R.id.toolbarTitle)
        try {
            // The three extras are read in this order and each !! throws on a missing value, so a
            // missing "profile_pic" leaves profilePic and userProfleName null while userName is
            // already set; the catch only logs.
            userName = intent.getStringExtra("user_name")!!
            profilePic = intent.getStringExtra("profile_pic")!!
            userProfleName = intent.getStringExtra("user_profile_name")!!
        } catch (e: Exception) {
            Log.e(TAG, "intent error", e)
        }
        // Hidden once a profile response has been handled.
        findViewById<ContentLoadingProgressBar>(R.id.progressBar).show()
        // Called before mImageView is assigned, which is fine because the response arrives later
        // and looks up the PhotoView itself.
        getUserDp(userName)

        toolbarTitle.text = userName
        mImageView = findViewById<PhotoView>(story.reels.downloader.video.R.id.user_dp)
        // The stored night-mode flag picks the background color; both branches colour the same
        // layout.
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            val viewUserDp: ConstraintLayout = findViewById<ConstraintLayout>(R.id.view_user_dp)
            viewUserDp.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_mode_color
                )
            )
        } else {
            val viewUserDp: ConstraintLayout = findViewById<ConstraintLayout>(R.id.view_user_dp)
            viewUserDp.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        }

        findViewById<LinearLayout>(R.id.dp_download).setOnClickListener {
            imageUrl?.let { url ->
                downloadDpFiles(url)
            }
        }
        findViewById<ImageView>(R.id.shareDp).setOnClickListener {
            if (imageUrl != null) shareDp()
        }
        // Ads load only while the SHOW_ADS preference is true (default true), and the build flag
        // picks between the two ad SDKs.
        if (sharedPrefUtil.getBoolean(
                "SHOW_ADS",
                true
            )
        ) {
            if (BuildConfig.USE_ADMOST) getAdMostInterstitial() else {
                AdSdk.loadInterstitialAd(AdConstants.getAdId(AdConstants.ADS.DP_DOWNLOAD_I),
                    object : InterstitialAdUtilLoadCallback {
                        // Replays the back press after the ad closes; onAdShowedFullScreenContent
                        // has already nulled interstitialAd, so this second pass falls through to
                        // super.onBackPressed and the activity leaves.
                        override fun onAdDismissedFullScreenContent() {
                            onBackPressedDispatcher.onBackPressed()
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError, nativeAdList: InterstitialAd?) {
                            interstitialAd = null
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                            onBackPressedDispatcher.onBackPressed()
                        }

                        override fun onAdLoaded(nativeAdList: InterstitialAd?) {
                            interstitialAd = nativeAdList
                        }

                        override fun onAdShowedFullScreenContent() {
                            interstitialAd = null
                        }
                    })
            }
        }
    }

    private fun getAdMostInterstitial() {
        // The AdMost object is created once and reused; its listener ignores every event, and
        // refreshAd requests a new ad on each call, while onBackPressed checks isLoaded before
        // showing.
        if (interstitialAdMost == null) {
            interstitialAdMost = AdMostInterstitial(
                this@DpViewActivity,
                AdMostStatics.getAdId(AdMostStatics.ADZONES.INTERSTITIAL),
                object : AdMostAdListener {
                    override fun onComplete(s: String) {}
                    override fun onClicked(s: String) {}
                    override fun onFail(i: Int) {}
                    override fun onReady(s: String, i: Int) {}
                    override fun onDismiss(s: String) {}
                    override fun onShown(s: String) {}
                    override fun onStatusChanged(i: Int) {}
                })
        }
        interstitialAdMost!!.refreshAd(false)
    }

    /**
     * Sends a GET for the profile JSON with the username as the path segment and the stored
     * cookies in the header. On success it parses graphql.user, stores the HD picture URL and full
     * name, loads the picture into the PhotoView with Glide and hides the progress bar. A network
     * or HTTP error shows a toast and finishes the activity, so onResume never retries after that.
     */
    fun getUserDp(userName: String) {
        try {
            if (userName.isNotEmpty()) {
                // Read once per call, so cookies saved after the request is built are not sent
                // with it.
                val cookies = sharedPrefUtil.getString("COOKIES")
                val request = "https://www.instagram.com/" + userName + "/?__a=1&__d=1"
                val jsonRequest: JsonObjectRequest = object : JsonObjectRequest(
                    Request.Method.GET,
                    request,
                    null,
                    (Response.Listener<JSONObject> { response: JSONObject? ->
                        Log.d("instagram666", "onResponse volley: $response")
                        try {
                            val user = response?.getJSONObject("graphql")?.getJSONObject("user")
                            if (user != null) {
                                // getJSONObject throws when "graphql" or "user" is absent. The
                                // catch below then hides the progress bar and shows an error.
                                imageUrl = user["profile_pic_url_hd"] as String
                                userFullName = user["full_name"] as String
                                Glide.with(this@DpViewActivity).load(imageUrl)
                                    .into(findViewById<PhotoView>(R.id.user_dp))
                            }
                            findViewById<ContentLoadingProgressBar>(R.id.progressBar).hide()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            findViewById<ContentLoadingProgressBar>(R.id.progressBar).hide()
                            showToast(this@DpViewActivity, getString(R.string.something_went_wrong))
                        }
                    }),
                    Response.ErrorListener {
                        Log.d("instagram666", "onResponse:error  " + it.message)
                        showToast(this@DpViewActivity, getString(R.string.something_went_wrong))
                        finish()
                    }
                ) {
                    override fun getHeaders(): Map<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        headers["Content-Type"] = "application/json"
                        headers["Cookie"] = cookies.toString()
                        return headers
                    }
                }
                // Volley runs the request off the main thread and delivers both listeners on the
                // main thread, which is why they can touch views directly.
                App.volleyRequestQueue.add(jsonRequest)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens a blocking HTTP connection on the calling thread, wrapped by Firebase Performance
     * instrumentation, and decodes the stream into a Bitmap. Any exception is printed and yields
     * null. On Android, calling this from the main thread throws NetworkOnMainThreadException,
     * which the catch turns into null.
     */
    fun getBitmapfromUrl(imageUrl: String?): Bitmap? {
        return try {
            val url = URL(imageUrl)
            val connection =
                FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            BitmapFactory.decodeStream(input)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Skips URLs already saved as DP posts, names the file after the current time in milliseconds
     * with an extension chosen from the URL, then downloads it with PRDownloader. For example, a
     * URL without ".mp4" taken at time 1234 is saved as "1234.jpg" and logged with save_type
     * "image". Completion inserts the shared Post and rescans; errors retry by calling this method
     * again.
     */
    fun downloadDpFiles(path: String) {
        var filePath: String = ""
        try {
            // A failing query or cast lands in the first catch, which shows an error toast and
            // returns before any download starts.
            val allPosts = postsDb.postsDao().getPostByCategory(Constant.PostCategory.DP) as ArrayList<Post>
            val allUrls: ArrayList<String> = ArrayList<String>()
            for (st in allPosts) {
                allUrls.add(st.postUrl)
            }

            // An exact URL match counts as a duplicate: the user is told it exists and the known
            // files are rescanned instead of being downloaded again.
            if (allUrls.contains(path)) {
                Toast.makeText(this, getString(R.string.downloaded_before), Toast.LENGTH_SHORT)
                    .show()
                updateGallery()
                return
            }

            // The extension rests only on whether ".mp4" appears anywhere in the URL.
            if (path.contains(".mp4")) {
                filePath = System.currentTimeMillis().toString() + ".mp4"
                val params = Bundle()
                params.putString("save_type", "video")
                firebaseAnalytics.logEvent("Save_Post", params)
            } else {
                filePath = System.currentTimeMillis().toString() + ".jpg"
                val params = Bundle()
                params.putString("save_type", "image")
                firebaseAnalytics.logEvent("Save_Post", params)
            }
        } catch (e: Exception) {
            try {
                showToast(this, getString(R.string.error_downloading))
                return
            } catch (e: Exception) {
                return
            }
        }
        try {
            // Saves to Constant.DOWNLOAD_PATH under the timestamp name; the start and progress
            // listeners are empty.
            PRDownloader.download(
                path, Constant.DOWNLOAD_PATH, filePath
            ).build()
                .setOnStartOrResumeListener { }
                .setOnProgressListener { }
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        try {
                            // Database insert, analytics and toasts are posted to the main thread.
                            // Because post is shared, a second download in this activity appends
                            // to the same lists before insert.
                            runOnUiThread(java.lang.Runnable {
                                post.postUrl = path
                                post.postThumb = profilePic!!
                                post.mediaUrls.add(path)
                                post.userName = userProfleName!!
                                post.userProfilePic = profilePic!!
                                post.localPaths.add(filePath)
                                post.postCategory = Constant.PostCategory.DP
                                postsDb.postsDao().insert(post)
                                val params = Bundle()
                                params.putString("instaHandle", post.userName)
                                AnalyticsProvider.logEvent("DP Downloaded", params, false)
                                updateGallery()
                                showToast(this@DpViewActivity, getString(R.string.dp_downloaded_success))
                            })
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(error: com.downloader.Error?) {
                        try {
                            // Each retry runs the whole method again, so it picks a new timestamp
                            // name and repeats the duplicate check; with retry at 0, errors on
                            // attempts one to three retry and the fourth error shows the failure
                            // toast.
                            if (retry < 3) {
                                retry += 1
                                downloadDpFiles(path)
                            } else {
                                showToast(this@DpViewActivity, getString(R.string.failed_to_download))
                            }
                        } catch (e: java.lang.Exception) {
                            try {
                                showToast(this@DpViewActivity, getString(R.string.failed_to_download))
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            try {
                showToast(this, getString(R.string.error_downloading))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Shares the picture as currently displayed rather than downloading it again. The PhotoView
     * drawable is cast to BitmapDrawable, and the cast throws if it is another type. The bitmap is
     * written as PNG to cacheDir under the username, overwriting an earlier share of the same
     * account, then inserted into MediaStore by MediaShareUtils. A null URI from that insert ends
     * the method without sharing.
     */
    private fun shareDp() {
        try {
            val bitmap =
                (findViewById<PhotoView>(R.id.user_dp).drawable as BitmapDrawable).bitmap
            val path = cacheDir.absolutePath + "/" + userName + ".png"
            val imageFile = File(path)
            try {
                val outputStream = FileOutputStream(imageFile)
                // Quality 100 is passed, though PNG is lossless and ignores the quality argument.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            val uri =
                MediaShareUtils.insertMediaToMediaStore(
                    contentResolver,
                    imageFile
                ) ?: return
            val shareIntent = Intent("android.intent.action.SEND")
            shareIntent.flags = 268435456
            shareIntent.putExtra("android.intent.extra.STREAM", uri)
            shareIntent.type = "image/png"
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(R.string.share_with)
                )
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun updateGallery() {
        try {
            // Each stored relative name is joined to DOWNLOAD_PATH by plain string concatenation
            // before scanning, so every file saved by this activity's downloads is rescanned.
            val paths = post.localPaths.map { "${Constant.DOWNLOAD_PATH}$it" }.toTypedArray()
            MediaScanner.scanFiles(paths)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds MediaStore values for a file inside parent: a name containing ".jpg" gets the image
     * MIME type and orientation 0, and any other name gets "video/mp4". The bucket id is the hash
     * of the lowercased parent path and the bucket name is the lowercased folder name. Size and
     * absolute path come from the file on disk, so it should exist before this runs.
     */
    fun getImageContentForAndroidQ(
        parent: File,
        fileName: String,
        activity: Activity
    ): ContentValues {
        val contentValues: ContentValues
        val currentLocale = Locale.getDefault()
        if (fileName.contains(".jpg")) {
            Log.e(TAG, "onPostExecute: IMG")
            contentValues = ContentValues()
            contentValues.put(
                MediaStore.Video.VideoColumns.TITLE,
                activity.getString(R.string.app_name)
            )
            contentValues.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, "")
            contentValues.put(
                MediaStore.Video.VideoColumns.DATE_ADDED,
                System.currentTimeMillis()
            )
            contentValues.put(MediaStore.Video.VideoColumns.MIME_TYPE, "image/jpg")
            contentValues.put(MediaStore.Images.ImageColumns.ORIENTATION, 0)
            contentValues.put(
                MediaStore.Video.VideoColumns.BUCKET_ID,
                parent.toString().lowercase(currentLocale).hashCode()
            )
            contentValues.put(
                MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
                parent.name.lowercase(currentLocale)
            )
            // SIZE and DATA are both taken from the file inside parent.
            contentValues.put(MediaStore.Video.VideoColumns.SIZE, File(parent, fileName).length())
            contentValues.put(MediaStore.Video.VideoColumns.DATA, File(parent, fileName).absolutePath)
        } else {
            contentValues = ContentValues()
            contentValues.put(
                MediaStore.Video.VideoColumns.TITLE,
                activity.getString(R.string.app_name)
            )
            contentValues.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, "")
            contentValues.put(
                MediaStore.Video.VideoColumns.DATE_ADDED,
                System.currentTimeMillis()
            )
            contentValues.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4")
            contentValues.put(
                MediaStore.Video.VideoColumns.BUCKET_ID,
                parent.toString().lowercase(currentLocale).hashCode()
            )
            contentValues.put(
                MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
                parent.name.lowercase(currentLocale)
            )
            contentValues.put(MediaStore.Video.VideoColumns.SIZE, File(parent, fileName).length())
            contentValues.put(MediaStore.Video.VideoColumns.DATA, File(parent, fileName).absolutePath)
        }
        return contentValues
    }

    /**
     * With ads off it leaves at once. With AdMost it shows the ad only when one has finished
     * loading. Otherwise it shows a held interstitial, whose dismiss callback in onCreate then
     * replays the back press.
     */
    override fun onBackPressed() {
        if (!sharedPrefUtil.getBoolean(
                "SHOW_ADS",
                true
            )
        ) super.onBackPressed() else {
            if (BuildConfig.USE_ADMOST) {
                if (interstitialAdMost != null && interstitialAdMost!!.isLoaded) {
                    interstitialAdMost!!.show("I_DpView - BackPressed")
                } else super.onBackPressed()
            } else {
                if (interstitialAd != null) {
                    interstitialAd!!.show(this)
                } else {
                    super.onBackPressed()
                }
            }
        }
    }
}
