/*
 * Shows the tools screen: it loads the tool catalog, wires shortcut buttons, a recent-tools row, a
 * paste-a-link field, category tabs and a native ad, and it can download and launch on-demand
 * feature modules. onViewCreated binds the layout, applies a colour theme and then calls
 * initViews, which does the rest of the setup. The tool catalog comes from ToolProvider.toolsData
 * when it is set, otherwise from readFromLocal, which reads a saved file and falls back to
 * built-in JSON. Opening a tool through the shortcuts or the recent row goes through
 * updateRecentTools, which keeps up to four entries as JSON in SharedPrefUtil and pushes the list
 * through mLiveListRecent to the adapter. downloadDynamicModule shares the isModuleDownloading
 * flag with its callbacks so that a second request is turned away while a download or install is
 * reported as running.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostViewListener
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.ads.loadSmallNative
import instagram.photo.video.downloader.repost.insta.databinding.FragmentHomeToolsBinding
import instagram.photo.video.downloader.repost.insta.dpCreator.DpCreatorActivity
import instagram.photo.video.downloader.repost.insta.hashtags.HashtagMakerActivity
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.home.ToolProvider
import instagram.photo.video.downloader.repost.insta.home.adapters.RecentItemClicked
import instagram.photo.video.downloader.repost.insta.home.adapters.RecentToolsAdapter
import instagram.photo.video.downloader.repost.insta.photoresize.PhotoResizeActivity
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.SplitUtils
import instagram.photo.video.downloader.repost.insta.utils.hideKeyboard
import instagram.photo.video.downloader.repost.insta.whatsapp.WhatsappActivity
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlin.math.floor

/**
 * Receives onStoryMaker/onVideoEditor from the ToolsCatFragment tabs and onToolClicked from
 * RecentToolsAdapter, so taps in child pages and in the recent row come back through this
 * fragment.
 */
