/*
 * Helpers for the story maker's sharing, connectivity checks and native ads. Two loaders read the
 * SHOW_ADS preference and then do one of two things: they hand a container to AdSdk with a
 * callback that shows it on load and hides it on failure, or they hide the container straight
 * away. Two Context extensions fill a NativeAdView from a loaded NativeAd. Each one first themes
 * the layout from the IS_NIGHT_MODE preference inside a try, then binds the asset views, and calls
 * setNativeAd last. loadNativeAdBigWithCTA builds an AdLoader whose callback runs
 * populateNativeUnifiedNativeAdView. SharedPrefUtil must be initialised before any ad helper runs.
 */
package elrerex.storymaker

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle

import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.NativeAdLoadCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import instagram.photo.video.downloader.repost.insta.ads.AdMobUtils

import java.io.File

import elrerex.storymaker.utils.AdConstants
import elrerex.storymaker.utils.SharedPrefUtil

/**
 * The story maker's shared helpers, called as SmUtils.x.
 */
object SmUtils {
    /**
     * Returns true only when an active network exists and is connected. With no active network,
     * activeNetworkInfo is null and the result is false, so a network that is still connecting
     * counts as offline.
     */
    fun isConnectingToInternet(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }

    /**
     * Shares the file at path as a content URI, so the receiving app can read it without storage
     * access. The authority must match a provider declared for this app, and the file must lie
     * under its configured paths, or getUriForFile throws before any intent is built.
     */
    fun shareImageVideoOnWhatsapp(context: Context, path: String, isVideo: Boolean) {
        val uri = FileProvider.getUriForFile(
            context,
            "story.reels.downloader.video.easyfile.fileprovider",
            File(path)
        )
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = if (isVideo) "video/*" else "image/*"
        // The read grant covers the EXTRA_STREAM URI; without it the receiving app cannot open the
        // file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Pinning the intent to one package makes startActivity throw ActivityNotFoundException
        // when that app is missing. The catch turns this into a short toast instead of a crash.
        intent.setPackage("com.whatsapp")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "Whatsapp Not Installed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the loader that fills the given native ad view (headline, body, call to action)
     * once an ad arrives; the caller starts it with loadAd.
     */
    fun loadNativeAdBigWithCTA(context: Context, adView: NativeAdView, ads: AdConstants.ADS): AdLoader {
        // The ad unit id comes from AdConstants for the given slot. adView keeps whatever
        // visibility the caller set until an ad arrives and has been populated.
        return AdLoader.Builder(context, AdConstants.getAdId(ads))
            .forNativeAd { nativeAd ->
                context.populateNativeUnifiedNativeAdView(nativeAd, adView)
                adView.visibility = View.VISIBLE
            }
            .build()
    }
}

/**
 * Loads a large native ad into container through AdSdk, tied to lifecycle and styled with the
 * shared AdMobUtils colours. adClickListener runs on each click the callback reports, and the
 * default does nothing.
 */
fun Context.loadNativeAdBig1(
    lifecycle: Lifecycle,
    container: ViewGroup,
    adConstant: String,
    adClickListener: () -> Unit = {}
) {
    // SHOW_ADS defaults to false, as everywhere in the story maker: ads load only once it is stored as true.
    // getInstance() must already be set up, or the !! throws.
    val isAdsEnabled = SharedPrefUtil.getInstance()!!.getBoolean("SHOW_ADS", false)
    if(isAdsEnabled) {
        // The container keeps its earlier visibility until a callback fires. A load shows it, and
        // a failure collapses it with GONE so it takes no layout space.
        AdSdk.loadNativeAd(
            lifecycle,
            adConstant,
            container,
            object : NativeAdLoadCallback() {
                override fun onAdLoaded() {
                    container.visibility = View.VISIBLE
                }

                override fun onAdFailed(adError: LoadAdError) {
                    container.visibility = View.GONE
                }

                override fun onAdClicked() {
                    adClickListener.invoke()
                }
            },
            AdSdk.ADType.BIG,
            background = AdMobUtils.background,
            headingColor = AdMobUtils.headingColor,
            bodyColor = AdMobUtils.bodyColor
        )

    }
    else {
        // With ads off, no request is made and the container is collapsed.
        container.visibility = View.GONE
    }
}

/**
 * Binds a loaded native ad into the big layout. Exceptions from theming are swallowed by the
 * catch, so binding still runs. The binding steps after the try are not guarded, so an exception
 * there reaches the caller.
 */
fun Context.populateNativeUnifiedNativeAdView(
    nativeAd: NativeAd,
    adView: NativeAdView
) {
    try {
        val flatParent = adView.findViewById<LinearLayout>(R.id.ad_layout)
        val headerName = adView.findViewById<TextView>(story.reels.downloader.video.storymaker.R.id.ad_headline)
        val headerBody = adView.findViewById<TextView>(story.reels.downloader.video.storymaker.R.id.ad_body)
        // Night mode sets the dark background and makes both texts white. Otherwise the light
        // background and the native title and body colours are used.
        val isNightModeOn =
            SharedPrefUtil.getInstance()!!.getBoolean("IS_NIGHT_MODE", false)
        if (isNightModeOn) {
            flatParent.background = ContextCompat.getDrawable(
                this,
                R.drawable.flat_bg_dark_2
            )
            headerName.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            headerBody.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        } else {
            flatParent.background = ContextCompat.getDrawable(
                this,
                R.drawable.flat_bg_ad_2
            )
            headerName.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.native_title
                )
            )
            headerBody.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.native_text_body
                )
            )
        }
    } catch (e: Exception) {
        // Theming is optional; the ad is still populated with default styling
    }
    // Each asset view is filled from nativeAd and also registered on adView, so the SDK can track
    // clicks and impressions on it. setNativeAd at the end follows all registrations.
    adView.mediaView = adView.findViewById<MediaView>(R.id.native_media_view)

    val headlineView = adView.findViewById<TextView>(R.id.native_ad_headline)
    headlineView.text = nativeAd.headline
    adView.headlineView = headlineView

    val descView = adView.findViewById<TextView>(R.id.native_ad_advertiser)
    descView.text = nativeAd.body
    adView.bodyView = descView

    val iconView = adView.findViewById<ImageView>(R.id.native_ad_icon)
    // When the ad has no icon, the icon view keeps its layout visibility and is not registered as
    // the icon asset.
    val attView = nativeAd.icon
    if (nativeAd.icon != null) {
        iconView.setImageDrawable(attView!!.drawable)
        iconView.visibility = View.VISIBLE
        adView.iconView = iconView
    }

    val ratingBar = adView.findViewById<RatingBar>(R.id.native_ad_stars)
    // A missing star rating hides the bar with GONE. A present rating, for example 4.5, is
    // converted to float and shown as 4.5 stars.
    if (nativeAd.starRating == null) ratingBar.visibility = View.GONE else {
        ratingBar.rating = nativeAd.starRating!!.toFloat()
        ratingBar.visibility = View.VISIBLE
    }
    adView.starRatingView = ratingBar

    val actionButton = adView.findViewById<Button>(R.id.native_add_cal_to_action)
    actionButton.text = nativeAd.callToAction
    adView.callToActionView = actionButton
    // The attribution label is made visible for every populated ad, whatever its content.
    adView.findViewById<TextView>(R.id.ad_attribution).visibility = View.VISIBLE
    adView.setNativeAd(nativeAd)
}


