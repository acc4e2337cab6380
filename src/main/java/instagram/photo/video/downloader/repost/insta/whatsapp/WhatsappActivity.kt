/*
 * Hosts two fragment pages, titled "Status" and "Saved", in a tabbed pager, and wraps them with a
 * native banner and a back-press interstitial. On API 30 and above, the pager is built only once a
 * folder URI is stored under "WAStatusDir". Otherwise onCreate hands off to WaUtils, and the
 * picked folder comes back through either getContent or onActivityResult; both check it, keep the
 * grant, store it and then build the pager. Colours come from the "IS_NIGHT_MODE" preference.
 * "SHOW_ADS" and BuildConfig.USE_ADMOST choose which ads load in onCreate, and onBackPressed reads
 * the same two flags to pick which loaded interstitial to show.
 */
package instagram.photo.video.downloader.repost.insta.whatsapp

import admost.sdk.AdMostInterstitial
import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostAdListener
import admost.sdk.listener.AdMostViewListener
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.tabs.TabLayout
import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.ads.loadSmallNative
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.showToast
import instagram.photo.video.downloader.repost.insta.whatsapp.fragments.WhatsappSavedFragment
import instagram.photo.video.downloader.repost.insta.whatsapp.fragments.WhatsappStatusFragment
import java.util.ArrayList

class WhatsappActivity : AppCompatActivity() {
    /**
     * Set only by the AdSdk load callback in onCreate and cleared once the ad shows or fails to
     * load, so a non-null value means an ad is ready and has not been shown yet.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Created once by getAdMostInterstitial and released in onDestroy; onBackPressed dereferences
     * it with !! on the AdMost branch.
     */
    var interstitialAdMost: AdMostInterstitial? = null
    /**
     * Current AdMost banner; getNativeBannerAdMost destroys the previous one before it builds a
     * new one.
     */
    var ad: AdMostView? = null
    private val sharedPrefUtil by lazy { SharedPrefUtil.getInstance() }
    override fun onDestroy() {
        // Destroy and clear the interstitial before super.onDestroy, so this finished activity no
        // longer holds a live ad object.
        interstitialAdMost?.destroy()
        interstitialAdMost = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_whatsapp)
        // Called on every launch, before the permission check, so it also runs when the activity
        // then waits for the folder picker.
        WaUtils.createFileFolder()

        // On API 30+ the pager needs a stored folder grant; below that the pager is built straight
        // away.
        if (Build.VERSION.SDK_INT >= 30) {
            if (TextUtils.isEmpty(
                    SharedPrefUtil.getInstance().getString(
                        "WAStatusDir",
                        ""
                    )
                )
            ) {
                // With no stored folder, initViews is not called here; the pager is built only
                // when a valid folder comes back through getContent or onActivityResult.
                WaUtils.grantAndroid11StorageAccessPermission(this)
            } else {
                initViews()
            }
        } else initViews()

