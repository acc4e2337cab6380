/*
 * Lets the user pick an image, shows it over a blurred or solid-colour background, and then either
 * crops the composed result or opens it in a preview screen. onCreate starts the image picker, and
 * onActivityResult loads the chosen image into originalImage and blurBackgroundImage. After a
 * delay it captures originalImage into the shared bitmap, which the seek bar re-blurs. The crop
 * and done actions each render rlFinal to a file whose location is kept in path. Done shows an
 * interstitial first when mInterstitialAd holds one. Results from the crop and preview screens
 * finish this activity.
 */
package instagram.photo.video.downloader.repost.insta.photoresize

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.jackandphantom.blurimage.BlurImage

import instagram.photo.video.downloader.repost.insta.PreviewImageActivity
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.cropper.CropImage
import instagram.photo.video.downloader.repost.insta.cropper.CropImageView
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.photoEditor.getBitmapFromView
import instagram.photo.video.downloader.repost.insta.photoEditor.saveImageToHiddenLocal
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

import kotlinx.android.synthetic.main.activity_resize.*

import java.io.File

class PhotoResizeActivity : AppCompatActivity() {
    /**
     * Request code for the picker launched in onCreate, kept distinct from REQUEST_PHOTO_RESIZE
     * (11) and the cropper's request code so onActivityResult can tell the three apart.
     */
    val PICK_IMAGE = 1
    /**
     * File written by saveImageToHiddenLocal in the crop and done handlers, then read by
     * launchPhotoResizeActivity and deleted after a successful crop; it stays empty until one of
     * those handlers runs.
     */
    var path: String = ""
    /**
     * Set by the loadAd callback and cleared when an ad is shown or fails to load; while it is
     * null, done goes straight to the preview.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Snapshot of originalImage taken after the picked image loads, used as the source for every
     * re-blur; it is null until that capture runs.
     */
    var bitmap: Bitmap? = null
    var sharedPrefUtil: SharedPrefUtil? = null
    /**
     * Analytics parameters sent on done and after cropping; the tab listener overwrites the "type"
     * key on each selection.
     */
    val ctBundle = Bundle()
    private val REQUEST_PHOTO_RESIZE = 11

    override fun attachBaseContext(newBase: Context?) {
        // The non-null assertion throws if the system passes a null base context.
        super.attachBaseContext(updateBaseContextLocale(newBase!!))
    }