/**
 * Same flow as loadNativeAdBig1, but it requests the SMALLER ad type. It is not a Context
 * extension, since it uses no context itself.
 */
fun loadNativeAdSmall(
    lifecycle: Lifecycle,
    container: ViewGroup,
    adConstant: String,
    adClickListener: () -> Unit = {}
) {
    val isAdsEnabled = SharedPrefUtil.getInstance()!!.getBoolean("SHOW_ADS", false)
    if(isAdsEnabled) {
        AdSdk.loadNativeAd(
            lifecycle,
            adConstant,
            container,
            object : NativeAdLoadCallback() {
                override fun onAdLoaded() {
                    container.visibility = View.VISIBLE
                }

                override fun onAdFailed(adError: LoadAdError) {
                    container.visibility = View.GONE
                }

                override fun onAdClicked() {
                    adClickListener.invoke()
                }
            },
            AdSdk.ADType.SMALLER,
            background = AdMobUtils.background,
            headingColor = AdMobUtils.headingColor,
            bodyColor = AdMobUtils.bodyColor
        )

    }else{
        container.visibility = View.GONE
    }
}

/**
 * Binds a native ad into the other layout. Each asset view is assigned on adView first, then cast
 * to its widget type to be filled. Unlike the big variant, a missing icon or price is hidden with
 * GONE, while a missing rating uses INVISIBLE so the rating row keeps its space.
 */
