/*
 * Requests native ads in three sizes, shows or hides their container, and fills the three native
 * ad layouts from a loaded NativeAd. `AdMobUtils` keeps night-mode styling set by `init`. The
 * top-level `loadSmallNative`, `loadBigNative` and `loadWideNative` functions pass that styling to
 * `AdSdk.loadNativeAd` together with an `ADType`, and `AdMobUtils` gives Java callers entry points
 * that forward to them. `init` has to run before a load for dark styling to apply; until then the
 * three style values are null. The `populate*` functions bind headline, body, icon, call-to-action
 * and other assets to a `NativeAdView`, reading `IS_NIGHT_MODE` afresh on every call.
 */
package instagram.photo.video.downloader.repost.insta.ads

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.NativeAdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.gone
import instagram.photo.video.downloader.repost.insta.utils.invisible
import instagram.photo.video.downloader.repost.insta.utils.visible

/**
 * The object keeps a Drawable obtained from a Context in a static field, which is what the
 * StaticFieldLeak lint check reports.
 */
@SuppressLint("StaticFieldLeak")
object AdMobUtils {

    /**
     * Holds a Drawable or null, and is handed unchanged as the background argument of every
     * `AdSdk.loadNativeAd` call below.
     */
    var background: Any? = null
    /**
     * Stores a resolved color int (the result of `ContextCompat.getColor`), not a resource id, and
     * so does `bodyColor`.
     */
    var headingColor: Int? = null
    var bodyColor: Int? = null

    // Native ad styling follows night mode; null means the default look.
    fun init(appContext: Context) {
        // `IS_NIGHT_MODE` defaults to false, so a missing preference gives the null, default
        // styling.
        if (SharedPrefUtil.getInstance().getBoolean(
                "IS_NIGHT_MODE",
                false
            )) {
            background = ContextCompat.getDrawable(
                appContext,
                R.drawable.flat_bg_dark_2
            )
            headingColor = ContextCompat.getColor(appContext,
                R.color.grey_light
            )
            bodyColor = ContextCompat.getColor(appContext,
                R.color.grey_light
            )
        } else {
            // Resetting here matters when `init` runs again after night mode is turned off;
            // otherwise the dark drawable and colors from the earlier call would still be passed
            // to later loads.
            background = null
            headingColor = null
            bodyColor = null
        }
    }

    /**
     * The default listener is an empty `AdClickListener` object, so a click does nothing unless
     * the caller supplies one.
     */
    @JvmStatic
    fun loadSmallNative(
        lifecycle: Lifecycle,
        context: Context,
        container: ViewGroup,
        adConstant: String,
        adClickListener: AdClickListener = object : AdClickListener {}
    ) {
        // Context comes before Lifecycle in this call, which does not match this member's own
        // parameter order, so the call resolves to the top-level `loadSmallNative` rather than
        // recursing.
        loadSmallNative(context, lifecycle, container, adConstant) {
            adClickListener.onAdClicked()
        }
    }

    @JvmStatic
    fun loadBigNative(
        lifecycle: Lifecycle,
        context: Context,
        container: ViewGroup,
        adConstant: String,
        adClickListener: AdClickListener = object : AdClickListener {}
    ) {
        // Resolves to the top-level `loadBigNative` through the same swapped parameter order.
        loadBigNative(context, lifecycle, container, adConstant) {
            adClickListener.onAdClicked()
        }
    }

    @JvmStatic
    fun loadWideNative(
        lifecycle: Lifecycle,
        context: Context,
        container: ViewGroup,
        adConstant: String,
        adClickListener: AdClickListener = object : AdClickListener {}
    ) {
        // Resolves to the top-level `loadWideNative` through the same swapped parameter order.
        loadWideNative(context, lifecycle, container, adConstant) {
            adClickListener.onAdClicked()
        }
    }
}

fun loadSmallNative(
    context: Context,
    lifecycle: Lifecycle,
    container: ViewGroup,
    adConstant: String,
    adClickListener: () -> Unit = {}
) {
    // `SHOW_ADS` defaults to true, so ads load unless the flag was stored as false; when it is
    // false, the container is hidden and no request is made. `getInstance()!!` throws if the
    // instance is null.
    if (SharedPrefUtil.getInstance()!!.getBoolean("SHOW_ADS", true)) {
        // Visibility follows the request result: a loaded ad makes the container visible, and a
        // failure hides it with `gone`, so no empty space is left behind.
        AdSdk.loadNativeAd(
            lifecycle,
            adConstant,
            container,
            object : NativeAdLoadCallback() {
                override fun onAdLoaded() {
                    container.visible()
                }

                override fun onAdFailed(adError: LoadAdError) {
                    container.gone()
                }

                // Clicks reach the caller through the lambda, which is how the `AdMobUtils`
                // wrappers forward them to `AdClickListener.onAdClicked`.
                override fun onAdClicked() {
                    adClickListener()
                }
            },
            AdSdk.ADType.SMALLER,
            AdMobUtils.background,
            AdMobUtils.headingColor,
            AdMobUtils.bodyColor
        )
    } else container.gone()
}

