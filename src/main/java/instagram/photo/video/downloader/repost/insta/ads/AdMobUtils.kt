package instagram.photo.video.downloader.repost.insta.ads

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

/**
 * After init in night mode, this object holds a Drawable.
 */
@SuppressLint("StaticFieldLeak")
object AdMobUtils {

    var background: Any? = null
    var headingColor: Int? = null
    var bodyColor: Int? = null

    // Native ad styling follows night mode; null means the default look.
    fun init(appContext: Context) {
        // An unset preference reads as false, which gives the day look.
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
            // Cleared on every call so that leaving night mode drops the dark styling. Rerun init
            // after the mode changes.
            background = null
            headingColor = null
            bodyColor = null
        }
    }

    @JvmStatic
    fun loadSmallNative(
        lifecycle: Lifecycle,
        context: Context,
        container: ViewGroup,
        adConstant: String,
        adClickListener: AdClickListener = object : AdClickListener {}
    ) {
        // Context comes first here, so this resolves to the other overload instead of calling
        // itself again. The listener is wrapped in a lambda.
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
        loadWideNative(context, lifecycle, container, adConstant) {
            adClickListener.onAdClicked()
        }
    }
}
