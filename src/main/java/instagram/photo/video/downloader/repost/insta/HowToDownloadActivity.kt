/*
 * Shows a how-to-download screen with a looping Lottie animation. The background follows the
 * stored night-mode flag, and the close button finishes the activity. The locale wrapping and the
 * resource preload on API 21 to 25 work as in the other activities. The animation is loaded from a
 * raw resource, and the image view receives the drawable only once loading calls back.
 */
package instagram.photo.video.downloader.repost.insta

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import kotlinx.android.synthetic.main.activity_how_to_download.*

class HowToDownloadActivity : AppCompatActivity() {

    val TAG = "HowToDownloadActivity"
    var sharedPrefUtil: SharedPrefUtil? = null


    override fun attachBaseContext(base: Context?) {
        // The non-null assertion throws if the framework passes a null context.
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun applyOverrideConfiguration(cfgOverride: Configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.O
        ) {  // load resources before the override on API 21-25
            // Only the getter's side effect of creating the resources matters; its value is
            // discarded.
            resources
        }
        super.applyOverrideConfiguration(cfgOverride)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_how_to_download)
        sharedPrefUtil = SharedPrefUtil.getInstance()

        // When the preference is missing, the default of false selects the white background.
        if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
            how_to_download_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color))

        } else {

            how_to_download_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

        }


        close.setOnClickListener {
            finish()

        }
        /*Icon View 1*/

        val drawable = LottieDrawable()
        LottieAnimationView(this)
        // The callback runs after the raw file is parsed. Until then the image view keeps whatever
        // the layout gave it.
        LottieComposition.Factory.fromRawFile(this, R.raw.hwtodownload1) {
            drawable.composition = it
            drawable.playAnimation()
            // The repeat count is set just after playback starts. INFINITE makes the animation
            // loop for as long as the drawable plays.
            drawable.repeatCount = LottieDrawable.INFINITE
            // The scale draws the composition at four times its natural size.
            drawable.scale = 4f
            how_to_download1.setImageDrawable( drawable)
        }


    }
}