class ToolsFragment : Fragment(R.layout.fragment_home_tools),
    ToolsCatFragment.OnDynamicModuleClicked, RecentItemClicked {

    /**
     * Log tag used by readFromLocal.
     */
    val TAG = "V2ToolsFragment"
    lateinit var sharedPrefUtil: SharedPrefUtil
    /**
     * These four models are captured in initViews from the catalog so the fixed shortcut buttons
     * can record themselves as recent; if the catalog lacks the matching tool_id the field stays
     * null and updateRecentTools ignores the click.
     */
    private var storyToolModel: ToolProvider.ToolsModel? = null
    private var imgResizeToolModel: ToolProvider.ToolsModel? = null
    private var dpCreatorToolModel: ToolProvider.ToolsModel? = null
    private var hashtagToolModel: ToolProvider.ToolsModel? = null

    lateinit var binding: FragmentHomeToolsBinding

    /**
     * Current AdMost view, replaced in getNativeBannerAdMost and destroyed in onDestroyView so it
     * does not outlive the fragment's view.
     */
    var ad: AdMostView? = null
    private lateinit var recentToolAdapter: RecentToolsAdapter

    /**
     * Catalog tools that pass the filter in initViews, rebuilt on every initViews call.
     */
    private var itemListAll: java.util.ArrayList<ToolProvider.ToolsModel> = ArrayList()


    /**
     * Writable side of the recent list; updateRecentTools and initViews assign to it, while the
     * observer is attached to liveListRecent, which is the same object typed read-only.
     */
    var mLiveListRecent: MutableLiveData<java.util.ArrayList<ToolProvider.ToolsModel>> =
        MutableLiveData()

    /**
     * Recent tools, newest first, reloaded from the "RecentToolsJson" preference before each use
     * so the saved copy is the source of truth.
     */
    var itemListRecent: java.util.ArrayList<ToolProvider.ToolsModel> = ArrayList()

    private val liveListRecent: LiveData<java.util.ArrayList<ToolProvider.ToolsModel>> =
        mLiveListRecent

    /**
     * binding and sharedPrefUtil must be set before the theme switch and initViews, because both
     * read them; the !! throws if SharedPrefUtil.getInstance returns null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHomeToolsBinding.bind(view)
        sharedPrefUtil = SharedPrefUtil.getInstance()!!

        if ("story" == "hashtag") {
            switchToHashtag()
        } else if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            switchToDarkMode()
        } else {
            switchToLightMode()
        }

        initViews()
    }

    /**
     * The ad is destroyed before super so the view it is attached to still exists; nulling it lets
     * getNativeBannerAdMost start fresh on the next view.
     */
    override fun onDestroyView() {
        ad?.destroy()
        ad = null
        super.onDestroyView()
    }

    /**
     * Builds every dynamic part of the screen; it relies on binding and sharedPrefUtil set in
     * onViewCreated and on requireContext, so it must run while the view is attached.
     */
    fun initViews() {

        itemListAll = ArrayList<ToolProvider.ToolsModel>()


        // When a saved JSON string exists, Gson turns it back into a typed ArrayList; the
        // anonymous TypeToken subclass keeps the generic element type, which a plain class literal
        // would lose.
        if (sharedPrefUtil.getString("RecentToolsJson") != null) {
            val listType = object :
                TypeToken<java.util.ArrayList<ToolProvider.ToolsModel>>() {}.type
            itemListRecent =
                Gson().fromJson(sharedPrefUtil.getString("RecentToolsJson"), listType)
        }

        // Ads are shown unless the "SHOW_ADS" flag has been saved as false; a missing flag counts
        // as true.
        if (sharedPrefUtil.getBoolean("SHOW_ADS", true)) {
            showAd()
        }

        // When ToolProvider.toolsData is null, each of these two lines calls readFromLocal
        // separately, so the file is read and parsed twice.
        var tools = ToolProvider.toolsData?.tools ?: readFromLocal().tools
        var category = ToolProvider.toolsData?.category ?: readFromLocal().category

        // Four tool ids are left out of the tools screen; every other tool is added to
        // itemListAll, and the four ids in the when block are also kept for the top shortcut
        // buttons.
        tools.forEach { tool ->
            if (!(tool.tool_id == "InstaSave://GIPHY" || tool.tool_id == "InstaSave://DPDOWNLOADER" || tool.tool_id == "InstaSave://WHATSAPP" || tool.tool_id == "InstaSave://INSTATS")) {
                when (tool.tool_id) {
                    "InstaSave://RESIZE" -> {
                        imgResizeToolModel = tool
                    }
                    "InstaSave://DPCREATOR" -> {
                        dpCreatorToolModel = tool
                    }
                    "InstaSave://STORYMAKER" -> {
                        storyToolModel = tool
                    }
                    "InstaSave://HASHTAG" -> {
                        hashtagToolModel = tool
                    }
                }
                itemListAll.add(tool)
            }

        }

        // The recent row scrolls horizontally and reports taps back through onToolClicked, since
        // the fragment is passed as the RecentItemClicked listener.
        recentToolAdapter = RecentToolsAdapter(this)
        binding.rvToolsRecent.setAdapter(recentToolAdapter)
        binding.rvToolsRecent.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )

        // The loaded list is set first; observing with viewLifecycleOwner delivers it once the
        // view is started and detaches the observer when the view is destroyed, hiding the header
        // whenever the list is empty.
        mLiveListRecent.value = itemListRecent
        liveListRecent.observe(viewLifecycleOwner, { list ->
            if (list.isEmpty()) binding.tvRecentTools.visibility = View.GONE else binding.tvRecentTools.visibility = View.VISIBLE
            recentToolAdapter.submitList(list)
        })

        // One bundle is shared by all four shortcut listeners: "section" stays "Top" and each
        // click overwrites "feature" before logging, so only the latest feature name is sent.
        val bundle = Bundle()
        bundle.putString("section","Top")

        // Story Maker is an on-demand module, so it goes through downloadDynamicModule, while the
        // other three shortcuts start activities bundled in the app.
        binding.tvToolStoryMaker.setOnClickListener {
            bundle.putString("feature","Story Maker")
            addAnalytics("ToolsPage",bundle,false)
            downloadDynamicModule(requireActivity(),"storymaker","elrerex.storymaker.StoryMakerActivity")
            updateRecentTools(storyToolModel)
        }

        binding.tvToolImageResize.setOnClickListener {
            bundle.putString("feature","Image Resize")
            addAnalytics("ToolsPage",bundle,false)
            startActivity(Intent(activity, PhotoResizeActivity::class.java))
            updateRecentTools(imgResizeToolModel)
        }

        binding.tvToolHashtagCreator.setOnClickListener {
            bundle.putString("feature","Hashtag Creator")
            addAnalytics("ToolsPage",bundle,false)
            startActivity(Intent(activity, HashtagMakerActivity::class.java))
            updateRecentTools(hashtagToolModel)
        }

        binding.tvToolDpCreator.setOnClickListener {
            bundle.putString("feature","DP Creator")
            addAnalytics("ToolsPage",bundle,false)
            startActivity(Intent(activity, DpCreatorActivity::class.java))
            updateRecentTools(dpCreatorToolModel)
        }
        
        if ("story" == "hashtag" || "story" == "collage") {
            binding.llDownloadPost.visibility = View.GONE
        } else {
            // GO, NEXT and DONE send the typed text to the post saver; the listener returns true
            // for every action id, so the editor's default handling never runs.
            binding.etPasteUrl.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                        val bundle1 = Bundle()
                        bundle1.putString("feature","inputArea")
                        addAnalytics("ToolsPage",bundle1,false)
                        moveToPostSaver(binding.etPasteUrl.text.toString())
                    }
                }

                return@setOnEditorActionListener true
            }

            // A tap on the trailing drawable opens the post saver
            binding.etPasteUrl.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // compoundDrawables index 2 is the right-hand drawable; a finger lifted within
                    // that drawable's width of the field's right edge counts as a tap on it and
                    // opens the post saver with an empty link.
                    if (event.rawX >= (binding.etPasteUrl.right - binding.etPasteUrl.compoundDrawables.get(
                            2
                        ).bounds.width())
                    ) {
                        val bundle1 = Bundle()
                        bundle1.putString("feature","Copy")
                        addAnalytics("ToolsPage",bundle1,false)
                        moveToPostSaver("")
                        return@setOnTouchListener true
                    }
                }
                // Returning false for other touches lets the EditText keep its normal focus and
                // cursor handling.
                return@setOnTouchListener false
            }
        }

        val tabLayout = binding.tlTools

        if (!sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false) && "story" != "hashtag") {
            // Light theme uses dark text with a purple selected tab and indicator; the other
            // branch makes both tab states and the indicator white.
            tabLayout.setTabTextColors(
                ContextCompat.getColor(requireContext(), R.color.black_2),
                ContextCompat.getColor(requireContext(), R.color.deep_purple)
            )
            tabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.deep_purple
                )
            );
        } else {
            tabLayout.setTabTextColors(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                ), ContextCompat.getColor(requireContext(), R.color.white)
            )
            tabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            );
        }

        // Pages are only resumed while visible because of BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
        val adapterTabs = WhatsappActivity.ViewPagerAdapter(
            childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )


        // The first tab is fixed to "All"; each ToolsCatFragment reads its filter from the "Cat"
        // argument.
        val allCollectionFragment = ToolsCatFragment()
        val bundle2 = Bundle()
        bundle2.putString("Cat", "All")
        allCollectionFragment.arguments = bundle2

        adapterTabs.addFragment(allCollectionFragment, getString(R.string.all))

        // One more tab per catalog category, in catalog order, with the category name as both the
        // filter and the title.
        category.forEach {
            val categoryCollectionFragment = ToolsCatFragment()
            val bundle3 = Bundle()
            bundle3.putString("Cat", it.category_name)
            categoryCollectionFragment.arguments = bundle3
            adapterTabs.addFragment(categoryCollectionFragment, it.category_name)
        }

        binding.vpTools.adapter = adapterTabs
        // Linking the TabLayout to the pager builds the tabs from the adapter's pages after the
        // adapter has been set.
        tabLayout.setupWithViewPager(binding.vpTools)

    }

    /**
     * Moves the given tool to the front of the saved recent list. Example: saved [A,B,C,D] and C
     * clicked gives [C,A,B,D]; then E clicked gives [E,C,A,B,D], and the size check drops index 4
     * to leave [E,C,A,B].
     */
    fun updateRecentTools(toolsModel: ToolProvider.ToolsModel?) {
        if (toolsModel == null) {
            return
        }

        // The saved list is reloaded before editing so changes made elsewhere since initViews are
        // not overwritten.
        if (sharedPrefUtil.getString("RecentToolsJson") != null) {
            val listType = object :
                TypeToken<java.util.ArrayList<ToolProvider.ToolsModel>>() {}.type
            itemListRecent =
                Gson().fromJson(sharedPrefUtil.getString("RecentToolsJson"), listType)
        }

        // Matching is by tool_id, not object identity, because entries read back from JSON are new
        // objects; the loop stops after the first match.
        for (index in itemListRecent.indices) {
            if (itemListRecent[index].tool_id == toolsModel.tool_id) {
                itemListRecent.removeAt(index)
                break
            }
        }

        // Keep at most four recent tools, newest first
        itemListRecent.add(0, toolsModel)
        // One item is added per call, so removing a single item at index 4 is enough to return to
        // four.
        if (itemListRecent.size > 4) {
            itemListRecent.removeAt(4)
        }

        // The list is saved before it is published, so a later reload from preferences returns the
        // same order the row shows.
        val jsonHome = Gson().toJson(itemListRecent)
        sharedPrefUtil.saveString(
            "RecentToolsJson",
            jsonHome
        )

        mLiveListRecent.value = itemListRecent

    }

    /**
     * Set to true by the progress callbacks and back to false by installed and failed; while true,
     * downloadDynamicModule shows a toast instead of starting another request.
     */
    var isModuleDownloading = false

    /**
     * Runs a SplitUtils download for the named module and launch activity and reports each stage
     * in the clToolsSmDownload panel through the callback below.
     */
    fun downloadDynamicModule(activity: Activity,moduleName:String = "storymaker",launchActivity:String = "elrerex.storymaker.StoryMakerActivity") {
        if (!isModuleDownloading) {
            val callback = object : SplitUtils.SplitDownloaderCallbacks {
                // Request code handed to SplitUtils through the callback.
                override fun getRequestCode(): Int = 1001

                // Fills the bar with raw byte counts and shows a whole-number percent from Long
                // division, which truncates: 333 of 1000 bytes shows 33.
                override fun downloading(totalBytes: Long, bytesDownloaded: Long) {
                    isModuleDownloading = true
                    binding.clToolsSmDownload.visibility = View.VISIBLE
                    binding.tvToolsSmHeading.text = getString(R.string.downloading)

                    binding.lpiToolsSmProgress.visibility = View.INVISIBLE
                    binding.lpiToolsSmProgress.isIndeterminate = false
                    binding.lpiToolsSmProgress.max = totalBytes.toInt()
                    binding.lpiToolsSmProgress.progress = bytesDownloaded.toInt()
                    binding.lpiToolsSmProgress.visibility = View.VISIBLE

                    binding.tvToolsSmProgress1.visibility = View.VISIBLE
                    binding.tvToolsSmProgress2.visibility = View.VISIBLE

                    binding.tvToolsSmProgress1.text =
                        "${(100 * bytesDownloaded / totalBytes)}% ${getString(R.string.done)}"
                    binding.tvToolsSmProgress2.text =
                        "( ${humanReadableByteCountBin(bytesDownloaded)} / ${humanReadableByteCountBin(totalBytes)} )"
                }

                // Download finished; the bar turns indeterminate and both text lines are hidden
                // while the module moves on to installation.
                override fun downloaded() {
                    isModuleDownloading = true
                    binding.clToolsSmDownload.visibility = View.VISIBLE
                    binding.tvToolsSmHeading.text = getString(R.string.downloaded_files)

                    binding.lpiToolsSmProgress.visibility = View.INVISIBLE
                    binding.lpiToolsSmProgress.isIndeterminate = true
                    binding.lpiToolsSmProgress.visibility = View.VISIBLE
                    binding.tvToolsSmProgress1.visibility = View.INVISIBLE
                    binding.tvToolsSmProgress2.visibility = View.INVISIBLE

                    binding.tvToolsSmProgress1.text =
                        getString(R.string.preparing_to_install)
                    binding.tvToolsSmProgress1.text = null

                }

                // The install percent is computed in Float and floored, so 1 of 3 bytes shows
                // "33.0"; the second text line is cleared rather than showing byte counts.
                override fun installing(totalBytes: Long, installedBytes: Long) {
                    isModuleDownloading = true
                    binding.clToolsSmDownload.visibility = View.VISIBLE
                    binding.tvToolsSmHeading.text = getString(R.string.installing)

                    binding.lpiToolsSmProgress.visibility = View.INVISIBLE
                    binding.lpiToolsSmProgress.isIndeterminate = false
                    binding.lpiToolsSmProgress.max = totalBytes.toInt()
                    binding.lpiToolsSmProgress.progress = installedBytes.toInt()
                    binding.lpiToolsSmProgress.visibility = View.VISIBLE

                    binding.tvToolsSmProgress1.visibility = View.VISIBLE
                    binding.tvToolsSmProgress2.visibility = View.VISIBLE

                    binding.tvToolsSmProgress1.text = "${
                        floor(
                            (100f * installedBytes / totalBytes).toDouble()
                        ).toFloat()
                    }% ${getString(R.string.done)}"
                    binding.tvToolsSmProgress2.text = null

                }

                // Installation done: the flag is cleared so another module can be requested, the
                // panel is hidden, and true is returned to SplitUtils.
                override fun installed(): Boolean {
                    isModuleDownloading = false
                    binding.clToolsSmDownload.visibility = View.GONE
                    binding.tvToolsSmHeading.text =
                        ""

                    binding.lpiToolsSmProgress.visibility = View.INVISIBLE
                    binding.lpiToolsSmProgress.isIndeterminate = true
                    binding.lpiToolsSmProgress.visibility = View.VISIBLE

                    binding.tvToolsSmProgress1.visibility = View.INVISIBLE
                    binding.tvToolsSmProgress2.visibility = View.INVISIBLE

                    binding.tvToolsSmProgress1.text = null
                    binding.tvToolsSmProgress1.text = null

                    return true
                }

                // Clears the flag so the user can retry, hides the panel, and shows the numeric
                // error code from SplitUtils in a toast.
                override fun failed(errCode: Int) {
                    isModuleDownloading = false
                    binding.clToolsSmDownload.visibility = View.GONE
                    binding.tvToolsSmHeading.text =
                        ""

                    binding.lpiToolsSmProgress.visibility = View.INVISIBLE
                    binding.lpiToolsSmProgress.isIndeterminate = true
                    binding.lpiToolsSmProgress.visibility = View.VISIBLE

                    binding.tvToolsSmProgress1.visibility = View.INVISIBLE
                    binding.tvToolsSmProgress2.visibility = View.INVISIBLE

                    binding.tvToolsSmProgress1.text = null
                    binding.tvToolsSmProgress1.text = null

                    Toast.makeText(
                        requireContext(),
                        "Failed error code: $errCode",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Keeps the flag set and shows an indeterminate bar while the request waits to
                // start.
                override fun pending() {
                    isModuleDownloading = true
                    binding.clToolsSmDownload.visibility = View.VISIBLE
                    binding.tvToolsSmHeading.text =
                        "Preparing module Installation..."

                    binding.lpiToolsSmProgress.visibility = View.INVISIBLE
                    binding.lpiToolsSmProgress.isIndeterminate = true
                    binding.lpiToolsSmProgress.visibility = View.VISIBLE

                    binding.tvToolsSmProgress1.visibility = View.INVISIBLE
                    binding.tvToolsSmProgress2.visibility = View.INVISIBLE

                    binding.tvToolsSmProgress1.text = "Preparing to Download..."
                    binding.tvToolsSmProgress1.text = null
                }
            }

            // The Pair carries the module name and the fully qualified class name of the activity
            // to launch from it.
            SplitUtils.createUtils(activity, Pair(moduleName,launchActivity))
                .loadAndLaunchStoryMaker(callback)
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.download_requested),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * BuildConfig.USE_ADMOST picks the ad path at build time: an AdMost native banner in the 50
     * size, or the loadSmallNative helper; both fill nativeAdAreaToolsV2.
     */
    private fun showAd() {
        if (BuildConfig.USE_ADMOST) {
            getNativeBannerAdMost(50)
        } else {
            loadNativeBannerSmall()
        }
    }

    /**
     * Destroys any earlier AdMost view first, then picks the layout by size (250 or anything else)
     * and theme; the 250 binder also maps a main image, which the small layouts do not.
     */
    private fun getNativeBannerAdMost(size: Int) {
        ad?.destroy()
        val ad_view = if (!sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false) && "story" != "hashtag") {
            if (size == 250) {
                R.layout.ad_native_250
            } else {
                R.layout.ad_native_50
            }
        } else {
            if (size == 250) {
                R.layout.ad_native_250_dark
            } else {
                R.layout.ad_native_50_dark
            }
        }

        val binder = if (size == 250) {
            AdMostViewBinder.Builder(ad_view)
                .iconImageId(R.id.ad_app_icon)
                .titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action)
                .textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution)
                .mainImageId(R.id.ad_image)
                .isRoundedMode(true)
                .build()
        } else {
            AdMostViewBinder.Builder(ad_view)
                .iconImageId(R.id.ad_app_icon)
                .titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action)
                .textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution)
                .isRoundedMode(true)
                .build()
        }

        // The listener only attaches the ad if the fragment still has a view when it becomes
        // ready, replacing whatever was in the container; a failed load leaves the container
        // unchanged.
        ad = AdMostView(activity, AdMostStatics.getAdId(AdMostStatics.ADZONES.BANNER), object :
            AdMostViewListener {
            override fun onReady(network: String, ecpm: Int, adView: View) {
                val container = view?.findViewById<FrameLayout>(R.id.nativeAdAreaToolsV2) ?: return
                container.removeAllViews()
                container.addView(adView)
            }

            override fun onFail(errorCode: Int) {
            }

            override fun onClick(network: String) {
                AnalyticsProvider.logEvent("tools_ad_click", true)
            }

        }, binder
        )

        // The string passed to load is the placement name used for this screen.
        ad?.load("N_ToolsFragment")
    }

    /**
     * requireView throws if the view is gone; this is reached only from initViews, after the view
     * exists. Clicks on the ad log the same "tools_ad_click" event as the AdMost path.
     */
    private fun loadNativeBannerSmall() {
        loadSmallNative(
            requireContext(), lifecycle, requireView().findViewById<FrameLayout>(
                R.id.nativeAdAreaToolsV2
            ), AdConstants.getAdId(AdConstants.ADS.TOOLS_N)
        ) { AnalyticsProvider.logEvent("tools_ad_click", true) }
    }

    /**
     * Paints the root, tabs and pager with colorPrimaryAlpha and makes the recent-tools header
     * white.
     */
    private fun switchToHashtag() {
        binding.tvRecentTools.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding.nsvToolsRoot.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimaryAlpha
            )
        )
        binding.tlTools.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimaryAlpha
            )
        )
        binding.llRoot.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimaryAlpha
            )
        )
        binding.vpTools.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimaryAlpha
            )
        )
    }

    /**
     * Dark theme tints the paste-link bar black through its background tint, keeping the shape of
     * its drawable, and sets black backgrounds with a white recent-tools header.
     */
    private fun switchToDarkMode() {
        binding.llDownloadPost.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
        binding.tvRecentTools.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding.nsvToolsRoot.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        binding.tlTools.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        binding.llRoot.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        binding.vpTools.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
    }

    /**
     * Light theme sets white backgrounds and a black header; unlike dark mode it replaces the
     * paste-link bar's background with a flat black colour and leaves the tab strip's background
     * as the layout defines it.
     */
    private fun switchToLightMode() {
        binding.llDownloadPost.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        binding.tvRecentTools.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        binding.nsvToolsRoot.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding.llRoot.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding.vpTools.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
    }

    /**
     * Formats a byte count for the progress panel: negative values give "N/A", values under 1024
     * give e.g. "512 B", and larger ones are divided by the matching power of 1024 and printed
     * with one decimal; the last two branches shift right before dividing. Every branch returns a
     * string.
     */
    fun humanReadableByteCountBin(bytes: Long): String? {
        return if (bytes == Long.MIN_VALUE || bytes < 0) "N/A" else if (bytes < 1024L) "$bytes B" else if (bytes <= 0xfffccccccccccccL shr 40) java.lang.String.format(
            "%.1f KB",
            bytes.toDouble() / 0x400L
        ) else if (bytes <= 0xfffccccccccccccL shr 30) java.lang.String.format(
            "%.1f MB",
            bytes.toDouble() / 0x100000L
        ) else if (bytes <= 0xfffccccccccccccL shr 20) java.lang.String.format(
            "%.1f GB",
            bytes.toDouble() / 0x40000000L
        ) else if (bytes <= 0xfffccccccccccccL shr 10) java.lang.String.format(
            "%.1f TB",
            bytes.toDouble() / 0x10000000000L
        ) else if (bytes <= 0xfffccccccccccccL) java.lang.String.format(
            "%.1f PB",
            (bytes shr 10).toDouble() / 0x10000000000L
        ) else java.lang.String.format("%.1f EB", (bytes shr 20).toDouble() / 0x10000000000L)
    }

    /**
     * Thin pass-through to AnalyticsProvider; every call in this class passes firebaseOnly as
     * false.
     */
    fun addAnalytics(event: String, bundle: Bundle, firebaseOnly: Boolean) {
        AnalyticsProvider.logEvent(event, bundle, firebaseOnly)
    }

    /**
     * Does nothing if the host is not a HomeActivity. It switches to the post saver tab first and
     * then hands the link to that tab's fragment with "ToolsPage" as the source, then hides the
     * keyboard.
     */
    private fun moveToPostSaver(url: String) {
        val homeActivity: HomeActivity = requireActivity() as? HomeActivity ?: return
        homeActivity.moveToTab(R.id.navPostSaver, null, 0)
        homeActivity.postSaverFragment.downloadPost(url, false, "ToolsPage", false)
        hideKeyboard(homeActivity)

    }

    /**
     * Called from the tab pages; unlike the shortcut button and the recent row, this path does not
     * update the recent list.
     */
    override fun onStoryMaker() {
        downloadDynamicModule(requireActivity(),"storymaker","elrerex.storymaker.StoryMakerActivity")
    }

    override fun onVideoEditor() {
        downloadDynamicModule(requireActivity(),"videoeditor","com.calvetec.videoedit.ListVideosActivity")
    }

    /**
     * Reads the catalog saved in the app's private files as "ToolsV1.2.txt", joining lines with
     * newlines, and parses it with Gson. A missing file, a parse error, a null result or an empty
     * tools list all end in the catch block, which parses the built-in JSON instead.
     */
    fun readFromLocal(): ToolProvider.ToolsData {
        var toolsData: ToolProvider.ToolsData?
        try {
            val fileInputStream: FileInputStream? = requireActivity().openFileInput("ToolsV1.2.txt")
            if (fileInputStream != null) {
                val inputStreamReader = InputStreamReader(fileInputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                val stringBuilder: StringBuilder = StringBuilder()
                var line: String? = bufferedReader.readLine()
                while (line != null) {
                    stringBuilder.append(line + "\n")
                    line = bufferedReader.readLine()
                }
                fileInputStream.close()
                val jsonString = stringBuilder.toString()
                toolsData = Gson().fromJson(jsonString, ToolProvider.ToolsData::class.java)
                if (toolsData==null)
                    throw Exception()
                if (toolsData.tools.isEmpty())
                    throw Exception()

                Log.d(TAG, "Tools JSON Try: ${Gson().toJson(toolsData)}")
            } else {
                toolsData = null
            }
        } catch (e: Exception) {
            // Built-in fallback tool list
            val jsonString =
                "{\n  \"tools\": [\n    {\n      \"tool_id\": \"InstaSave://VIDEOEDITOR\",\n      \"tool_name\": \"Video Editor\",\n      \"tool_des\": \"Trim, Crop, Rotate & Adjust Ratio, Speed or Volume of your videos\",\n      \"tool_image\": \"https://i.imgur.com/x8wKu6p.png\",\n      \"tool_bg\": \"#fef9e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://COLLAGE\",\n      \"tool_name\": \"Collage Maker\",\n      \"tool_des\": \"Create stylish collages for your insta feed. Choose from 100+ templates!\",\n      \"tool_image\": \"https://i.imgur.com/5WIxG8B.png\",\n      \"tool_bg\": \"#fae8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://GRID\",\n      \"tool_name\": \"Grid Maker\",\n      \"tool_des\": \"Re-arrange beautiful photos into stunning memories with ultimate grid designs.\",\n      \"tool_image\": \"https://i.imgur.com/PrVT193.png\",\n      \"tool_bg\": \"#fee6e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://STORYMAKER\",\n      \"tool_name\": \"Story Maker\",\n      \"tool_des\": \"Super cool templates & filters for your next Insta story! \",\n      \"tool_image\": \"https://i.imgur.com/FK8Nn09.png\",\n      \"tool_bg\": \"#fef9e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://RESIZE\",\n      \"tool_name\": \"Resize Photo\",\n      \"tool_des\": \"Crop, enlarge, zoom in or out, resize to any size and restyle your photos! Edit just to the right size!  Get a perfect picture ratio for all your photos!\",\n      \"tool_image\": \"https://i.imgur.com/rp0PyEO.png\",\n      \"tool_bg\": \"#dbe8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://HASHTAG\",\n      \"tool_name\": \"Hashtag Generator\",\n      \"tool_des\": \"Get fun trending hashtags to get your next post viral! \",\n      \"tool_image\": \"https://i.imgur.com/4LLx9iO.png\",\n      \"tool_bg\": \"#fae8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://DPDOWNLOADER\",\n      \"tool_name\": \"DP Downloader\",\n      \"tool_des\": \"View and download full size IG DPs instantly!\",\n      \"tool_image\": \"https://i.imgur.com/RUitsvy.png\",\n      \"tool_bg\": \"#fee6e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"1\",\n          \"category_name\": \"Downloaders\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://CAPTION\",\n      \"tool_name\": \"Caption Generator\",\n      \"tool_des\": \"Just upload a photo to get smart caption suggestions. Thank us later ;)\",\n      \"tool_image\": \"https://i.imgur.com/pEX68dt.png\",\n      \"tool_bg\": \"#dbe8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://GIPHY\",\n      \"tool_name\": \"Giphy\",\n      \"tool_des\": \"GIPHY is not just GIFs... we are Stickers, Arcade, Clips, and much more. Every day, we are serving 10+ billion pieces of GIPHY content.\",\n      \"tool_image\": \"https://i.imgur.com/KdWSwb6.png\",\n      \"tool_bg\": \"#dbfee3\",\n      \"tool_web_link\": \"https://giphy.com/\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"1\",\n          \"category_name\": \"Downloaders\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://REMOVEBG\",\n      \"tool_name\": \"Remove Background\",\n      \"tool_des\": \"Remove backgrounds 100% automatically in 5 seconds!\",\n      \"tool_image\": \"https://i.imgur.com/N8RCirt.png\",\n      \"tool_bg\": \"#fae8fe\",\n      \"tool_web_link\": \"https://www.remove.bg/\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://WHATSAPP\",\n      \"tool_name\": \"Whatsapp Downloader\",\n      \"tool_des\": \"Download whatsapp status before they vanish!\",\n      \"tool_image\": \"https://i.imgur.com/QVklJvV.png\",\n      \"tool_bg\": \"#fef9e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"1\",\n          \"category_name\": \"Downloaders\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://INSTATS\",\n      \"tool_name\": \"Insta Statistics\",\n      \"tool_des\": \"Get statics for your instagram account\",\n      \"tool_image\": \"https://i.imgur.com/m14TgYV.png\",\n      \"tool_bg\": \"#dbe8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://WTS\",\n      \"tool_name\": \"Identify Songs\",\n      \"tool_des\": \"Identify songs playing around you instantly!\",\n      \"tool_image\": \"https://i.imgur.com/lm7Zdil.png\",\n      \"tool_bg\": \"#dbe8ff\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"1\",\n          \"category_name\": \"Downloaders\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://LINE\",\n      \"tool_name\": \"Caption Creator\",\n      \"tool_des\": \"Write captions in beautiful fonts, line breaks and much more swag!\",\n      \"tool_image\": \"https://i.imgur.com/oyQKhf6.png\",\n      \"tool_bg\": \"#fef9e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://DPCREATOR\",\n      \"tool_name\": \"DP Creator\",\n      \"tool_des\": \"Make your DP stand out with dozens of profile picture designs!\",\n      \"tool_image\": \"https://i.imgur.com/riR4NKr.png\",\n      \"tool_bg\": \"#fae8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    }\n  ],\n  \"category\": [\n    {\n      \"category_id\": \"1\",\n      \"category_name\": \"Creators\"\n    },\n    {\n      \"category_id\": \"2\",\n      \"category_name\": \"Enhancers\"\n    },\n    {\n      \"category_id\": \"3\",\n      \"category_name\": \"Downloaders\"\n    }\n  ],\n  \"version\": \"1.2\"\n}"

            toolsData = Gson().fromJson(jsonString, ToolProvider.ToolsData::class.java)

            Log.d(TAG, "Tools JSON CATCH: ${Gson().toJson(toolsData)}")

        }

        // The !! throws if toolsData is still null at this point.
        return toolsData!!
    }

    /**
     * Called from the recent row: the tool is moved to the front first, analytics records section
     * "Recent" with the tool's name, then the tool opens. The two module-based tools go through
     * downloadDynamicModule, and every other id is passed to ToolProvider.openTool.
     */
    override fun onToolClicked(tool:ToolProvider.ToolsModel) {
        updateRecentTools(tool)
        val bundle = Bundle()
        bundle.putString("section","Recent")
        bundle.putString("feature",tool.tool_name)
        addAnalytics("ToolsPage",bundle,false)
        when (tool.tool_id) {
            "InstaSave://STORYMAKER" -> {
                downloadDynamicModule(requireActivity(),"storymaker","elrerex.storymaker.StoryMakerActivity")
            }
            "InstaSave://VIDEOEDITOR" -> {
                downloadDynamicModule(requireActivity(),"videoeditor","com.calvetec.videoedit.ListVideosActivity")
            }
            else -> {
                ToolProvider.openTool(tool, requireActivity())
            }
        }
    }

}
