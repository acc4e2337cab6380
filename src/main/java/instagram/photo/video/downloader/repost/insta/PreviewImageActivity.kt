/*
 * Shows an image given by the URI in the "image" extra and lets the user save the rendered view
 * locally or share the file at that path via shareImageToInsta. onCreate picks colours from the
 * IS_NIGHT_MODE preference, then wires the save, share and back buttons. The caller's extras
 * choose the analytics event: "saveImage" logs resizeShared; otherwise a "ctBundle" extra is
 * tagged with sharedOn and logged as collageShared. Both action buttons set RESULT_OK before
 * acting, so the caller sees that result even if the user then goes back.
 */
package instagram.photo.video.downloader.repost.insta

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.photoEditor.getBitmapFromView
import instagram.photo.video.downloader.repost.insta.photoEditor.saveImageToLocal
import instagram.photo.video.downloader.repost.insta.photoEditor.shareImageToInsta
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import kotlinx.android.synthetic.main.activity_preview_image.*
import org.jetbrains.anko.backgroundDrawable

class PreviewImageActivity : AppCompatActivity() {
    /**
     * Holds the raw "image" extra. If the extra is missing, getStringExtra returns null and
     * toString turns it into the text "null".
     */
    var path = ""
    private var sharedPrefUtil : SharedPrefUtil? = null


    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun applyOverrideConfiguration(cfgOverride: Configuration?) {
        // Evaluates the resources getter on every API level before the override is applied; the
        // value is discarded.
        resources
        super.applyOverrideConfiguration(cfgOverride)
    }

    /**
     * Assigned and cleared only inside loadAd's callbacks.
     */
    private var mInterstitialAd : InterstitialAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_image)
        sharedPrefUtil = SharedPrefUtil.getInstance()
        // The !! throws if SharedPrefUtil.getInstance returned null.
        if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE",false)){
            previewLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.dark_mode_color))
            btnSaveGallery.backgroundDrawable = ContextCompat.getDrawable(this,R.drawable.insta_one_step_outline_dark)
            btnSaveGallery.setTextColor(ContextCompat.getColor(this,R.color.white))
        }else{
            previewLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.white))
            btnSaveGallery.backgroundDrawable = ContextCompat.getDrawable(this,R.drawable.insta_one_step_outline)
            btnSaveGallery.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
        }
        toolbarTitle.text = getString(R.string.app_name)
        path = intent.getStringExtra("image").toString()
        try{
            // Exceptions from parsing or setting the URI are printed, and the screen stays open.
            outputImage.setImageURI(Uri.parse(path))
        }catch (e: Exception){
            e.printStackTrace()
        }
        btnSaveGallery.setOnClickListener{
            // RESULT_OK is set on every tap, before the save runs.
            setResult(Activity.RESULT_OK)
            if (intent.hasExtra("saveImage")) {
                // Saves what the ImageView currently draws, not the file at path. The !! throws if
                // getBitmapFromView returns null.
                val bitmapLittleImage = getBitmapFromView(outputImage)!!
                saveImageToLocal(bitmapLittleImage, this)
                val bundle = Bundle()
                bundle.putString("sharedOn","gallery")
                AnalyticsManager.logEvent("resizeShared",bundle, printToLog = false)
                Toast.makeText(this, getString(R.string.image_saved), Toast.LENGTH_SHORT).show()
            } else {
                val bitmapLittleImage = getBitmapFromView(outputImage)!!
                saveImageToLocal(bitmapLittleImage, this)
                if (intent.hasExtra("ctBundle")) {
                    // The caller's bundle is tagged with sharedOn and logged. Without ctBundle,
                    // nothing is logged for this save.
                    val bundle = intent.getBundleExtra("ctBundle")
                    bundle?.putString("sharedOn","gallery")
                    if (bundle!=null) {
                        AnalyticsManager.logEvent("collageShared",bundle, printToLog = false)
                    }
                }
                Toast.makeText(this, getString(R.string.image_saved), Toast.LENGTH_SHORT).show()
            }
        }
        btnShareToInsta.setOnClickListener{
            setResult(Activity.RESULT_OK)
            if (intent.hasExtra("saveImage")) {
                val bundle = android.os.Bundle()
                bundle.putString("sharedOn","Instagram")
                AnalyticsManager.logEvent("resizeShared",bundle, printToLog = false)
            } else{
                if (intent.hasExtra("ctBundle")) {
                    val bundle = intent.getBundleExtra("ctBundle")
                    bundle?.putString("sharedOn","Instagram")
                    if (bundle!=null) {
                        AnalyticsManager.logEvent("collageShared",bundle, printToLog = false)
                    }
                }
            }
            // Unlike save, sharing passes the original path rather than a bitmap of the view.
            shareImageToInsta(path, this)
        }
        backArrow.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Returns early unless SHOW_ADS is set. Otherwise it requests an interstitial for the SPLASH_I
     * id and shows it as soon as it loads.
     */
    private fun loadAd() {
        val sharedPrefUtil: SharedPrefUtil = SharedPrefUtil.getInstance()!!
        if (!sharedPrefUtil.getBoolean("SHOW_ADS")) {
            return
        }
        AdSdk.loadInterstitialAd(
            AdConstants.getAdId(AdConstants.ADS.SPLASH_I),
            object : InterstitialAdUtilLoadCallback {
                override fun onAdLoaded(ad: InterstitialAd?) {
                    mInterstitialAd = ad
                    // mInterstitialAd is cleared once the ad shows or fails to load, so it holds
                    // an ad only between load and display.
                    mInterstitialAd!!.show(this@PreviewImageActivity)
                }

                override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {
                    mInterstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    mInterstitialAd = null
                }

                override fun onAdDismissedFullScreenContent() {
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {

                }
            }
        )
    }
}