fun loadBigNative(
    context: Context,
    lifecycle: Lifecycle,
    container: ViewGroup,
    adConstant: String,
    adClickListener: () -> Unit = {}
) {
    // Same flow as `loadSmallNative`, but it requests `ADType.MEDIUM`.
    if (SharedPrefUtil.getInstance()!!.getBoolean("SHOW_ADS", true)) {
        AdSdk.loadNativeAd(
            lifecycle,
            adConstant,
            container,
            object : NativeAdLoadCallback() {
                override fun onAdLoaded() {
                    container.visible()
                }

                override fun onAdFailed(adError: LoadAdError) {
                    container.gone()
                }

                override fun onAdClicked() {
                    adClickListener()
                }
            },
            AdSdk.ADType.MEDIUM,
            AdMobUtils.background,
            AdMobUtils.headingColor,
            AdMobUtils.bodyColor
        )
    } else container.gone()
}

fun loadWideNative(
    context: Context,
    lifecycle: Lifecycle,
    container: ViewGroup,
    adConstant: String,
    adClickListener: () -> Unit = {}
) {
    // Same flow as `loadSmallNative`, but it requests `ADType.BIG`, so the "wide" entry point
    // corresponds to the BIG ad type.
    if (SharedPrefUtil.getInstance()!!.getBoolean("SHOW_ADS", true)) {
        AdSdk.loadNativeAd(
            lifecycle,
            adConstant,
            container,
            object : NativeAdLoadCallback() {
                override fun onAdLoaded() {
                    container.visible()
                }

                override fun onAdFailed(adError: LoadAdError) {
                    container.gone()
                }

                override fun onAdClicked() {
                    adClickListener()
                }
            },
            AdSdk.ADType.BIG,
            AdMobUtils.background,
            AdMobUtils.headingColor,
            AdMobUtils.bodyColor
        )
    } else container.gone()
}

/**
 * Each `findViewById(...) as Type` cast throws if the id is missing from the inflated layout or
 * has a different view type.
 */
fun populateNativeAdView(context: Context, nativeAd: NativeAd, adView: NativeAdView) {
    val nativeAdLayout = adView.findViewById(R.id.native_ad_layout) as LinearLayout
    val headline = adView.findViewById(R.id.ad_headline) as TextView
    val body = adView.findViewById(R.id.ad_body) as TextView
    val isNightModeOn = SharedPrefUtil.getInstance()!!.getBoolean("IS_NIGHT_MODE", false)
    // Dark styling is applied only when night mode is on; otherwise the layout keeps whatever
    // background and text colors it already has.
    if (isNightModeOn) {
        nativeAdLayout.background = ContextCompat.getDrawable(
            context,
            R.drawable.flat_bg_dark_2
        )
        headline.setTextColor(ContextCompat.getColor(context, R.color.grey_light))
        body.setTextColor(ContextCompat.getColor(context, R.color.grey_light))
    }
    val icon = adView.findViewById(R.id.ad_icon) as ImageView
    headline.text = nativeAd.headline
    body.text = nativeAd.body
    val nativeIcon = nativeAd.icon
    adView.headlineView = headline
    adView.bodyView = body
    adView.iconView = icon
    // An ad without an icon hides the icon view with `gone`, so the layout closes up around it.
    if (nativeIcon == null) {
        adView.iconView.gone()
    } else {
        (adView.iconView as ImageView).setImageDrawable(nativeIcon.drawable)
        adView.iconView.visible()
    }
    val starsView = adView.findViewById(R.id.ad_stars) as RatingBar
    adView.starRatingView = starsView
    // The body text and the star rating are filled in and registered but hidden with `invisible`,
    // so they still take up their space in the layout.
    body.invisible()
    starsView.invisible()
    val callToActionView = adView.findViewById(R.id.ad_call_to_action) as Button
    callToActionView.text = nativeAd.callToAction
    adView.callToActionView = callToActionView
    val price = adView.findViewById(R.id.ad_price) as TextView
    adView.priceView = price
    // The price view is shown only when the ad provides a price and is removed with `gone`
    // otherwise.
    if (nativeAd.price == null) {
        adView.priceView.gone()
    } else {
        adView.priceView.visible()
        (adView.priceView as TextView).text = nativeAd.price
    }
    val playStoreAttribution = adView.findViewById(R.id.playAttribution) as ImageView
    // Attribution is shown only when both values exist; for example, a price with no star rating
    // hides it.
    if (nativeAd.price == null || nativeAd.starRating == null) {
        playStoreAttribution.gone()
    } else {
        playStoreAttribution.visible()
    }
    // The ad is attached after every asset view has been registered on `adView`.
    adView.nativeAd = nativeAd
}

