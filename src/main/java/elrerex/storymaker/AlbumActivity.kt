/*
 * Lists the saved .mp4 videos from the StoryMaker download folder in a two-column staggered grid,
 * and places optional interstitial and native ads around leaving the screen. onCreate inflates the
 * layout, binds views, starts the ads and then scans the folder. getAlbum fills arrayList with
 * file paths, and initViews copies them into newList, which AlbumAdapter receives. Ads run only
 * when the SHOW_ADS preference is true; the USE_ADMOST build flag chooses the AdMost path or the
 * AdSdk path. The IS_NIGHT_MODE preference picks the dark or light colours and ad layouts.
 */
package elrerex.storymaker

import admost.sdk.AdMostInterstitial
import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostAdListener
import admost.sdk.listener.AdMostViewListener

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.utils.BaseSplitActivity
import instagram.photo.video.downloader.repost.insta.utils.Constant

import java.io.File

import elrerex.storymaker.adapter.AlbumAdapter
import elrerex.storymaker.utils.AdConstants
import elrerex.storymaker.utils.AdMostStatics
import elrerex.storymaker.utils.SharedPrefUtil

class AlbumActivity : BaseSplitActivity() {

    var staggeredGridLayoutManager: StaggeredGridLayoutManager? = null
    private var recyclerView: RecyclerView? = null
    private var back: ImageView? = null
    /**
     * Absolute paths of the qualifying videos. getAlbum clears and refills this list, and
     * initViews replaces it with a copy.
     */
    var arrayList: MutableList<String> = ArrayList()
    /**
     * Backing list handed to AlbumAdapter. It is only appended to, never cleared.
     */
    var newList: MutableList<String> = ArrayList()
    private val sharedPrefUtil: SharedPrefUtil by lazy { SharedPrefUtil.getInstance()!! }
    var context: Activity? = null

    /**
     * Interstitial from the AdSdk path. Null means there is nothing to show, so onBackPressed
     * finishes directly.
     */
    private var googleAds: InterstitialAd? = null
    var ad: AdMostView? = null
    var interstitialAdMost: AdMostInterstitial? = null

    fun initializeAds() {
        // The container is hidden first so that, with ads off, the empty ad slot takes no space.
        findViewById<FrameLayout>(R.id.fl_sm_album_ad).visibility = View.GONE

        if (sharedPrefUtil.getBoolean("SHOW_ADS", false).not()) return

        findViewById<FrameLayout>(R.id.fl_sm_album_ad).visibility = View.VISIBLE

        // The AdMost path loads an interstitial and the small native layout. Any type other than
        // 250 selects the 50 layout.
        if (BuildConfig.USE_ADMOST) {
            getAdMostInterstitial()
            getNativeBannerAdMost(50)
        } else {
            AdSdk.loadInterstitialAd(AdConstants.getAdId(AdConstants.ADS.SM_SAVED_I), object :
                InterstitialAdUtilLoadCallback {
                // Dismissal and a failed show both finish the activity, because the interstitial
                // is only shown when the user leaves the screen.
                override fun onAdDismissedFullScreenContent() {
                    finish()
                }

                override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {
                    googleAds = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                    finish()
                }

                override fun onAdLoaded(ad: InterstitialAd?) {
                    googleAds = ad
                }

                override fun onAdShowedFullScreenContent() {
                    // Cleared once shown, so a later back press finishes instead of reshowing a
                    // spent ad.
                    googleAds = null
                }

            })

            loadNativeAdSmall(
                lifecycle, findViewById<FrameLayout>(R.id.fl_sm_album_ad), AdConstants.getAdId(
                    AdConstants.ADS.SM_SAVED_N
                )
            )
        }
    }

    /**
     * type 250 selects the large layout with a main image. Any other value, such as 50, selects
     * the compact layout without one. Night mode swaps in the dark variant of either.
     */
    private fun getNativeBannerAdMost(type: Int) {
        // Releases any previously loaded banner before a new AdMostView replaces it.
        ad?.destroy()

        val selectedLayoutId: Int = if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            when (type) {
                250 -> R.layout.ad_native_250_dark_sm
                else -> R.layout.ad_native_50_dark_sm
            }
        } else {
            when (type) {
                250 -> R.layout.ad_native_250_sm
                else -> R.layout.ad_native_50_sm
            }
        }

        // The two binders differ only in mainImageId, matching the image view that exists only in
        // the 250 layouts.
        val builder: AdMostViewBinder = if (type == 250) {
            AdMostViewBinder.Builder(selectedLayoutId).iconImageId(R.id.ad_app_icon)
                .titleId(story.reels.downloader.video.storymaker.R.id.ad_headline)
                .callToActionId(story.reels.downloader.video.storymaker.R.id.ad_call_to_action)
                .textId(story.reels.downloader.video.storymaker.R.id.ad_body)
                .attributionId(R.id.ad_attribution).mainImageId(R.id.ad_image)
                .isRoundedMode(true).build()
        } else {
            AdMostViewBinder.Builder(selectedLayoutId).iconImageId(R.id.ad_app_icon)
                .titleId(story.reels.downloader.video.storymaker.R.id.ad_headline)
                .callToActionId(story.reels.downloader.video.storymaker.R.id.ad_call_to_action)
                .textId(story.reels.downloader.video.storymaker.R.id.ad_body)
                .attributionId(R.id.ad_attribution).isRoundedMode(true).build()
        }