fun Context.populateUnifiedNativeAdView(
    nativeAd: NativeAd,
    adView: NativeAdView
) {
    try {
        val flatParent = adView.findViewById<LinearLayout>(R.id.native_ad_layout)
        val headerName = adView.findViewById<TextView>(story.reels.downloader.video.storymaker.R.id.ad_headline)
        val headerBody = adView.findViewById<TextView>(story.reels.downloader.video.storymaker.R.id.ad_body)
        val isNightModeOn =
            SharedPrefUtil.getInstance()!!.getBoolean("IS_NIGHT_MODE", false)
        if (isNightModeOn) {
            flatParent.background = ContextCompat.getDrawable(
                this,
                R.drawable.flat_bg_dark_2
            )
            headerName.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            headerBody.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        } else {
            flatParent.background = ContextCompat.getDrawable(
                this,
                R.drawable.flat_bg_ad_2
            )
            headerName.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.native_title
                )
            )
            headerBody.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.native_text_body
                )
            )
        }
    } catch (e: Exception) {
        // Theming is optional; the ad is still populated with default styling
    }
    // The ad_icon view must be an ImageView, because the cast below throws otherwise.
    adView.iconView = adView.findViewById(R.id.ad_icon)
    val icon = nativeAd.icon
    if (icon == null) {
        adView.iconView!!.visibility = View.GONE
    } else {
        (adView.iconView as ImageView).setImageDrawable(icon.drawable)
        adView.iconView!!.visibility = View.VISIBLE
    }
    adView.starRatingView = adView.findViewById(R.id.ad_stars)
    // For example, a starRating of 4.0 becomes a rating of 4.0f. A null rating leaves the bar
    // invisible but still laid out.
    if (nativeAd.starRating == null) adView.starRatingView!!.visibility = View.INVISIBLE else {
        (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
        adView.starRatingView!!.visibility = View.VISIBLE
    }
    adView.headlineView = adView.findViewById(R.id.ad_headline)
    (adView.headlineView as TextView).text = nativeAd.headline
    adView.bodyView = adView.findViewById(R.id.ad_body)
    (adView.bodyView as TextView).text = nativeAd.body
    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
    (adView.callToActionView as Button).text = nativeAd.callToAction
    // Price is optional. When it is null the view is collapsed; otherwise it shows the price text
    // exactly as the ad supplies it.
    adView.priceView = adView.findViewById(R.id.ad_price)
    if (nativeAd.price == null) {
        adView.priceView!!.visibility = View.GONE
    } else {
        adView.priceView!!.visibility = View.VISIBLE
        (adView.priceView as TextView).text = nativeAd.price
    }
    // The attribution badge is shown every time, before setNativeAd registers the ad with the
    // fully bound view.
    val attributionView = adView.findViewById<ImageView>(R.id.playAttribution)
    attributionView.visibility = View.VISIBLE
    adView.setNativeAd(nativeAd)
}
