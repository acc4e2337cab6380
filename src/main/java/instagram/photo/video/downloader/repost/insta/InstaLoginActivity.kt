/*
 * Runs an in-app browser for Instagram that is both the login screen and a post downloader.
 * onCreate wires the URL bar and buttons, then setupWebView sets up the WebView, restores or wipes
 * cookies and loads the first page. onPageFinished injects the script held in jsV, which is read
 * from a private file or fetched over the network. Once a sessionid cookie appears, it also stores
 * login state and account details. The injected script calls back into WebAppInterface, which
 * checks the page host, compares the post URL with saved posts and hands a Post to downloadFiles;
 * a finished download is saved and registered with MediaStore.
 */
package instagram.photo.video.downloader.repost.insta

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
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
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader

import instagram.photo.video.downloader.repost.insta.accounts.AccountsUtils
import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.data.remote.services.InstaApiService
import instagram.photo.video.downloader.repost.insta.databinding.ActivityInstaLoginBinding
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.model.Account
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.model.userInfo.UserInfoResponse
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.gone
import com.calvetec.curatedstories.utils.safeApiCall
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import instagram.photo.video.downloader.repost.insta.utils.visible

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.jetbrains.anko.setBackgroundColorResource
import org.jetbrains.anko.setTextColorResource

class InstaLoginActivity : AppCompatActivity() {
    lateinit var binding: ActivityInstaLoginBinding
    val TAG = "InstaLoginActivity"

    /**
     * Wraps the base context with updateBaseContextLocale before the Activity uses it; the !!
     * throws if the system passes a null context.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(updateBaseContextLocale(newBase!!))
    }

    /**
     * On API 21 to 25 the resources getter is touched before super applies cfg; other API levels
     * pass cfg straight through.
     */
    override fun applyOverrideConfiguration(cfg: Configuration?) {
        if (android.os.Build.VERSION.SDK_INT in 21..25) {
            // Forces resources to load before the override on API 21-25
            resources
        }
        super.applyOverrideConfiguration(cfg)
    }

    lateinit var postsDb: PostsDb
    lateinit var activity: Activity
    /**
     * Read from the "isDp" extra in onCreate. When true and "isForResult" is not set,
     * proceedNormally only finishes instead of restarting the accounts flow.
     */
    var isDp = false
    /**
     * Set by the WebAppInterface callbacks just before downloading. The no-argument
     * downloadFiles() and updateGallery() read it, so calling them before any post has been built
     * throws UninitializedPropertyAccessException.
     */
    lateinit var post: Post
    /**
     * The login page, loaded first when the user is not logged in. onPageFinished compares loaded
     * URLs to this exact string to tell the login form from content pages.
     */
    var url = "https://www.instagram.com/accounts/login/"
    /**
     * These two version strings are spliced into the user agent built in setupWebView.
     */
    val WEBKIT_REVISION = "537.36"
    val CHROME_REVISION = "94.0.4606.85"
    private val sharedPrefUtil: SharedPrefUtil by lazy {
        SharedPrefUtil.getInstance()
    }
    /**
     * Set to post.mediaUrls.size just before each download starts.
     */
    var filesToDownload = 0
    /**
     * The injected script text. It stays empty until readJsFromLocal or getJs fills it, so
     * saveMediaJs calls made before then evaluate an empty string.
     */
    var jsV = ""
    /**
     * Mirrors the "CredentialsPopupShown" preference. The data notice keeps appearing on each
     * launch until Proceed has been tapped once.
     */
    private var isCredentialsPopupShown = false
    @Volatile
    private var currentPageHost: String? = null

