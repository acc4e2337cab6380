/*
 * Shows the signed-in user's following-stories tray in a RecyclerView, or a login prompt when the
 * "LOGGED_IN" preference is false, and fills a native ad slot under the tray. onViewCreated and
 * onResume both make the same choice: if "SAVEDSTORIES" is true, the tray is fetched over Retrofit
 * with the stored "COOKIES" string; otherwise it is rebuilt from the JSON cached under
 * "FOLLOWINGSTORIES". A successful fetch writes that cache, clears "SAVEDSTORIES" and passes the
 * edges to setStoriesViews, which builds a fresh adapter and sends taps to HomeActivity. Colours
 * and the ad layout follow "IS_NIGHT_MODE", and sharedPrefUtil must be assigned before any method
 * that reads it runs.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostViewListener

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement

import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.HomeActivity
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.stories.adapter.FollowingStoriesAdapter
import instagram.photo.video.downloader.repost.insta.stories.data.Edge
import instagram.photo.video.downloader.repost.insta.stories.data.Root
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.stories.services.AuthenticationService
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateInstaCookies

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoriesFragment : Fragment() {

    /**
     * Assigned only in setStoriesViews. Until a tray has been shown, updateUiMode's
     * notifyDataSetChanged throws UninitializedPropertyAccessException, and its surrounding catch
     * absorbs it.
     */
    private lateinit var followingStoriesAdapter: FollowingStoriesAdapter
    /**
     * Set from SharedPrefUtil.getInstance() in the onViewCreated coroutine and in
     * updateStoriesFragment. updateUiMode, requestStoriesData, parseStoriesObj and
     * getNativeBannerAdMost read it without setting it, so one of those two paths must run first.
     */
    lateinit var sharedPrefUtil: SharedPrefUtil
    val TAG = "StoriesFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView: oncreate view ")
        return inflater.inflate(R.layout.fragment_stories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenStarted holds the block until the lifecycle reaches STARTED. Because onResume
        // also calls updateStoriesFragment, the tray and the ad can be set up twice on a first
        // show.
        lifecycleScope.launchWhenStarted {
            AnalyticsManager.initialize(requireContext())
            // The !! throws NullPointerException if the singleton has not been created, and
            // nothing in this block catches it.
            sharedPrefUtil = SharedPrefUtil.getInstance()!!
            // Logged in: the prompt views (textView1, imageView, textView) are hidden, and the
            // tray layout, the textView2 header and the ad container are shown.
            if (sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
                requireView().findViewById<TextView>(R.id.textView1).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.imageView).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.storiesLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.textView2).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.nativeAd).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.textView).visibility = View.GONE
                // A true "SAVEDSTORIES" asks for a network fetch. A false one reuses the cached
                // JSON.
                if (sharedPrefUtil.getBoolean("SAVEDSTORIES")) {
                    requestStoriesData()
                } else {
                    // An empty or malformed cache, or a null nested field, ends in an exception
                    // that is printed here, and the tray stays without an adapter.
                    try {
                        setStoriesViews(
                            parseStoriesObj().data.user.feed_reels_tray.edge_reels_tray_to_reel.edges
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The build flag chooses the provider: AdMost with the 250 layout, or the
                // loadBigNative path.
                if (BuildConfig.USE_ADMOST) {
                    getNativeBannerAdMost(250)
                } else {
                    loadNativeBigNativeAd()
                }
            } else {
                // Logged out: this is the exact inverse of the visibility settings above, so only
                // the login prompt and its image stay visible.
                requireView().findViewById<TextView>(R.id.textView).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.imageView).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.nativeAd).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.textView2).visibility = View.GONE

                requireView().findViewById<TextView>(R.id.textView1).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.storiesLayout).visibility =
                    View.GONE

            }
            // Colours are applied after visibility is set, in both branches, so the prompt and the
            // tray views get the same theme.
            if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                switchToDarkMode()
            } else {
                switchToLightMode()
            }

            // textView1 is the login prompt. A tap logs a "StoriesView" analytics event with
            // ClickedOn=login, then casts the host to HomeActivity, which throws
            // ClassCastException under any other activity.
            requireView().findViewById<TextView>(R.id.textView1).apply {
                setOnClickListener {
                    val bundle: Bundle = Bundle()
                    bundle.putString(
                        "ClickedOn",
                        "login"
                    )
                    AnalyticsManager.logEvent("StoriesView", bundle, false)
                    (requireActivity() as HomeActivity).loadInstaFragment()
                }
            }

        }
    }

    /**
     * Recolours five views with the dark background and white text. If one lookup throws, the
     * views after it keep their old colours, and the exception is only printed.
     */
    fun switchToDarkMode() {
        try {
            requireView().findViewById<ConstraintLayout>(R.id.stories_layout).setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dark_mode_color
                )
            )
            requireView().findViewById<TextView>(R.id.textView2)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<LinearLayout>(R.id.storiesLayout).setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dark_mode_color
                )
            )
            requireView().findViewById<TextView>(R.id.textView)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<ImageView>(R.id.imageView).setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dark_mode_color
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The light counterpart of switchToDarkMode: it uses the same five views, with a white
     * background and black text.
     */
    fun switchToLightMode() {
        try {
            requireView().findViewById<ConstraintLayout>(R.id.stories_layout).setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            requireView().findViewById<TextView>(R.id.textView2)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            requireView().findViewById<LinearLayout>(R.id.storiesLayout).setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            requireView().findViewById<TextView>(R.id.textView)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            requireView().findViewById<ImageView>(R.id.imageView).setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * In both branches the ad is reloaded before recolouring, because getNativeBannerAdMost reads
     * "IS_NIGHT_MODE" to pick the dark or light layout. notifyDataSetChanged then makes the
     * adapter bind every row again.
     */
    fun updateUiMode() {
        try {
            if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                if (instagram.photo.video.downloader.repost.insta.BuildConfig.USE_ADMOST) {
                    getNativeBannerAdMost(250)
                } else {
                    loadNativeBigNativeAd()
                }
                switchToDarkMode()
                followingStoriesAdapter.notifyDataSetChanged()
            } else {
                if (instagram.photo.video.downloader.repost.insta.BuildConfig.USE_ADMOST) {
                    getNativeBannerAdMost(250)
                } else {
                    loadNativeBigNativeAd()
                }
                switchToLightMode()
                followingStoriesAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The cookies are refreshed on every resume, before the tray decision, so a fetch started by
     * updateStoriesFragment runs after that refresh.
     */
    override fun onResume() {
        super.onResume()
        updateInstaCookies()
        Log.d(TAG, "onResume: on resume")
        updateStoriesFragment()
    }

    /**
     * Makes the same visibility choice as onViewCreated, but loads the ad before the stories. The
     * whole body sits in one try, so a bad cache stops the method after the ad request.
     */
    fun updateStoriesFragment() {
        try {
            // Reassigned on each call, so this method does not depend on onViewCreated having run.
            sharedPrefUtil = SharedPrefUtil.getInstance()!!
            if (sharedPrefUtil.getBoolean("LOGGED_IN")) {
                Log.d(
                    TAG,
                    "updateStoriesFragment: update stories ${sharedPrefUtil.getBoolean("LOGGED_IN")}"
                )
                requireView().findViewById<TextView>(R.id.textView1).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.storiesLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.textView2).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.nativeAd).visibility =
                    View.VISIBLE
                requireView().findViewById<ImageView>(R.id.imageView).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.textView).visibility = View.GONE
                if (instagram.photo.video.downloader.repost.insta.BuildConfig.USE_ADMOST) {
                    getNativeBannerAdMost(250)
                } else {
                    loadNativeBigNativeAd()
                }
                if (sharedPrefUtil.getBoolean("SAVEDSTORIES")) {
                    requestStoriesData()
                } else {
                    setStoriesViews(parseStoriesObj().data.user.feed_reels_tray.edge_reels_tray_to_reel.edges)
                }

            } else {
                requireView().findViewById<TextView>(R.id.textView2).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.nativeAd).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.textView1).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.storiesLayout).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.imageView).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.textView).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The current AdMost view. getNativeBannerAdMost destroys the previous one before replacing
     * it, and onDestroyView destroys and clears it.
     */
    var ad: AdMostView? = null

    /**
     * The edges most recently passed to setStoriesViews. It is null until a tray has been shown.
     */
    var list: List<Edge>? = null

    /**
     * Returns that list, or null if no tray has been shown yet.
     */
    fun getUserData(): List<Edge>? {
        return list
    }

    /**
     * Builds the request from Constant.getFriendsStories() and the cookie string stored under
     * "COOKIES". Unsuccessful responses and failures leave the current list and the cached JSON
     * unchanged.
     */
    private fun requestStoriesData() {
        val user = Constant.getFriendsStories()
        Log.d(TAG, "requestStoriesData: user $user")
        val cookie = sharedPrefUtil.getString("COOKIES").toString()
        // Only the presence of the cookie is logged, never its value.
        Log.d(TAG, "requestStoriesData: cookie present ${cookie.isNotEmpty()}")
        // Each step is a safe call, so if client is null, no request is sent and neither callback
        // fires.
        RetrofitRequestHelper().client?.create(
            AuthenticationService::class.java
        )?.getFriendsStories(
            user, cookie
        )?.enqueue(object : Callback<Root?> {
            override fun onResponse(
                call: Call<Root?>,
                response: Response<Root?>
            ) {
                // isSuccessful covers status codes 200 to 299. A null body is still saved, because
                // Gson writes it as the text null, and the flag is still cleared, so later cache
                // reads end in a caught exception.
                if (response.isSuccessful) {
                    val stories = response.body()
                    // The cache is written and "SAVEDSTORIES" is cleared before the views are
                    // updated, so later resumes read this cached copy instead of fetching again.
                    saveStoriesObject(response.body())
                    sharedPrefUtil.saveBoolean("SAVEDSTORIES", false)
                    try {
                        // If any link in the chain is null, setStoriesViews is skipped and the
                        // previous tray stays on screen.
                        stories?.data?.user?.feed_reels_tray?.edge_reels_tray_to_reel?.edges?.let {
                            setStoriesViews(
                                it
                            )
                        }
                    } catch (ignored: Exception) {

                    }

                }
            }

            // On a failure nothing changes: the cache, the flag and the tray all stay as they
            // were.
            override fun onFailure(
                call: Call<Root?>,
                t: Throwable
            ) {
            }
        })
    }

    /**
     * Each call builds a new adapter instead of updating the old one. The list field is set first,
     * so it is updated even if the view lookup then throws and the exception is swallowed.
     */
    private fun setStoriesViews(list: List<Edge>) {
        try {
            this.list = list
            followingStoriesAdapter = FollowingStoriesAdapter(
                list
            )
            requireView().findViewById<RecyclerView>(R.id.rvStories).apply {
                adapter = followingStoriesAdapter
            }
            // The listener is registered on the new adapter. Each tap passes the story item and
            // its position to HomeActivity.showStoryAd.
            followingStoriesAdapter.addClickListener { post, index ->
                (requireActivity() as HomeActivity).showStoryAd(post, index)
            }
        } catch (ignored: Exception) {
        }

    }

    /**
     * Shows rvStories and hides the loader. showLoading does the reverse.
     */
    private fun hideLoading() {
        requireView().findViewById<RecyclerView>(R.id.rvStories).visibility = View.VISIBLE
        requireView().findViewById<ContentLoadingProgressBar>(R.id.loader).visibility = View.GONE
    }

    private fun showLoading() {
        requireView().findViewById<RecyclerView>(R.id.rvStories).visibility = View.GONE
        requireView().findViewById<ContentLoadingProgressBar>(R.id.loader).visibility = View.VISIBLE
    }


    /**
     * The ad is destroyed before super.onDestroyView. Nulling it makes the destroy call in a later
     * getNativeBannerAdMost a no-op for a view that is already gone.
     */
    override fun onDestroyView() {
        ad?.destroy()
        ad = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // commitAllowingStateLoss does not throw if the state has already been saved, so the
        // fragment is removed even late in teardown.
        requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss()
    }

    /**
     * Converts the object to a JsonElement tree and then to text. Pretty printing only adds
     * whitespace, and parseStoriesObj reads the result back from the same "FOLLOWINGSTORIES" key.
     */
    private fun saveStoriesObject(root: Root?) {
        val gson: Gson = GsonBuilder().setPrettyPrinting().create()
        val jsonElement: JsonElement = gson.toJsonTree(root)
        val json: String = gson.toJson(jsonElement)
        sharedPrefUtil.saveString("FOLLOWINGSTORIES", json)
    }

    /**
     * Reads the cache with an empty-string default. With an empty string Gson has nothing to
     * parse, and malformed JSON throws JsonSyntaxException, so every caller wraps this call in
     * try/catch.
     */
    fun parseStoriesObj(): Root {
        var toParseModal: String =
            sharedPrefUtil.getString(
                "FOLLOWINGSTORIES",
                ""
            ).toString()
        return Gson().fromJson(toParseModal, Root::class.java)
    }

    /**
     * A size of 250 selects the large layout, and any other value selects the 50 variant. For
     * example, night mode with 250 gives ad_native_250_dark, and day mode with 50 gives
     * ad_native_50.
     */
    private fun getNativeBannerAdMost(size: Int) {
        ad?.destroy()
        val mode = sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)
        val nativeAdId = if (mode) {
            if (size == 250) R.layout.ad_native_250_dark else R.layout.ad_native_50_dark
        } else {
            if (size == 250) R.layout.ad_native_250 else R.layout.ad_native_50
        }
        // Only the large layout carries a main image
        val admostBinderBuilder = if (size == 250) {
            AdMostViewBinder.Builder(nativeAdId).iconImageId(R.id.ad_app_icon)
                .titleId(R.id.ad_headline).callToActionId(R.id.ad_call_to_action)
                .textId(R.id.ad_body).attributionId(R.id.ad_attribution)
                .mainImageId(R.id.ad_image).isRoundedMode(true).build()

        } else {
            AdMostViewBinder.Builder(nativeAdId).iconImageId(R.id.ad_app_icon)
                .titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action).textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution).isRoundedMode(true).build()
        }
        // The ad unit comes from the BANNER zone in AdMostStatics, even though a native binder is
        // supplied.
        ad = AdMostView(
            activity,
            AdMostStatics.getAdId(AdMostStatics.ADZONES.BANNER),
            object : AdMostViewListener {
                override fun onReady(network: String, ecpm: Int, adView: View) {
                    // view is null if the ad arrives after the fragment's view is gone; in that
                    // case the result is dropped. removeAllViews makes sure repeated loads do not
                    // stack ads in the container.
                    val container = view?.findViewById<LinearLayout>(R.id.nativeAd) ?: return
                    container.removeAllViews()
                    container.addView(adView)
                }

                // Failures and clicks are ignored, and the container keeps whatever it already
                // showed.
                override fun onFail(reason: Int) {
                }

                override fun onClick(network: String) {
                }
            },
            admostBinderBuilder
        )
        // The !! cannot fail here, because ad was assigned on the line above. The string passed to
        // load is the placement tag.
        ad!!.load("N_StoriesFragment")
    }

    /**
     * The non-AdMost path. It passes the fragment lifecycle, the nativeAd container and the
     * STORIES_N ad id to the shared loadBigNative helper.
     */
    private fun loadNativeBigNativeAd() {
        instagram.photo.video.downloader.repost.insta.ads.loadBigNative(
            requireContext(),
            lifecycle,
            requireView().findViewById<LinearLayout>(R.id.nativeAd),
            instagram.photo.video.downloader.repost.insta.ads.AdConstants.getAdId(
                AdConstants.ADS.STORIES_N
            ),
        )
    }


}
