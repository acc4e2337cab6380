/*
 * Drives the photo grid entry screen: the user picks an image, it is cropped to a square with a
 * three-by-three guide, and the cropped image goes to PhotoGridActivity. The steps chain through
 * onActivityResult. A PICK_IMAGE result leads to setImage, and a crop result leads to an optional
 * interstitial and then launchPhotoGridActivity. If the grid screen is cancelled, the crop reopens
 * on the same imageUri, and if it finishes, this screen closes too. An interstitial is loaded when
 * the pick button is pressed and on resume while none is held, and mInterstitialAd is cleared once
 * the ad is shown so the next resume loads a fresh one.
 */
package instagram.photo.video.downloader.repost.insta.photogrid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.cropper.CropImage
import instagram.photo.video.downloader.repost.insta.cropper.CropImageView
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import kotlinx.android.synthetic.main.activity_photo_grid_intro.*

class PhotoGridIntroActivity : AppCompatActivity() {

    // The last image chosen, kept so the crop can be reopened when the grid screen is cancelled.
    var imageUri: Uri? = null
    var sharedPrefUtil: SharedPrefUtil? = null
    val PICK_IMAGE = 1
    // Holds a loaded ad until it is shown; when null, a crop result goes straight to the grid
    // screen.
    var mInterstitialAd: InterstitialAd? = null
    val REQUEST_PHOTO_GRID = 11
    override fun attachBaseContext(base: Context?) {
        // Wraps the base context with the locale helper; a null base fails here with a
        // NullPointerException.
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun applyOverrideConfiguration(cfgOverride: Configuration?) {
        if (Build.VERSION.SDK_INT < 26) {
            resources
        }
        super.applyOverrideConfiguration(cfgOverride)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_grid_intro)
        sharedPrefUtil = SharedPrefUtil.getInstance()
        if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE",false)) {
            photo_grid_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color))
            textView.setTextColor(ContextCompat.getColor(this,R.color.grey_light))
        } else {
            photo_grid_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            textView.setTextColor(ContextCompat.getColor(this,R.color.light_grey))
        }
        backArrow.setOnClickListener {
            onBackPressed()
        }
        toolbarTitle.text = getString(R.string.photo_grid)
        btnSelectPhoto.setOnClickListener {
            // The ad load starts alongside the picker, so an ad can be ready when the crop result
            // comes back.
            loadAd()
            val bundle = Bundle()
            bundle.putString("ClickedOn", "Select Photo")
            AnalyticsProvider.logEvent("GridIntro", bundle, false)
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(intent, PICK_IMAGE)
        }

        // When opened with open_file set, a data Uri skips the picker and goes straight to
        // cropping; without one, the picker opens as if the button had been tapped.
        if (intent.getBooleanExtra("open_file", false)) {
            if (intent.data == null) {
                btnSelectPhoto.performClick()
            } else {
                imageUri = intent.data
                setImage()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A picker result with no data leaves imageUri null and still opens the crop screen.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            imageUri = data?.data
            setImage()
        }

        // 203: result of the crop screen, 204: crop error
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                // A zero delay still posts the block to the main thread's queue, so it runs after
                // onActivityResult has returned.
                Handler().postDelayed(
                    {
                        try {
                            if (mInterstitialAd != null) {
                                // The grid screen opens when the ad is dismissed or fails to show,
                                // so it follows the ad in both cases.
                                mInterstitialAd!!.fullScreenContentCallback =
                                    object :
                                        FullScreenContentCallback() {
                                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                            launchPhotoGridActivity(resultUri, data)
                                        }

                                        override fun onAdShowedFullScreenContent() {
                                            // Clearing the field here lets onResume load a new ad
                                            // after this one.
                                            mInterstitialAd = null
                                        }

                                        override fun onAdDismissedFullScreenContent() {
                                            launchPhotoGridActivity(resultUri, data)
                                        }
                                    }
                                mInterstitialAd!!.show(this)
                            }else{
                                launchPhotoGridActivity(resultUri, data)
                            }
                        }catch (e:Exception){
                            launchPhotoGridActivity(resultUri, data)
                        }
                    }, 0
                )
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
            }
        } else if (requestCode == REQUEST_PHOTO_GRID && resultCode == Activity.RESULT_CANCELED) {
            setImage()
        } else if (requestCode == REQUEST_PHOTO_GRID && resultCode == Activity.RESULT_OK) {
            // The grid screen finished, so this screen closes too.
            finish()
        }
    }
    fun launchPhotoGridActivity(resultUri:Uri,data: Intent?){
        val intent = Intent(this, PhotoGridActivity::class.java)
        intent.putExtra("data", resultUri.toString())
        // Copies state from the crop result intent, defaulting to 1 when the key is absent.
        intent.putExtra("state", data?.getIntExtra("state", 1))
        startActivityForResult(intent, REQUEST_PHOTO_GRID)
    }

    private fun setImage() {
        AnalyticsProvider.logEvent("GridPhotoSelected", false)
        // Crops to a 1:1 square with guidelines and a three-by-three overlay; the result returns
        // under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
                .setAspectRatio(1, 1)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setGridType(CropImageView.GridType.THREECROSSTHREE)
                .start(this)

    }
    private fun loadAd() {
        val sharedPrefUtil = SharedPrefUtil.getInstance()
        // Loads only when SHOW_ADS is set; otherwise mInterstitialAd keeps its value, and crop
        // results skip the ad while it is null.
        if (sharedPrefUtil!!.getBoolean("SHOW_ADS")) {
            AdSdk.loadInterstitialAd(AdConstants.getAdId(AdConstants.ADS.PHOTO_GRID_I),
                object :
                    InterstitialAdUtilLoadCallback {
                    override fun onAdFailedToLoad(
                        adError: LoadAdError,
                        fullscreenAd: InterstitialAd?
                    ) {
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(fullscreenAd: InterstitialAd?) {
                        mInterstitialAd = fullscreenAd
                    }

                    override fun onAdShowedFullScreenContent() {
                        mInterstitialAd = null
                    }

                    override fun onAdDismissedFullScreenContent() {

                    }

                    override fun onAdFailedToShowFullScreenContent(p0: AdError?) {

                    }

                }
            )
        }
    }
    override fun onResume() {
        super.onResume()
        // Reloads only when no ad is held, so a loaded but unshown ad is kept.
        if (mInterstitialAd == null) {
            loadAd()
        }
    }

}