    /**
     * The order matters here. The binding and activity must be set before setupWebView uses
     * activity.window and cacheDir, and isLoginOnly must be read first because it decides whether
     * cookies are wiped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstaLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activity = this
        // The extra only overrides the default false when it is present.
        if (intent.hasExtra("isLoginOnly")) {
            isLoginOnly = intent.getBooleanExtra("isLoginOnly", false)
        }
        isCredentialsPopupShown = sharedPrefUtil.getBoolean("CredentialsPopupShown", false)

        // Show when user opens webview for the first time
        if (!isCredentialsPopupShown)
            // The preference is saved only from the Proceed button. Dismissing the dialog any
            // other way, such as with back, leaves it false, so the notice shows again next time.
            AlertDialog.Builder(this)
                    .setTitle("Data Safety")
                    .setMessage("All of your data stays in your device. We do not send any of your credentials to our servers.")
                    .setPositiveButton(R.string.proceed) { dialog, _ ->
                        isCredentialsPopupShown = true
                        sharedPrefUtil.saveBoolean("CredentialsPopupShown", true)
                        dialog.dismiss()
                    }.create().show()

        isDp = intent.getBooleanExtra("isDp", false)
        // The !! throws if no database instance is available.
        postsDb = PostsDb.getInstance()!!

        // The URL bar starts with the login URL; onPageFinished overwrites it with each page that
        // finishes loading.
        binding.etWebViewUrl.setText(url)
        binding.tvContinueUsingApp.setOnClickListener {
            proceedNormally()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivWebViewReload.setOnClickListener {
            binding.webView?.reload()
        }
        // Because && binds tighter than ||, the Enter case needs both ACTION_DOWN and
        // KEYCODE_ENTER. The listener consumes search, done and Enter-down events and returns
        // false for everything else.
        binding.etWebViewUrl.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    event?.action == KeyEvent.ACTION_DOWN &&
                    event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                val txt = binding.etWebViewUrl.text.toString()
                // Blank or whitespace-only input still consumes the key but loads nothing.
                if (!txt.isNullOrBlank()) {
                    // Check if URL is valid using URLUtil, load it directly if it is, else search it on Google and show the results
                    if (URLUtil.isValidUrl(txt)) {
                        binding.webView?.loadUrl(txt)
                    }
                    else {
                        // Anything that is not a valid URL becomes a Google query. For example,
                        // "cats dogs" is encoded as q=cats%20dogs.
                        binding.webView?.loadUrl("https://www.google.com/search?q=${Uri.encode(txt)}")
                    }
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        setupWebView()
    }

    /**
     * Builds a mobile browser user agent, exposes WebAppInterface to page scripts as the global
     * "Android", and enables JavaScript and DOM storage. It then installs the page lifecycle
     * client and sets up cookies before loading the first page.
     */
    private fun setupWebView() {
        // Example: manufacturer "samsung" and model "SM-G991B" on release "13" give "Mozilla/5.0
        // (Linux; Android 13; Samsung SM-G991B) AppleWebKit/537.36 (KHTML, like Gecko)
        // Chrome/94.0.4606.85 Mobile Safari/537.36".
        binding.webView?.settings?.userAgentString = "Mozilla/5.0 (Linux; Android ${android.os.Build.VERSION.RELEASE}; ${getDeviceName()}) AppleWebKit/$WEBKIT_REVISION (KHTML, like Gecko) Chrome/$CHROME_REVISION Mobile Safari/$WEBKIT_REVISION"
        binding.webView?.addJavascriptInterface(WebAppInterface(), "Android")
        binding.webView?.clearPermittedHostnames()
        binding.webView?.addPermittedHostname("instagram.com")
        binding.webView?.addPermittedHostname("facebook.com")
        binding.webView?.requestFocus(View.FOCUS_DOWN)
        activity.window.setSoftInputMode(16)
        binding.webView?.settings?.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            displayZoomControls = false
            builtInZoomControls = true
            val appCachePath: String = activity.cacheDir.absolutePath
            setAppCachePath(appCachePath)
            setAppCacheEnabled(true)
            loadWithOverviewMode = true
            domStorageEnabled = true
            if (android.os.Build.VERSION.SDK_INT > 11) {
                displayZoomControls = false
            }
        }
        binding.webView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                // The host is lowercased with Locale.ROOT so that mixed-case hosts compare equal
                // in isInstagramPage. A URL with no host stores null, which makes every bridge
                // call return early.
                currentPageHost = Uri.parse(url).host?.lowercase(Locale.ROOT)
                if (url.startsWith("intent://")) {
                    try {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        val resolves = intent.resolveActivity(packageManager)
                        if (resolves != null) {
                            try {
                                startActivity(intent)
                            } catch (exception: Exception) {
                                Toast.makeText(
                                    this@InstaLoginActivity,
                                    "Error launching app",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // This reload runs even when startActivity threw, right after the
                            // error toast.
                            binding.webView?.loadUrl("https://www.instagram.com/")
                        } else {
                            binding.webView?.stopLoading()
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                this@InstaLoginActivity.onPageFinished(url)
            }

            // The request-based error overload forwards its code, description and URL to the older
            // overload, so both paths log the same way.
            override fun onReceivedError(
                view: WebView?,
                req: WebResourceRequest,
                rerr: WebResourceError
            ) {
                onReceivedError(
                    view,
                    rerr.errorCode,
                    rerr.getDescription().toString(),
                    req.getUrl().toString()
                )
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                Log.i(
                    TAG, "Page Load Error -> Code: $errorCode, desc: $description, " +
                            "failingUrl: $failingUrl"
                )
            }
        }
        // Scroll listeners on a View need API 23. Every scroll event re-runs the injected script
        // so newly scrolled-in posts get handled, and any exception is swallowed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            binding.webView?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                try {
                    saveMediaJs()
                } catch (e: Exception) {
                }
            }
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        Log.d("Login", "Removing cookies")
        // In login-only mode all cookies are removed, and the login page loads only in the removal
        // callback. This way the page never sees the previous session.
        if (isLoginOnly) {
            cookieManager.removeAllCookies {
                binding.webView?.loadUrl(url)
            }
        } else {

            // The saved string has the form "a=1; b=2". Each piece is trimmed and set on both the
            // www and i hosts. For example, "sessionid=abc; ds_user_id=42" sets "sessionid=abc"
            // and "ds_user_id=42" on each host.
            val cookies = sharedPrefUtil.getString("COOKIES", "")
            if (cookies != "") {
                Log.d("COOKIE", "Setting saved cookies")
                cookies?.split(";")?.forEach {
                    val uri = "https://www.instagram.com/"

                    CookieManager.getInstance()
                        .setCookie(uri, it.trim())
                    CookieManager.getInstance()
                        .setCookie("https://i.instagram.com/", it.trim())
                }

            }
            // Not logged in loads the login page. Logged in loads only the "POST_URL" extra, and
            // if that extra is absent this branch loads nothing.
            if (!sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
                binding.webView?.loadUrl(url)
            } else {
                intent?.extras?.getString("POST_URL")?.let {
                    binding.webView?.loadUrl(it)
                }
            }
        }
    }

