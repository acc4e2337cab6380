/*
 * Shows the saved download history. Posts are read from the Room database and ordered with the
 * highest postId first. Only posts whose downloaded files all still exist are kept. The first of
 * these goes into a vertical list and the rest into a three-column grid. getAllPosts builds both
 * lists and their adapters, and when SHOW_ADS is set it starts a small native banner plus a batch
 * of grid ads. Grid ads come from AdMost or AdMob, chosen by BuildConfig.USE_ADMOST, and both
 * paths end in insertAds, which splices them into the grid list. onResume rebuilds only when the
 * stored row count differs from prevSize, and onDestroy releases the AdMost views.
 */
package instagram.photo.video.downloader.repost.insta

import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostViewListener
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.analytics.FirebaseAnalytics
import instagram.photo.video.downloader.repost.insta.adapters.HistoryAdapter
import instagram.photo.video.downloader.repost.insta.adapters.HistoryGridAdapter
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.ads.loadSmallNative
import instagram.photo.video.downloader.repost.insta.databinding.FragmentHistoryBinding
import instagram.photo.video.downloader.repost.insta.databinding.SnippetToolbarInnerBinding
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import instagram.photo.video.downloader.repost.insta.utils.updateInstaCookies
import java.io.File

class HistoryActivity : AppCompatActivity() {

    val TAG = "HistoryFragment"

    lateinit var historyAdapter: HistoryAdapter
    lateinit var postsDb: PostsDb
    lateinit var posts: ArrayList<Post>
    lateinit var historyGridAdapter: HistoryGridAdapter
    lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Mixed grid rows: Post items, plus, after insertAds, either NativeAd objects or AdMost View
     * objects. The span lookup tells them apart only by type.
     */
    lateinit var postsForGrid: ArrayList<Any>
    lateinit var adLoader: AdLoader
    /**
     * Count of grid ads to request, computed by loadNativeAds from the grid size. The AdMost chain
     * compares the number of views collected so far against it.
     */
    private var NO_OF_ADS_TO_LOAD = 0
    lateinit var nativeAds: ArrayList<NativeAd>
    lateinit var nativeAdsAdMost: ArrayList<View>
    var ad: AdMostView? = null
    var adGrid: AdMostView? = null
    /**
     * Every AdMost grid view created is kept here, so loadNativeAds can destroy them before a
     * reload and onDestroy can destroy them at the end.
     */
    private val gridAds = ArrayList<AdMostView>()
    lateinit var sharedPrefUtil: SharedPrefUtil

    /**
     * Row count seen by the last getAllPosts. onResume compares it with a fresh count to decide
     * whether to rebuild.
     */
    var prevSize = 0

    /**
     * Number of grid items between ads. It is also the index where the first ad goes.
     */
    var ITEMS_PER_AD = 9

