/*
 * Hosts a screen where the user pastes a post link, opens it in an embedded web view, and then
 * queues the media URLs that an injected script reports back for download. onViewCreated binds the
 * views and wires the download and close buttons, and it loads the instruction text and the
 * injected script from remote config. loadUrl records the allowed host and loads the page.
 * onPageFinished injects Constant.downloadJs. The script calls WebAppInterface.postDetails, which
 * queues each URL with DownloadManager. A receiver that is registered in onResume and removed in
 * onStop shows a message when a download completes.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import im.delight.android.webview.AdvancedWebView
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.loadSmallNative
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.photoEditor.dpToPx
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.TextReader
import org.json.JSONObject

class CustomDownloadFragment : Fragment(), AdvancedWebView.Listener {

    private var mWebView: AdvancedWebView? = null
    private var rlRoot: RelativeLayout? = null
    private var tvTitle: AppCompatTextView? = null
    private var stepOne: AppCompatTextView? = null
    private var stepTwo: AppCompatTextView? = null
    private var stepThree: AppCompatTextView? = null
    private var etLink: AppCompatEditText? = null
    private var ivDownload: AppCompatImageView? = null
    private var rlPlaceholder: RelativeLayout? = null
    private var ivClose: AppCompatImageView? = null
    private var llWebView: LinearLayout? = null
    private var remoteConfig: FirebaseRemoteConfig? = null

    /**
     * Fills the link field and, 500 ms later, clicks the download button, so the page loads
     * through the same listener as a manual tap.
     */
    fun startAutoDownload(link: String) {
        rlPlaceholder?.visibility = View.VISIBLE
        llWebView?.visibility = View.GONE
        etLink?.setText(link)
        Handler(Looper.getMainLooper()).postDelayed({
            ivDownload?.performClick()
        }, 500)
    }

    /**
     * Only shows the input panel and fills the link field; nothing is loaded until the user taps
     * download.
     */
    fun autoPasteUrl(link: String) {
        rlPlaceholder?.visibility = View.VISIBLE
        llWebView?.visibility = View.GONE
        etLink?.setText(link)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_custom_download, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here, before onResume reads the night-mode flag from it.
        sharedPrefUtil = SharedPrefUtil.getInstance()!!
        mWebView = view.findViewById(R.id.webview)
        rlRoot = view.findViewById(R.id.rlRoot)
        tvTitle = view.findViewById(R.id.tvTitle)
        stepOne = view.findViewById(R.id.stepOne)
        stepTwo = view.findViewById(R.id.stepTwo)
        stepThree = view.findViewById(R.id.stepThree)
        etLink = view.findViewById(R.id.etLink)
        ivDownload = view.findViewById(R.id.ivDownlaod)
        rlPlaceholder = view.findViewById(R.id.rlPlaceholder)
        ivClose = view.findViewById(R.id.ivClose)
        llWebView = view.findViewById(story.reels.downloader.video.R.id.llWebView)
        ivDownload?.setOnClickListener {
            // An empty field does nothing. Otherwise the text is read before the field is cleared,
            // so loadUrl gets the typed link.
            if (!etLink?.text.isNullOrEmpty()) {
                rlPlaceholder?.visibility = View.GONE
                llWebView?.visibility = View.VISIBLE
                loadUrl(etLink?.text.toString())
                etLink?.setText("")
                hideKeyboard(requireActivity(), etLink)
            }
        }
        ivClose?.setOnClickListener {
            rlPlaceholder?.visibility = View.VISIBLE
            llWebView?.visibility = View.GONE
        }
        loadNativeBannerSmall()
        remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig?.setDefaultsAsync(R.xml.remote_config)
        // Runs only if the fetch succeeds. The JSON in "app_home_webview" must hold page_title and
        // the three step keys. A missing key or bad JSON throws, and the catch then still loads
        // downloadJs through TextReader. So a successful fetch sets the script even when the
        // titles stay unchanged.
        remoteConfig?.fetchAndActivate()?.addOnCompleteListener(
            requireActivity()
        ) { task: Task<Boolean?> ->
            if (task.isSuccessful) {
                remoteConfig?.activate()
                try {
                    val jsonObject = JSONObject(remoteConfig?.getString("app_home_webview"))
                    tvTitle?.text = jsonObject.getString("page_title")
                    stepOne?.text = jsonObject.getString("step_one")
                    stepTwo?.text = jsonObject.getString("step_two")
                    stepThree?.text = jsonObject.getString("step_three")

                    Constant.downloadJs = TextReader().readFile(requireActivity())
                } catch (e: Exception) {
                    activity?.let {
                        Constant.downloadJs = TextReader().readFile(it)
                    }
                }
            }
        }
    }

    private fun loadNativeBannerSmall() {
        loadSmallNative(requireContext(),
            lifecycle,
            requireView().findViewById(R.id.nativeAdArea), AdConstants.getAdId(AdConstants.ADS.DOWNLOAD_N)
        )
    }

    lateinit var sharedPrefUtil: SharedPrefUtil
    var adListener: AdListener = object : AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            AnalyticsManager.logEvent("tools_ad_click", true)
        }
    }

    /**
     * When nativeAdArea has not been laid out, its width is 0, so the screen width less 16 dp is
     * used instead. The width is then turned from pixels into dp. For example, an area 1000 px
     * wide at density 2.5 gives adWidth 400.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = (requireContext().getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager).defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        val width = if (requireView().findViewById<FrameLayout>(R.id.nativeAdArea).width == 0)
            outMetrics.widthPixels.toFloat() - dpToPx(16f, requireContext()) else requireView().findViewById<FrameLayout>(
            R.id.nativeAdArea
        ).width.toFloat()

        val adWidth = (width / density).toInt()

        // Here the size is set to Adaptive banner ad, however there are other sizes available to choose.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireActivity(), adWidth)
    }

    /**
     * The size is set inside post() so the container has been measured first. The isAdded check
     * skips the work if the fragment detached before the runnable ran.
     */
    private fun loadAdaptiveBanner() {
        val adView = AdView(requireActivity())
        requireView().findViewById<FrameLayout>(R.id.nativeAdArea).addView(adView)
        requireView().findViewById<FrameLayout>(R.id.nativeAdArea).post {
            if (isAdded) {
                adView.adUnitId = AdConstants.getAdId(AdConstants.ADS.HOME_BANNER_N)
                adView.adSize = getAdSize()
                val adRequest = AdRequest.Builder().build()
                // The SHOW_ADS preference decides whether the area is shown and the ad loaded, or
                // the area is hidden.
                if (sharedPrefUtil.getBoolean(
                        "SHOW_ADS"
                    )
                ) {
                    requireView().findViewById<FrameLayout>(R.id.nativeAdArea).visibility =
                        View.VISIBLE
                    adView.loadAd(adRequest)
                    adView.adListener = adListener
                } else {
                    requireView().findViewById<FrameLayout>(R.id.nativeAdArea).visibility =
                        View.GONE
                }
            }
        }
    }

    /**
     * Passes the given view's window token. A null view gives a null token.
     */
    private fun hideKeyboard(mActivity: Context, view: View?) {
        val inputMethodManager = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    inner class WebAppInterface {
        @JavascriptInterface
        fun postDetails(downloadUrl: String) {
            // Ignores calls unless the page currently shown belongs to the site the user loaded.
            if (!isLoadedSite(currentHost)) return
            // Takes a comma-separated list. For example, "a.jpg,b.mp4" queues two downloads, each
            // into the public Downloads folder under a name guessed from its URL.
            val downloadUrls: Array<String> = downloadUrl.split(",").toTypedArray()
            Snackbar.make(mWebView!!, "Downloading Post", Snackbar.LENGTH_INDEFINITE).show()
            for (str in downloadUrls) {
                Log.d("downloadUrls", str)
                val uri = Uri.parse(str)
                val request = DownloadManager.Request(uri)
                request.setTitle(URLUtil.guessFileName(str, null, null))
                request.setDescription("Downloading")
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(str, null, null)
                )
                // If the fragment has been detached, context is null and the request is dropped.
                context?.let {
                    val downloadManager = it.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    downloadManager.enqueue(request)
                }
            }
        }
    }

    fun loadUrl(url: String) {
        // Keeps the typed link's host as the reference for isLoadedSite, before any page of it
        // loads.
        allowedHost = Uri.parse(url).host
        mWebView?.setListener(requireActivity(), this)
        mWebView?.setCookiesEnabled(true)
        mWebView?.setThirdPartyCookiesEnabled(true)
        // Registers the bridge that the injected script calls through window.Android.postDetails.
        mWebView?.addJavascriptInterface(WebAppInterface(), "Android")
        mWebView?.clearPermittedHostnames()
        mWebView?.requestFocus(View.FOCUS_DOWN)
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val settings: WebSettings? = mWebView?.settings
        settings!!.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            displayZoomControls = false
            builtInZoomControls = true
            setAppCachePath(
                requireActivity().cacheDir.absolutePath
            )
            setAppCacheEnabled(true)
            loadWithOverviewMode = true
            domStorageEnabled = true
            if (Build.VERSION.SDK_INT > 11) {
                displayZoomControls = false
            }
        }
        //Cookies
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(mWebView, true)
        }
        mWebView?.loadUrl(url)
    }

    override fun onResume() {
        super.onResume()
        // Unregistering first keeps the receiver from being registered twice across resumes. If it
        // was not registered, the exception is caught and printed.
        unregisterRec()
        registerRec()
        // Colors are reapplied on each resume, so a change to the preference shows when the user
        // returns.
        val isNightMode = sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)
        if (isNightMode) {
            switchToDarkMode()
        } else {
            switchToLightMode()
        }
        mWebView!!.onResume()
    }

    private fun switchToLightMode() {
        activity?.also { context ->
            rlRoot?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            tvTitle?.setTextColor(ContextCompat.getColor(context, R.color.black))
            stepOne?.setTextColor(ContextCompat.getColor(context, R.color.black))
            stepTwo?.setTextColor(ContextCompat.getColor(context, R.color.black))
            stepThree?.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
    }

    private fun switchToDarkMode() {
        activity?.also { context ->
            rlRoot?.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
            tvTitle?.setTextColor(ContextCompat.getColor(context, R.color.white))
            stepOne?.setTextColor(ContextCompat.getColor(context, R.color.white))
            stepTwo?.setTextColor(ContextCompat.getColor(context, R.color.white))
            stepThree?.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    private fun registerRec() {
        try {
            context?.registerReceiver(
                onComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun unregisterRec() {
        try {
            context?.unregisterReceiver(
                onComplete
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Listens for DownloadManager's completion broadcast, which arrives for any finished download.
     * It shows a message anchored on the web view.
     */
    var onComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context?, intent: Intent?) {
            Snackbar.make(mWebView!!, "Download Completed", Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onStop() {
        super.onStop()
        unregisterRec()
    }

    override fun onPause() {
        mWebView!!.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mWebView!!.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        mWebView!!.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Switches on each page finish. Starting from true, the first finish only sets it false, the
     * second injects the script and sets it back to true, and so on. The script therefore runs on
     * every second finished page.
     */
    private var isFirstLoad = true

    @Volatile
    private var allowedHost: String? = null

    @Volatile
    private var currentHost: String? = null

    private fun isLoadedSite(host: String?): Boolean {
        val expected = allowedHost?.lowercase()?.removePrefix("www.") ?: return false
        val actual = host?.lowercase()?.removePrefix("www.") ?: return false
        return actual == expected || actual.endsWith(".$expected")
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        // Updated as each navigation begins, so postDetails checks the page that is showing now.
        currentHost = url?.let { Uri.parse(it).host }
    }

    override fun onPageFinished(url: String?) {
        Log.d("CustomDownloadFragment:", url.toString())
        if (!isFirstLoad) {
            isFirstLoad = true
            // Defines the download script in the page, then calls its httpGet with the finished
            // URL. The order matters because httpGet must exist before it is called.
            mWebView?.evaluateJavascript(Constant.downloadJs, null)
            mWebView?.evaluateJavascript("httpGet('$url');", null)
        } else {
            isFirstLoad = false
        }
    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
    }

    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) {
    }

    override fun onExternalPageRequest(url: String?) {
    }
}
