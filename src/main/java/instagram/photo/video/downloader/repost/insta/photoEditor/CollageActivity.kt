/*
 * Turns a list of picked image paths into one collage bitmap and lets the user add text and save
 * it. onCreate builds the bitmap off the main thread with makeCollage, which calls decode for each
 * path, then shows it in the PhotoEditorView. The save button writes a PNG into the cache
 * directory through mPhotoEditor. An interstitial is loaded while the user edits.
 * getAdMostInterstitial and launchPhotoPreviewActivity are public and take the saved file's path;
 * the preview is reached only through launchPhotoPreviewActivity, which ends this screen.
 */
package instagram.photo.video.downloader.repost.insta.photoEditor

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.calvetec.collagemaker.photoEditor.AddTextDialogFragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.PreviewImageActivity
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.ceil
import kotlin.math.max

/**
 * The photo editor of ImagePickerActivity's pick ("images", paths): the images laid in a grid
 * (one column for one image, two otherwise) inside rlInputView, text added through
 * AddTextDialogFragment, then saved (CollageSaveListener captures rlInputView), an interstitial,
 * and the preview.
 */
class CollageActivity : AppCompatActivity() {

    /**
     * Null until onCreate builds it, so the save click goes through a safe call.
     */
    var mPhotoEditor: PhotoEditor? = null
    /**
     * Set when a load succeeds, and cleared on failure or once shown, so a non-null value means an
     * ad that has not been shown yet.
     */
    var mInterstitialAd: InterstitialAd? = null
    private var interstitialAdMost: AdMostInterstitial? = null
    private val sharedPrefUtil by lazy { SharedPrefUtil.getInstance() }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collage)
        // as? yields null when the extra is missing or is not an ArrayList; a null or empty list
        // closes the screen before any view is wired.
        val images = intent.getSerializableExtra("images") as? ArrayList<String>
        if (images.isNullOrEmpty()) {
            finish()
            return
        }
        val photoEditorView = findViewById<PhotoEditorView>(R.id.photoEditorView)
        mPhotoEditor = PhotoEditor.Builder(this, photoEditorView).build()

        // lifecycleScope runs on the main thread, so only the decoding moves to IO and
        // setImageBitmap runs back on the main thread; the job is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            val collage = withContext(Dispatchers.IO) { makeCollage(images) }
            photoEditorView.source.setImageBitmap(collage)
        }

        findViewById<View>(R.id.backArrow).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.btnAddText).setOnClickListener {
            AddTextDialogFragment.show(this).setOnTextEditorListener(CollageTextEditor(this))
        }
        findViewById<View>(R.id.btnSave).setOnClickListener {
            // The timestamp in the name gives each save its own file.
            val file = File(cacheDir, "collage_${System.currentTimeMillis()}.png")
            mPhotoEditor?.saveAsFile(file.absolutePath, CollageSaveListener(this))
        }

        // Ads load only while the SHOW_ADS preference is true (true when unset), and the build
        // flag picks AdMost or the other SDK.
        if (sharedPrefUtil.getBoolean("SHOW_ADS", true)) {
            if (BuildConfig.USE_ADMOST) loadAdMostInterstitial() else loadInterstitialAd()
        }
    }

    /** Square cells of the grid, each image centre-cropped into its cell. */
    private fun makeCollage(images: List<String>): Bitmap {
        // Three images give cols 2 and rows 2, so cell is 540 and the bitmap 1080x1080 with the
        // fourth cell left white; one image fills a single 1080x1080 cell.
        val cols = if (images.size == 1) 1 else 2
        val rows = ceil(images.size / cols.toDouble()).toInt()
        val cell = COLLAGE_WIDTH / cols
        val collage = Bitmap.createBitmap(cell * cols, cell * rows, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(collage)
        canvas.drawColor(Color.WHITE)
        images.forEachIndexed { i, path ->
            val bitmap = decode(path, cell) ?: return@forEachIndexed
            // A 1200x800 bitmap gives side 800 and src (200, 0, 1000, 800), the centred square.
            val side = minOf(bitmap.width, bitmap.height)
            val src = Rect((bitmap.width - side) / 2, (bitmap.height - side) / 2,
                (bitmap.width + side) / 2, (bitmap.height + side) / 2)
            // Row-major placement: with cols 2, index 2 lands at left 0, top 540.
            val left = (i % cols) * cell
            val top = (i / cols) * cell
            canvas.drawBitmap(bitmap, src, Rect(left, top, left + cell, top + cell), null)
        }
        return collage
    }

    /** Decodes at the smallest power-of-two sample still covering the cell. */
    private fun decode(path: String, size: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        // For a 4000x3000 file and a 540 cell, 3000/2 and 3000/4 are at least 540 but 3000/8 is
        // not, so sample is 4. When the bounds are not positive the loop never runs, and a null
        // decode makes makeCollage skip that image.
        while (minOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= max(size, 1)) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    private fun loadInterstitialAd() {
        AdSdk.loadInterstitialAd(AdConstants.getAdId(AdConstants.ADS.COLLAGE_I),
            object : InterstitialAdUtilLoadCallback {
                override fun onAdLoaded(ad: InterstitialAd?) {
                    mInterstitialAd = ad
                }

                override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {
                    mInterstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    // Cleared once shown, which keeps the rule for the field that non-null means
                    // unshown.
                    mInterstitialAd = null
                }

                override fun onAdDismissedFullScreenContent() {}

                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {}
            })
    }

    private fun loadAdMostInterstitial() {
        // The AdMost object is made once and reused; each call only asks it to refresh.
        if (interstitialAdMost == null) {
            interstitialAdMost = AdMostInterstitial(
                this,
                AdMostStatics.getAdId(AdMostStatics.ADZONES.INTERSTITIAL),
                null
            )
        }
        interstitialAdMost!!.refreshAd(false)
    }

    /** Shows the AdMost interstitial when one is ready, then the preview of the saved collage. */
    fun getAdMostInterstitial(path: String) {
        val ad = interstitialAdMost
        // Without a loaded ad, the user goes straight to the preview.
        if (ad == null || !ad.isLoaded) {
            launchPhotoPreviewActivity(path)
            return
        }
        // Both dismiss and failure lead on to the preview, so the flow goes on either way.
        ad.setListener(object : AdMostAdListener {
            override fun onDismiss(message: String) {
                launchPhotoPreviewActivity(path)
            }

            override fun onFail(adNetwork: Int) {
                launchPhotoPreviewActivity(path)
            }

            override fun onStatusChanged(zoneState: Int) {}
            override fun onClicked(s: String) {}
            override fun onShown(network: String) {}
            override fun onComplete(s: String) {}
            override fun onReady(network: String, ecpm: Int) {}
        })
        ad.show("I_Collage")
    }

    /** The saved collage in PreviewImageActivity, where it can be saved or shared. */
    fun launchPhotoPreviewActivity(path: String) {
        val intent = Intent(this, PreviewImageActivity::class.java)
        intent.putExtra("image", path)
        // The collage flow: the preview logs "collageShared" from this bundle.
        intent.putExtra("ctBundle", Bundle())
        startActivity(intent)
        // Finishing removes the editor, so Back from the preview does not return here.
        finish()
    }

    companion object {
        /**
         * Width in pixels; the cell is this divided by the column count.
         */
        private const val COLLAGE_WIDTH = 1080
    }
}