fun populateNativeBigAdView(context: Context, nativeAd: NativeAd, adView: NativeAdView) {
    // The media view is registered before the text assets so the big layout can show the ad's
    // image or video.
    adView.mediaView = adView.findViewById(R.id.native_media_view) as MediaView
    val nativeAdLayout = adView.findViewById(R.id.ad_layout) as LinearLayout
    val headline = adView.findViewById(R.id.native_ad_headline) as TextView
    // The view with id `native_ad_advertiser` receives the ad's body text and is registered as
    // `bodyView`.
    val body = adView.findViewById(R.id.native_ad_advertiser) as TextView
    val isNightModeOn = SharedPrefUtil.getInstance()!!.getBoolean("IS_NIGHT_MODE", false)
    if (isNightModeOn) {
        nativeAdLayout.background = ContextCompat.getDrawable(
            context,
            R.drawable.flat_bg_dark_2
        )
        headline.setTextColor(ContextCompat.getColor(context, R.color.grey_light))
        body.setTextColor(ContextCompat.getColor(context, R.color.grey_light))
    }
    headline.text = nativeAd.headline
    adView.headlineView = headline
    body.text = nativeAd.body
    adView.bodyView = body;
    val icon = adView.findViewById(R.id.native_ad_icon) as ImageView
    // `iconView` is registered only when an icon exists; without one, the icon view is neither
    // registered nor hidden.
    if (nativeAd.icon != null) {
        icon.setImageDrawable(nativeAd.icon!!.drawable)
        icon.visible()
        adView.iconView = icon
    }
    val starsView = adView.findViewById(R.id.native_ad_stars) as RatingBar
    adView.starRatingView = starsView
    body.invisible()
    starsView.invisible()
    val callToActionView = adView.findViewById(R.id.native_add_cal_to_action) as Button
    callToActionView.text = nativeAd.callToAction
    adView.callToActionView = callToActionView
    val adAttribution = adView.findViewById(R.id.ad_attribution) as TextView
    // Unlike the small layout, attribution here is always visible, whatever the price or rating.
    adAttribution.visible()
    adView.nativeAd = nativeAd
}

/**
 * Mirrors `populateNativeBigAdView` step for step and uses the same view ids.
 */
fun populateNativeWideAdView(context: Context, nativeAd: NativeAd, adView: NativeAdView) {
    adView.mediaView = adView.findViewById(R.id.native_media_view) as MediaView
    val nativeAdLayout = adView.findViewById(R.id.ad_layout) as LinearLayout
    val headline = adView.findViewById(R.id.native_ad_headline) as TextView
    val body = adView.findViewById(R.id.native_ad_advertiser) as TextView
    val isNightModeOn = SharedPrefUtil.getInstance()!!.getBoolean("IS_NIGHT_MODE", false)
    if (isNightModeOn) {
        nativeAdLayout.background = ContextCompat.getDrawable(
            context,
            R.drawable.flat_bg_dark_2
        )
        headline.setTextColor(ContextCompat.getColor(context, R.color.grey_light))
        body.setTextColor(ContextCompat.getColor(context, R.color.grey_light))
    }
    headline.text = nativeAd.headline
    adView.headlineView = headline
    body.text = nativeAd.body
    adView.bodyView = body
    val icon = adView.findViewById(R.id.native_ad_icon) as ImageView
    if (nativeAd.icon != null) {
        icon.setImageDrawable(nativeAd.icon!!.drawable)
        icon.visible()
        adView.iconView = icon
    }
    val starsView = adView.findViewById(R.id.native_ad_stars) as RatingBar
    adView.starRatingView = starsView
    body.invisible()
    starsView.invisible()
    // The call-to-action is cast to `TextView` here, not to `Button`, so the wide layout only
    // needs a `TextView` at that id.
    val callToActionView = adView.findViewById(R.id.native_add_cal_to_action) as TextView
    callToActionView.text = nativeAd.callToAction
    adView.callToActionView = callToActionView
    val adAttribution = adView.findViewById(R.id.ad_attribution) as TextView
    adAttribution.visible()
    adView.nativeAd = nativeAd
}