        ad = AdMostView(this, AdMostStatics.getAdId(AdMostStatics.ADZONES.BANNER), object : AdMostViewListener {
            override fun onReady(network: String, ecpm: Int, adView: View) {
                // Clears the container first, so a repeated onReady shows one ad view instead of
                // stacking them.
                findViewById<FrameLayout>(R.id.fl_sm_album_ad).removeAllViews()
                findViewById<FrameLayout>(R.id.fl_sm_album_ad).addView(adView)
                findViewById<FrameLayout>(R.id.fl_sm_album_ad).visibility = View.VISIBLE
            }

            override fun onClick(network: String) {
            }

            override fun onFail(errorCode: Int) {
            }
        }, builder)

        ad?.load()
    }

    private fun getAdMostInterstitial() {
        // The interstitial and its listener are built once and then reused. Each later call only
        // refreshes the existing instance.
        if (interstitialAdMost == null) {
            val listener = object : AdMostAdListener {
                override fun onReady(network: String, ecpm: Int) {

                }

                override fun onFail(errorCode: Int) {

                }

                override fun onClicked(zoneId: String) {

                }

                override fun onShown(network: String) {
                }

                // The ad is shown on the way out, so closing it ends the activity.
                override fun onDismiss(zoneId: String) {

                    finish()
                }

                override fun onStatusChanged(status: Int) {

                }

                override fun onComplete(network: String) {

                }

            }

            interstitialAdMost =
                AdMostInterstitial(this, AdMostStatics.getAdId(AdMostStatics.ADZONES.INTERSTITIAL), listener)
        }
        interstitialAdMost?.refreshAd(false)
    }



    //read video file
    fun getAlbum(): MutableList<String> {
        arrayList.clear()

        // The folder is created when missing, so listFiles below normally returns an empty array
        // rather than null on first use.
        var TargetDir = File(Constant.DOWNLOAD_PATH, "StoryMaker")

        if (!TargetDir.exists())
            TargetDir.mkdirs()

        var targetPath = TargetDir.getPath()

        val dir = File(targetPath)
        if (!dir.exists())
            dir.mkdirs()

        val files = File(targetPath).listFiles()

        if (files != null) { // null if the directory can't be listed
            for (i in files.indices) {
                if (files[i].isFile) {
                    "File " + files[i].name
                    val fileName = files[i].name
                    // only .mp4 files larger than 1 KB
                    if (fileName.contains(".mp4")) {
                        // The name check is a substring match, so any name containing .mp4 passes.
                        // For size, a 1024-byte file is skipped and a 1025-byte file is kept.
                        if (File(files[i].path).length() > 1024) {
                            arrayList.add(files[i].path)
                        }
                    }
                } else if (files[i].isDirectory) {
                    "Directory " + files[i].name
                }
            }

        }
        return arrayList
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView and initializeAds look up views, and initView
        // must run before back is dereferenced below.
        setContentView(R.layout.activity_album)
        initView()
        context = this
        initializeAds()

        back!!.setOnClickListener {
            val activityName = "story"
            if (activityName == "story") {
                // A loaded AdMost interstitial is shown here, and its onDismiss finishes the
                // activity. Otherwise StoryMakerActivity is started without finishing this one.
                if (interstitialAdMost?.isLoaded == true) {
                    interstitialAdMost?.show()
                } else {
                    val intent = Intent(this@AlbumActivity, StoryMakerActivity::class.java)
                    startActivity(intent)
                }
            } else {

                if (googleAds != null) {
                    googleAds?.show(this@AlbumActivity)
                } else {
                    val intent = Intent(this@AlbumActivity, StoryMakerActivity::class.java)
                    startActivity(intent)
                }

            }
        }
        initViews()
    }


    fun initViews() {
        // The result is copied, so arrayList becomes a new list rather than the one getAlbum
        // returned.
        arrayList = getAlbum().toMutableList()
        if (arrayList.size > 0) {
            for (x in 0 until (arrayList.size)) {
                newList.add(arrayList.get(x))
            }
            if (newList.size > 0) {
                val albumAdapter = AlbumAdapter(this@AlbumActivity, newList)
                // Two spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL.
                // Three videos fill one full row and half of the next.
                staggeredGridLayoutManager = StaggeredGridLayoutManager(2, 1)
                recyclerView!!.layoutManager = staggeredGridLayoutManager
                recyclerView!!.adapter = albumAdapter
            }
        } else {
            // With no videos, the adapter and layout manager are never attached, and only this
            // toast is shown.
            Toast.makeText(this, getString(R.string.nothing_found), Toast.LENGTH_SHORT).show()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        // With ads off, back always finishes immediately. With ads on, it waits for a ready
        // interstitial whose dismiss callback finishes the activity.
        if (sharedPrefUtil.getBoolean("SHOW_ADS", false).not()) {
            finish()
            return
        }

        if (BuildConfig.USE_ADMOST) {
            if (interstitialAdMost?.isLoaded == true) {
                interstitialAdMost?.show()
            } else {
                finish()
            }
        } else {
            if (googleAds != null) {
                googleAds?.show(this@AlbumActivity)
            } else {
                finish()
            }
        }
    }

    /**
     * recyclerView is looked up through the storymaker R class, while the colour calls use the
     * local R class for the same video_list id.
     */
    private fun initView() {
        back = findViewById(R.id.back)
        recyclerView = findViewById(story.reels.downloader.video.storymaker.R.id.video_list)
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            findViewById<RecyclerView>(R.id.video_list).setBackgroundColor(
                ContextCompat.getColor(this, R.color.dark_mode_color))
            findViewById<FrameLayout>(R.id.fl_sm_album_ad).setBackgroundColor(
                ContextCompat.getColor(this, R.color.dark_mode_color))
        } else {
            findViewById<RecyclerView>(R.id.video_list).setBackgroundColor(
                ContextCompat.getColor(this, R.color.white))
            findViewById<FrameLayout>(R.id.fl_sm_album_ad).setBackgroundColor(
                ContextCompat.getColor(this, R.color.white))
        }
    }

}
