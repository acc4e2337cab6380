/*
 * Shows video templates grouped by category in tabs and a two-column staggered grid, with an
 * optional native ad strip at the top. onCreate initializes the preference helper, sets up ads and
 * copies an asset into the cache directory. It then applies a night or light color scheme from
 * IS_NIGHT_MODE and, only when a connection is reported, requests the category list. getCategories
 * reorders the categories, builds one CategoryVideoFragment per category through setupViewPager
 * and gives each tab a custom view from getTabView. getMyVideos and loadMoreData fetch videos for
 * one category and append them, with null slots between them, to the shared videoModel list that
 * VideoAdapter displays.
 */
package elrerex.storymaker

import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostViewListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.utils.BaseSplitActivity
import elrerex.storymaker.adapter.VideoAdapter
import elrerex.storymaker.fragments.CategoryVideoFragment
import elrerex.storymaker.model.CategoryImg
import elrerex.storymaker.model.CategoryResponse
import elrerex.storymaker.model.Video
import elrerex.storymaker.model.VideoResponse
import elrerex.storymaker.retrofit.APIClientSwag
import elrerex.storymaker.utils.AdConstants
import elrerex.storymaker.utils.AdMostStatics
import elrerex.storymaker.utils.SharedPrefUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class StoryMakerActivity : BaseSplitActivity() {
    /**
     * Set back to false after loadMoreData has appended a page of results.
     */
    private var loading = false
    /**
     * Two-column vertical staggered grid; setUpRecyclerView installs one and getMyVideos replaces
     * it with a fresh one on each successful load.
     */
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Created only by a successful getMyVideos response; loadMoreData pushes data to it only when
     * it already exists, so results appended before then stay only in videoModel.
     */
    private var videoAdapter: VideoAdapter? = null
    /**
     * Shared by getMyVideos and loadMoreData and never cleared in this class, so every successful
     * response appends to what is already there. Null entries are extra slots placed between
     * videos rather than missing videos.
     */
    private val videoModel = ArrayList<Video?>()
    /**
     * Sent as the page value in both video requests; declared as val, so every request carries 1.
     */
    private val page = 1

    /**
     * The current AdMost view; getNativeBannerAdMost destroys the previous one before creating
     * another, so only one is held at a time.
     */
    var ad: AdMostView?=null

    /**
     * getInstance() is asserted non-null with !!, so a null instance throws on first access
     * instead of yielding a null helper.
     */
    private val sharedPrefUtil: SharedPrefUtil by lazy {
        SharedPrefUtil.getInstance()!!
    }
    /**
     * The ad container is hidden first, so it stays hidden when ads are off and, on the AdMost
     * path, until an ad is ready. SHOW_ADS defaults to false, so ads load only when that flag has
     * been stored as true.
     */
    fun initializeAds() {
        findViewById<FrameLayout>(R.id.fl_sm_native_ad).setVisibility(View.GONE)
        if (!sharedPrefUtil.getBoolean(
                "SHOW_ADS",
                false
            )
        ) {
            return
        }
        if (BuildConfig.USE_ADMOST) {
            // Height 50 selects the small layouts and the binder that has no main image view.
            getNativeBannerAdMost(50)
        } else {
            // In this branch the container is made visible before loading starts, unlike the
            // AdMost branch, where only onReady shows it.
            findViewById<FrameLayout>(R.id.fl_sm_native_ad).setVisibility(View.VISIBLE)
            loadNativeAdSmall(
                this.lifecycle, findViewById(R.id.fl_sm_native_ad), AdConstants.getAdId(
                    AdConstants.ADS.SM_HOME_N)
            )
        }
    }
    /**
     * Chooses the layout from night mode and height: exactly 250 gives the 250 layouts, and any
     * other value gives the 50 layouts. For example, a call with 50 while IS_NIGHT_MODE is true
     * uses ad_native_50_dark_sm. It then binds the layout's views and starts a load.
     */
    private fun getNativeBannerAdMost(ad_height: Int) {
        if(ad != null){
            ad!!.destroy()
        }
        val layout_id: Int
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE",false)) {
            if (ad_height == 250) {
                layout_id = R.layout.ad_native_250_dark_sm
            } else {
                layout_id = R.layout.ad_native_50_dark_sm
            }
        } else {
            if (ad_height == 250) {
                layout_id = R.layout.ad_native_250_sm
            } else {
                layout_id = R.layout.ad_native_50_sm
            }
        }
        // Only the 250 variant maps a main image view; both variants round the ad and map icon,
        // headline, call to action, body and attribution.
        val adMostViewBinder = if (ad_height == 250) {
            AdMostViewBinder.Builder(layout_id)
                .iconImageId(R.id.ad_app_icon)
                .titleId(story.reels.downloader.video.storymaker.R.id.ad_headline)
                .callToActionId(story.reels.downloader.video.storymaker.R.id.ad_call_to_action)
                .textId(story.reels.downloader.video.storymaker.R.id.ad_body)
                .attributionId(R.id.ad_attribution)
                .mainImageId(R.id.ad_image)
                .isRoundedMode(true)
                .build()
        } else {
            AdMostViewBinder.Builder(layout_id)
                .iconImageId(R.id.ad_app_icon)
                .titleId(story.reels.downloader.video.storymaker.R.id.ad_headline)
                .callToActionId(story.reels.downloader.video.storymaker.R.id.ad_call_to_action)
                .textId(story.reels.downloader.video.storymaker.R.id.ad_body)
                .attributionId(R.id.ad_attribution)
                .isRoundedMode(true)
                .build()
        }
        // Uses the banner zone ID. onReady swaps whatever the container holds for the delivered
        // view and shows it; onClick and onFail do nothing, so after a failure the container keeps
        // the GONE state set in initializeAds.
        ad = AdMostView(this, AdMostStatics.getAdId(AdMostStatics.ADZONES.BANNER), object : AdMostViewListener {
            override fun onReady(network: String, ecpm: Int, adView: View) {
                findViewById<FrameLayout>(R.id.fl_sm_native_ad).removeAllViews()
                findViewById<FrameLayout>(R.id.fl_sm_native_ad).addView(adView)
                findViewById<FrameLayout>(R.id.fl_sm_native_ad).setVisibility(View.VISIBLE)
            }

            override fun onClick(network: String) {

            }

            override fun onFail(errorCode: Int) {

            }
        }, adMostViewBinder)
        // Starts the request; the outcome arrives only through the listener above.
        ad!!.load()
    }
    /**
     * lateinit: reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clevertapDefaultInstance: CleverTapAPI
    var profileUpdate: HashMap<String, Any>? = null
    /**
     * Copies an asset into the app cache directory under the same file name, replacing any
     * existing file there, because FileOutputStream opens it for overwrite.
     */
    private fun copyFile(filename: String) {
        var assets = this.assets
        var `in`: InputStream? = null
        var out: OutputStream? = null
        try {
            `in` = assets.open(filename)
            val outDir: String = cacheDir.toString() + ""
            val outFile = File(outDir, filename)
            out = FileOutputStream(outFile)
            var read: Int
            val buffer = ByteArray(1024)
            // read returns -1 at end of stream, and each pass writes only the bytes actually read.
            // A 2500-byte asset is therefore written as chunks of 1024, 1024 and 452 bytes with no
            // padding.
            while (`in`.read(buffer).also { read = it } != -1) {
                out.write(buffer, 0, read)
            }
            `in`.close()
            `in` = null
            out.flush()
            out.close()
            out = null
        } catch (e: java.lang.Exception) {
            e.message
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_story_maker)
        // Runs before initializeAds and the theme check, both of which read flags through this
        // helper.
        sharedPrefUtil.init(applicationContext)
        initializeAds()
        findViewById<LottieAnimationView>(R.id.lottiAnimationNodata).playAnimation()

        PermissionUtils(this).checkPermissionsGranted()
        // A VmPolicy built from an empty builder enables no VM checks and replaces whatever policy
        // was set before.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        // Places blankimage.jpg in the cache directory before any screen opened from here runs.
        copyFile("blankimage.jpg")
        findViewById<ImageView>(R.id.im_sm_close).setOnClickListener { onBackPressed() }
        findViewById<ImageView>(R.id.im_sm_album).setOnClickListener {
            val intent = Intent(this, AlbumActivity::class.java)
            startActivity(intent)
        }
        // The same IS_NIGHT_MODE flag also picks the ad layouts and the tab title colors, so all
        // three stay consistent.
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE",false)) {
            switchToNightMode()
        } else {
            switchToLightMode()
        }
        // Runs after the colors are applied, so views revealed by the network callbacks already
        // carry the chosen scheme.
        setUpRecyclerView()

    }

    /**
     * All color changes share one try block, so if any view is absent from the layout the
     * resulting exception is printed and the remaining views keep their previous colors.
     */
    private fun switchToNightMode() {
        try {
            findViewById<TabLayout>(R.id.tl_storymaker).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.bottom_bar_dark
                )
            )
            findViewById<ViewPager>(R.id.vp_sm_categories).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_mode_color
                )
            )
            findViewById<LinearLayout>(R.id.ll_sm).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_mode_color
                )
            )
            findViewById<FrameLayout>(R.id.fl_sm_native_ad).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_mode_color
                )
            )
            findViewById<TextView>(R.id.no_data_sm).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.grey_light
                )
            )
            findViewById<TextView>(R.id.loading_sm).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            findViewById<LinearLayout>(R.id.progreee).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_mode_color
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors switchToNightMode with light colors. Only the ViewPager call uses a safe call, so a
     * missing pager is skipped without ending the block.
     */
    private fun switchToLightMode() {
        try {
            findViewById<TabLayout>(R.id.tl_storymaker).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            findViewById<LinearLayout>(R.id.ll_sm).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            findViewById<FrameLayout>(R.id.fl_sm_native_ad).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            findViewById<ViewPager>(R.id.vp_sm_categories)?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            findViewById<TextView>(R.id.no_data_sm).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.grey
            ))
            findViewById<TextView>(R.id.loading_sm).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
            findViewById<LinearLayout>(R.id.progreee).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When the device is offline, the no-connection animation plays and getCategories is not
     * called, so nothing else loads from this path.
     */
    private fun setUpRecyclerView() {
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.all_videos).layoutManager = layoutManager
        if (SmUtils.isConnectingToInternet(this)) {
            findViewById<LottieAnimationView>(R.id.animationView).visibility = View.GONE
            findViewById<LottieAnimationView>(R.id.animationView).pauseAnimation()
            getCategories()
        } else {
            findViewById<LottieAnimationView>(R.id.animationView).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.animationView).playAnimation()
        }
    }



    /**
     * Builds the same request body as getMyVideos and appends the results to videoModel, then
     * hands the whole list to the existing adapter. A failed request is ignored, and a
     * non-successful response shows the no-video toast.
     */
    private fun loadMoreData(cat_id: String) {
        val json = JsonObject()
        json.addProperty("app", "story.reels.downloader.video")
        json.addProperty("cat", cat_id)
        json.addProperty("page", page)
        try {
            val loadmore = APIClientSwag.service.getCatVideo(json)
            loadmore?.enqueue(object : Callback<VideoResponse?> {
                override fun onResponse(
                    call: Call<VideoResponse?>,
                    response: Response<VideoResponse?>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        val mainResponse = response.body()!!
                        findViewById<LinearLayout>(R.id.no_data).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.progreee).visibility = View.GONE
                        var i = 0
                        while (i < mainResponse.msg?.size!!) {
                            // A null slot comes before every item whose index satisfies i mod 5 ==
                            // 2. Ten videos get nulls before indices 2 and 7, giving twelve
                            // entries.
                            if (i % 5 == 2) {
                                videoModel.add(null)
                            }
                            videoModel.add(mainResponse.msg!![i])
                            i++
                        }
                        // If getMyVideos has not yet created the adapter, the appended entries
                        // wait in videoModel until an adapter is built from that list.
                        if (videoAdapter != null) {
                            videoAdapter!!.setDataList(videoModel)
                        }
                        loading = false
                    } else {
                        Toast.makeText(
                            this@StoryMakerActivity,
                            getString(R.string.no_video_found),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

                override fun onFailure(call: Call<VideoResponse?>, t: Throwable) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the category list. Every category named in the response becomes a tab, whatever
     * category value the request carries.
     */
    private fun getCategories() {
        val json = JsonObject()
        json.addProperty("app", "story.reels.downloader.video")
        json.addProperty("cat", "Latest")
        val calls = APIClientSwag.service.getAllCategory(json)
        calls?.enqueue(object : Callback<CategoryResponse?> {
            override fun onResponse(
                call: Call<CategoryResponse?>,
                response: Response<CategoryResponse?>
            ) {
                // An empty or null category list shows the no-data view. Network failures go to
                // onFailure, which also shows the no-data view.
                if (response.body() != null && response.body()?.msg != null && !response.body()?.msg!!.isEmpty()) {
                    findViewById<LinearLayout>(R.id.no_data).visibility = View.GONE
                    findViewById<TabLayout>(R.id.tl_storymaker).tabGravity = TabLayout.GRAVITY_CENTER
                    findViewById<TabLayout>(R.id.tl_storymaker).tabMode = TabLayout.MODE_SCROLLABLE
                    // The first pass keeps Latest, Popular, Birthday, Anniversary and Friendship,
                    // case-insensitively, in the order the server sent them. The second pass
                    // appends every other category. For example, [Travel, Birthday, Latest]
                    // becomes [Birthday, Latest, Travel].
                    val catContry: ArrayList<CategoryImg> = ArrayList()
                    for (categoryImg in response.body()?.msg!!) {
                        if (categoryImg.category.equals("Latest", ignoreCase = true) || categoryImg.category.equals("Popular", ignoreCase = true) || categoryImg.category.equals(
                                "Birthday",
                                ignoreCase = true
                            ) || categoryImg.category.equals("Anniversary", ignoreCase = true) || categoryImg.category.equals(
                                "Friendship",
                                ignoreCase = true
                            )
                        ) {
                            catContry.add(categoryImg)
                        }
                    }
                    for (categoryImg in response.body()?.msg!!) {
                        if (!(categoryImg.category.equals(
                                "Latest",
                                ignoreCase = true
                            ) || categoryImg.category.equals(
                                "Popular",
                                ignoreCase = true
                            ) || categoryImg.category.equals(
                                "Birthday",
                                ignoreCase = true
                            ) || categoryImg.category.equals(
                                "Anniversary",
                                ignoreCase = true
                            ) || categoryImg.category.equals("Friendship", ignoreCase = true))
                        ) {
                            catContry.add(categoryImg)
                        }
                    }
                    // The adapter must be set before setupWithViewPager, because the tabs are
                    // created from the adapter's pages. The loop below then relies on there being
                    // one tab for each category index, which the !! asserts.
                    setupViewPager(findViewById<ViewPager>(R.id.vp_sm_categories), catContry)
                    findViewById<TabLayout>(R.id.tl_storymaker).setupWithViewPager(findViewById<ViewPager>(
                        R.id.vp_sm_categories))
                    for (i in catContry.indices) {
                        findViewById<TabLayout>(R.id.tl_storymaker).getTabAt(i)!!
                            .setCustomView(getTabView(catContry[i]))
                    }


                    // Reads the title back from the tab's custom cat_title view into a map under
                    // categoryOpened. Any exception is caught and printed, including a tab without
                    // a custom view.
                    findViewById<TabLayout>(R.id.tl_storymaker).setOnTabSelectedListener(object :
                        TabLayout.OnTabSelectedListener {
                        override fun onTabReselected(tab: TabLayout.Tab) {}
                        override fun onTabUnselected(tab: TabLayout.Tab) {}
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            try {
                                val map = HashMap<String, Any>()

                                val tv: TextView = tab.customView!!.findViewById(R.id.cat_title)
                                map["categoryOpened"] = tv.text.toString()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                } else {
                    findViewById<LinearLayout>(R.id.no_data).visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<CategoryResponse?>, t: Throwable) {
                findViewById<LinearLayout>(R.id.no_data).visibility = View.VISIBLE
            }
        })
    }

    /**
     * Inflates with the TabLayout as parent only for layout parameters; attachToRoot is false
     * because the tab attaches the view itself. The image loads only for a non-empty URL, so
     * otherwise the layout's own image stays.
     */
    fun getTabView(categoryImg: CategoryImg): View {
        val v: View = LayoutInflater.from(this).inflate(
            R.layout.item_sm_category,
            findViewById<TabLayout>(R.id.tl_storymaker),
            false
        )
        val cat_img = v.findViewById<ImageView>(R.id.cat_img)
        val cat_title = v.findViewById<TextView>(R.id.cat_title)
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE",false)) {
            cat_title.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            cat_title.setTextColor(ContextCompat.getColor(this, R.color.black))
        }
        cat_title.text = categoryImg.category
        if (!TextUtils.isEmpty(categoryImg.image_url)) Picasso.get()
            .load(categoryImg.image_url).into(cat_img)
        return v
    }

    /**
     * Creates one fragment per category in list order, so page i matches catContry[i] and tab i. A
     * null category name throws at the !!. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
     * visible page's fragment reach RESUMED, and an offscreen limit of 1 keeps one neighbor on
     * each side alive.
     */
    private fun setupViewPager(viewPager: ViewPager, categoryImg: ArrayList<CategoryImg>) {
        val adapter: ViewPagerAdapter = ViewPagerAdapter(supportFragmentManager,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        for (i in categoryImg.indices) {
            val fragmentVideo: Fragment =
                CategoryVideoFragment.newInstance(categoryImg[i].category, "")
            adapter.addFragment(fragmentVideo, categoryImg[i].category!!)
        }
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = 1
    }

    /**
     * Keeps fragments and titles in two lists that are always appended together, so index i refers
     * to the same page in both. The page count comes from the fragment list.
     */
    class ViewPagerAdapter(manager: FragmentManager?, behaviour: Int) :
        FragmentPagerAdapter(manager!!, behaviour) {
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
    }

    /**
     * Loads the first page of a category, fills videoModel and builds a new adapter from it.
     * cat_name must be non-null for a successful response, because the adapter constructor
     * receives it through !!.
     */
    fun getMyVideos(cat_name: String?) {
        // The progress view is hidden again on a successful response or a failed request.
        findViewById<LinearLayout>(R.id.progreee).visibility  = View.VISIBLE
        val json = JsonObject()
        json.addProperty("app", "story.reels.downloader.video")
        json.addProperty("cat", cat_name)
        json.addProperty("page", page)
        try {
            val myvideo = APIClientSwag.service.getCatVideo(json)
            myvideo?.enqueue(object : Callback<VideoResponse?> {
                override fun onResponse(
                    call: Call<VideoResponse?>,
                    response: Response<VideoResponse?>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        val mainResponse = response.body()
                        findViewById<LinearLayout>(R.id.no_data).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.progreee).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.all_videos).visibility = View.VISIBLE
                        var i = 0
                        // Nulls go before indices where i mod 6 == 2 (2, 8, 14, …). Eight videos
                        // get one null before index 2, giving nine entries, because index 8 is
                        // never reached.
                        while (i < mainResponse?.msg?.size!!) {
                            if (i % 6 == 2) {
                                videoModel.add(null as Video?)
                            }
                            videoModel.add(mainResponse!!.msg!![i])
                            i++
                        }
                        // Each success replaces the adapter and layout manager, and the new
                        // adapter receives the entire accumulated videoModel, including entries
                        // from earlier calls.
                        videoAdapter =
                            VideoAdapter(
                                this@StoryMakerActivity,
                                videoModel,
                                cat_name!!
                            )
                        layoutManager =
                            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                        findViewById<RecyclerView>(R.id.all_videos).layoutManager = layoutManager
                        findViewById<RecyclerView>(R.id.all_videos).adapter = videoAdapter
                    } else {
                        Toast.makeText(
                            this@StoryMakerActivity,
                            getString(R.string.no_data_found),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

                // Hides the progress view that was shown at the start of this call, so a failed
                // request does not leave it on screen.
                override fun onFailure(call: Call<VideoResponse?>, t: Throwable) {
                    findViewById<LinearLayout>(R.id.progreee).visibility = View.GONE
                    Toast.makeText(
                        this@StoryMakerActivity,
                        getString(R.string.no_data_found),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val TAG_SEARCH_TERM = "tag_search"
    }


}