    private lateinit var binding: FragmentHistoryBinding
    lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun attachBaseContext(base: Context?) {
        // Every resource lookup in this activity goes through the locale-updated context. base is
        // asserted non-null.
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Only on API 21 through 25 is the resources getter called before the override is handed
        // to super. On other versions the call goes straight through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            resources
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentHistoryBinding.inflate(layoutInflater)
        val bindingInner = SnippetToolbarInnerBinding.bind(binding.root)
        setContentView(binding.root)
        bindingInner.toolbarTitle.text = getString(R.string.history_small)
        bindingInner.backArrow.setOnClickListener {
            onBackPressed()
        }
        postsDb = PostsDb.getInstance()!!
        binding.historyRcv.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // Three columns. An ad row spans all three, as set in insertAds.
        gridLayoutManager = GridLayoutManager(this, 3)
        binding.historyGridRcv.layoutManager = gridLayoutManager
        binding.historyRcv.isNestedScrollingEnabled = false

        getAllPosts()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        AnalyticsManager.initialize(this)

        val bundle = Bundle()
        firebaseAnalytics.logEvent("History", bundle)
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            switchToDarkMode()
        } else {
            switchToLightMode()
        }
    }


    /**
     * Sets the dark background and redraws both adapters. When getAllPosts found no surviving
     * post, the adapters were never assigned. Touching them then throws, and the catch leaves only
     * the background change.
     */
    fun switchToDarkMode() {


        try {
            binding.historyLayout.background =
                ContextCompat.getDrawable(this, R.color.dark_mode_color)
            historyAdapter.notifyDataSetChanged()
            historyGridAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun switchToLightMode() {
        try {
            binding.historyLayout.background = ContextCompat.getDrawable(this, R.color.white)
            historyAdapter.notifyDataSetChanged()
            historyGridAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume: ")
        updateInstaCookies()
        postsDb = PostsDb.getInstance()!!
        // Loads every row just to compare the count. A post added or removed elsewhere changes the
        // size and triggers a full rebuild.
        if (prevSize != postsDb.postsDao().getAll().size) {
            getAllPosts()
        }

    }

    /**
     * Both the top banner and every grid ad view are destroyed before super, so no AdMost view
     * outlives the activity.
     */
    override fun onDestroy() {
        ad?.destroy()
        gridAds.forEach { it.destroy() }
        gridAds.clear()
        super.onDestroy()
    }


    fun getAllPosts() {
        try {
            // Called on the main thread, runOnUiThread runs the block at once. So sharedPrefUtil
            // is set before this returns, and exceptions thrown inside reach the catch below.
            runOnUiThread {
                sharedPrefUtil = SharedPrefUtil.getInstance()!!
                posts = ArrayList()
                postsForGrid = ArrayList()
                posts = postsDb.postsDao().getAll() as ArrayList<Post>
                prevSize = posts.size
                if (posts.size > 1) {
                    // Sorting ascending and then reversing gives descending postId order. For
                    // example, ids 3, 1, 2 become 1, 2, 3 and then 3, 2, 1.
                    posts.sortWith(Comparator { o, o1 -> compareValues(o.postId, o1.postId) })
                }
                posts.reverse()
                Log.e(TAG, "getAllPosts: ${posts.size}")
                // keeps only posts whose local files all still exist
                val toRemove = posts.filter {
                    var exits = true
                    it.localPaths.forEach { it1 ->
                        exits = exits && try {
                            File("${Constant.DOWNLOAD_PATH}$it1").exists()
                        } catch (e: Exception) {
                            false
                        }
                    }
                    Log.e(TAG, "getAllPosts:" + it.postThumb)
                    Log.e(TAG, "getAllPosts:" + it.postUrl)
                    exits
                }
                Log.e(TAG, "getAllPosts: ${toRemove.size}")
                if (toRemove.isNotEmpty()) {
                    Log.e(TAG, "getAllPosts: F ${toRemove.size}")
                    // posts is reused as a one-item list for the top RecyclerView. For example,
                    // surviving ids 7, 5, 2 put 7 in the list, and 5 and 2 in the grid.
                    posts.clear()
                    posts.add(toRemove[0])
                    if (toRemove.size > 1) {
                        for (i in 1..(toRemove.size - 1)) {
                            postsForGrid.add(toRemove[i])
                        }
                    }
                    historyAdapter = HistoryAdapter(this, posts)
                    binding.historyRcv.adapter = historyAdapter

                    historyGridAdapter = HistoryGridAdapter(this, postsForGrid, false)
                    binding.historyGridRcv.adapter = historyGridAdapter

                    if (posts.size == 0) {
                        binding.historyRcv.visibility = View.GONE

                        binding.gridLayout.visibility = View.GONE
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.historyNativeAd.visibility = View.GONE

                    } else {
                        binding.historyNativeAd.visibility = View.VISIBLE
                        binding.emptyLayout.visibility = View.GONE
                        binding.historyRcv.visibility = View.VISIBLE
                        // The grid is shown only when at least a second post survived.
                        if (postsForGrid.size >= 1)
                            binding.gridLayout.visibility = View.VISIBLE
                        else
                            binding.gridLayout.visibility = View.GONE
                    }
                    Log.e(TAG, "getAllPosts: ads ${sharedPrefUtil.getBoolean("SHOW_ADS")}")
                    // Ads load only when SHOW_ADS is set. The flag picks the source of the top
                    // banner, and grid ads are always requested through loadNativeAds.
                    if (sharedPrefUtil.getBoolean("SHOW_ADS")) {
                        if (BuildConfig.USE_ADMOST)
                            getNativeBannerAdMost(50)
                        else
                            loadNativeBannerSmall()
                        loadNativeAds()
                    }
                } else {
                    // Reached when no post has all its files present. The empty state shows and no
                    // adapters are created.
                    Log.e(TAG, "getAllPosts: F 0")
                    binding.historyRcv.visibility = View.GONE

                    binding.gridLayout.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE

                }
            }
        } catch (e: Exception) {
            // Any exception while building the lists falls back to the empty state.
            e.printStackTrace()
            Log.e(TAG, "getAllPosts: ${e.message}")
            binding.historyRcv.visibility = View.GONE
            binding.gridLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE

        }
    }


    /**
     * Destroys any previous top ad before creating a new one. The layout depends on night mode and
     * size, and only size 250 binds a main image. onReady replaces the container's contents.
     * Failures are ignored, so the container keeps what it had.
     */
    private fun getNativeBannerAdMost(size: Int) {
        if (ad != null) ad!!.destroy()
        val layout = if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            if (size == 250)
                R.layout.ad_native_250_dark
            else
                R.layout.ad_native_50_dark
        } else {
            if (size == 250)
                R.layout.ad_native_250
            else
                R.layout.ad_native_50
        }
        val binder = if (size == 250)
            AdMostViewBinder.Builder(layout)
                .iconImageId(R.id.ad_app_icon).titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action).textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution).mainImageId(R.id.ad_image).isRoundedMode(true).build()
        else
            AdMostViewBinder.Builder(layout)
                .iconImageId(R.id.ad_app_icon).titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action).textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution).isRoundedMode(true).build()
        ad = admost.sdk.AdMostView(
            this,
            AdMostStatics.getAdId(AdMostStatics.ADZONES.BANNER),
            object : AdMostViewListener {
                override fun onReady(network: String, ecpm: Int, adView: View) {
                    binding.historyNativeAd.removeAllViews()
                    binding.historyNativeAd.addView(adView)
                }

                override fun onFail(i: Int) {}

                override fun onClick(network: String) {}
            },
            binder
        )
        ad!!.load("N_HistoryActivity")
    }


    /**
     * Loads grid ads one at a time as a chain. Each ready ad is appended, and another is requested
     * until NO_OF_ADS_TO_LOAD is reached. Any failure ends the chain with insertAds using what was
     * collected. For example, with a count of 2: ready gives 1, so another load; ready gives 2, so
     * insertAds. The first request is made even when the count is 0.
     */
    private fun getNativeBannerAdMostGrid(size: Int) {
        val layout = if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            if (size == 250)
                R.layout.ad_native_250_dark
            else
                R.layout.ad_native_50_dark
        } else
            if (size == 250)
                R.layout.ad_native_250
            else
                R.layout.ad_native_50
        val binder = if (size == 250)
            AdMostViewBinder.Builder(layout)
                .iconImageId(R.id.ad_app_icon).titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action).textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution).mainImageId(R.id.ad_image).isRoundedMode(true).build()
        else
            AdMostViewBinder.Builder(layout)
                .iconImageId(R.id.ad_app_icon).titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action).textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution).isRoundedMode(true).build()
        adGrid = admost.sdk.AdMostView(
            this,
            AdMostStatics.getAdId(AdMostStatics.ADZONES.BANNER),
            object : AdMostViewListener {
                override fun onReady(network: String, ecpm: Int, adView: View) {
                    nativeAdsAdMost.add(adView)
                    if (nativeAdsAdMost.size >= NO_OF_ADS_TO_LOAD) {
                        insertAds()
                    } else {
                        getNativeBannerAdMostGrid(50)
                    }
                }

                override fun onFail(i: Int) {
                    insertAds()
                }

                override fun onClick(network: String) {}
            },
            binder
        )
        // Recorded so that loadNativeAds and onDestroy can destroy it.
        gridAds.add(adGrid!!)
        adGrid!!.load("N_HistoryGrid")
    }

    private fun loadNativeAds() {
        if (sharedPrefUtil.getBoolean("SHOW_ADS")) {
            try {
                // One ad per full block of nine, plus one more when the remainder is 7 or 8. For
                // example, 20 items give 2 ads, 16 items give 1 + 1 = 2, 7 items give 1, and 5
                // items give 0.
                if (postsForGrid.size >= ITEMS_PER_AD) {
                    NO_OF_ADS_TO_LOAD = postsForGrid.size / ITEMS_PER_AD
                    if (postsForGrid.size % ITEMS_PER_AD == 7 || postsForGrid.size % ITEMS_PER_AD == 8)
                        NO_OF_ADS_TO_LOAD++
                } else {
                    if (postsForGrid.size % ITEMS_PER_AD == 7 || postsForGrid.size % ITEMS_PER_AD == 8)
                        NO_OF_ADS_TO_LOAD = 1
                    else
                        NO_OF_ADS_TO_LOAD = 0
                }
                Log.e(TAG, "loadNativeAds: " + NO_OF_ADS_TO_LOAD)
                if (BuildConfig.USE_ADMOST) {
                    // Old grid views are destroyed and the collection is reset, so a reload does
                    // not reuse ads from the previous run.
                    gridAds.forEach { it.destroy() }
                    gridAds.clear()
                    nativeAdsAdMost = ArrayList()
                    getNativeBannerAdMostGrid(50)
                } else {
                    nativeAds = ArrayList()
                    adLoader = AdLoader.Builder(this, AdConstants.getAdId(AdConstants.ADS.HISTORY_N))
                        .forNativeAd { nativeAd: NativeAd ->
                            nativeAds.add(nativeAd)
                            // forNativeAd fires once per delivered ad. isLoading turns false only
                            // when the whole batch is done, so insertAds runs once with every ad
                            // received.
                            if (!adLoader.isLoading) {
                                insertAds()
                            }
                        }
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                // A failure with nothing left loading still inserts whatever ads
                                // arrived.
                                if (!adLoader.isLoading) {
                                    insertAds()
                                }
                            }
                        })
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .build()
                        )
                        .build()
                    adLoader.loadAds(AdRequest.Builder().build(), NO_OF_ADS_TO_LOAD)
                }
            } catch (e: Exception) {
            }
        }

    }

    /**
     * Inserts ads at index 9, then 19, 29, and so on. The step is ITEMS_PER_AD + 1 because each
     * insertion shifts later items by one, which keeps nine posts between ads.
     */
    private fun insertAds() {
        if (BuildConfig.USE_ADMOST) {
            if (nativeAdsAdMost.size > 0) {
                // place one ad after every ITEMS_PER_AD grid items
                var i = ITEMS_PER_AD
                val j = ITEMS_PER_AD + 1
                for (ad in nativeAdsAdMost) {
                    // Using <= lets an ad land at the very end. Otherwise the ad is dropped. For
                    // example, with 16 items: the first ad goes at index 9, making 17 items, and
                    // the second needs index 19, so it is skipped. With 18 items the second ad
                    // goes at index 19, the end.
                    if (i <= postsForGrid.size) {

                        postsForGrid.add(i, ad)

                        i += j
                    }
                }

                historyGridAdapter.notifyDataSetChanged()
                // Ad rows span all three columns and posts span one. The lookup is set after the
                // data changes so ad positions resolve correctly.
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (postsForGrid[position] is View) 3 else 1
                    }
                }
            }
        } else {
            if (nativeAds.size > 0) {
                var i = ITEMS_PER_AD
                val j = ITEMS_PER_AD + 1
                for (ad in nativeAds) {
                    if (i <= postsForGrid.size) {

                        postsForGrid.add(i, ad)

                        i += j
                    }
                }
                historyGridAdapter.notifyDataSetChanged()
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (postsForGrid[position] is NativeAd) 3 else 1
                    }
                }
            }
        }

    }


    /**
     * Fills the top container with a small native ad, using the home-page AdMob id, the activity
     * and its lifecycle.
     */
    private fun loadNativeBannerSmall() {
        loadSmallNative(
            this@HistoryActivity,
            lifecycle,
            binding.historyNativeAd,
            AdConstants.getAdId(AdConstants.ADS.HOME_PAGE_N)
        )

    }
}
