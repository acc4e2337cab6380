/*
 * A fragment with two screens: a home screen of shortcut links and a browser screen built around a
 * WebView. Text from either address field goes through performSearch, which switches to the
 * browser screen, configures the WebView, registers the "Android" JavaScript bridge and loads
 * either the typed URL or a Google search. On matching resource loads, a script read by TextReader
 * is injected. The download button runs getStoryData() in the page, and the bridge method
 * postDetails receives a comma-joined URL string, stores it in cacheUrls and shows it in a bottom
 * sheet. A download-complete receiver is registered in onResume and removed in onStop, and a
 * stored night-mode flag sets the home screen's colours.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.loadWideNative
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.utils.NestedScrollWebView
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.TextReader

class WebViewFragment : Fragment() {

    lateinit var sharedPrefUtil: SharedPrefUtil

    /**
     * Holds the latest URLs delivered to postDetails, which showPopupWithData turns into the
     * bottom sheet list. Only a non-empty callback replaces it, so an empty callback shows the
     * previous list again; it starts empty, which gives the snackbar instead.
     */
    var cacheUrls: List<String> = arrayListOf()

    companion object {
        @JvmStatic
        fun newInstance(): WebViewFragment {
            // Arguments are an empty Bundle, so nothing is read from them later.
            return WebViewFragment().apply {
                arguments = Bundle()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion throws if the shared preferences singleton has not been created
        // before this view is built.
        sharedPrefUtil = SharedPrefUtil.getInstance()!!

        // The flag defaults to true, so the ad container is hidden only when SHOW_ADS has been
        // stored as false.
        if (!sharedPrefUtil.getBoolean("SHOW_ADS", true))
            view.findViewById<FrameLayout>(R.id.nativeAdArea).visibility = View.GONE

        AnalyticsManager.initialize(requireContext())

        // Both address fields send the keyboard's search action to performSearch; returning true
        // consumes that action, and any other action is left to the default handling.
        view.findViewById<AppCompatEditText>(R.id.etUrl)?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchQuery = view.findViewById<AppCompatEditText>(R.id.etUrl)?.text
                searchQuery?.let { performSearch(it.toString()) }
                true
            } else {
                false
            }
        }

        // Called only here, after the view exists, because updateUiMode reaches every view through
        // requireView.
        updateUiMode()
        view.findViewById<AppCompatEditText>(R.id.etSearchUrl)?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchQuery = view.findViewById<AppCompatEditText>(R.id.etSearchUrl)?.text
                searchQuery?.let { performSearch(it.toString()) }
                true
            } else {
                false
            }
        }

        view.findViewById<AppCompatImageView>(R.id.ivHome)?.setOnClickListener {
            goToHome()
        }

        // Logs the current address, then asks the page script for media data; the callback is null
        // because the result comes back asynchronously through WebAppInterface.postDetails, not as
        // the return value.
        view.findViewById<AppCompatImageView>(R.id.fab)?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", view.findViewById<AppCompatEditText>(R.id.etSearchUrl)?.text.toString())
            AnalyticsManager.logEvent("DownFromWebView", bundle, false)
            view.findViewById<NestedScrollWebView>(R.id.webViewInsta)?.evaluateJavascript("getStoryData();", null)

        }

        view.findViewById<AppCompatImageView>(R.id.ivRefresh)?.setOnClickListener {
            hideKeyboard(requireActivity(), view.findViewById<NestedScrollWebView>(R.id.webViewInsta))
            val searchQuery = view.findViewById<AppCompatEditText>(R.id.etSearchUrl)?.text
            searchQuery?.let {
                if (it.startsWith("http")) {
                    view.findViewById<NestedScrollWebView>(R.id.webViewInsta)?.loadUrl(it.toString())

                } else {
                    view.findViewById<NestedScrollWebView>(R.id.webViewInsta)?.loadUrl("https://www.google.com/search?q=${Uri.encode(it.toString())}")
                }

            }

        }


        view.findViewById<AppCompatImageView>(R.id.ivSearch)?.setOnClickListener {
            val searchQuery = view.findViewById<AppCompatEditText>(R.id.etUrl)?.text
            searchQuery?.let { performSearch(it.toString()) }
        }

        // Each shortcut puts a fixed URL into etUrl and runs performSearch, which copies it to
        // etSearchUrl and clears etUrl again.
        view.findViewById<AppCompatTextView>(R.id.ivInstagram)?.setOnClickListener {

            view.findViewById<AppCompatEditText>(R.id.etUrl)?.setText("https://www.instagram.com")
            performSearch(view.findViewById<AppCompatEditText>(R.id.etUrl)?.text.toString())


        }

        view.findViewById<AppCompatTextView>(R.id.ivFacebook)?.setOnClickListener {
            view.findViewById<AppCompatEditText>(R.id.etUrl)?.setText("https://www.facebook.com")
            performSearch(view.findViewById<AppCompatEditText>(R.id.etUrl)?.text.toString())

        }

        view.findViewById<AppCompatTextView>(R.id.ivTwitter)?.setOnClickListener {
            view.findViewById<AppCompatEditText>(R.id.etUrl)?.setText("https://www.twitter.com")
            performSearch(view.findViewById<AppCompatEditText>(R.id.etUrl)?.text.toString())

        }

        view.findViewById<AppCompatTextView>(R.id.ivVimeo)?.setOnClickListener {
            view.findViewById<AppCompatEditText>(R.id.etUrl)?.setText("https://www.vimeo.com")
            performSearch(view.findViewById<AppCompatEditText>(R.id.etUrl)?.text.toString())

        }


    }

    /**
     * Returns to the home screen: loads the Google start page behind it, hides the browser screen
     * and hides the download button.
     */
    private fun goToHome() {
        view?.findViewById<NestedScrollWebView>(R.id.webViewInsta)?.loadUrl("https://google.com")
        view?.findViewById<LinearLayout>(R.id.llHome)?.visibility = View.VISIBLE
        view?.findViewById<LinearLayout>(R.id.llWebView)?.visibility = View.GONE
        view?.findViewById<AppCompatImageView>(R.id.fab)?.visibility = View.GONE

    }

    /**
     * The keyboard is closed through the window token of the given view; with a null view, the
     * token is null too.
     */
    private fun hideKeyboard(context: Context, view: View?) {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Runs in two stages. While attached to an activity, it switches screens, moves the query into
     * etSearchUrl, clears etUrl, registers the bridge and sets the WebView client. It then loads
     * whatever is now in etSearchUrl, using the same http-or-search rule as the refresh button.
     */
    private fun performSearch(query: String) {
        if (activity != null) {

            view?.findViewById<LinearLayout>(R.id.llHome)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.llWebView)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatEditText>(R.id.etSearchUrl)?.setText(query)
            view?.findViewById<AppCompatEditText>(R.id.etUrl)?.setText("")

            // Page scripts reach WebAppInterface as window.Android. The WebView exposes an object
            // added this way only from the next page load onward, which the loadUrl below
            // provides.
            view?.findViewById<NestedScrollWebView>(R.id.webViewInsta)?.addJavascriptInterface(WebAppInterface(), "Android")
            view?.findViewById<NestedScrollWebView>(R.id.webViewInsta)?.requestFocus(View.FOCUS_DOWN)
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // The non-null assertion throws if the layout has no WebView with this id.
            view?.findViewById<NestedScrollWebView>(R.id.webViewInsta)?.settings!!.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                displayZoomControls = false
                builtInZoomControls = true
                setAppCachePath(requireActivity().cacheDir.absolutePath)
                setAppCacheEnabled(true)
                loadWithOverviewMode = true
                domStorageEnabled = true
                setSupportMultipleWindows(false)
                displayZoomControls = false

            }

            view?.findViewById<NestedScrollWebView>(R.id.webViewInsta)?.webViewClient = object : WebViewClient() {

                // Fires for every resource, so the script and longPress() can be evaluated many
                // times on one page whenever several resource URLs match the prefix. The url!!
                // throws if the WebView reports a null URL.
                override fun onLoadResource(view: WebView, url: String?) {
                    super.onLoadResource(view, url)

                    // Inject the helper script once Instagram media resources start loading
                    if (url!!.startsWith("https://instagram.f")) {
                        Log.d("MainActivity", "onLoadJs- " + url)
                        requireView().findViewById<NestedScrollWebView>(R.id.webViewInsta)?.evaluateJavascript(TextReader().readFile(requireActivity()), null)
                        requireView().findViewById<NestedScrollWebView>(R.id.webViewInsta)?.evaluateJavascript("longPress();", null)
                    }
                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    requireView().findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)

                    requireView().findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
                    url?.let {
                        if (requireView().findViewById<AppCompatEditText>(R.id.etSearchUrl) != null) {
                            requireView().findViewById<AppCompatEditText>(R.id.etSearchUrl)?.setText(it)
                            if (it.startsWith("https://www.instagram") || it.startsWith("http://www.instagram")) {
                                requireView().findViewById<AppCompatImageView>(R.id.fab)?.visibility = View.VISIBLE
                            } else {
                                requireView().findViewById<AppCompatImageView>(R.id.fab)?.visibility = View.GONE
                            }

                        }
                    }

                }


            }
        }
        // Runs even when no activity is attached, but then the text is still the old one, because
        // the fields were not updated above. Any exception from loadUrl is printed and ignored.
        view?.findViewById<AppCompatEditText>(R.id.etSearchUrl)?.text?.let { text ->
            hideKeyboard(requireActivity(), view?.findViewById<NestedScrollWebView>(R.id.webViewInsta))

            try {
                if (text.startsWith("http")) {
                    view?.findViewById<NestedScrollWebView>(R.id.webViewInsta)?.loadUrl(text.toString())

                } else {
                    view?.findViewById<NestedScrollWebView>(R.id.webViewInsta)?.loadUrl("https://www.google.com/search?q=${Uri.encode(text.toString())}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


    }

    /**
     * Fills nativeAdArea with the ad for the HOME_PAGE_N id, passing the fragment's lifecycle to
     * the loader.
     */
    private fun loadNativeBigNativeAdWideCta() {
        loadWideNative(
            requireContext(),
            lifecycle, requireView().findViewById<FrameLayout>(R.id.nativeAdArea),
            AdConstants.getAdId(AdConstants.ADS.HOME_PAGE_N)
        )
    }


    inner class WebAppInterface {

        /**
         * Acts only while the WebView is on an http(s) Instagram host. A value such as "u1,u2"
         * becomes the list [u1, u2]. An empty value skips the split, which would otherwise give a
         * list holding one empty string, and so it does not count as a URL.
         */
        @JavascriptInterface
        fun postDetails(downloadUrl: String) {
            requireActivity().runOnUiThread {
                val pageUrl = view?.findViewById<NestedScrollWebView>(R.id.webViewInsta)?.url
                if (isInstagramPage(pageUrl)) {
                    if (downloadUrl.isEmpty()) {
                        showPopupWithData()
                    } else {
                        Log.d("downloadUrls", downloadUrl)
                        cacheUrls = downloadUrl.split(",")
                        showPopupWithData()

                    }
                }
            }


        }


    }

    private fun isInstagramPage(url: String?): Boolean {
        val uri = url?.let { Uri.parse(it) } ?: return false
        val host = uri.host ?: return false
        val scheme = uri.scheme ?: return false
        return (scheme.equals("https", ignoreCase = true) || scheme.equals("http", ignoreCase = true)) &&
            (host.equals("instagram.com", ignoreCase = true) || host.endsWith(".instagram.com", ignoreCase = true))
    }

    /**
     * With no cached URLs, a hint snackbar appears over the WebView. Otherwise the URLs are copied
     * into a new java.util.ArrayList that is handed to the bottom sheet, shown on the child
     * fragment manager. Any exception from showing it is logged and the sheet is skipped.
     */
    private fun showPopupWithData() {
        requireActivity().runOnUiThread {
            if (cacheUrls.isEmpty())

                Snackbar.make(
                    requireView().findViewById<NestedScrollWebView>(R.id.webViewInsta),
                    "Click on any post to download it!", Snackbar.LENGTH_SHORT
                ).show()
            else {
                val arrayList = java.util.ArrayList<String>()

                for (i in cacheUrls) {
                    arrayList.add(i)
                }
                try {
                    DownloadListBottomSheetFragment.newInstance(arrayList)
                        .show(
                            childFragmentManager,
                            "DownloadListBottomSheetFragment"
                        )
                } catch (e: Exception) {
                    Log.e("WebViewFragment", "Failed to show bottomsheet", e)
                }


            }
        }
    }


    /**
     * Unregisters before registering so that a second onResume cannot leave the receiver
     * registered twice. Unregistering a receiver that is not registered throws, and unregisterRec
     * catches that.
     */
    override fun onResume() {
        super.onResume()
        unregisterRec()
        registerRec()
        view?.findViewById<NestedScrollWebView>(R.id.webViewInsta)?.onResume()

    }

    private fun registerRec() {
        try {
            // Listens for every DownloadManager completion broadcast, not only those for downloads
            // started here.
            context?.registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun unregisterRec() {
        try {
            context?.unregisterReceiver(onComplete)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The receiver is removed in onStop, while the WebView is paused separately in onPause.
     */
    override fun onStop() {
        super.onStop()
        unregisterRec()
    }

    override fun onPause() {
        view?.findViewById<NestedScrollWebView>(R.id.webViewInsta)?.onPause()
        super.onPause()
    }

    /**
     * Shows the toast for any completion broadcast it receives, without checking the download id.
     * requireView() throws if the view has already been destroyed.
     */
    var onComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Toast.makeText(requireView().findViewById<NestedScrollWebView>(R.id.webViewInsta).context, "Download Completed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Entry point for callers that already have a URL: it fills the field and loads the URL at
     * once through performSearch.
     */
    fun startAutoDownload(url: String) {
        view?.findViewById<AppCompatEditText>(R.id.etUrl)?.setText(url)
        performSearch(url)
    }


    /**
     * Only fills the home address field and loads nothing, so the user still has to start the
     * search.
     */
    fun autoPasteUrl(url: String) {
        view?.findViewById<AppCompatEditText>(R.id.etUrl)?.setText(url)

    }


    /**
     * The night-mode flag defaults to false, which means light colours. The ad load sits inside
     * the same try, so an exception during recolouring, such as requireView throwing when there is
     * no view, also skips the ad load, and the error is only printed.
     */
    fun updateUiMode() {
        try {
            val sharedPrefUtil = SharedPrefUtil.getInstance()
            if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
                switchToDarkMode()
            } else {
                switchToLightMode()
            }

            loadNativeBigNativeAdWideCta()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Only the home screen is recoloured, meaning its background, shortcut labels, address field
     * and search icon; the browser screen keeps its layout colours.
     */
    private fun switchToLightMode() {
        requireView().findViewById<LinearLayout>(R.id.llHome)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_grey))
        requireView().findViewById<AppCompatTextView>(R.id.ivInstagram)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.black_2))
        requireView().findViewById<AppCompatTextView>(R.id.ivFacebook)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.black_2))
        requireView().findViewById<AppCompatTextView>(R.id.ivTwitter)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.black_2))
        requireView().findViewById<AppCompatTextView>(R.id.ivVimeo)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.black_2))
         requireView().findViewById<AppCompatEditText>(R.id.etUrl)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.black_2))
        requireView().findViewById<AppCompatEditText>(R.id.etUrl)
            .setHintTextColor(ContextCompat.getColor(requireContext(), R.color.grey_2))
        requireView().findViewById<AppCompatImageView>(R.id.ivSearch)
            .setColorFilter(Color.parseColor("#687690"))

    }

    /**
     * Recolours the same home-screen views as switchToLightMode, using the dark palette. The hint
     * colour is the same in both modes.
     */
    private fun switchToDarkMode() {
        requireView().findViewById<LinearLayout>(R.id.llHome)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.light_dark_mode_color))
        requireView().findViewById<AppCompatTextView>(R.id.ivInstagram)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireView().findViewById<AppCompatTextView>(R.id.ivFacebook)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireView().findViewById<AppCompatTextView>(R.id.ivTwitter)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireView().findViewById<AppCompatTextView>(R.id.ivVimeo)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireView().findViewById<AppCompatEditText>(R.id.etUrl)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireView().findViewById<AppCompatEditText>(R.id.etUrl)
            .setHintTextColor(ContextCompat.getColor(requireContext(), R.color.grey_2))
        requireView().findViewById<AppCompatImageView>(R.id.ivSearch)
            .setColorFilter(ContextCompat.getColor(requireContext(), R.color.grey_2))
    }

}