        // The theme is read only here, so a change to the preference takes effect the next time
        // the activity is created.
        val isNightMode = sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)
        if (isNightMode)
            loadDarkMode()
        else loadLightMode()

        // Ads load only when "SHOW_ADS" is true (its default); onBackPressed checks the same flag
        // before it shows anything.
        if (sharedPrefUtil.getBoolean("SHOW_ADS", true)) {
            if (BuildConfig.USE_ADMOST) {
                //Banner
                getNativeBannerAdMost(50)
                //Interstitial
                getAdMostInterstitial()
            } else {
                loadNativeBannerSmall()
                // On the non-AdMost path the callback below drives the exit: whether the ad is
                // dismissed or fails to show, the back press is forwarded, so the user still
                // leaves the screen.
                AdSdk.loadInterstitialAd(
                    AdConstants.getAdId(AdConstants.ADS.WHATSAPP_CLOSE_I),
                    object : InterstitialAdUtilLoadCallback {
                        // interstitialAd is already null by now (see onAdShowedFullScreenContent),
                        // so this back press cannot show the same ad again.
                        override fun onAdDismissedFullScreenContent() {
                            onBackPressedDispatcher.onBackPressed()
                        }

                        // A failed load leaves the field null, and onBackPressed then just leaves
                        // the screen.
                        override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {
                            interstitialAd = null
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                            onBackPressedDispatcher.onBackPressed()
                        }

                        override fun onAdLoaded(ad: InterstitialAd?) {
                            interstitialAd = ad
                        }

                        // Clearing the field on show makes every loaded ad a one-time use.
                        override fun onAdShowedFullScreenContent() {
                            interstitialAd = null
                        }
                    })
            }
        }
    }

    /**
     * Builds the AdMost interstitial only on the first call and then asks it to refresh. Every
     * listener method is empty, so closing this ad does not itself leave the screen, unlike the
     * AdSdk path.
     */
    private fun getAdMostInterstitial() {
        if (interstitialAdMost == null) {
            val adMostAdListener: AdMostAdListener = object : AdMostAdListener {
                override fun onReady(network: String, ecpm: Int) {
                }

                override fun onFail(errorCode: Int) {
                }

                override fun onClicked(s: String) {
                }

                override fun onComplete(s: String) {
                }

                override fun onDismiss(message: String) {
                }

                override fun onShown(network: String) {
                }

                override fun onStatusChanged(status: Int) {
                }
            }
            interstitialAdMost = AdMostInterstitial(
                this,
                AdMostStatics.getAdId(AdMostStatics.ADZONES.INTERSTITIAL),
                adMostAdListener
            )
        }
        // Runs on every call, including when the instance already existed.
        interstitialAdMost!!.refreshAd(false)
    }


    /**
     * Builds the pager and its tabs. It runs either from onCreate or after a folder grant is
     * accepted, and it must run after setContentView because every lookup here uses ids from that
     * layout.
     */
    private fun initViews() {
        setupViewPager(findViewById(R.id.viewpager))
        // setupWithViewPager takes the tab text from the adapter's getPageTitle, so the tabs read
        // "Status" and "Saved" in the order the fragments were added.
        findViewById<TabLayout>(R.id.tl_whatsapp).setupWithViewPager(findViewById(R.id.viewpager))
        // Index 0 and 1 match the order of addFragment calls in setupViewPager; reordering those
        // calls requires swapping these icons too.
        findViewById<TabLayout>(R.id.tl_whatsapp).getTabAt(0)?.setIcon(R.drawable.ic_wa_status)
        findViewById<TabLayout>(R.id.tl_whatsapp).getTabAt(1)?.setIcon(R.drawable.ic_wa_saved)
        // The close button goes through the overridden onBackPressed, so it can show an
        // interstitial just like the system back key.
        findViewById<ImageView>(R.id.im_whatsapp_close)!!.setOnClickListener { onBackPressed() }
    }


    /**
     * Both fragments must be added before the adapter is attached, because the pager reads
     * getCount when it is set.
     */
    private fun setupViewPager(viewPager: ViewPager?) {
        val adapter = ViewPagerAdapter(supportFragmentManager, 1)
        adapter.addFragment(WhatsappStatusFragment(), "Status")
        adapter.addFragment(WhatsappSavedFragment(), "Saved")
        viewPager!!.adapter = adapter
        // With two pages and an off-screen limit of 1, the ViewPager keeps both fragments alive
        // while the user switches tabs.
        viewPager.offscreenPageLimit = 1
    }

    /**
     * Keeps fragments and titles in two parallel lists that share the same index; addFragment is
     * the only method that writes to them, and it appends to both together.
     */
    class ViewPagerAdapter(fm: FragmentManager?, behavior: Int) :
        FragmentPagerAdapter(fm!!, behavior) {
        /**
         * getItem returns these stored instances rather than creating new ones, so the pager shows
         * exactly the fragments passed to addFragment.
         */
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

        /**
         * Throws for a position beyond the titles added, which cannot happen while the two lists
         * stay the same length as getCount.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }

    /**
     * Recolours the same six views as loadLightMode; any view themed in one method needs a
     * matching line in the other, or it keeps the previous mode's colour.
     */
    private fun loadDarkMode() {
        findViewById<RelativeLayout>(R.id.rl_wa_root).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.background_grey_dark
            )
        )
        findViewById<TabLayout>(R.id.tl_whatsapp).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )
        findViewById<TabLayout>(R.id.tl_whatsapp).setTabTextColors(
            ContextCompat.getColor(this, R.color.grey_2),
            ContextCompat.getColor(this, R.color.pink)
        )

        findViewById<ConstraintLayout>(R.id.cl_toolbar_root).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )
        findViewById<TextView>(R.id.tv_toolbar_title).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        findViewById<ImageView>(R.id.im_whatsapp_close).setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        findViewById<LinearLayout>(R.id.RLTopLayout).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )
    }

    /**
     * Light counterpart of loadDarkMode; only the colour resources differ.
     */
    private fun loadLightMode() {
        findViewById<RelativeLayout>(R.id.rl_wa_root).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        findViewById<TabLayout>(R.id.tl_whatsapp).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        findViewById<TabLayout>(R.id.tl_whatsapp).setTabTextColors(
            ContextCompat.getColor(this, R.color.grey),
            ContextCompat.getColor(this, R.color.pink)
        )

        findViewById<ConstraintLayout>(R.id.cl_toolbar_root).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white_lilac
            )
        )
        findViewById<TextView>(R.id.tv_toolbar_title).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.deep_purple
            )
        )
        findViewById<ImageView>(R.id.im_whatsapp_close).setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.deep_purple
            )
        )
        findViewById<LinearLayout>(R.id.RLTopLayout).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
    }

    /**
     * Leaves at once when ads are off. Otherwise it shows a loaded interstitial instead of
     * leaving, and leaves only if none is ready.
     */
    override fun onBackPressed() {
        if (!sharedPrefUtil.getBoolean("SHOW_ADS", true))
            super.onBackPressed()
        else {
            if (BuildConfig.USE_ADMOST) {
                // The !! relies on getAdMostInterstitial having run in onCreate, which happens
                // under the same "SHOW_ADS" and USE_ADMOST conditions checked here.
                if (interstitialAdMost!!.isLoaded) {
                    interstitialAdMost!!.show("I_WhatsAppActivity - BackPressed")
                } else super.onBackPressed()
            } else {
                // If an ad shows, the activity stays open; the AdSdk callbacks later forward the
                // back press through onBackPressedDispatcher.
                if (interstitialAd != null) {
                    interstitialAd!!.show(this)
                } else super.onBackPressed()
            }
        }
    }

    //Admost
    private fun getNativeBannerAdMost(height: Int) {
        // Releases any earlier banner so repeated calls do not leave more than one AdMost view
        // loading.
        ad?.destroy()
        // The layout follows theme and size: 250 picks the large layout, and every other height
        // falls back to the 50 layout. For example, height 50 in night mode gives
        // ad_native_50_dark.
        val layoutId = if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            when (height) {
                250 -> {
                    R.layout.ad_native_250_dark
                }
                50 -> {
                    R.layout.ad_native_50_dark
                }
                else -> {
                    R.layout.ad_native_50_dark
                }
            }
        } else {
            when (height) {
                250 -> {
                    R.layout.ad_native_250
                }
                50 -> {
                    R.layout.ad_native_50
                }
                else -> {
                    R.layout.ad_native_50
                }
            }
        }
        // Only the 250 binder maps a main image view; for every other height no main image is
        // bound.
        val adMostViewBinder = when (height) {
            250 -> {
                AdMostViewBinder.Builder(layoutId)
                    .iconImageId(R.id.ad_app_icon)
                    .titleId(R.id.ad_headline)
                    .callToActionId(R.id.ad_call_to_action)
                    .textId(R.id.ad_body)
                    .attributionId(R.id.ad_attribution)
                    .mainImageId(R.id.ad_image)
                    .isRoundedMode(true)
                    .build()
            }
            50 -> {
                AdMostViewBinder.Builder(layoutId)
                    .iconImageId(R.id.ad_app_icon)
                    .titleId(R.id.ad_headline)
                    .callToActionId(R.id.ad_call_to_action)
                    .textId(R.id.ad_body)
                    .attributionId(R.id.ad_attribution)
                    .isRoundedMode(true)
                    .build()
            }
            else -> {
                AdMostViewBinder.Builder(layoutId)
                    .iconImageId(R.id.ad_app_icon)
                    .titleId(R.id.ad_headline)
                    .callToActionId(R.id.ad_call_to_action)
                    .textId(R.id.ad_body)
                    .attributionId(R.id.ad_attribution)
                    .isRoundedMode(true)
                    .build()
            }
        }
        // The banner is placed by the listener: onReady swaps the loaded view into
        // fl_native_ad_small.
        ad = AdMostView(
            this, AdMostStatics.getAdId(AdMostStatics.ADZONES.BANNER),
            object : AdMostViewListener {
                override fun onFail(errorCode: Int) {
                }

                // removeAllViews first, so a reload replaces the previous ad view instead of
                // stacking a second one beside it.
                override fun onReady(network: String, ecpm: Int, adView: View) {
                    findViewById<FrameLayout>(R.id.fl_native_ad_small).removeAllViews()
                    findViewById<FrameLayout>(R.id.fl_native_ad_small).addView(adView)
                }
                override fun onClick(network: String) {
                }
            },
            adMostViewBinder
        )
        // The string passed here is the placement tag for this banner.
        ad!!.load("N_WhatsAppActivity")
    }

    /**
     * The activity's lifecycle is passed along with the container, so loadSmallNative can tie the
     * ad to this screen's lifecycle.
     */
    private fun loadNativeBannerSmall() {
        val nativeBannerContainer = findViewById<FrameLayout>(R.id.fl_native_ad_small)
        loadSmallNative(
            this,
            this.lifecycle,
            nativeBannerContainer,
            AdConstants.getAdId(AdConstants.ADS.WHATSAPP_N)
        )
    }

    /**
     * Registered as a property initializer so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    val getContent: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
            if (uri == null) {
                // A null URI means the picker closed without a choice; without a folder the pager
                // can't be built, so the activity closes.
                showToast(
                    this,
                    "Permission to whatsapp folder is required. Please click on \"Use this Folder\" when asked."
                )
                finish()
                return@registerForActivityResult
            }
            // The check is on the end of the whole URI string, so picking a folder below or beside
            // ".Statuses" gives a different ending and is refused.
            if (uri.toString().endsWith(".Statuses")) {
                // The grant (read and write, as WaUtils checks both) is made persistable so the
                // stored URI stays usable after a restart.
                // The check in onCreate skips the picker once "WAStatusDir" is set, so a lost
                // grant would not be asked for again.
                contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                // Storing the URI makes onCreate skip the picker and build the pager directly on
                // later launches.
                sharedPrefUtil.saveString("WAStatusDir", uri.toString())
                initViews()
            } else {
                showToast(
                    this,
                    "Please select the folder opened by default. Do not navigate."
                )
                finish()
            }
        }

    /**
     * Handles the same folder result for WaUtils.REQUEST_WHATSAPP_STATUS when it is delivered by
     * request code instead of getContent, with the same checks, grant, storage and exit paths.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code is passed to super unchanged.
        if (requestCode == WaUtils.REQUEST_WHATSAPP_STATUS) {
            if (resultCode == Activity.RESULT_OK) {
                // The result data contains a URI for the document or directory that
                // the user selected.
                data!!.data!!.also { uri ->
                    // Perform operations on the document using its URI.
                    if (uri.toString().endsWith(".Statuses")) {
                        // Same persistable read and write grant as in getContent, so both paths
                        // leave an equal stored state behind.
                        contentResolver.takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                        sharedPrefUtil.saveString("WAStatusDir", uri.toString())
                        initViews()
                    } else {
                        showToast(
                            this,
                            "Please select the folder opened by default. Do not navigate."
                        )
                        finish()
                    }
                }
            } else {
                // Any result other than RESULT_OK, such as the user cancelling, ends here: the
                // user is told the folder is required and the activity closes.
                showToast(
                    this,
                    "Permission to whatsapp folder is required. Please click on \"Use this Folder\" when asked."
                )
                finish()
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }
}