    /**
     * Runs whatever jsV currently holds in the loaded page. It uses evaluateJavascript on KitKat
     * and later and loadUrl with the raw text before that. Exceptions are ignored, so a failed run
     * is silent.
     */
    fun saveMediaJs() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                binding.webView?.evaluateJavascript(
                    jsV,
                    null
                )
            } else {
                binding.webView?.loadUrl(jsV)
            }
        } catch (e: Exception) {

        }
    }

    private fun isInstagramPage(): Boolean {
        val host = currentPageHost ?: return false
        return host == "instagram.com" || host.endsWith(".instagram.com")
    }

    /**
     * Methods the injected page script calls through the "Android" bridge, off the UI thread. Each
     * method returns early unless the last page that started loading was on an Instagram host.
     */
    inner class WebAppInterface {
        @JavascriptInterface
        fun postDetails(
            mediaUrl: String, thumbnail: String,
            likesOrViews: String, comments: String, userName: String,
            postUrl: String, description: String, profilePic: String
        ) {
            if (!isInstagramPage()) {
                return
            }
            Log.e(TAG, "mediaUrl: $mediaUrl")
            Log.e(TAG, "thumbnail: $thumbnail")
            Log.e(TAG, "likesOrViews: $likesOrViews")
            Log.e(TAG, "commments: $comments")
            Log.e(TAG, "userName: $userName")
            Log.e(TAG, "postUrl: $postUrl")
            Log.e(TAG, "description: $description")
            Log.e(TAG, "profilePic: $profilePic")

            // Fetched again here because the bridge runs independently of onCreate's assignment.
            postsDb = PostsDb.getInstance()!!

            // When no media URL came back, the script is re-run on the UI thread, where WebView
            // calls must be made, and a failure toast is shown.
            if (!mediaUrl.isNullOrBlank()) {

                // The duplicate check compares the incoming postUrl for exact equality against
                // every saved post's postUrl, after loading all rows on the bridge thread.
                val posts = postsDb.postsDao().getAll()
                val x = mutableListOf<String>()
                for (i in posts.indices) {
                    x.add(posts[i].postUrl)
                }

                if (!x.contains(postUrl)) {
                    post = Post()
                    post.postUrl = postUrl
                    post.postThumb = thumbnail
                    post.mediaUrls.add(mediaUrl)
                    post.userName = userName
                    post.desc = description
                    post.userProfilePic = profilePic
                    // The type is chosen by ".mp4" appearing anywhere in the URL. For example,
                    // "…/abc.mp4?x=1" becomes GraphVideo and any other URL becomes GraphImage.
                    if (mediaUrl.contains(".mp4"))
                        post.postType = "GraphVideo"
                    else
                        post.postType = "GraphImage"
                    filesToDownload = post.mediaUrls.size
                    Toast.makeText(
                        activity,
                        getString(R.string.downloading_please_wait),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    downloadFiles()
                } else {
                    // For an already saved URL, a three-button dialog offers to download again,
                    // cancel, or open the saved copy. Night mode recolours its views first.
                    var layout =
                        LayoutInflater.from(this@InstaLoginActivity).inflate(
                            R.layout.already_downloaded_confirmation,
                            null
                        )

                    if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                        layout.findViewById<RelativeLayout>(R.id.downloaded_layout)
                            .setBackgroundColorResource(R.color.dark_mode_color)
                        layout.findViewById<TextView>(R.id.text1_downloaded)
                            .setTextColorResource(R.color.white)
                        layout.findViewById<TextView>(R.id.text2_downloaded)
                            .setTextColorResource(R.color.tools_text_dark)
                    }

                    val alertDialog = android.app.AlertDialog.Builder(this@InstaLoginActivity).create()
                    alertDialog.setView(layout)

                    val yes = layout.findViewById<TextView>(R.id.yes)
                    // Builds the same Post again from the callback arguments and downloads it, as
                    // in the new-post path.
                    yes.setOnClickListener {
                        post = Post()

                        post.postUrl = postUrl
                        post.postThumb = thumbnail
                        post.mediaUrls.add(mediaUrl)
                        post.userName = userName
                        post.desc = description
                        post.userProfilePic = profilePic
                        if (mediaUrl.contains(".mp4"))
                            post.postType = "GraphVideo"
                        else
                            post.postType = "GraphImage"
                        filesToDownload = post.mediaUrls.size
                        Toast.makeText(
                            activity,
                            getString(R.string.downloading_please_wait),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        downloadFiles()
                        alertDialog.dismiss()
                    }
                    val no = layout.findViewById<TextView>(R.id.no)
                    no.setOnClickListener {
                        alertDialog.dismiss()
                    }

                    val show = layout.findViewById<TextView>(R.id.show)
                    // Opens the first saved post whose postUrl contains the incoming URL. This is
                    // a substring match, unlike the exact match used for the duplicate check.
                    show.setOnClickListener {
                        for (i in posts.indices) {
                            if (posts[i].postUrl.contains(postUrl)) {
                                val x = Intent(this@InstaLoginActivity, ViewPostActivity::class.java)
                                x.putExtra("POST", posts[i])
                                startActivity(x)
                                break
                            }
                        }
                        alertDialog.dismiss()
                    }
                    alertDialog.show()
                }
            } else {
                runOnUiThread {
                    saveMediaJs()
                }
                Toast.makeText(
                    activity,
                    getString(R.string.unable_to_fetch),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        /**
         * An extended callback with a multi-post flag. When isMultiPost is exactly "true", it
         * delegates to postDetails with the first eight arguments, dropping imageSet and videoSet.
         * Otherwise it runs the same single-media steps as postDetails inline.
         */
        @JavascriptInterface
        fun postDetails1(
            mediaUrl: String,
            thumbnail: String,
            likesOrViews: String,
            commments: String,
            userName: String,
            postUrl: String,
            description: String,
            profilePic: String,
            isMultiPost: String,
            imageSet: String,
            videoSet: String,
        ) {
            if (!isInstagramPage()) {
                return
            }
            Log.d(TAG, "mediaUrl: $mediaUrl")
            Log.d(TAG, "thumbnail: $thumbnail")
            Log.d(TAG, "likesOrViews: $likesOrViews")
            Log.d(TAG, "commments: $commments")
            Log.d(TAG, "userName: $userName")
            Log.d(TAG, "postUrl: $postUrl")
            Log.d(TAG, "description: $description")
            Log.d(TAG, "profilePic: $profilePic")
            Log.d(TAG, "isMulti: $isMultiPost")
            Log.d(TAG, "imageSet: $imageSet")
            Log.d(TAG, "videoSet: $videoSet")

            postsDb = PostsDb.getInstance()!!

            // This is a plain string comparison, so values such as "True" or "1" take the
            // single-media branch.
            if (isMultiPost != "true") {

                if (!mediaUrl.isNullOrBlank()) {

                    val posts = postsDb.postsDao().getAll()
                    val x = mutableListOf<String>()
                    for (i in posts.indices) {
                        x.add(posts[i].postUrl)
                    }

                    if (!x.contains(postUrl)) {
                        post = Post()
                        post.postUrl = postUrl
                        post.postThumb = thumbnail
                        post.mediaUrls.add(mediaUrl)
                        post.userName = userName
                        post.desc = description
                        post.userProfilePic = profilePic
                        if (mediaUrl.contains(".mp4"))
                            post.postType = "GraphVideo"
                        else
                            post.postType = "GraphImage"
                        filesToDownload = post.mediaUrls.size
                        Toast.makeText(
                            activity,
                            getString(R.string.downloading_please_wait),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        downloadFiles()
                    } else {
                        var layout =
                            LayoutInflater.from(this@InstaLoginActivity).inflate(
                                R.layout.already_downloaded_confirmation,
                                null
                            )

                        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                            layout.findViewById<RelativeLayout>(R.id.downloaded_layout)
                                .setBackgroundColorResource(R.color.dark_mode_color)
                            layout.findViewById<TextView>(R.id.text1_downloaded)
                                .setTextColorResource(R.color.white)
                            layout.findViewById<TextView>(R.id.text2_downloaded)
                                .setTextColorResource(R.color.tools_text_dark)
                        }

                        val alertDialog = android.app.AlertDialog.Builder(this@InstaLoginActivity).create()
                        alertDialog.setView(layout)

                        val yes = layout.findViewById<TextView>(R.id.yes)
                        yes.setOnClickListener {
                            post = Post()

                            post.postUrl = postUrl
                            post.postThumb = thumbnail

                            post.mediaUrls.add(mediaUrl)

                            post.userName = userName
                            post.desc = description
                            post.userProfilePic = profilePic
                            if (mediaUrl.contains(".mp4"))
                                post.postType = "GraphVideo"
                            else
                                post.postType = "GraphImage"
                            filesToDownload = post.mediaUrls.size
                            Toast.makeText(
                                activity,
                                getString(R.string.downloading_please_wait),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            downloadFiles()
                            alertDialog.dismiss()
                        }
                        val no = layout.findViewById<TextView>(R.id.no)
                        no.setOnClickListener {
                            alertDialog.dismiss()
                        }

                        val show = layout.findViewById<TextView>(R.id.show)
                        show.setOnClickListener {
                            for (i in posts.indices) {
                                if (posts[i].postUrl.contains(postUrl)) {
                                    val x =
                                        Intent(this@InstaLoginActivity, ViewPostActivity::class.java)
                                    x.putExtra("POST", posts[i])
                                    startActivity(x)
                                    break
                                }
                            }
                            alertDialog.dismiss()
                        }
                        alertDialog.show()
                    }
                } else {
                    runOnUiThread {
                        saveMediaJs()
                    }
                    Toast.makeText(
                        activity,
                        getString(R.string.unable_to_fetch),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            } else {
                postDetails(
                    mediaUrl,
                    thumbnail,
                    likesOrViews,
                    commments,
                    userName,
                    postUrl,
                    description,
                    profilePic
                )
            }

        }
    }

    /**
     * Shared by every download and retry. It is reset to 0 after a success and after giving up, so
     * the next download starts with a fresh count.
     */
    var noOfRetries = 0

    /**
     * Downloads the post held in the post field, which must already be set.
     */
    fun downloadFiles() {
        downloadFiles(post)
    }

    /**
     * Only mediaUrls[0] is downloaded. The file name is the current time in milliseconds plus
     * ".mp4" if the URL contains ".mp4", otherwise ".jpg". Each retry calls this again, so each
     * attempt gets a fresh name.
     */
    private fun downloadFiles(target: Post) {
        try {
            // An empty mediaUrls list throws here, and the outer catch turns that into the error
            // toast.
            val x = target.mediaUrls[0]

            val filePath: String
            if (x.contains(".mp4"))
                filePath = System.currentTimeMillis().toString() + ".mp4"
            else
                filePath = System.currentTimeMillis().toString() + ".jpg"

            PRDownloader.download(target.mediaUrls[0], Constant.DOWNLOAD_PATH, filePath)
                .build()
                .setOnStartOrResumeListener {

                    this@InstaLoginActivity.runOnUiThread {

                    }
                }
                .setOnProgressListener {

                }
                .start(object : OnDownloadListener {
                    // The bare file name, not the full path, is added to localPaths; updateGallery
                    // prefixes DOWNLOAD_PATH later. The row insert and gallery update run on the
                    // UI thread.
                    override fun onDownloadComplete() {
                        noOfRetries = 0
                        this@InstaLoginActivity.runOnUiThread {

                            target.localPaths.add(filePath)
                            postsDb.postsDao().insert(target)
                            sharedPrefUtil.saveBoolean("HIDE_GUIDE", true)
                            Toast.makeText(
                                activity,
                                getString(R.string.post_downloaded_successfully),
                                Toast.LENGTH_LONG
                            )
                                .show()
                            updateGallery(target)
                        }
                    }

                    override fun onError(error: com.downloader.Error?) {
                        // A dead link is retried three times, as the post saver does, then given up.
                        if (noOfRetries < 3) {
                            noOfRetries++
                            downloadFiles(target)
                        } else {
                            noOfRetries = 0
                            this@InstaLoginActivity.runOnUiThread {
                                Toast.makeText(activity, getString(R.string.error_downloading), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                })
        } catch (e: java.lang.Exception) {
            Toast.makeText(
                activity,
                getString(R.string.error_downloading),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Registers the files of the post held in the post field.
     */
    fun updateGallery() {
        updateGallery(post)
    }

    /**
     * DOWNLOAD_PATH and the stored name are concatenated with no separator added. Files containing
     * ".jpg" go to the images collection and the rest to video. Each file's exception is printed
     * and skipped, so one bad file does not stop the others.
     */
    private fun updateGallery(target: Post) {
        for (i in 0 until target.localPaths.size) {
            try {

                val c = File(Constant.DOWNLOAD_PATH + target.localPaths[i])
                val image: ContentValues = getImageContent(c, target.localPaths[i], activity)
                if (target.localPaths[i].contains(".jpg"))
                    activity?.contentResolver?.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        image
                    )
                else
                    activity?.contentResolver?.insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        image
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The parent parameter is the downloaded file itself, so SIZE, DATA and the bucket fields all
     * come from that file. BUCKET_ID is the hashCode of its lowercased full path, and
     * BUCKET_DISPLAY_NAME is its lowercased name; for example "…/123.jpg" gives "123.jpg".
     */
    private fun getImageContent(
        parent: File,
        fileName: String,
        activity: Activity
    ): ContentValues {
        val image: ContentValues
        if (fileName.contains(".jpg")) {
            val now = System.currentTimeMillis()
            image = ContentValues()
            image.put(MediaStore.Images.Media.TITLE, activity.getString(R.string.app_name))
            image.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            image.put(MediaStore.Images.Media.DESCRIPTION, "")
            image.put(MediaStore.Images.Media.DATE_ADDED, now)
            image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            image.put(MediaStore.Images.Media.ORIENTATION, 0)
            val path: String = parent.toString()
            image.put(MediaStore.Images.ImageColumns.BUCKET_ID, path.lowercase(Locale.getDefault()).hashCode())
            image.put(
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                parent.name.lowercase(Locale.getDefault())
            )
            image.put(MediaStore.Images.Media.SIZE, parent.length())
            image.put(MediaStore.Images.ImageColumns.DATA, parent.absolutePath)
        } else {
            val now = System.currentTimeMillis()
            image = ContentValues()
            image.put(MediaStore.Video.Media.TITLE, activity.getString(R.string.app_name))
            image.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
            image.put(
                MediaStore.Video.Media.DESCRIPTION,
                ""
            )
            image.put(MediaStore.Video.Media.DATE_ADDED, now)
            image.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            val path: String = parent.toString()
            image.put(
                MediaStore.Video.Media.BUCKET_ID,
                path.lowercase(Locale.getDefault()).hashCode()
            )
            image.put(
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                parent.name.lowercase(Locale.getDefault())
            )
            image.put(MediaStore.Video.Media.SIZE, parent.length())
            image.put(MediaStore.Video.Media.DATA, parent.absolutePath)
        }
        return image
    }
    /**
     * Set from the "isLoginOnly" extra in onCreate before setupWebView reads it to decide whether
     * to wipe cookies.
     */
    var isLoginOnly = false

    /**
     * Fetches the script over HTTP through the app-wide Volley queue. Volley delivers the response
     * on the main thread, where it is stored in jsV, saved to the private file and evaluated at
     * once. Errors are ignored, so jsV keeps its previous text.
     */
    private fun getJs() {
        Log.i(TAG, "--- Updated JS File ----")
        val request = StringRequest(
            Request.Method.GET,
            "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/WebViewJS.txt?alt=media&token=YOUR_STORAGE_TOKEN",
            { response ->
                jsV = response
                writeToLocal(contents = response)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    binding.webView?.evaluateJavascript(
                        jsV,
                        null
                    )
                } else {
                    binding.webView?.loadUrl(jsV)
                }
            },
            { error -> })
        App.volleyRequestQueue.add(request)
    }

    /**
     * Overwrites the private "SaveMediasNew.txt" file. Success clears UPDATE_LOCAL_JS so later
     * pages use the local copy, and failure sets it so the next page fetches again.
     */
    private fun writeToLocal(contents: String) {
        Log.e(TAG, "writeToLocal: ")
        try {
            val outputStreamWriter = OutputStreamWriter(activity.openFileOutput("SaveMediasNew.txt", Context.MODE_PRIVATE))
            outputStreamWriter.write(contents)
            outputStreamWriter.close();
            sharedPrefUtil?.saveBoolean("UPDATE_LOCAL_JS", false)
        } catch (e: Exception) {
            sharedPrefUtil?.saveBoolean("UPDATE_LOCAL_JS", true)
        }
    }

    /**
     * Reads the private script file line by line, appending "\n" after each line, so the result
     * always ends with a newline. A missing file throws FileNotFoundException, which falls back to
     * getJs.
     */
    private fun readJsFromLocal() {
        Log.e(TAG, "readJsFromLocal: ")
        try {
            val inputStream = activity.openFileInput("SaveMediasNew.txt")
            if (inputStream != null) {
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                val stringBuilder = StringBuilder()
                var receiveString: String? = bufferedReader.readLine()
                while (receiveString != null) {
                    stringBuilder.append(receiveString + "\n")
                    receiveString = bufferedReader.readLine()
                }
                inputStream.close()
                jsV = stringBuilder.toString()
                // The freshly read script is run twice in a row: once via saveMediaJs and once by
                // the explicit call below.
                saveMediaJs()
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    binding.webView?.evaluateJavascript(
                        jsV,
                        null
                    )
                } else {
                    binding.webView?.loadUrl(jsV)
                }
            }

        } catch (e: Exception) {
            getJs()
        }
    }

    /**
     * Called for every finished page. Story and highlight URLs are skipped, and the exact login
     * URL gets a delayed tidy-up script. Every other Instagram URL runs the media script,
     * refreshes it from file or network, runs it again after 1000 ms, and checks the cookies for a
     * new session.
     */
    fun onPageFinished(url: String) {
        binding.etWebViewUrl.setText(url)
        if (url.startsWith("intent://")) { }
        else {
            if (url.contains("instagram.com")) {
                // Highlights must be tested before "stories/" because a highlights URL also
                // contains "stories/".
                if (url.contains("stories/highlights")) {
                } else if (url.contains("stories/")) {
                } else {
                    // This is exact string equality, so a login URL with a query string or a
                    // different form takes the content-page branch.
                    if (url == this.url) {
                        binding.webView.postDelayed({
                            // Waits 500 ms for the form to render. The first element of the first
                            // class list is removed only when more than one matches, and ?. keeps
                            // the second removal from failing when nothing matches.
                            binding.webView.evaluateJavascript("const div = document.getElementsByClassName(\"qF0y9 Igw0E IwRSH eGOV_ _4EzTm bkEs3 CovQj jKUp7 DhRcB\")\n" +
                                    "if(div.length > 1) div[0]?.remove()\n" +
                                    "document.getElementsByClassName(\"K-1uj VILGp\")[0]?.remove()",
                                null)
                        }, 500)
                    } else {
                        saveMediaJs()
                        // The preference defaults to true, so on first use the script is always
                        // fetched over the network.
                        if (sharedPrefUtil.getBoolean("UPDATE_LOCAL_JS", true)) { getJs() }
                        else { readJsFromLocal() }
                        Handler().postDelayed({
                            saveMediaJs()
                        }, 1000)
                        val cookies: String? = CookieManager.getInstance().getCookie(url)
                        Log.i("Harlow", "URL Login vala: $url")
                        // A "sessionid" cookie on the finished URL counts as logged in.
                        // CURRENT_UID is set to -1 here and replaced only once the account row
                        // insert below returns its id.
                        if (cookies != null && cookies.contains("sessionid")) {

                            sharedPrefUtil.saveBoolean("LOGGED_IN", true)
                            sharedPrefUtil.saveString("COOKIES", cookies)
                            sharedPrefUtil.saveInt("CURRENT_UID", -1)
                            sharedPrefUtil.saveBoolean("LOGGED_IN_INSTA", true)
                            sharedPrefUtil.saveInt("CURRENT_ACCOUNT", 0)
                            sharedPrefUtil.saveBoolean("SAVEDSTORIES", true)
                            // Looks up the device's city, region and country and passes them to
                            // the analytics user profile. Request errors are ignored.
                            val locationRequest = JsonObjectRequest(
                                    Request.Method.GET,
                                    "http://ip-api.com/json/",
                                    null,
                                    { response ->
                                        val userData = hashMapOf<String, Any>()
                                        userData.apply {
                                            put("City", response.getString("city"))
                                            put("State", response.getString("regionName"))
                                            put("Country", response.getString("country"))
                                        }
                                        AnalyticsProvider.getCleverTapInstance()?.apply { onUserLogin(userData) }
                                        Log.i(TAG, "CTUserData: ${userData}")
                                    },
                                    { e -> })
                            App.volleyRequestQueue.add(locationRequest)
                            var uId = "";
                            // Example: "csrftoken=a; ds_user_id=42; sessionid=b" splits into
                            // pieces, and " ds_user_id=42" split on "ds_user_id=" yields "42". If
                            // several pieces match, the last one wins.
                            for (i in cookies.split(";")) {
                                if (i.contains("ds_user_id", true)) {
                                    uId = i.split("ds_user_id=")[1]
                                    sharedPrefUtil.saveString("USER_ID", uId)
                                }
                            }

                                val UID = uId
                                // This runs in lifecycleScope, so it is cancelled if the Activity
                                // is destroyed. On Success the avatar URL and handle are saved,
                                // and an Account row is inserted on the IO dispatcher with its row
                                // id stored as CURRENT_UID. Failure and Loading leave the
                                // preferences unchanged.
                                lifecycleScope.launch {
                                    val userInfoResponse: Resource<UserInfoResponse> = safeApiCall {
                                        RetrofitRequestHelper()
                                                .iClient
                                                .create(InstaApiService::class.java)
                                                .getUserInfo(cookies, UID.toLong())
                                    }
                                    if (userInfoResponse is Resource.Success) {
                                        sharedPrefUtil.saveString("USER_IMAGE", userInfoResponse.value.user.profilePicUrl)
                                        sharedPrefUtil.saveString("INSTA_HANDLE", userInfoResponse.value.user.username)

                                        GlobalScope.launch(Dispatchers.IO) {
                                            sharedPrefUtil.saveInt("CURRENT_UID", PostsDb.getInstance()!!.accountsDao().insert(Account(cookie =  cookies, handle =  userInfoResponse.value.user.username, name =  userInfoResponse.value.user.fullName)).toInt())
                                        }
                                    }
                                    else if (userInfoResponse is Resource.Failure) {
                                    }
                                    else if (userInfoResponse is Resource.Loading) {
                                    }
                                }

                            // "Continue using app" appears only while the finished page carries a
                            // session cookie and is hidden on any other content page.
                            binding.tvContinueUsingApp.visible()
                        } else {
                            binding.tvContinueUsingApp.gone()
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: manufacturer "Google" with model "Pixel 6" gives "Pixel 6" because the model
     * already starts with the manufacturer. Manufacturer "samsung" with model "SM-G991B" gives
     * "Samsung SM-G991B".
     */
    private fun getDeviceName(): String {
        val manufacturer = android.os.Build.MANUFACTURER
        val model = android.os.Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Uppercases the first letter after the start of the string or after whitespace and leaves the
     * other characters as they are. For example, "galaxy s21" becomes "Galaxy S21", "sm-g991b"
     * becomes "Sm-g991b", and "9pro" becomes "9Pro" because the digit does not use up the
     * capitalisation. Empty input is returned unchanged.
     */
    private fun capitalize(str: String): String {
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
     * A caller that asked for a result gets RESULT_OK. A profile-picture caller (isDp) just
     * returns. Any other caller gets the accounts restart with "STORY".
     */
    private fun proceedNormally() {
        if (intent.getBooleanExtra("isForResult", false)) {
            setResult(RESULT_OK)
            finish()
        }
        else if (isDp)
            finish()
        else
            AccountsUtils.restartActivity(this, "STORY");
    }

    /**
     * The WebView is destroyed before super.onDestroy, so its resources are released while the
     * Activity still exists.
     */
    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

}
