/*
 * Runs an in-app browser tab that lets the user sign in to Instagram, browse a few sites and save
 * Instagram posts to the device. onViewCreated binds the views, wires the buttons and calls
 * setupWebView, which configures the WebView, installs its callbacks and restores saved cookies.
 * Each finished Instagram page goes through onPageFinished, which loads a page script into jsV,
 * runs it, and reads the session cookie to record login or logout in preferences and the accounts
 * table. The script calls back through WebAppInterface, which fills the shared post field and
 * starts downloadFiles; noOfRetries carries retry state between download attempts. Banner ads are
 * set up only when the tab becomes visible while the user is logged in.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import instagram.photo.video.downloader.repost.insta.App
import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ViewPostActivity
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.databinding.FragmentHomeInstagramBinding
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.model.Caption
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.photoEditor.dpToPx
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.stories.data.Root
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.CustomWebView
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.TextReader
import instagram.photo.video.downloader.repost.insta.utils.gone
import com.calvetec.curatedstories.utils.safeApiCall
import instagram.photo.video.downloader.repost.insta.utils.showToast
import instagram.photo.video.downloader.repost.insta.utils.updateInstaCookies
import instagram.photo.video.downloader.repost.insta.utils.visible

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.textColorResource

/**
 * The host activity must implement StoriesListener, because onAttach throws otherwise.
 */
class InstagramFragment : Fragment(R.layout.fragment_home_instagram) {

    private val TAG = "InstagramFragment"

    /**
     * Non-null only between onViewCreated and onDestroyView; every binding!! outside that window
     * throws a NullPointerException.
     */
    private var binding: FragmentHomeInstagramBinding? = null
    var isLoggedIn = false

    /**
     * Login page address: tvInstagram loads it, and onPageFinished compares finished pages against
     * it to run a cleanup script and return before the cookie check.
     */
    val url = "https://www.instagram.com/accounts/login/"

    /**
     * These revisions are spliced into the user-agent string built in setupWebView.
     */
    val WEBKIT_REVISION = "537.36"
    val CHROME_REVISION = "94.0.4606.85"

    lateinit var postsDb : PostsDb
    lateinit var post: Post

    /**
     * Created on first access rather than at construction, so it can be used from onViewCreated
     * onward.
     */
    val sharedPrefUtil: SharedPrefUtil by lazy { SharedPrefUtilProvider() }

    /**
     * Set to the post's media count just before each download starts.
     */
    var filesToDownload = 0
    /**
     * Holds the page script text; starts empty and is replaced by getJs or readJsFromLocal, and
     * saveMediaJs re-runs whatever it holds at the time.
     */
    var jsV = ""

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var bundle: Bundle

    /**
     * Created by loadAdaptiveBanner; any previous timer is cancelled before it is replaced, so
     * only one runs at a time.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Keeps the banner from being set up more than once per fragment instance, since
     * setMenuVisibility fires every time the tab is shown.
     */
    private var isAdShown = false
    /**
     * Restored from the "CredentialsPopupShown" preference in onViewCreated and set only when the
     * user taps proceed.
     */
    private var isCredentialsPopupShown = false

    private val FIVE_MINUTES : Int = 5 * 60 * 1000

    /**
     * Assigned to every banner AdView that loadAdaptiveBanner creates.
     */
    var adListener: AdListener = WebAdListener()

    var lastUrl = "https://www.instagram.com/"

    /**
     * Set from the host in onAttach and cleared in onDetach; told about login state changes from
     * onPageFinished.
     */
    private var storiesListener:StoriesListener? = null

    @Volatile
    private var currentPageUrl: String? = null

    private fun isInstagramPage(): Boolean {
        val uri = Uri.parse(currentPageUrl ?: return false)
        val host = uri.host?.lowercase() ?: return false
        return uri.scheme.equals("https", ignoreCase = true) &&
                (host == "instagram.com" || host.endsWith(".instagram.com"))
    }

