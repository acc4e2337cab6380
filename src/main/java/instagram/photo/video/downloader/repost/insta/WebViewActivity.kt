/*
 * Shows a page in an AdvancedWebView whose address and toolbar title arrive as intent extras, and
 * may show an interstitial ad on the way out. When SHOW_ADS is true, onCreate preloads either an
 * AdMost interstitial or one through AdSdk, chosen by BuildConfig.USE_ADMOST. onBackPressed first
 * walks back through web history, then shows whichever ad is loaded, and that ad's dismiss
 * callback finishes the activity. Lifecycle and activity-result calls are forwarded to the web
 * view, force-dark follows the night-mode preference, and the stored locale is applied in
 * attachBaseContext.
 */
package instagram.photo.video.downloader.repost.insta

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import im.delight.android.webview.AdvancedWebView
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import kotlinx.android.synthetic.main.activity_web_view.*

class WebViewActivity : AppCompatActivity() {

    val TAG = "WebViewActivity"
    var url: String? = ""
    var title: String? = ""
    // Set by the AdSdk load callback and cleared when loading fails or the ad is shown;
    // onBackPressed shows it only while it is non-null.
    private var mInterstitialAd: InterstitialAd? = null
    private var sharedPrefUtil: SharedPrefUtil? = null

    // Created once in getAdMostInterstitial and reused afterwards; its onDismiss finishes the
    // activity.
    var interstitialAdMost: AdMostInterstitial? = null


    override fun applyOverrideConfiguration(cfgOverride: Configuration?) {
        resources
        super.applyOverrideConfiguration(cfgOverride)
    }

    override fun attachBaseContext(newBase: Context?) {
        val context = updateBaseContextLocale(newBase!!)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web_view)

        sharedPrefUtil = SharedPrefUtil.getInstance()

        if ("story" == "hashtag") {
            appBar.setBackgroundColor(ContextCompat.getColor(this, R.color.hashtag_bg))
        }

        // A missing SHOW_ADS entry defaults to true, so ads load unless the flag was saved as
        // false.
        if (sharedPrefUtil?.getBoolean(
                "SHOW_ADS",
                true
            ) == true
        ) {

            if (BuildConfig.USE_ADMOST) {
                getAdMostInterstitial()
            } else {
                AdSdk.loadInterstitialAd(
                    AdConstants.getAdId(AdConstants.ADS.PUSH_EXIT_I),
                    object :
                        InterstitialAdUtilLoadCallback {
                        // Finishing here, and on a failed show, completes the back press that
                        // showed the ad, since onBackPressed does not call finish in that branch.
                        override fun onAdDismissedFullScreenContent() {
                            finish()
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {
                            mInterstitialAd = null
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                            finish()
                        }

                        override fun onAdLoaded(ad: InterstitialAd?) {
                            mInterstitialAd = ad
                        }

                        override fun onAdShowedFullScreenContent() {
                            mInterstitialAd = null
                        }
                    })
            }
        }

        // Either extra may be absent, which leaves title or url null; a null url skips the load at
        // the end of onCreate.
        if (intent != null) {
            title = intent.getStringExtra("title")
            url = intent.getStringExtra("url")
        }

        backArrow.setOnClickListener {
            onBackPressed()
        }

        toolbarTitle.text = title

        advWebView.setListener(this, object : AdvancedWebView.Listener {
            override fun onPageStarted(url: String?, favicon: Bitmap?) {
                progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(url: String?) {
                progressBar.visibility = View.GONE
            }

            override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
                Log.e(TAG, "onPageError: $description")
                // Non-network URLs (e.g. app schemes) are handed to an external activity
                if (!URLUtil.isNetworkUrl(failingUrl)) {
                    // A missing handler for the scheme is caught and only logged, so the activity
                    // stays open.
                    try {
                        val chrome = Intent(Intent.ACTION_VIEW)
                        chrome.data = Uri.parse(failingUrl)
                        startActivity(chrome)
                    } catch (e: ActivityNotFoundException) {
                        Log.e("AndroiRide", e.toString())
                    }
                }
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
        })

        val advWebSetting: WebSettings = advWebView.settings

        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            // Both branches read the same flag, so where FORCE_DARK is supported, dark is forced
            // exactly when IS_NIGHT_MODE is true and turned off otherwise; a WebView without the
            // feature keeps its default.
            if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
                WebSettingsCompat.setForceDark(advWebSetting, WebSettingsCompat.FORCE_DARK_ON)
            } else if (!sharedPrefUtil!!.getBoolean(
                    "IS_NIGHT_MODE",
                    false
                )
            ) {
                WebSettingsCompat.setForceDark(advWebSetting, WebSettingsCompat.FORCE_DARK_OFF)
            }
        }

        url?.let { advWebView.loadUrl(it) }

    }

    private fun getAdMostInterstitial() {
        // The AdMost instance is built only on the first call, and later calls reuse it; refreshAd
        // runs on every call.
        if (interstitialAdMost == null) {
            interstitialAdMost = AdMostInterstitial(
                this@WebViewActivity,
                AdMostStatics.getAdId(
                    AdMostStatics.ADZONES.INTERSTITIAL
                ), object : AdMostAdListener {
                    override fun onClicked(s: String) {}

                    override fun onComplete(s: String) {}

                    override fun onFail(errorCode: Int) {
                    }

                    override fun onReady(network: String, ecpm: Int) {
                    }

                    override fun onShown(network: String) {}

                    override fun onStatusChanged(status: Int) {}

                    // Dismissing the ad closes the screen, completing the back press that showed
                    // it.
                    override fun onDismiss(message: String) {
                        finish()
                    }
                }
            )

        }
        interstitialAdMost!!.refreshAd(false)
    }

    override fun onResume() {
        super.onResume()
        advWebView.onResume()
    }

    // The web view is paused before super.onPause and destroyed before super.onDestroy, the
    // reverse of onResume, where it resumes after super.
    override fun onPause() {
        advWebView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        advWebView.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Every result is passed on to the web view after the default handling.
        advWebView.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onBackPressed() {
        // Web history comes first; back reaches the ad or finish branches only at the first page.
        // Example: two pages deep, two presses go back and the third reaches the ad branch.
        if (advWebView.canGoBack()) {
            advWebView.goBack()
        } else if (BuildConfig.USE_ADMOST) {
            if (interstitialAdMost != null) {
                // An AdMost ad that has not finished loading is skipped, and the screen closes at
                // once.
                if (interstitialAdMost!!.isLoaded) {
                    interstitialAdMost!!.show("I_WebViewActivity - BackPressed")
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } else if (mInterstitialAd != null) {
            // No finish here; the AdSdk callbacks finish once the ad is dismissed or fails to
            // show.
            mInterstitialAd?.show(this)
        } else {
            finish()
        }
    }
}
