/*
 * Shows one account's profile for the user name passed in the intent. getUser fetches the profile
 * as JSON through Volley with the saved cookie string, fills the header, and builds a four-tab
 * pager whose fragments report taps into selectedPosts, keyed by post URL. The download button
 * drains that map one post at a time: downloadNextPost picks a post and routes it by postCategory,
 * and every success or failure removes that post and calls downloadNextPost again until
 * checkIfFinished finds the map empty. The companion holds counters and flags shared by every
 * instance, and onCreate resets them through init. Follow either drives a WebView, built in code
 * and loaded with the saved cookies, or opens the profile outside the app; a failed profile load
 * for a logged-out user shows a login sheet whose result reruns getUser.
 */
package instagram.photo.video.downloader.repost.insta.userProfile

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.bumptech.glide.Glide
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Progress
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.google.android.material.tabs.TabLayoutMediator

import instagram.photo.video.downloader.repost.insta.App
import instagram.photo.video.downloader.repost.insta.DpViewActivity
import instagram.photo.video.downloader.repost.insta.FollowingStoriesActivity
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.ActivityUserProfileBinding
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.fragments.LoginFragment
import instagram.photo.video.downloader.repost.insta.helpers.HighlightMediaScraper
import instagram.photo.video.downloader.repost.insta.helpers.IGTVScraper
import instagram.photo.video.downloader.repost.insta.helpers.PostDownloadListener
import instagram.photo.video.downloader.repost.insta.helpers.PostDownloader
import instagram.photo.video.downloader.repost.insta.helpers.PostScrapingListener
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.home.ToolProvider
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.MediaScanner
import instagram.photo.video.downloader.repost.insta.utils.MyAdvancedWebView
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.showToast
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale

import io.jsonwebtoken.lang.Strings

import java.io.File
import java.util.Locale

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Of the WebView listener and progress callbacks it implements, only onPageFinished and
 * onPageError do any work. They serve the follow flow started by followUser.
 */