    /**
     * Treats menu visibility as the signal that this tab is on screen. Each time it becomes
     * visible it logs a screen view, sets up the banner once for the listed flavors when logged
     * in, and shows the data-safety dialog until the user taps proceed. Dismissing the dialog any
     * other way leaves the flag false, so it appears again next time.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        val logAnalyticsBundle = Bundle()
        logAnalyticsBundle.putString("screen_name","InstaWebView")
        logAnalyticsBundle.putString("screen_class","InstagramFragment")
        if(menuVisible) {
            AnalyticsProvider.logEvent("screen_view", logAnalyticsBundle, true)
            // Reads the preference rather than the isLoggedIn field, so a login recorded by
            // onPageFinished after the view was created is seen here.
            if(sharedPrefUtil.getBoolean("LOGGED_IN_INSTA", false)) {
                if (BuildConfig.FLAVOR == "base" ||
                        BuildConfig.FLAVOR == "story" ||
                        BuildConfig.FLAVOR == "lite") {
                    if(!isAdShown) {
                        checkAndShowBannerAd()
                        isAdShown = true
                    }
                }
            }

            if (!isCredentialsPopupShown) {
                AlertDialog.Builder(requireContext())
                    .setTitle("Data Safety")
                    .setMessage("All of your data stays in your device. We do not send any of your credentials to our servers.")
                    .setPositiveButton(R.string.proceed) { dialog, _ ->
                        isCredentialsPopupShown = true
                        // Persisting the flag lets onViewCreated restore it, so the dialog stays
                        // hidden after the fragment is recreated.
                        sharedPrefUtil.saveBoolean("CredentialsPopupShown", true)
                        dialog.dismiss()
                    }.create().show()
            }

        }
    }
    /**
     * The order matters: binding must be set before setupWebView and the listeners, since all of
     * them dereference it with binding!!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHomeInstagramBinding.bind(view)

        isLoggedIn = sharedPrefUtil.getBoolean("LOGGED_IN_INSTA", false)
        isCredentialsPopupShown = sharedPrefUtil.getBoolean("CredentialsPopupShown", false)
        // Throws if the database instance is not available; the bridge methods call getInstance
        // again before each use.
        postsDb = PostsDb.getInstance()!!

        setupWebView()

        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            binding!!.etBrowserHomeUrl.setTextColor(Color.WHITE)
            binding!!.etBrowserHomeUrl.setHintTextColor(Color.WHITE)
        }

        // Inside this block binding is the non-null local; the reload handler instead re-reads the
        // fragment field when it is clicked.
        binding!!.also { binding ->

            binding.ivWebViewReload.setOnClickListener {
                this@InstagramFragment.binding!!.webView.reload()
            }

            // Each site tile does the same three steps: show the address in the URL bar, load it,
            // and reveal the browser container.
            binding.tvInstagram.setOnClickListener {
                binding.etWebViewUrl.setText(url)
                binding.webView.loadUrl(url)
                binding.clBrowser.visible()
            }

            binding.tvFacebook.setOnClickListener {
                binding.etWebViewUrl.setText("https://m.facebook.com/")
                binding.webView.loadUrl("https://m.facebook.com/")
                binding.clBrowser.visible()
            }

            binding.tvTwitter.setOnClickListener {
                binding.etWebViewUrl.setText("https://mobile.twitter.com/")
                binding.webView.loadUrl("https://mobile.twitter.com/")
                binding.clBrowser.visible()
            }

            binding.tvVimeo.setOnClickListener {
                binding.etWebViewUrl.setText("https://vimeo.com/")
                binding.webView.loadUrl("https://vimeo.com/")
                binding.clBrowser.visible()
            }

            // The home button blanks the page and hides the browser; goBackInWebView clicks it
            // when there is no history left.
            binding.ivWebViewHome.setOnClickListener {
                binding.webView.loadUrl("about:blank")
                binding.clBrowser.gone()
            }

            // Blank input does nothing. Text that URLUtil accepts as a URL is loaded as is;
            // anything else becomes a Google search with the text encoded, so "cute cats" is sent
            // as q=cute%20cats. A bare "instagram.com" has no scheme, so it is searched rather
            // than opened.
            binding.ivBrowserHomeGo.setOnClickListener {
                val urlText = binding.etBrowserHomeUrl.text.toString()
                if(!urlText.isBlank()){
                    if(URLUtil.isValidUrl(urlText)){
                        binding.webView.loadUrl(urlText)
                        binding.etWebViewUrl.setText(urlText)
                    }else{
                        val urlStr = "https://www.google.com/search?q=${Uri.encode(urlText)}"
                        binding.webView.loadUrl(urlStr)
                        binding.etWebViewUrl.setText(urlStr)
                    }
                    binding.clBrowser.visible()
                }
            }


            binding.etBrowserHomeUrl.setOnEditorActionListener(BrowserHomeUrlEditorActionListener(binding))

            binding.etWebViewUrl.setOnEditorActionListener(WebViewUrlEditorActionListener(binding))

        }

        // Must be initialised before any download, because downloadFiles reads this lateinit field
        // and would throw if it were still unset.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        firebaseAnalytics.logEvent("InstaHome", Bundle())

    }

    /**
     * Runs on every resume: it re-enables first- and third-party cookies for the WebView and
     * handles one-shot navigation flags.
     */
    override fun onResume() {
        super.onResume()

        // Enable third party cookies
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding!!.webView, true)

        updateInstaCookies()

        // Each flag is cleared before its page is loaded, so a request triggers one load only,
        // even across later resumes.
        if(sharedPrefUtil.getBoolean("go_to_ins", false)) {
            sharedPrefUtil.saveBoolean("go_to_ins", false)
            binding!!.webView.loadUrl("https://www.instagram.com/example.account/")
        }