    override fun applyOverrideConfiguration(cfgOverride: Configuration?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.O
        ) {
            // Reads resources without using the value, and only on API 21 through 25, before the
            // override reaches super.
            resources
        }
        super.applyOverrideConfiguration(cfgOverride)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resize)

        sharedPrefUtil = SharedPrefUtil.getInstance()
        // Defaults to false, so the light colours in the else branch apply when the preference was
        // never written.
        if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
            rlMain.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.black3
                )
            )
            llBlur.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.black3
                )
            )
            llColor.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.black3
                )
            )
            appBar.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_mode_color
                )
            )
            btnDone.setTextColor(ContextCompat.getColor(this, R.color.dark_mode_color))
            tvBlur.setTextColor(ContextCompat.getColor(this, R.color.white))
            bottom_navigation.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.black3
                )
            )
        } else {
            bottom_navigation.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        }
        toolbarTitle.text = getString(R.string.resize_photo)
        ctBundle.putString("featureUsed", "blur")
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // The picker opens as soon as the screen is created; cancelling it finishes the activity
        // in onActivityResult.
        startActivityForResult(
            intent,
            PICK_IMAGE
        )

        SharedPrefUtil.getInstance()!!
        // Preloads the interstitial so one may be ready by the time done is pressed.
        loadAd()
        val activity = this
        // Returning true for blur and background makes the tapped item selected, while crop
        // returns false so the highlight stays on the previous tab.
        bottom_navigation.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.blur -> {
                    ctBundle.putString("type", "blur")
                    llBlur.visibility = View.VISIBLE
                    llColor.visibility = View.GONE
                    blurBackgroundImage.visibility = View.VISIBLE
                    viewColor.visibility = View.GONE
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.background -> {
                    ctBundle.putString("type", "Background")
                    llBlur.visibility = View.GONE
                    llColor.visibility = View.VISIBLE
                    blurBackgroundImage.visibility = View.GONE
                    viewColor.visibility = View.VISIBLE
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.crop -> {
                    Toast.makeText(activity, getString(R.string.preparing_image), Toast.LENGTH_SHORT)
                        .show()
                    // Handler() posts to the main looper, so the capture of rlFinal runs 100 ms
                    // after the toast is queued.
                    Handler().postDelayed({
                        val bitmap = getBitmapFromView(rlFinal)
                        path = saveImageToHiddenLocal(bitmap!!, activity)
                        // Crops the rendered composition at a fixed 1:1 ratio; the result returns
                        // under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                        CropImage.activity(Uri.fromFile(File(path)))
                            .setAspectRatio(1, 1)
                            .setGuidelines(CropImageView.Guidelines.OFF)
                            .setGridType(CropImageView.GridType.THREECROSSTHREE)
                            .start(activity);
                    }, 100)
                    return@setOnNavigationItemSelectedListener false
                }
                else -> {
                    return@setOnNavigationItemSelectedListener false
                }
            }
        }

        btnDone.setOnClickListener {
            AnalyticsProvider.logEvent("resizeCreated", ctBundle, false);
            Toast.makeText(activity, getString(R.string.preparing_image), Toast.LENGTH_SHORT).show()
            Handler().postDelayed({
                val bitmap = getBitmapFromView(rlFinal)
                // Each press of done overwrites path with a new capture.
                path = saveImageToHiddenLocal(bitmap!!, activity)
                try {
                    if (mInterstitialAd != null) {
                        // Both dismissal and failure to show lead to the preview, so the user
                        // reaches it whether or not the ad plays; clearing the field on show stops
                        // the same ad from being reused.
                        mInterstitialAd!!.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    launchPhotoResizeActivity()
                                }
                                override fun onAdShowedFullScreenContent() {
                                    mInterstitialAd = null
                                }
                                override fun onAdDismissedFullScreenContent() {
                                    launchPhotoResizeActivity()
                                }
                            }
                        mInterstitialAd!!.show(activity)
                    } else {
                        launchPhotoResizeActivity()
                    }
                } catch (e: Exception) {
                    launchPhotoResizeActivity()
                }
            }, 100)
        }

        // Set after the listener is attached; selects blur as the starting tab.
        bottom_navigation.selectedItemId = R.id.blur
        colorSlider.setOnColorChangeListener { position, color ->
            viewColor.setBackgroundColor(color)
        }

        // A progress of 50 gives an intensity of 50 / 4 = 12.5, which matches the initial blur
        // applied in onResourceReady.
        blurSeekBar.progress = 50
        blurSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress above 4 maps to intensity progress / 4, for example 20 gives 5.0;
                // values from 0 to 4 show the unblurred bitmap through Glide.
                if (progress > 4) {
                    BlurImage.with(applicationContext)
                        .load(bitmap)
                        .intensity(progress / 4f)
                        .Async(false)
                        .into(blurBackgroundImage)
                } else {
                    Glide.with(this@PhotoResizeActivity).load(bitmap).into(blurBackgroundImage)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        backArrow.setOnClickListener { onBackPressed() }
    }

    /**
     * The preview receives the saved file and the "saveImage" flag; its RESULT_OK returns under
     * REQUEST_PHOTO_RESIZE and closes this screen.
     */
    private fun launchPhotoResizeActivity() {
        val intent = Intent(this, PreviewImageActivity::class.java)
        intent.putExtra("image", path)
        intent.putExtra("saveImage", "saveImage")
        startActivityForResult(intent, REQUEST_PHOTO_RESIZE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            AnalyticsProvider.logEvent("ResizePhotoSelected", false)
            // The same Uri is loaded twice: unblurred into the background view first, then into
            // originalImage with a listener.
            Glide.with(this)
                .load(data?.data)
                .into(blurBackgroundImage)
            Glide.with(this)
                .load(data?.data)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // 300 ms after the drawable is ready, originalImage is captured as a
                        // bitmap and blurred at 12.5 into the background, replacing the raw image
                        // set above.
                        Handler().postDelayed({
                            bitmap = getBitmapFromView(originalImage)
                            BlurImage.with(applicationContext)
                                .load(bitmap)
                                .intensity(12.5f)
                                .Async(false)
                                .into(blurBackgroundImage)
                        }, 300)
                        // Returning false lets Glide still place the drawable into originalImage.
                        return false
                    }
                })
                .into(originalImage)
        } else if (requestCode == PICK_IMAGE) {
            // Any non-OK picker result, such as a cancel, closes the screen.
            finish()
        }
        // This is a separate if rather than an else-if, so it is checked after the picker branch
        // for every result.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                // Removes the uncropped capture once the cropped file exists.
                File(path).delete()
                val resultUri = result.uri
                AnalyticsManager.logEvent("resizeCreated", ctBundle, false)
                val intent = Intent(this, PreviewImageActivity::class.java)
                intent.putExtra("image", resultUri.path)
                intent.putExtra("saveImage", "saveImage")
                // The preview is started without a result code, and this activity finishes right
                // after.
                startActivity(intent)
                finish()
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                // On a cropper error or cancel the whole screen closes, not just the crop step.
                finish()
            } else {
                finish()
            }
        } else if (requestCode == REQUEST_PHOTO_RESIZE && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    private fun loadAd() {
        // Ads load only when preferences are available and SHOW_ADS is true.
        if (sharedPrefUtil != null && sharedPrefUtil!!.getBoolean("SHOW_ADS")) {
            AdSdk.loadInterstitialAd(
                AdConstants.getAdId(AdConstants.ADS.RESIZE_I),
                object : InterstitialAdUtilLoadCallback {
                    override fun onAdLoaded(ad: InterstitialAd?) {
                        mInterstitialAd = ad
                    }

                    override fun onAdShowedFullScreenContent() {
                        mInterstitialAd = null
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError?) {

                    }

                    // Clearing the field on a load failure lets onResume try again.
                    override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {
                        mInterstitialAd = null
                    }

                    override fun onAdDismissedFullScreenContent() {

                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the field is still null unless the load from onCreate has already
        // completed, so loadAd can run twice.
        if (mInterstitialAd == null) {
            loadAd()
        }
    }
}