class UserProfileActivity : AppCompatActivity(), MyAdvancedWebView.Listener,
    MyAdvancedWebView.ProgressUpdate {

    /**
     * These fields live in the companion, so they outlast one screen and are visible to other
     * classes. init clears most of them at the start of onCreate. userProfilePicUrl is not cleared
     * there and is only overwritten from the intent.
     */
    companion object {
        const val TAG = "UserProfileActivity"
        const val LOGIN_FRAGMENT_TAG = "LFUserProfile"
        /**
         * Flipped only by toggleSelectionMode, which then calls notifyFragments on the pager
         * adapter.
         */
        var isSelectionEnabled = false
        var userName: String = ""
        /**
         * Number of posts in the current batch, fixed when the download button is pressed.
         * Together with selectedPosts.size it gives the current post number: with 5 in total and 3
         * still in the map, the label shows post 5 - 3 + 1 = 3 of 5.
         */
        var totalDownloadSize = 0
        /**
         * Incremented by skipToNextPost for failures and by the per-post success callbacks for
         * successes. Both are zeroed on each new batch.
         */
        var failedDownloads = 0
        var successfulDownloads = 0
        var userProfilePicUrl: String = ""
        /**
         * Set true when a file download starts or resumes, and false by checkIfFinished once the
         * map is empty. While it is true, the download button and toggleSelectionMode ignore taps.
         */
        var isDownloading: Boolean = false
        /**
         * A single drawable built once for the class, with an 1800 ms left-to-right sweep, base
         * alpha 0.7 and highlight alpha 0.6, starting on its own.
         */
        val shimmerDrawable = ShimmerDrawable().apply {
            setShimmer(Shimmer.AlphaHighlightBuilder().setDuration(1800).setBaseAlpha(0.7f).setHighlightAlpha(0.6f).setDirection(Shimmer.Direction.LEFT_TO_RIGHT).setAutoStart(true).build())
        }

        /**
         * Returns the shared companion state to its start values, so flags and counts from an
         * earlier profile screen do not leak into a new one.
         */
        fun init() {
            isSelectionEnabled = false
            totalDownloadSize = 0
            failedDownloads = 0
            successfulDownloads = 0
            isDownloading = false
            userName = ""
        }
    }

    /**
     * Hands the platform the context returned by updateBaseContextLocale in place of the original.
     * base is asserted non-null.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    /**
     * Closes the login sheet when the screen comes back to the foreground while the sheet is still
     * showing.
     */
    override fun onResume() {
        super.onResume()
        if (loginFragment.isVisible) loginFragment.dismiss()
    }

    /**
     * The WebView exists only after a logged-in follow tap, so the isInitialized check keeps
     * onDestroy from touching a lateinit that was never set.
     */
    override fun onDestroy() {
        if (::webView.isInitialized) webView.destroy()
        super.onDestroy()
    }

    /**
     * Fragments report a tap with the post and its new selected state. getUser's implementation
     * mirrors that state into selectedPosts.
     */
    interface PostSelectionListener {
        fun onPostClicked(post: Post, isSelected: Boolean)
    }

    lateinit var binding: ActivityUserProfileBinding
    /**
     * Read from the "pk" extra. getUser passes it to the fragments as "userId", and the stories
     * button forwards it.
     */
    var uid: String? = null
    private lateinit var postsDb: PostsDb
    lateinit var sharedPrefUtil: SharedPrefUtil
    /**
     * Read once from the LOGGED_IN preference and set true after a successful login result.
     * toggleSelectionMode checks this field, while followUser and getUser's error path read the
     * preference again.
     */
    var isUserLoggedIn: Boolean = false
    /**
     * Set from intent extras in onCreate, and isFollowing is later replaced by the server value.
     * Both are unwrapped with !!. They stay null only if reading the intent throws before they are
     * assigned.
     */
    var isFollowing: Boolean? = null
    var isPrivate: Boolean? = null
    /**
     * When true at onCreate, the follow button shows the request-sent text, is disabled and gets
     * no click listener.
     */
    var isFollowRequested: Boolean = false
    private lateinit var mediaPagerAdapter: MediaPagerAdapter
    /**
     * One sheet instance is created with the activity and reused by every showLoginSheet call and
     * by onResume.
     */
    var loginFragment = LoginFragment.newInstance()

    /**
     * Keyed by post URL, so the same post selected from two tabs occupies one entry. Downloads
     * remove each entry as it succeeds or fails, so the size falls from totalDownloadSize to 0.
     * HashMap iteration order, not selection order, decides which post goes next.
     */
    val selectedPosts = HashMap<String, Post>()

    /**
     * The post being downloaded right now. downloadNextPost sets it, and every download callback
     * reads it with !!.
     */
    var post: Post? = null
    /**
     * Queue of the current post's media URLs that are still waiting. The head is removed after
     * each file completes.
     */
    var postMediaLinks: ArrayList<String> = arrayListOf()
    /**
     * Saved file locations for the current post. Each new one is inserted at index 0, so the list
     * ends in reverse download order; size + 1 gives the file number shown in the label.
     */
    private var localMediaPath = arrayListOf<String>()

    /**
     * Order matters here. The companion is reset first, the binding must exist before the theme
     * methods touch views, and the intent must be read before getUser and the title use userName.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the static state left by any earlier instance before this screen reads its own
        // intent.
        init()
        binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backArrow.setOnClickListener { onBackPressed() }

        // Throws at once if the database singleton has not been created.
        postsDb = PostsDb.getInstance()!!

        // Header and tabs stay hidden until getUser's success callback fills them and makes them
        // visible.
        binding.profileDetails.rlRoot.visibility = View.GONE
        binding.tlProfilePosts.visibility = View.GONE

        binding.profileDetails.pbFollow.hide()
        binding.profileDetails.tvFollow.visibility = View.VISIBLE
        // Keeps one neighbouring tab page alive on each side of the visible one.
        binding.vpProfilePosts.offscreenPageLimit = 1

        sharedPrefUtil = SharedPrefUtil.getInstance()!!
        isUserLoggedIn = sharedPrefUtil.getBoolean("LOGGED_IN", false)
        // The saved IS_NIGHT_MODE flag picks one of the two colour sets. The flag is read only
        // here, so a change made elsewhere takes effect the next time this screen opens.
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) switchToDarkMode()
        else switchToLightMode()
        AnalyticsManager.initialize(this)
        // user_name and pk are asserted non-null. A missing one throws and is only logged, and
        // every read after it is skipped. A missing user_name therefore leaves userName "", and
        // getUser then does nothing. Boolean extras default to false.
        try {
            userName = intent.getStringExtra("user_name")!!
            isFollowing = intent.getBooleanExtra("following", false)
            isPrivate = intent.getBooleanExtra("private", false)
            isFollowRequested = intent.getBooleanExtra("request", false)
            uid = intent.getStringExtra("pk")!!
            userProfilePicUrl = intent.getStringExtra("pic") ?: ""
        } catch (e: Exception) {
            Log.e(TAG, "intent error", e)
        }
        binding.toolbarTitle.text = "@$userName"
        // Stays visible until getUser's success path hides it. If the user name is empty, no
        // request is made and it keeps spinning.
        binding.progressBarProfile.show()

        // Loads the profile. onActivityResult calls it again after a successful login.
        getUser(userName)

        binding.profileDetails.tvViewStories.setOnClickListener {
            startActivity(Intent(this, FollowingStoriesActivity::class.java).apply {
                putExtra("STORY_SEARCH_NAME", userName)
                putExtra("STORY_SEARCH_ID", uid)
                putExtra("STORY_SEARCH_PIC", userProfilePicUrl)
            })
            val bundle = Bundle().apply { putString("ClickedOn", "view all stories") }
            AnalyticsManager.logEvent("ProfilePage", bundle, false)
        }
        binding.profileDetails.tvSavePosts.setOnClickListener {
            toggleSelectionMode()
            val bundle = Bundle().apply {
                putString("ClickedOn", "Select")
                putString("userName", userName)
            }
            AnalyticsManager.logEvent("ProfilePage", bundle, false)
        }
        binding.profileDetails.tvViewDP.setOnClickListener {
            startActivity(Intent(this, DpViewActivity::class.java).apply {
                putExtra("user_name", userName)
                putExtra("profile_pic", userProfilePicUrl)
                putExtra("user_profile_name", userName)
            })
            val bundle = Bundle().apply { putString("ClickedOn", "dpdownload") }
            AnalyticsManager.logEvent("ProfilePage", bundle, false)
        }

        // A pending request disables the button for this visit. Otherwise a tap runs followUser,
        // which swaps the button for a spinner.
        if (isFollowRequested) {
            binding.profileDetails.tvFollow.text = getString(R.string.follow_request_sent)
            binding.profileDetails.tvFollow.visibility = View.VISIBLE
            binding.profileDetails.tvFollow.isEnabled = false
        } else {
            binding.profileDetails.tvFollow.setOnClickListener {
                followUser()
                val bundle = Bundle().apply { putString("ClickedOn", "follow") }
                AnalyticsManager.logEvent("ProfilePage", bundle, false)
            }
        }

        // Taps are ignored while a batch runs. With nothing selected, downloadNextPost shows its
        // success toast at once and returns.
        binding.llDownload.setOnClickListener {
            if (isDownloading) return@setOnClickListener

            totalDownloadSize = 0
            failedDownloads = 0
            successfulDownloads = 0
            binding.pbMediaDownload.progress = 0
            binding.llDownloadContainer.visibility = View.VISIBLE
            binding.llDownloading.visibility = View.VISIBLE
            binding.llDownload.visibility = View.GONE
            // Fixes the batch size before any post leaves the map. The label and the post
            // numbering depend on this value.
            totalDownloadSize = selectedPosts.size
            val bundle = Bundle().apply { putString("Number of Posts", selectedPosts.size.toString()) }
            AnalyticsManager.logEvent("Profile Download", bundle, false)
            downloadNextPost()
        }
    }

    /**
     * Black backgrounds with white text and tab colours. The follower, following and post labels
     * and the bio stay trending_grey, the same as in light mode.
     */
    private fun switchToDarkMode() {
        binding.apply {
            root.setBackgroundColor(ContextCompat.getColor(this@UserProfileActivity, R.color.black))
            appBar.setBackgroundColor(ContextCompat.getColor(this@UserProfileActivity, R.color.black))
            tlProfilePosts.setBackgroundColor(ContextCompat.getColor(this@UserProfileActivity, R.color.black))
            // Unselected and selected tab text are both white here, so only the white indicator
            // marks the current tab.
            tlProfilePosts.setTabTextColors(ContextCompat.getColor(this@UserProfileActivity, R.color.white), ContextCompat.getColor(this@UserProfileActivity, R.color.white))
            tlProfilePosts.setSelectedTabIndicatorColor(ContextCompat.getColor(this@UserProfileActivity, R.color.white))
            vpProfilePosts.setBackgroundColor(ContextCompat.getColor(this@UserProfileActivity, R.color.black))

            backArrow.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@UserProfileActivity, R.color.white))
            toolbarTitle.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.white))
            profileDetails.apply {
                tvFollower.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.trending_grey))
                tvFollowing.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.trending_grey))
                tvPost.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.trending_grey))
                tvFollowersCount.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.white))
                tvFullName.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.white))
                tvBio.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.trending_grey))
                tvFollowingCount.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.white))
                tvPostCount.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.white))
                tvViewDP.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.white))
                tvViewStories.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.white))
                tvSavePosts.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.white))
                tvFollow.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.white))
            }
        }
    }

    /**
     * White backgrounds. Counts and full name are black, and the accent colour is deep_purple.
     */
    private fun switchToLightMode() {
        binding.apply {
            root.setBackgroundColor(ContextCompat.getColor(this@UserProfileActivity, R.color.white))
            appBar.setBackgroundColor(ContextCompat.getColor(this@UserProfileActivity, R.color.white))
            tlProfilePosts.setBackgroundColor(ContextCompat.getColor(this@UserProfileActivity, R.color.white))
            // Unselected tabs use dark_gray and the selected tab uses deep_purple, matching the
            // indicator.
            tlProfilePosts.setTabTextColors(ContextCompat.getColor(this@UserProfileActivity, R.color.dark_gray), ContextCompat.getColor(this@UserProfileActivity, R.color.deep_purple))
            tlProfilePosts.setSelectedTabIndicatorColor(ContextCompat.getColor(this@UserProfileActivity, R.color.deep_purple))
            vpProfilePosts.setBackgroundColor(ContextCompat.getColor(this@UserProfileActivity, R.color.white))

            backArrow.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@UserProfileActivity, R.color.deep_purple))
            toolbarTitle.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.deep_purple))
            profileDetails.apply {
                tvFollower.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.trending_grey))
                tvFollowing.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.trending_grey))
                tvPost.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.trending_grey))
                tvFollowersCount.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.black))
                tvFullName.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.black))
                tvBio.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.trending_grey))
                tvFollowingCount.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.black))
                tvPostCount.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.black))
                tvViewDP.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.card_text_color))
                tvViewStories.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.card_text_color))
                tvSavePosts.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.card_text_color))
                tvFollow.setTextColor(ContextCompat.getColor(this@UserProfileActivity, R.color.card_text_color))
            }
        }
    }

    /**
     * Logged in: replaces the button with a spinner and loads the profile page in a WebView, and
     * onPageFinished or onPageError later restores the button. Logged out: opens the profile URL
     * in the Instagram app, or in any handler for the link when that app is missing.
     */
    private fun followUser() {
        if (sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
            binding.profileDetails.tvFollow.text = getString(R.string.please_wait)
            binding.profileDetails.tvFollow.visibility = View.GONE
            binding.profileDetails.pbFollow.show()
            // The empty listener makes repeat taps do nothing while the page loads. onPageError
            // puts followUser back as the listener.
            binding.profileDetails.tvFollow.setOnClickListener { }
            setUpWebView("https://www.instagram.com/$userName/")
        } else {
            try {
                val uri = Uri.parse("https://www.instagram.com/$userName/")
                val profileIntent = Intent(Intent.ACTION_VIEW, uri)
                // Pins the intent to the Instagram app. If it is not installed, startActivity
                // throws ActivityNotFoundException and the catch opens the same URL without a
                // package.
                profileIntent.setPackage("com.instagram.android")
                startActivity(profileIntent)
            } catch (e: ActivityNotFoundException) {
                Log.d(TAG, "setupNavView: " + e.localizedMessage)
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/$userName/")))
            }
        }
    }

    /**
     * Each setUpWebView call builds a new view and stores it here, replacing any earlier one.
     */
    lateinit var webView: MyAdvancedWebView
    /**
     * Builds the WebView, copies the saved login cookies into the shared CookieManager and loads
     * the given URL. onPageFinished then runs the follow script in that page.
     */
    private fun setUpWebView(url: String?) {
        webView = MyAdvancedWebView(this)
        webView.setListener(this, this)
        webView.setProgressUpdateInterface(this)
        webView.setCookiesEnabled(true)
        webView.setThirdPartyCookiesEnabled(true)
        // Reports a mobile Chrome user agent built from the device's Android release and
        // getDeviceName.
        webView.settings.userAgentString = "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${getDeviceName()}) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Mobile Safari/537.36"
        webView.clearPermittedHostnames()
        webView.addPermittedHostname("instagram.com")
        webView.addPermittedHostname("facebook.com")
        val webSettings = webView.settings
        // JavaScript and DOM storage are switched on for the page. The follow step later runs a
        // script in it through evaluateJavascript.
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.displayZoomControls = false
        webSettings.builtInZoomControls = true
        webSettings.setAppCachePath(this.cacheDir.absolutePath)
        webSettings.setAppCacheEnabled(true)
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.displayZoomControls = false
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        Log.d(TAG, "Removing cookies")
        val cookie = sharedPrefUtil.getString("COOKIES", "")
        if (cookie != "") {
            Log.d("COOKIE", "Setting cookie")
            cookie?.split(";")?.forEach { theCookie ->
                CookieManager.getInstance().setCookie("https://www.instagram.com/", theCookie.trim())
                CookieManager.getInstance().setCookie("https://i.instagram.com/", theCookie.trim())
            }
        }
        if (url != null) {
            webView.loadUrl(url)
        }
    }

    /**
     * With an empty name nothing is requested. Otherwise a GET carrying the saved cookie is
     * queued. On success the callback fills the header, builds the tabs and sets the button
     * states. On failure it waits 1 s, then shows the login sheet for a logged-out user or closes
     * the screen.
     */
    private fun getUser(userName: String) {
        try {
            if (userName.isNotEmpty())
                run {
                    // A null preference makes the !! throw. The outer catch prints it, no request
                    // is queued and the progress bar keeps spinning.
                    val cookie = sharedPrefUtil.getString("COOKIES", "")!!

                    val url = "https://www.instagram.com/$userName/?__a=1"
                    // profile request that carries the saved login cookies
                    val jsObjRequest = object : JsonObjectRequest(Request.Method.GET, url, null,
                        Response.Listener<JSONObject> { response ->
                            try {
                                // A missing key throws JSONException, which is caught below. The
                                // screen then shows an error and closes.
                                val userData = response?.getJSONObject("graphql")?.getJSONObject("user")
                                if (userData != null) {
                                    // The server's value replaces the intent's value before the
                                    // button-state when block below reads it.
                                    isFollowing = userData.getBoolean("followed_by_viewer")

                                    // Counts are shown exactly as the JSON gives them, so 1234
                                    // appears as "1234".
                                    binding.profileDetails.tvFollowingCount.text = "" + userData.getJSONObject("edge_follow").get("count")
                                    binding.profileDetails.tvFollowersCount.text = userData.getJSONObject("edge_followed_by").get("count").toString()
                                    binding.profileDetails.tvPostCount.text = userData.getJSONObject("edge_owner_to_timeline_media").get("count").toString()
                                    val userFullName = userData.getString("full_name")
                                    // An empty name or bio hides its view, so no blank line takes
                                    // up space in the header.
                                    if (userFullName.isNullOrEmpty()) {
                                        binding.profileDetails.tvFullName.visibility = View.GONE
                                    } else {
                                        binding.profileDetails.tvFullName.visibility = View.VISIBLE
                                        binding.profileDetails.tvFullName.text = userFullName
                                    }
                                    val userBio = userData.getString("biography")
                                    if (userBio.isNullOrEmpty()) {
                                        binding.profileDetails.tvBio.visibility = View.GONE
                                    } else {
                                        binding.profileDetails.tvBio.visibility = View.VISIBLE
                                        binding.profileDetails.tvBio.text = userBio
                                    }
                                    binding.profileDetails.rlRoot.visibility = View.VISIBLE
                                    binding.tlProfilePosts.visibility = View.VISIBLE

                                    // The `as String` cast throws if the field is not a string.
                                    // The surrounding catch then closes the screen.
                                    Glide.with(this).load(userData.get("profile_pic_url_hd") as String).into(binding.profileDetails.instaProfileImage)

                                    val bundle = Bundle().apply {
                                        putInt("type", 0)
                                        // Throws if pk was absent from the intent. The catch below
                                        // then shows an error and closes the screen.
                                        putString("userId", uid!!)
                                    }
                                    // Shared by the posts, IGTV and highlights fragments. The
                                    // reels fragment is built without it, so reels never enter
                                    // selectedPosts. Deselecting removes the entry by URL.
                                    val postSelectionListener = object : PostSelectionListener {
                                        override fun onPostClicked(post: Post, isSelected: Boolean) {
                                            if (isSelected) selectedPosts[post.postUrl] = post
                                            else selectedPosts.remove(post.postUrl)
                                        }
                                    }
                                    // Every fragment gets the same bundle instance, with type 0
                                    // and the user id.
                                    val fragments: ArrayList<Fragment> = arrayListOf()
                                    // Fragment order must match the tab labels (reels last) and the
                                    // analytics names, which are chosen by position 0, 1, 2.
                                    fragments.add(ProfilePostsFragment(postSelectionListener).apply { arguments = bundle })
                                    fragments.add(ProfileIGTVFragment(postSelectionListener).apply { arguments = bundle })
                                    fragments.add(ProfileHighLightsFragment(postSelectionListener).apply { arguments = bundle })
                                    fragments.add(ProfileReelsFragment().apply { arguments = bundle })
                                    // A new adapter and fragment list are built on each successful
                                    // getUser call, including the one that follows a login.
                                    mediaPagerAdapter = MediaPagerAdapter(this, fragments)
                                    binding.vpProfilePosts.adapter = mediaPagerAdapter
                                    binding.progressBarProfile.hide()

                                    // Positions 0 to 2 get fixed labels, and every higher position
                                    // gets the reels label.
                                    TabLayoutMediator(binding.tlProfilePosts, binding.vpProfilePosts) { tab, position ->
                                        val tabLabel = when (position) {
                                            0 -> getString(R.string.posts)
                                            1 -> getString(R.string.igtv)
                                            2 -> getString(R.string.highlights)
                                            else -> getString(R.string.reels)

                                        }
                                        tab.text = tabLabel
                                    }.attach()

                                    // Logs which tab was chosen. Position 3 matches no branch, so
                                    // its bundle stays empty and is still sent.
                                    binding.vpProfilePosts.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                                        override fun onPageSelected(position: Int) {
                                            super.onPageSelected(position)
                                            val bundle = Bundle()
                                            when (position) {
                                                0 -> {
                                                    bundle.putString("ClickedOn", "Posts Tab")
                                                }
                                                1 -> {
                                                    bundle.putString("ClickedOn", "IGTV Tab")
                                                }
                                                2 -> {
                                                    bundle.putString("ClickedOn", "Highlights Tab")
                                                }
                                            }
                                            ToolProvider.addAnalytics("ProfilePage", bundle, false)
                                        }
                                    })

                                    // Following takes priority over private. A followed account
                                    // shows stories and hides the follow button. A private one
                                    // that is not followed hides save and stories. A public one
                                    // that is not followed hides only stories.
                                    when {
                                        isFollowing!! -> {
                                            binding.profileDetails.tvFollow.visibility = View.GONE
                                            binding.profileDetails.tvViewStories.visibility = View.VISIBLE
                                        }
                                        isPrivate!! -> {
                                            binding.profileDetails.tvSavePosts.visibility = View.GONE
                                            binding.profileDetails.tvViewStories.visibility = View.GONE
                                        }
                                        else -> {
                                            binding.profileDetails.tvViewStories.visibility = View.GONE
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                showToast(this, "Some Error Occurred")
                                finish()
                            }
                        }, Response.ErrorListener { error ->
                            Handler().postDelayed({
                                // Runs 1000 ms after the failure. The preference is read at that
                                // moment, so a login finished in between leads to the
                                // toast-and-close branch.
                                if (!sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
                                    showLoginSheet()
                                } else {
                                    showToast(this, "Some Error Occurred")
                                    finish()
                                }
                            }, 1000)
                        }) {
                        // Sends only the saved cookie string as the Cookie header, exactly as it
                        // was stored.
                        override fun getHeaders(): MutableMap<String, String> {
                            val headers = HashMap<String, String>()
                            headers["Cookie"] = cookie
                            return headers
                        }
                    }
                    // Queued on the app-wide queue. The callbacks above run later, outside the
                    // enclosing try, so that catch only covers building and queuing the request.
                    App.volleyRequestQueue.add(jsObjRequest)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes one post from the map, copies its URLs into the queue, clears the paths, then waits
     * 800 ms before updating the label and routing by category. Every success or skip calls back
     * here, so the batch advances one post at a time until the empty branch shows the toast.
     */
    private fun downloadNextPost() {
        // check if all the posts have been downloaded
        if (selectedPosts.isEmpty()) {
            showToast(this@UserProfileActivity, resources.getString(R.string.post_downloaded_successfully))
            return
        }

        // enqueue the first post in map
        postMediaLinks.clear()
        // The post taken is the first in HashMap iteration order, which is not necessarily the
        // order of selection.
        post = selectedPosts.values.first()
        postMediaLinks.addAll(post!!.mediaUrls)
        localMediaPath.clear()

        // Used only as an 800 ms delay. The tick callback does nothing, and all the work happens
        // in onFinish.
        object : CountDownTimer(800, 800) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // For the first file of a 3-file post, with 5 posts in total and all 5 still in
                // the map, the label shows file 1 of 3 and post 5 - 5 + 1 = 1 of 5.
                binding.tvDownloading.text = getString(R.string.downloading_file_n_of_post_n, localMediaPath.size + 1, post!!.mediaUrls.size, totalDownloadSize - selectedPosts.size + 1, totalDownloadSize)
                // Files finished so far for this post, which is 0 at this point because the queue
                // still holds every URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) binding.pbMediaDownload.setProgress(post!!.mediaUrls.size - postMediaLinks.size, true)
                else binding.pbMediaDownload.progress = post!!.mediaUrls.size - postMediaLinks.size

                // Category 6 goes to enqueueHighlight without changing the bar's max. Category 5
                // sets max 1 and scrapes first. Every other category sets max to the queue length
                // and downloads directly.
                when (post!!.postCategory) {
                    6 -> {
                        enqueueHighlight()
                    }
                    5 -> {
                        binding.pbMediaDownload.max = 1
                        enqueueIGTV()
                    }
                    else -> {
                        binding.pbMediaDownload.max = postMediaLinks.size
                        downloadViaPostDownloader()
                    }
                }
            }
        }.start()
    }

    /**
     * Hands the current post to PostDownloader. Each finished file moves from the queue to the
     * path list. When the whole post is done, the paths are stored in the database, the gallery is
     * scanned and the batch advances. A failure skips the post.
     */
    fun downloadViaPostDownloader() {
        val listener = object : PostDownloadListener() {
            // The label update goes through runOnUiThread, so it runs on the main thread whichever
            // thread delivers the callback.
            override fun onStartedOrResumed() {
                isDownloading = true
                runOnUiThread {
                    binding.tvDownloading.text = getString(R.string.downloading_file_n_of_post_n, localMediaPath.size + 1, post!!.mediaUrls.size, totalDownloadSize - selectedPosts.size + 1, totalDownloadSize)
                }
            }

            override fun onProgress(progress: Progress) {
                // Bytes become whole KiB, so 3,145,728 bytes gives 3072. Both progress and max are
                // set in KiB, so the bar shows the fraction of the current file and replaces the
                // per-post max set earlier.
                val currentProgress = (progress.currentBytes / 1024).toInt()
                val totalSize = (progress.totalBytes / 1024).toInt()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.pbMediaDownload.setProgress(currentProgress, true)
                    binding.pbMediaDownload.max = totalSize
                } else {
                    binding.pbMediaDownload.progress = currentProgress
                    binding.pbMediaDownload.max = totalSize
                }
            }

            override fun onMediaFileDownloaded(localPath: String) {
                // Drops the finished URL from the head of the queue. Its saved path goes to the
                // front of the list.
                postMediaLinks.removeAt(0)
                localMediaPath.add(0, localPath)
            }

            override fun onPostDownloaded(downloadedPost: Post) {
                // The post leaves the map before checkIfFinished runs, so finishing the last post
                // leaves the map empty.
                successfulDownloads++
                selectedPosts.remove(post!!.postUrl)

                // When a row for this URL already exists, only its localPaths are replaced and the
                // row is passed to insert again. Otherwise the current post is stored with the new
                // paths.
                val alreadyDownloadedPost = postsDb.postsDao().getPostByURL(post!!.postUrl)
                if (alreadyDownloadedPost != null) {
                    alreadyDownloadedPost.localPaths = localMediaPath
                    postsDb.postsDao().insert(alreadyDownloadedPost)
                } else {
                    post!!.localPaths = localMediaPath
                    postsDb.postsDao().insert(post!!)
                }

                // Scans before the finish check. When the map is empty, checkIfFinished resets the
                // screen and downloadNextPost then shows the success toast.
                updateGallery(post!!)
                checkIfFinished()
                downloadNextPost()
            }

            override fun onDownloadFailed() {
                // A failed post counts as one failure and the batch moves to the next one.
                skipToNextPost()
            }
        }
        PostDownloader(post!!, listener).start()
    }

    /**
     * Downloads the queue head with PRDownloader into Constant.DOWNLOAD_PATH and calls itself for
     * each remaining URL. After the last file it repeats the same database, gallery and advance
     * steps as the PostDownloader path.
     */
    private fun downloadPostMedia() {
        // An empty queue returns without touching selectedPosts or any counter.
        if (postMediaLinks.isEmpty()) return

        try {
            // Any ".mp4" in the URL, even in the query, picks the video extension. For example,
            // ".../clip.mp4?x=1" is saved as <millis>.mp4 and every other URL as <millis>.jpg.
            val filename = if (postMediaLinks[0].contains(".mp4")) {
                "${System.currentTimeMillis()}.mp4"
            } else {
                "${System.currentTimeMillis()}.jpg"
            }
            PRDownloader
                .download(postMediaLinks[0], Constant.DOWNLOAD_PATH, filename)
                .build()
                .setOnProgressListener { progress ->
                    val currentProgress = (progress.currentBytes / 1024).toInt()
                    val totalSize = (progress.totalBytes / 1024).toInt()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.pbMediaDownload.setProgress(currentProgress, true)
                        binding.pbMediaDownload.max = totalSize
                    } else {
                        binding.pbMediaDownload.progress = currentProgress
                        binding.pbMediaDownload.max = totalSize
                    }
                }
                .setOnStartOrResumeListener {
                    isDownloading = true
                    runOnUiThread {
                        binding.tvDownloading.text = getString(R.string.downloading_file_n_of_post_n, localMediaPath.size + 1, post!!.mediaUrls.size, totalDownloadSize - selectedPosts.size + 1, totalDownloadSize)
                    }
                }
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        postMediaLinks.removeAt(0)
                        // Only the bare file name is stored. updateGallery later puts
                        // DOWNLOAD_PATH in front of it.
                        localMediaPath.add(0, filename)
                        if (postMediaLinks.isEmpty()) {
                            successfulDownloads++
                            selectedPosts.remove(post!!.postUrl)

                            val alreadyDownloadedPost = postsDb.postsDao().getPostByURL(post!!.postUrl)
                            if (alreadyDownloadedPost != null) {
                                alreadyDownloadedPost.localPaths = localMediaPath
                                postsDb.postsDao().insert(alreadyDownloadedPost)
                            } else {
                                post!!.localPaths = localMediaPath
                                postsDb.postsDao().insert(post!!)
                            }

                            updateGallery(post!!)
                            checkIfFinished()
                            downloadNextPost()
                        } else {
                            // More URLs remain, so the next head is downloaded the same way.
                            downloadPostMedia()
                        }
                    }

                    // Nothing was removed from the queue, so this requests the same head URL
                    // again.
                    override fun onError(error: com.downloader.Error) {
                        downloadPostMedia()
                    }
                })
        } catch (e: Exception) {
            // An exception while building or starting the request skips the whole post.
            skipToNextPost()
        }
    }

    /**
     * Scrapes the post's page. The found URLs are appended to both the post and the queue, then
     * the post goes through PostDownloader. A scrape failure or a thrown exception skips the post.
     */
    private fun enqueueIGTV() {
        try {
            val listener = object : PostScrapingListener() {
                override fun onScrapingCompleted(p: Post) {
                    // The result is appended, not swapped in, so URLs already on the post and in
                    // the queue are kept ahead of the scraped ones.
                    post!!.mediaUrls.addAll(p.mediaUrls)
                    postMediaLinks.addAll(p.mediaUrls)
                    downloadViaPostDownloader()
                }

                // A scrape error counts the post as failed and continues with the batch.
                override fun onScrapingFailed(error: String) {
                    skipToNextPost()
                }
            }
            IGTVScraper(post!!.postUrl, listener).start()
        } catch (e: Exception) {
            e.printStackTrace()
            skipToNextPost()
        }
    }

    /**
     * The scraper starts inside lifecycleScope, so the coroutine is cancelled when this activity
     * is destroyed.
     */
    private fun enqueueHighlight() {
        try {
            lifecycleScope.launch {
                // The highlight id is the first path segment after the highlights prefix:
                // ".../stories/highlights/123/" gives "123"; the scraper asks for "highlight:123".
                val highlightID = post!!.postUrl.replace("https://www.instagram.com/stories/highlights/", "").split("/")[0]
                HighlightMediaScraper(post!!, highlightID, HighlightListener(this@UserProfileActivity)).start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            skipToNextPost()
        }
    }

    /**
     * Called from the failure callbacks. It drops the current post by URL, counts a failure and
     * continues unless the map is now empty. For example, with 2 posts left, one failure leaves 1
     * and the next download starts.
     */
    fun skipToNextPost() {
        selectedPosts.remove(post!!.postUrl)
        failedDownloads++
        if (!checkIfFinished()) downloadNextPost()
    }

    /**
     * Returns true when the batch is done. It also leaves selection mode and, 800 ms later, swaps
     * the progress rows back for the download button. Callers use the result to decide whether to
     * start another post.
     */
    fun checkIfFinished(): Boolean {
        if (selectedPosts.isEmpty()) {
            // Must be cleared before toggleSelectionMode runs, because that method ignores calls
            // while a download is active.
            isDownloading = false
            runOnUiThread {
                toggleSelectionMode()
                // hide the download progress once the batch is done
                object : CountDownTimer(800, 800) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        binding.llDownloading.visibility = View.GONE
                        binding.llDownloadContainer.visibility = View.GONE
                        binding.llDownload.visibility = View.VISIBLE
                    }
                }.start()
            }
            return true
        }
        return false
    }

    /**
     * For a logged-out user it shows the login sheet instead. During a download it does nothing.
     * The buttons that call it sit in the header, which becomes visible only after getUser has
     * created the adapter.
     */
    private fun toggleSelectionMode() {
        if (isUserLoggedIn) {
            if (!isDownloading) {
                isSelectionEnabled = !isSelectionEnabled
                binding.profileDetails.tvSavePosts.text = if (isSelectionEnabled) getString(R.string.cancel) else getString(R.string.save_posts)
                mediaPagerAdapter.notifyFragments()
            }
        } else showLoginSheet()
    }

    /**
     * Puts DOWNLOAD_PATH in front of each stored name, so "123.jpg" becomes DOWNLOAD_PATH +
     * "123.jpg", and passes the full list to MediaScanner. Exceptions are only printed.
     */
    fun updateGallery(post: Post) {
        try {
            val filesToUpdate = post.localPaths.map { Constant.DOWNLOAD_PATH + it }
            MediaScanner.scanFiles(filesToUpdate.toTypedArray())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getImageContent(parent: File, name: String, context: Activity): ContentValues {
        val image: ContentValues
        if (name.contains(".jpg")) {
            image = ContentValues()
            image.put(MediaStore.Images.Media.TITLE, context.getString(R.string.app_name))
            image.put(MediaStore.Images.Media.DISPLAY_NAME, name)
            image.put(MediaStore.Images.Media.DESCRIPTION, "")
            image.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
            image.put(MediaStore.Images.Media.MIME_TYPE, "*/*")
            image.put(MediaStore.Images.ImageColumns.ORIENTATION, 0)
            // The bucket id is the hash of the lowercased parent path, so two paths that differ
            // only in case map to the same bucket.
            image.put(MediaStore.Images.ImageColumns.BUCKET_ID, parent.toString().lowercase(Locale.getDefault()).hashCode())
            image.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, parent.name.lowercase(Locale.getDefault()))
            image.put(MediaStore.Images.ImageColumns.SIZE, parent.length())
            image.put("_data", parent.absolutePath)
        } else {
            image = ContentValues()
            image.put(MediaStore.Video.Media.TITLE, context.getString(R.string.app_name))
            image.put(MediaStore.Video.Media.DISPLAY_NAME, name)
            image.put(MediaStore.Video.Media.DESCRIPTION, "")
            image.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis())
            image.put(MediaStore.Video.Media.MIME_TYPE, "*/*")
            image.put(MediaStore.Video.VideoColumns.BUCKET_ID, parent.toString().lowercase(Locale.getDefault()).hashCode())
            image.put(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, parent.name.lowercase(Locale.getDefault()))
            image.put(MediaStore.Video.Media.SIZE, parent.length())
            image.put("_data", parent.absolutePath)
        }
        return image
    }

    /**
     * The last URL whose finish has been handled. A repeated finish event for the same URL does
     * not schedule a second follow attempt.
     */
    var urlFinished = ""

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
    }

    /**
     * For each newly finished URL it waits 2000 ms and runs the click script. evaluateJavascript
     * returns the script's last value as a string, so only "true" counts as success; any other
     * result goes through onPageError with code 0.
     */
    override fun onPageFinished(url: String?) {
        if (urlFinished != url)
            Handler().postDelayed({
                // Presses every button whose markup is exactly "Follow" or "Follow Back". The
                // callback runs whether or not one was found, and records nothing when none was.
                webView.evaluateJavascript("var followclicked = false;" +
                        "var followelements = document.getElementsByTagName('button');" +
                        "for (let i = 0; i < followelements.length; i++) {" +
                        "    if (followelements[i].innerHTML === 'Follow' || followelements[i].innerHTML === 'Follow Back') {" +
                        "        document.getElementsByClassName(followelements[i].className)[0].click();" +
                        "        followclicked = true;" +
                        "    }" +
                        "};followclicked;") { result ->
                    if (result != "true") {
                        // Sends a failed attempt down the same path as a page error, which
                        // restores the follow button.
                        onPageError(0, null, url)
                        return@evaluateJavascript
                    }
                    // Records the new state in the recent-profile table, matched by userName.
                    val dao = PostsDb.getInstance()!!.recentProfileDao()
                    // The outcome depends on the intent's private flag: a private account gets the
                    // request-sent text, and any other account gets the following text.
                    if (isPrivate!!) {
                        Toast.makeText(this, getString(R.string.follow_request_sent), Toast.LENGTH_SHORT).show()
                        binding.profileDetails.tvFollow.text = getString(R.string.follow_request_sent)
                        binding.profileDetails.pbFollow.hide()
                        binding.profileDetails.tvFollow.visibility = View.VISIBLE
                        dao.updateOutgoingRequest(true, userName)
                    } else {
                        Toast.makeText(this, getString(R.string.following), Toast.LENGTH_SHORT).show()
                        binding.profileDetails.tvFollow.text = getString(R.string.following)
                        binding.profileDetails.pbFollow.hide()
                        binding.profileDetails.tvFollow.visibility = View.VISIBLE
                        dao.updateIsFollowing(true, userName)
                    }
                }
            }, 2000)
        // Saved after scheduling, so a second finish event for the same URL is skipped by the
        // check above.
        url?.let { urlFinished = it }
    }

    override fun onExternalPageRequest(url: String?) {
    }

    override fun onLoadResource(view: WebView?, url: String?) {
    }

    override fun updateProgress(webView: WebView?, newProgress: Int) {
    }

    override fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long, contentDisposition: String?, userAgent: String?) {
    }

    /**
     * Restores the follow button and its listener, then shows an error toast. Both WebView errors
     * and a failed click script end here.
     */
    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        binding.profileDetails.tvFollow.text = getString(R.string.follow)
        binding.profileDetails.pbFollow.hide()
        binding.profileDetails.tvFollow.visibility = View.VISIBLE
        binding.profileDetails.tvFollow.setOnClickListener { followUser() }
        Toast.makeText(this, getString(R.string.error_occurred), Toast.LENGTH_SHORT).show()
    }

    /**
     * A model that already starts with the manufacturer is used alone. For example, manufacturer
     * "acme" with model "acme X1" gives "Acme X1", and model "X1" gives "Acme X1".
     */
    private fun getDeviceName(): String {
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            Strings.capitalize(model)
        } else Strings.capitalize(manufacturer) + " " + model
    }

    /**
     * Shows the shared login sheet at most once. Any exception is printed and sent to analytics as
     * "LF-Issue".
     */
    fun showLoginSheet() {
        try {
            // Checked both ways so a sheet already added, or restored under the same tag, is not
            // shown twice. The show is carried out at once, so the next tab that fails in the same
            // pass already finds it added.
            if (!loginFragment.isAdded && supportFragmentManager.findFragmentByTag(LOGIN_FRAGMENT_TAG) == null) {
                // Marks the sheet as opened for a result before it is shown.
                loginFragment.isForResult = true
                loginFragment.show(supportFragmentManager, LOGIN_FRAGMENT_TAG)
                supportFragmentManager.executePendingTransactions()
            }
        } catch (e: Exception) {
            val bundle = Bundle().apply {
                putString("Exception-ProfileView", e.message)
            }
            AnalyticsProvider.logEvent("LF-Issue", bundle, true)
            e.printStackTrace()
        }
    }

    /**
     * A successful login sets the flag and reloads the profile. Any other result for the login
     * request code closes the screen, and every other request code goes to the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == Constant.RequestCodes.LOGIN_INSTAGRAM) {
            if (resultCode == Activity.RESULT_OK) {
                isUserLoggedIn = true
                getUser(userName)
            } else finish()
        } else super.onActivityResult(requestCode, resultCode, data)
    }
}