        if(sharedPrefUtil.getBoolean("go_to_tvlens", false)) {
            sharedPrefUtil.saveBoolean("go_to_tvlens", false)
            binding!!.webView.loadUrl("https://instagram.com/exampleaccount")
        }

    }

    /**
     * Parses the stories JSON saved under "FOLLOWINGSTORIES" into a Root; the result is nullable,
     * so callers must handle null.
     */
    fun parseStoriesObj(): Root? {
        val mGson = Gson()
        return mGson.fromJson(sharedPrefUtil.getString("FOLLOWINGSTORIES", "").toString(), Root::class.java)
    }

    /**
     * Must run after binding is set. The bridge it adds is reachable from any page, which is why
     * each bridge method first checks isInstagramPage.
     */
    @SuppressLint("SetJavaScriptEnabled", "RequiresFeature", "ClickableViewAccessibility")
    private fun setupWebView() {
        // Records when this fragment was opened, in epoch milliseconds.
        sharedPrefUtil.saveLong("INSTA_FRAG_OPEN_TIME", System.currentTimeMillis())
        // injecting js function into webView.
        binding!!.webView.addJavascriptInterface(WebAppInterface(), "Android")
        // Requests focus so that text fields in loaded pages can take keyboard input.
        binding!!.webView.requestFocus(View.FOCUS_DOWN)

        // ADJUST_RESIZE applies to the whole activity window, so the layout shrinks above the
        // keyboard instead of being covered by it.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding!!.webView.settings.apply {
            // Builds a mobile Chrome-style user agent from the OS release and getDeviceName, for
            // example "Mozilla/5.0 (Linux; Android 12; Acme Z2) AppleWebKit/537.36 ...", so sites
            // serve their mobile pages.
            userAgentString =
                "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${getDeviceName()}) AppleWebKit/$WEBKIT_REVISION (KHTML, like Gecko) Chrome/$CHROME_REVISION Mobile Safari/$WEBKIT_REVISION EdgA/95.0.1020.48"
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
            setDisplayZoomControls(false)
            builtInZoomControls = true
            domStorageEnabled = true
            setSupportZoom(true)
            setAppCacheEnabled(true)
            setAppCachePath(requireActivity().cacheDir.absolutePath)

            // Force dark is applied only where the WebView supports it, and follows the app's own
            // night mode preference rather than the system setting.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {

                if(sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)){
                    // Dark mode is ON
                    WebSettingsCompat.setForceDark(this, WebSettingsCompat.FORCE_DARK_ON)
                }else{
                    // Dark mode is OFF
                    WebSettingsCompat.setForceDark(this, WebSettingsCompat.FORCE_DARK_OFF)
                }
            }

        }

        // Download action ( Photo or Video )
        binding!!.webView.setDownloadListener { url, _, contentDisposition, mimeType, _ ->
            val request = DownloadManager.Request(Uri.parse(url))
            // Downloads started by a page go through the system DownloadManager into
            // Constant.DOWNLOAD_PATH, with the name guessed from the URL, Content-Disposition and
            // MIME type, so a URL ending in photo.jpg with no disposition is saved as photo.jpg.
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
            request.setDestinationUri(Uri.fromFile(java.io.File(Constant.DOWNLOAD_PATH, fileName)))
            (requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        }

        // progress bar
        binding!!.webView.setProgressUpdateInterface(object : CustomWebView.ProgressUpdate {
            // At 100 the bar is reset and hidden, so it starts from zero on the next load; any
            // other value shows it.
            override fun updateProgress(webView: WebView, progress: Int) {
                if (progress == 100) {
                    binding!!.pbWebViewLoading.progress = 0
                    binding!!.pbWebViewLoading.gone()
                } else {
                    binding!!.pbWebViewLoading.progress = progress
                    binding!!.pbWebViewLoading.visible()
                }
            }
        })

        binding!!.webView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                currentPageUrl = url
                if (url != null) {
                    if (url.startsWith("intent://")) {
                        try {
                            val intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
                                try {
                                    startActivity(intent)
                                } catch (ex: Exception) {
                                    Toast.makeText(requireContext(), "Error launching app", Toast.LENGTH_SHORT).show()
                                }
                                binding!!.webView.loadUrl(lastUrl)
                            } else {
                                binding!!.webView.stopLoading()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Delegates to the fragment's onPageFinished so the page handling lives in one place.
            override fun onPageFinished(view: WebView, url: String) {
                this@InstagramFragment.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Blocks URLs flagged as login disabled from WebView
                return if (request.url.toString().contains("PLATFORM__LOGIN_DISABLED_FROM_WEBVIEW")) {
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }

            // Unpacks the request-based error and forwards it to the older overload, so both
            // callback forms are logged the same way.
            override fun onReceivedError(
                view: WebView?,
                req: WebResourceRequest,
                rerr: WebResourceError
            ) {
                val errorCode: Int = rerr.errorCode
                val description: String = rerr.description.toString()
                val failingUrl: String = req.url.toString()
                onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                Log.i(
                    TAG,
                    "Page Load Error -> Code: $errorCode, desc: $description, failingUrl: $failingUrl"
                )
            }

        }

        // setOnScrollChangeListener exists only from API 23. Every scroll re-evaluates jsV so the
        // script runs again against whatever the page shows after scrolling; errors are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding!!.webView.setOnScrollChangeListener { _, _, _, _, _ ->
                try {
                    saveMediaJs()
                } catch (e: Exception) {
                }
            }
        }

        // Restores the "COOKIES" preference saved by onPageFinished, a "name=value; name=value"
        // string. setCookie takes one cookie per call, so the string is split and each trimmed
        // pair is set on both Instagram hosts: "sessionid=a; ds_user_id=5" becomes the calls for
        // "sessionid=a" and "ds_user_id=5".
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding!!.webView, true)

        val cookies = sharedPrefUtil.getString("COOKIES", "")
        if (cookies != "") {
            Log.d("COOKIE", "Setting cookie")
            val cookiesList = cookies?.split(";")

            if (cookiesList != null) {
                for (cookie in cookiesList) {
                    // Set cookies from preferences on the webview
                    CookieManager.getInstance().setCookie("https://www.instagram.com/", cookie.trim());
                    CookieManager.getInstance().setCookie("https://i.instagram.com/", cookie.trim());
                }
            }
        }
    }

    /**
     * Re-runs the current script; callers are the scroll listener, onPageFinished and its delayed
     * re-run, and any failure is ignored.
     */
    fun saveMediaJs() {
        try {
            binding!!.webView.evaluateJavascript(jsV, null)
        } catch (e: Exception) {
        }
    }

    /**
     * Shared by every download; reset to 0 on success or after the last retry, so each new post
     * starts with a fresh count.
     */
    var noOfRetries = 0

    /**
     * Downloads the first media URL of the shared post field. A URL containing ".mp4" is saved as
     * a video named with the current milliseconds, such as 1234567890123.mp4; anything else is
     * saved as .jpg. Save_Post is logged once for the save and once more with its type. If post
     * was never set, the lateinit access throws and the catch shows the error toast.
     */
    fun downloadFiles() {
        bundle = Bundle().also { it.putString("save_direct", "direct saving from post") }
        firebaseAnalytics.logEvent("Save_Post", bundle)

        try {
            // Skips the download when the fragment is detached, since the callbacks below need its
            // activity.
            if (activity != null && isAdded) {
                val title = post.mediaUrls[0]
                val filePath: String
                if (title.contains(".mp4")) {
                    filePath = System.currentTimeMillis().toString() + ".mp4"
                    bundle = Bundle().also { it.putString("save_type", "video") }
                    firebaseAnalytics.logEvent("Save_Post", bundle)
                } else {
                    filePath = System.currentTimeMillis().toString() + ".jpg"
                    val imageBundle = Bundle().also { it.putString("save_type", "image") }
                    firebaseAnalytics.logEvent("Save_Post", imageBundle)
                }

                PRDownloader.download(
                    post.mediaUrls[0],
                    Constant.DOWNLOAD_PATH,
                    filePath
                )
                    .build()
                    .setOnStartOrResumeListener { }
                    .setOnProgressListener { }
                    .start(object : OnDownloadListener {
                        // The completion work runs on the UI thread; if the fragment is already
                        // detached, requireActivity throws and the exception is swallowed.
                        override fun onDownloadComplete() {
                            noOfRetries = 0
                            try {
                                requireActivity().runOnUiThread(DownloadCompleteRunnable(this@InstagramFragment, filePath))
                            } catch (e: Exception) {
                            }
                        }

                        // Each retry calls downloadFiles again, which re-reads the shared post
                        // field. With the counter going 0, 1, 2, 3 the link is tried four times in
                        // total before the counter is reset.
                        override fun onError(error: Error) {
                            // A dead link is retried three times, then given up.
                            if (noOfRetries < 3) {
                                noOfRetries++
                                downloadFiles()
                            } else {
                                noOfRetries = 0
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            Toast.makeText(
                activity,
                getString(R.string.error_downloading),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Passes through to AnalyticsProvider; firebaseOnly selects where the event is logged.
     */
    fun addAnalytics(event: String, bundle: Bundle, firebaseOnly: Boolean) {
        AnalyticsProvider.logEvent(event, bundle, firebaseOnly)
    }

    /**
     * Its methods are exposed to page JavaScript under the name Android and are called on a
     * WebView background thread, so UI work is posted with runOnUiThread while database calls run
     * directly. Each method returns early unless isInstagramPage holds.
     */
    inner class WebAppInterface {

        @JavascriptInterface
        fun copyCaption(caption: String) {
            // Copies the caption to the clipboard, shows a toast, logs the tap, and stores the
            // caption in the captions table; insert failures are logged and not rethrown.
            if (!isInstagramPage()) return
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("caption", caption)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(activity, "Caption Copied!", Toast.LENGTH_SHORT).show()
            val bundle = Bundle().also { it.putString("ClickedOn", "CopyCaption") }
            addAnalytics("InstaWebViewCaption", bundle, false)
            try {
                val c = Caption().also { it.caption = caption }
                postsDb.captionDao().insertCaption(c)
            } catch (e: Exception) {
                Log.d("hello", "Caption Insert Exception : ${e.message}")
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun postDetails1(
            mediaUrl: String,
            thumbnail: String,
            likesOrViews: String,
            comments: String,
            userName: String,
            postUrl: String,
            description: String,
            profilePic: String,
            isMultiPost: String?,
            imageSet: String?,
            videoSet: String?,
        ){
            // Bridge values arrive as strings, so the multi-post flag is compared with "true". A
            // multi-post is handed to MultiPostRunnable; a single post with a usable media URL
            // goes to postDetails; a blank or "undefined" URL, which is how a missing JavaScript
            // value arrives as text, goes to InvalidMediaPostRunnable. imageSet and videoSet are
            // only logged.
            if (!isInstagramPage()) return
            Log.d(TAG, "mediaUrl: $mediaUrl")
            Log.d(TAG, "thumbnail: $thumbnail")
            Log.d(TAG, "likesOrViews: $likesOrViews")
            Log.d(TAG, "comments: $comments")
            Log.d(TAG, "userName: $userName")
            Log.d(TAG, "postUrl: $postUrl")
            Log.d(TAG, "description: $description")
            Log.d(TAG, "profilePic: $profilePic")
            Log.d(TAG, "isMulti: $isMultiPost")
            Log.d(TAG, "imageSet: $imageSet")
            Log.d(TAG, "videoSet: $videoSet")
            // Re-fetches the database singleton before the call below can use it.
            postsDb = PostsDb.getInstance()!!

            if (isMultiPost == "true") {
                requireActivity().runOnUiThread(MultiPostRunnable(postUrl, this@InstagramFragment))
            }
            else {
                if(mediaUrl.isNotBlank() && !mediaUrl.equals("undefined", ignoreCase = true)) {
                    postDetails(
                        mediaUrl, thumbnail, likesOrViews, comments, userName, postUrl, description, profilePic
                    )
                }
                else{
                    requireActivity().runOnUiThread(InvalidMediaPostRunnable(postUrl, this@InstagramFragment))
                }
            }


        }

        @JavascriptInterface
        fun postDetails(
            mediaUrl: String,
            thumbnail: String,
            likesOrViews: String,
            commments: String,
            userName: String,
            postUrl: String,
            description: String,
            profilePic: String,
        ){
            // Deduplicates by post URL against every saved post. A new URL builds a Post and
            // downloads it at once; a known one shows a dialog that can download again, cancel, or
            // open the saved copy. A blank or "undefined" media URL goes to PostDetailsRunnable
            // instead.
            if (!isInstagramPage()) return
            Log.d(TAG, "mediaUrl: $mediaUrl")
            Log.d(TAG, "thumbnail: $thumbnail")
            Log.d(TAG, "likesOrViews: $likesOrViews")
            Log.d(TAG, "commments: $commments")
            Log.d(TAG, "userName: $userName")
            Log.d(TAG, "postUrl: $postUrl")
            Log.d(TAG, "description: $description")
            Log.d(TAG, "profilePic: $profilePic")
            postsDb = PostsDb.getInstance()!!

            if(mediaUrl.isNotBlank() && !mediaUrl.equals("undefined", ignoreCase = true)) {
                // Loads every saved post on this bridge thread, off the main thread, and compares
                // URLs by exact match.
                val posts = postsDb.postsDao().getAll() as ArrayList<Post>
                val postsUrl = posts.map { it.postUrl }
                if (!postsUrl.contains(postUrl)) {
                    post = Post()
                    post.postUrl = postUrl
                    post.postThumb = thumbnail
                    post.mediaUrls.add(mediaUrl)
                    post.userName = userName
                    post.desc = description
                    post.userProfilePic = profilePic
                    // The type is chosen by substring: a media URL such as ".../clip.mp4?x=1"
                    // becomes GraphVideo, and anything without ".mp4" becomes GraphImage.
                    if (mediaUrl.contains(".mp4")) {
                        post.postType = "GraphVideo"
                    } else post.postType = "GraphImage"
                    filesToDownload = post.mediaUrls.size
                    activity?.let { showToast(it, getString(R.string.downloading_wait)) }
                    downloadFiles()
                } else {
                    // The dialog must be built on the UI thread; in night mode its background and
                    // text colours are swapped for dark ones.
                    requireActivity().runOnUiThread {
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.already_downloaded_confirmation, null)
                        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                            val logo = view.findViewById<RelativeLayout>(R.id.downloaded_layout)
                            logo.backgroundColorResource = R.color.dark_mode_color
                            val text1 = view.findViewById<TextView>(R.id.text1_downloaded)
                            text1.textColorResource = R.color.white
                            val text2 = view.findViewById<TextView>(R.id.text2_downloaded)
                            text2.textColorResource = R.color.tools_text_dark
                        }
                        val dialog = AlertDialog.Builder(requireContext()).create()
                        dialog.setView(view)
                        // "Yes" rebuilds the same Post as the new-post path and downloads it again
                        // even though a copy exists.
                        view.findViewById<TextView>(R.id.yes).setOnClickListener {
                            post = Post()
                            post.postUrl = postUrl
                            post.postThumb = thumbnail
                            post.mediaUrls.add(mediaUrl)
                            post.userName = userName
                            post.desc = description
                            post.userProfilePic = profilePic
                            if (mediaUrl.contains(".mp4")) {
                                post.postType = "GraphVideo"
                            } else post.postType = "GraphImage"
                            filesToDownload = post.mediaUrls.size
                            activity?.let { showToast(it, getString(R.string.downloading_wait)) }
                            downloadFiles()
                            dialog.dismiss()
                        }
                        view.findViewById<TextView>(R.id.no).setOnClickListener {
                            dialog.dismiss()
                        }
                        val show = view.findViewById<TextView>(R.id.show)
                        show.setOnClickListener {
                            for (p in posts) {
                                // Opens the first saved post whose URL contains the requested one,
                                // a looser match than the exact check used above, then stops.
                                if (p.postUrl.contains(postUrl)) {
                                    val intent = Intent(
                                        requireActivity(),
                                        ViewPostActivity::class.java
                                    )
                                    intent.putExtra("POST", p)
                                    requireActivity().startActivity(intent)
                                    break
                                }
                            }
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                }
            } else{
                requireActivity().runOnUiThread(PostDetailsRunnable(this@InstagramFragment, postUrl))
            }
        }
    }

    /**
     * Fetches the script text over Volley, whose listeners run on the main thread. On success it
     * stores the text in jsV, caches it with writeToLocal and runs it. On failure it runs the text
     * from TextReader instead, but only while the fragment still has a context.
     */
    private fun getJs(webView: WebView) {
        val stringRequest = StringRequest(
            Request.Method.GET,
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/WebViewJS.txt?alt=media&token=YOUR_STORAGE_TOKEN",
            Response.Listener<String> { response ->
                jsV = response
                writeToLocal(response)
                webView.evaluateJavascript(jsV, null)
            },
            Response.ErrorListener {
                context?.let {
                    val text = TextReader().readFile(it)
                    jsV = text
                    webView.evaluateJavascript(jsV, null)
                }
            })
        App.volleyRequestQueue.add(stringRequest)
    }

    /**
     * Overwrites the private file "SaveMediasNew.txt" (mode 0 is MODE_PRIVATE). UPDATE_LOCAL_JS is
     * set false on success, so later pages read this cache, and true on failure, so the next page
     * fetches again.
     */
    private fun writeToLocal(js: String) {
        try {
            val out = OutputStreamWriter(requireActivity().openFileOutput("SaveMediasNew.txt", 0))
            out.write(js)
            out.close()
            sharedPrefUtil.saveBoolean("UPDATE_LOCAL_JS", false)
        } catch (e: Exception) {
            sharedPrefUtil.saveBoolean("UPDATE_LOCAL_JS", true)
        }
    }

    /**
     * Reads the cached script line by line and rejoins it with "\n", which adds a trailing
     * newline, then stores and runs it. Any failure, including a missing file on first use, falls
     * back to getJs.
     */
    private fun readJsFromLocal(webView: WebView) {
        try {
            val inputStream = requireActivity().openFileInput("SaveMediasNew.txt")
            if (inputStream != null) {
                val inputStreamReader = InputStreamReader(inputStream)
                val reader = BufferedReader(inputStreamReader)
                var receiveString: String? = ""
                val stringBuilder = StringBuilder()
                while (reader.readLine().also { receiveString = it } != null) {
                    stringBuilder.append(receiveString).append("\n")
                }
                inputStream.close()
                jsV = stringBuilder.toString()
                webView.evaluateJavascript(jsV, null)
            }
        } catch (e: Exception) {
            getJs(webView)
        }
    }

    fun onPageFinished(webView: WebView, url: String) {
        try {
            binding!!.etWebViewUrl.setText(url)
            lastUrl = url

            // Only Instagram pages are handled; intent:// links and stories are skipped
            val host = Uri.parse(url).host?.lowercase() ?: ""
            // Here url is the parameter; the field with the same name is reached as this.url on
            // the next line.
            if (!url.startsWith("intent://") && (host == "instagram.com" || host.endsWith(".instagram.com")) && !url.contains("stories/")) {
                if(url == this.url){
                    // The 500 ms delay lets the page render before elements are removed by fixed
                    // class names; the ?. guards in the script skip elements that are absent.
                    webView.postDelayed({
                        webView.evaluateJavascript("const div = document.getElementsByClassName(\"qF0y9 Igw0E IwRSH eGOV_ _4EzTm bkEs3 CovQj jKUp7 DhRcB\")\n" +
                                "if(div.length > 1) div[0]?.remove()\n" +
                                "document.getElementsByClassName(\"K-1uj VILGp\")[0]?.remove()", null)
                    }, 500)
                    return
                }
                if(url == "https://www.instagram.com/" || url == "https://www.instagram.com"){
                    // On the Instagram root page the script also clicks the first element with a
                    // fixed class name before the same removals.
                    webView.postDelayed({
                        webView.evaluateJavascript("document.getElementsByClassName(\"sqdOP yWX7d y3zKF\")[0]?.click();\n" +
                                "const div = document.getElementsByClassName(\"qF0y9 Igw0E IwRSH eGOV_ _4EzTm bkEs3 CovQj jKUp7 DhRcB\");\n" +
                                "if(div.length > 1) div[0]?.remove();\n"+
                                "document.getElementsByClassName(\"K-1uj VILGp\")[0]?.remove();", null)
                    }, 500)
                }
                // Runs whatever jsV already holds at once; the script loaded below and the delayed
                // call then run it again.
                saveMediaJs()

                // UPDATE_LOCAL_JS defaults to true, so the first page fetches the script remotely;
                // after a successful cache write, later pages read the file.
                if (sharedPrefUtil.getBoolean("UPDATE_LOCAL_JS", true)) getJs(webView)
                else readJsFromLocal(webView)
                // Handler() binds to the current looper, the main one here, and the second run one
                // second later reaches content rendered after the load finished.
                Handler().postDelayed({ saveMediaJs() }, 1000)
                // A "sessionid" cookie on the page URL is what marks the user as logged in;
                // everything below branches on it.
                val cookieString: String? = CookieManager.getInstance().getCookie(url)

                // Check for cookie and get user details
                if (cookieString != null && cookieString.contains("sessionid")) {
                    // The raw cookie string is saved so setupWebView can restore the session on
                    // the next launch.
                    sharedPrefUtil.saveBoolean("LOGGED_IN", true)
                    sharedPrefUtil.saveBoolean("LOGGED_IN_INSTA", true)

                    // Save cookies in preference
                    sharedPrefUtil.saveString("COOKIES", cookieString)

                    // Updates the cookie on the account row for CURRENT_UID on the IO dispatcher;
                    // -1 is used when no account has been saved yet.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val accountId = sharedPrefUtil.getInt("CURRENT_UID", -1)
                        postsDb.accountsDao().updateInstaCookie(accountId, cookieString)
                    }

                    storiesListener?.updateData(true)

                    // ALREADY_TRIGGERED_LOGIN is set only after user info is fetched successfully
                    // and is cleared on logout, so this block runs on every Instagram page until
                    // that fetch succeeds.
                    if (!sharedPrefUtil.getBoolean("ALREADY_TRIGGERED_LOGIN", false)) {
                        lifecycleScope.apply {
                            // Looks up city, region and country from a public IP location service
                            // and passes them to the analytics login call; errors are ignored.
                            val request = JsonObjectRequest(
                                    Request.Method.GET,
                                    "http://ip-api.com/json/",
                                    null,
                                    { response ->
                                        val hm = HashMap<String, Any>()
                                        hm["City"] = response.getString("city")
                                        hm["State"] = response.getString("regionName")
                                        hm["Country"] = response.getString("country")
                                        AnalyticsProvider.getCleverTapInstance()?.onUserLogin(hm)

                                        Log.i(TAG, "CTUserData: $hm")
                                    },
                                    {
                                    })
                            App.volleyRequestQueue.add(request)
                        }
                        // Takes the text after "ds_user_id=" in each cookie piece, so "
                        // ds_user_id=12345" gives "12345"; if several pieces match, the last one
                        // wins.
                        var userId = ""
                        // Split the cookieString using ";"
                        val cookiesList = cookieString.split(";")

                        for (cookie in cookiesList) {
                            if (cookie.contains("ds_user_id", ignoreCase = true)) {
                                val splitCookie = cookie.split("ds_user_id=")[1]
                                userId = splitCookie
                                sharedPrefUtil.saveString("USER_ID", userId)
                            }
                        }

                        // safeApiCall wraps the result in a Resource. Only Success stores the
                        // profile picture, name and handle, logs the login and sets the flag;
                        // Failure and Loading leave the flag false, so the next page finish tries
                        // again.
                        lifecycleScope.launch {
                            when (val result = safeApiCall {
                                fetchUserInfo(
                                    cookieString,
                                    userId
                                )
                            }) {
                                is Resource.Success -> {
                                    val userInfo = result.value
                                    sharedPrefUtil.saveString(
                                        "USER_IMAGE",
                                        userInfo.user.profilePicUrl
                                    )
                                    sharedPrefUtil.saveString("USER_NAME", userInfo.user.fullName)
                                    sharedPrefUtil.saveString(
                                        "INSTA_HANDLE",
                                        userInfo.user.username
                                    )

                                    val data = Bundle()
                                    data.putString("userName", userInfo.user.fullName)
                                    data.putString("instaHandle", userInfo.user.username)
                                    addAnalytics("loggedIn", data, false)
                                    sharedPrefUtil.saveBoolean("ALREADY_TRIGGERED_LOGIN", true)
                                    val userInfo1 = userInfo.user

                                    GlobalScope.launch(Dispatchers.IO) {
                                        // The id returned by saveAccount becomes CURRENT_UID,
                                        // which the cookie update above and the logout cleanup
                                        // below use.
                                        sharedPrefUtil.saveInt("CURRENT_UID", saveAccount(userInfo1, cookieString).toInt())
                                    }
                                }
                                is Resource.Failure -> {
                                }
                                is Resource.Loading -> {
                                }
                            }
                        }
                    }
                } else {
                    // An Instagram page without a session cookie counts as logged out. The
                    // loggedOut event is logged only when the app last recorded a login, so one
                    // logout is logged once. The profile fields are then cleared, the account row
                    // for CURRENT_UID is deleted, and the host is notified.
                    if (sharedPrefUtil.getBoolean("LOGGED_IN_INSTA", false)) {
                        val arg = Bundle()
                        arg.putString("logOut", "TRUE")
                        addAnalytics("loggedOut", arg, false)
                        sharedPrefUtil.saveBoolean("ALREADY_TRIGGERED_LOGIN", false)
                    }
                    sharedPrefUtil.apply {
                        saveBoolean("LOGGED_IN", false)
                        saveBoolean("LOGGED_IN_INSTA", false)
                        saveString("USER_ID", "")
                        saveString("USER_NAME", "")
                        saveString("USER_IMAGE", "")
                    }

                    GlobalScope.launch(Dispatchers.IO) {
                        val currentUid = sharedPrefUtil.getInt("CURRENT_UID", -1)
                        val currUser = postsDb.accountsDao().getForUid(currentUid)
                        // getForUid returns a list, and only its first entry is deleted when the
                        // list is not empty.
                        if (currUser.isNotEmpty()) postsDb.accountsDao().delete(currUser[0])
                    }
                    storiesListener?.updateData(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fails fast at attach time if the host does not implement StoriesListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StoriesListener)
            storiesListener = context
        else
            throw RuntimeException(context.toString() + "must implement Stories listener")
    }

    /**
     * Dropping the host reference stops login updates from reaching a detached activity.
     */
    override fun onDetach() {
        super.onDetach()
        storiesListener = null
    }

    /**
     * Avoids repeating the manufacturer when the model already starts with it, a case-sensitive
     * test: manufacturer "acme" with model "acme X1" gives "Acme X1", and with model "Z2" gives
     * "Acme Z2".
     */
    fun getDeviceName(): String? {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Upper-cases the first letter after each run of whitespace and leaves the rest as is.
     * Non-letters do not reset the flag, so "1st phone" becomes "1St Phone". Empty input is
     * returned unchanged.
     */
    private fun capitalize(str: String): String? {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    /**
     * Takes the screen width minus the margin from dpToPx(16f) and converts it to dp for the
     * adaptive banner. For example, 1080 px at density 3.0 with a 48 px margin gives 1032 / 3 =
     * 344 dp.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less margins) to use for the ad width.
        val display =
                (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = outMetrics.widthPixels.toFloat()

        val margins = dpToPx(16f, requireContext())
        adWidthPixels -= margins

        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireActivity(), adWidth)
    }

    /**
     * Shows a banner only when the user preference SHOW_ADS (default true) and the remote flag
     * both allow it; the remote long is the refresh interval in seconds.
     */
    private fun checkAndShowBannerAd(){
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        if(sharedPrefUtil.getBoolean("SHOW_ADS", true) && remoteConfig.getBoolean("show_insta_browser_ad")) {
            loadAdaptiveBanner(remoteConfig.getLong("insta_browser_ad_freq"))
        }
    }

    /**
     * Returns if detached. The AdView is added to the frame at once, but its unit, size, listener
     * and load run in a posted task. A non-zero interval starts an AdCountDownTimer with the same
     * value in milliseconds for duration and tick, so 60 gives 60000 ms each; 0 means no timer.
     */
    private fun loadAdaptiveBanner(refreshInterval: Long){
        if(context == null)
            return
        binding?.let {
            val adView = AdView(requireContext())
            it.flBannerAd.addView(adView)
            it.flBannerAd.post {
                adView.adUnitId = AdConstants.getAdId(AdConstants.ADS.WEBVIEW_B)
                adView.adSize = getAdSize()
                adView.adListener = adListener
                adView.loadAd(AdRequest.Builder().build())

                if (refreshInterval != 0L) {
                    Log.i("InstagramFragment", "Setting Timer for $refreshInterval seconds")
                    countDownTimer?.cancel()
                    countDownTimer =
                        AdCountDownTimer(adView, this, refreshInterval * 1000, refreshInterval * 1000)
                    countDownTimer?.start()
                }
            }
        }
    }

    /**
     * The WebView is destroyed before binding is cleared; after this, every binding!! in this
     * class throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.webView.destroy()
        binding = null
    }

    /**
     * Returns false after going back one page in history, and true when there is no history and it
     * switched to the home view instead.
     */
    fun goBackInWebView() =
        with(binding!!) {
            if (webView.canGoBack()) {
                webView.goBack()
                false
            } else{
                ivWebViewHome.performClick()
                true
            }
        }

    /**
     * Opens a URL for outside callers the same way the site tiles do.
     */
    fun openUrl(url: String){
        binding!!.etWebViewUrl.setText(url)
        binding!!.webView.loadUrl(url)
        binding!!.clBrowser.visible()
    }

    /**
     * The host receives updateData(true) for each Instagram page that carries a session cookie,
     * and updateData(false) for each checked page without one.
     */
    interface StoriesListener {
        fun updateData(isLoggedIn: Boolean)
    }

}
