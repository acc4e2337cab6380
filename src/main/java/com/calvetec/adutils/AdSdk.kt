package com.calvetec.adutils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.calvetec.adutils.callbacks.NativeAdLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The app's door to Google Mobile Ads: interstitials handed back through
 * InterstitialAdUtilLoadCallback, native ads drawn into the caller's container in three sizes.
 * initialize must run once (App.onCreate) before the first interstitial load.
 */
@SuppressLint("StaticFieldLeak")
object AdSdk {

    enum class ADType { SMALLER, MEDIUM, BIG }

    private lateinit var appContext: Context

    /** The application context interstitials load with. */
    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    /**
     * The loaded ad comes back through onAdLoaded with its full-screen events forwarded to the same
     * callback; a failed load gives onAdFailedToLoad with a null ad.
     */
    fun loadInterstitialAd(adId: String, callback: InterstitialAdUtilLoadCallback) {
        InterstitialAd.load(appContext, adId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            callback.onAdDismissedFullScreenContent()
                        }

                        override fun onAdShowedFullScreenContent() {
                            callback.onAdShowedFullScreenContent()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            callback.onAdFailedToShowFullScreenContent(adError)
                        }

                        override fun onAdImpression() {
                            callback.onAdImpression()
                        }
                    }
                    callback.onAdLoaded(interstitialAd)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    callback.onAdFailedToLoad(loadAdError, null)
                }
            })
    }

    /**
     * Loads one native ad and shows it in container (replacing what it holds) as a view of the
     * given size: SMALLER is icon and text, MEDIUM and BIG add the media view. background (a
     * Drawable or a colour) and the text colours style it; null keeps the default look. The ad is
     * dropped when the lifecycle is destroyed.
     */
    fun loadNativeAd(
        lifecycle: Lifecycle,
        adId: String,
        container: ViewGroup,
        callback: NativeAdLoadCallback,
        adType: ADType,
        background: Any?,
        headingColor: Int?,
        bodyColor: Int?
    ) {
        val context = container.context
        AdLoader.Builder(context, adId)
            .forNativeAd { nativeAd ->
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    nativeAd.destroy()
                    return@forNativeAd
                }
                lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) nativeAd.destroy()
                })
                val adView = buildNativeAdView(context, nativeAd, adType, background, headingColor, bodyColor)
                container.removeAllViews()
                container.addView(adView)
                callback.onAdLoaded()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    callback.onAdFailed(loadAdError)
                }

                override fun onAdClicked() {
                    callback.onAdClicked()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun buildNativeAdView(
        context: Context,
        nativeAd: NativeAd,
        adType: ADType,
        background: Any?,
        headingColor: Int?,
        bodyColor: Int?
    ): NativeAdView {
        val adView = NativeAdView(context)
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        when (background) {
            is Drawable -> layout.background = background
            is Int -> layout.setBackgroundColor(background)
        }
        val headline = TextView(context).apply {
            text = nativeAd.headline
            headingColor?.let { setTextColor(it) }
        }
        val body = TextView(context).apply {
            text = nativeAd.body
            bodyColor?.let { setTextColor(it) }
        }
        val callToAction = Button(context).apply { text = nativeAd.callToAction }
        nativeAd.icon?.drawable?.let { drawable ->
            val icon = ImageView(context).apply { setImageDrawable(drawable) }
            layout.addView(icon)
            adView.iconView = icon
        }
        layout.addView(headline)
        layout.addView(body)
        if (adType != ADType.SMALLER) {
            val mediaView = MediaView(context)
            layout.addView(mediaView)
            adView.mediaView = mediaView
        }
        layout.addView(callToAction)
        adView.headlineView = headline
        adView.bodyView = body
        adView.callToActionView = callToAction
        adView.addView(layout)
        adView.setNativeAd(nativeAd)
        return adView
    }
}
