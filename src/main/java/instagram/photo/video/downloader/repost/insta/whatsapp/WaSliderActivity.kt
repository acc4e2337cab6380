/*
 * A full-screen pager shows the WhatsApp media paths passed in the intent, starting at a given
 * index, and lets the user save, delete, share or repost the item on screen. The `position` field
 * follows the pager's page-change listener and is the index every action reads from
 * `fileArrayList`. When the SHOW_ADS preference is true, onCreate prepares an interstitial, either
 * AdMost or the AdSdk wrapper depending on BuildConfig.USE_ADMOST. The repost button goes through
 * that ad, and the ad's dismiss or failure callbacks call repost(). Save, share and repost each
 * copy the source into a new file named by the current milliseconds before acting on it.
 */
package instagram.photo.video.downloader.repost.insta.whatsapp

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.content.DialogInterface
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.deleteFile
import instagram.photo.video.downloader.repost.insta.utils.showToast
import instagram.photo.video.downloader.repost.insta.whatsapp.adapters.ShowImagesAdapter
import kotlinx.android.synthetic.main.activity_wa_slider.*
import java.io.File
import kotlin.math.abs
import kotlin.math.max

class WaSliderActivity : AppCompatActivity() {
    /**
     * Paths or URI strings of the media, read from the "ImageDataFile" extra; a successful delete
     * removes entries from this list.
     */
    private var fileArrayList: ArrayList<String>? = null
    /**
     * Comes from the "isStatus" extra; 0 turns the left button into a save button, and any other
     * value turns it into a delete button.
     */
    private var isStatus = 0
    var interstitialAdMost: AdMostInterstitial? = null
    /**
     * Starts at the "Position" extra and is updated in onPageSelected, so every button acts on the
     * page currently shown.
     */
    private var position = 0
    /**
     * Set only in onAdLoaded and cleared when the ad shows or fails to load, so a non-null value
     * means a loaded ad that has not been shown yet.
     */
    private var interstitialAd: InterstitialAd? = null
    var showImagesAdapter: ShowImagesAdapter? = null
    /**
     * Directory prefix ending in a slash; downloadFile appends the generated file name to it.
     */
    var saveFilePath: String = WaUtils.whatsappDir.toString() + "/"
    private val sharedPrefUtil by lazy { SharedPrefUtil.getInstance() }

    /**
     * Both dismissal and failure to show lead to repost(), so the user still gets the repost
     * whether or not the ad appears.
     */
    private fun initializeAds() {
        AdSdk.loadInterstitialAd(AdConstants.getAdId(AdConstants.ADS.WHATSAPP_REPOST_I),
            object : InterstitialAdUtilLoadCallback {
                override fun onAdDismissedFullScreenContent() {
                    repost()
                }

                override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {
                    interstitialAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                    repost()
                }

                override fun onAdLoaded(ad: InterstitialAd?) {
                    interstitialAd = ad
                }

                override fun onAdShowedFullScreenContent() {
                    interstitialAd = null
                }
            })
    }

    /**
     * Creates the AdMost interstitial only once, then refreshes it each time this runs.
     */
    private fun getAdMostInterstitial() {
        if (interstitialAdMost == null) {
            interstitialAdMost = AdMostInterstitial(
                this,
                AdMostStatics.getAdId(AdMostStatics.ADZONES.INTERSTITIAL),
                null
            )
        }
        interstitialAdMost!!.refreshAd(false)
    }

    /**
     * The share tap disables its button to stop repeated taps, and the button is enabled again
     * here when the activity comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        im_wa_slider_share.isEnabled = true
    }

    override fun onDestroy() {
        interstitialAdMost?.destroy()
        interstitialAdMost = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wa_slider)
        AnalyticsManager.initialize(baseContext)

        // The default is true; the repost click checks the same flag before it uses either ad
        // object.
        if (sharedPrefUtil.getBoolean("SHOW_ADS", true)) {
            if (BuildConfig.USE_ADMOST) getAdMostInterstitial() else initializeAds()
        }

        Log.d("WA STATUS", "hello oncreate")
        if (intent.extras != null) {
            // The element type is not checked by this cast, so a wrong element type only fails
            // later, when an element is read as a String.
            fileArrayList =
                intent.getSerializableExtra("ImageDataFile") as ArrayList<String>
            position = intent.getIntExtra("Position", 0)
        }
        isStatus = intent.extras!!.getInt("isStatus")
        initViews()
    }

    private fun getFileFromUri(_uri: String): File {
        val uri = Uri.parse(_uri)
        return getFileFromUri(uri)
    }

    /**
     * For content URIs this queries the DATA column and uses the first row as the file path; other
     * schemes use the URI path directly. The !! operators throw if the query or the path comes
     * back null.
     */
    private fun getFileFromUri(_uri: Uri): File {
        val realPath: String?
        realPath = if ("content" == _uri.scheme) {
            val cursor: Cursor = contentResolver.query(
                _uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null
                , null, null
            )!!
            cursor.moveToFirst()
            val rePath = cursor.getString(0)
            cursor.close()
            rePath
        } else {
            _uri.path
        }
        return File(realPath!!)
    }

    /**
     * Must run after fileArrayList and position are set, because the adapter and the starting page
     * are built from them.
     */
    fun initViews() {
        showImagesAdapter = ShowImagesAdapter(fileArrayList!!)
        vp_wa_slider_full.adapter = showImagesAdapter
        vp_wa_slider_full.currentItem = position
        vp_wa_slider_full.setPageTransformer(true, ZoomOutSlideTransformer())
        vp_wa_slider_full.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                this@WaSliderActivity.position = position
            }
        })
        // Save needs no confirmation, while delete first asks in a Yes/No dialog.
        if (isStatus == 0) {
            im_wa_slider_delete.setImageResource(R.drawable.ic_download_with_base)
            tv_wa_slider_delete.setText(R.string.save)
            im_wa_slider_delete.setOnClickListener { downloadFile() }
        } else {
            im_wa_slider_delete.setImageResource(R.drawable.ic_wa_delete)
            tv_wa_slider_delete.setText(R.string.delete)
            im_wa_slider_delete.setOnClickListener {
                val builder = AlertDialog.Builder(this@WaSliderActivity)
                // The path is removed at the same index that was deleted. When the list becomes
                // empty the screen closes; otherwise the adapter is told the data changed. If
                // deleteFile returns false, nothing is shown.
                builder.setPositiveButton("Yes") { dialog: DialogInterface?, which: Int ->
                    if (deleteFile(this@WaSliderActivity, File(fileArrayList!![position]))) {
                        fileArrayList!!.removeAt(position)
                        Toast.makeText(this@WaSliderActivity, "File Deleted.", Toast.LENGTH_SHORT)
                            .show()
                        if (fileArrayList!!.isEmpty()) {
                            onBackPressed()
                        } else {
                            showImagesAdapter?.notifyDataSetChanged()
                        }
                    }
                }
                builder.setNegativeButton("No") { dialog: DialogInterface, which: Int -> dialog.cancel() }
                val alertDialog = builder.create()
                alertDialog.setTitle("Are you sure to delete it?")
                alertDialog.setIcon(R.drawable.ic_app_logo)
                alertDialog.show()
            }
        }
        im_wa_slider_share.setOnClickListener {
            im_wa_slider_share.isEnabled = false
            // The type is picked by finding ".mp4" anywhere in the path; every other file is
            // copied under a .jpg name and shared as an image.
            if (fileArrayList!![position].contains(".mp4")) {
                // This gives a new hidden copy for each tap, for example HIDDEN_DOWNLOAD_PATH
                // followed by the current milliseconds and ".mp4".
                val tempFilePath =
                    Constant.HIDDEN_DOWNLOAD_PATH + System.currentTimeMillis() + ".mp4"
                if (WaUtils.copyFile(contentResolver, fileArrayList!![position], tempFilePath)) {
                    WaUtils.shareVideo(this, tempFilePath)
                } else {
                    showToast(this, "Some error occurred")
                }
            } else {
                val tempFilePath =
                    Constant.HIDDEN_DOWNLOAD_PATH + System.currentTimeMillis() + ".jpg"
                if (WaUtils.copyFile(contentResolver, fileArrayList!![position], tempFilePath)) {
                    WaUtils.shareImage(this, tempFilePath)
                } else {
                    showToast(this, "Some error occurred")
                }
            }
        }
        // With ads on, repost runs from the ad callbacks. If the AdSdk ad is not loaded yet,
        // repost runs at once, and with ads off it runs directly.
        im_wa_slider_repost.setOnClickListener {
            if (sharedPrefUtil.getBoolean("SHOW_ADS", true)) {
                if (BuildConfig.USE_ADMOST) {
                    // A new listener replaces the old one on each tap. This relies on onCreate
                    // having created interstitialAdMost under the same SHOW_ADS and USE_ADMOST
                    // conditions.
                    interstitialAdMost!!.setListener(object : AdMostAdListener {
                        override fun onDismiss(message: String) {
                            repost()
                        }

                        override fun onFail(adNetwork: Int) {
                            repost()
                        }

                        override fun onStatusChanged(zoneState: Int) {}
                        override fun onClicked(s: String) {}
                        override fun onShown(network: String) {}
                        override fun onComplete(s: String) {}
                        override fun onReady(network: String, ecpm: Int) {}
                    })
                    interstitialAdMost!!.show("I_WASlider")
                } else {
                    if (interstitialAd != null) interstitialAd!!.show(this)
                    else repost()
                }
            } else {
                repost()
            }
        }
        im_wa_slider_back.setOnClickListener{ onBackPressed() }
    }

    /**
     * Copies the current item into saveFilePath and, on success, asks the media scanner to index
     * the new file with a MIME type that matches its extension.
     */
    fun downloadFile() {
        val parameters = bundleOf(
            "status" to "downloaded"
        )
        AnalyticsManager.logEvent("whatsAppDownload", parameters)

        val sourcePath = fileArrayList!![position]
        val timeStamp = System.currentTimeMillis().toString()
        val saveFileName: String
        val mimeType: String
        // Uses endsWith(".mp4") here, while share and repost use contains; a path such as
        // "x.mp4.tmp" is therefore saved as .jpg but shared as a video.
        if (sourcePath.endsWith(".mp4")) {
            saveFileName = "$timeStamp.mp4"
            mimeType = "video/*"
        } else {
            saveFileName = "$timeStamp.jpg"
            mimeType = "image/*"
        }
        val desFilePath = File(saveFilePath + saveFileName).absolutePath
        if (WaUtils.copyFile(contentResolver, sourcePath, desFilePath)) {
            showToast(this, "Status Saved Successfully")
            MediaScannerConnection.scanFile(
                this, arrayOf(desFilePath),
                arrayOf(mimeType),
                null
            )
        } else showToast(this, "Failed to Download")
    }

    /**
     * Pages shrink and fade as they move away from the center. At offset 0.1 the scale is
     * max(0.85, 0.9) = 0.9 and the alpha is 0.5 + (0.05 / 0.15) * 0.5 ≈ 0.67. From offset 0.15
     * outward, the scale stays at 0.85 and the alpha at 0.5.
     */
    inner class ZoomOutSlideTransformer : ViewPager.PageTransformer {
        override fun transformPage(
            view: View,
            position: Float
        ) {
            if (position >= -1 || position <= 1) {
                val pageWidth = view.width
                val pageHeight = view.height.toFloat()
                val scaleFactor =
                    max(MIN_SCALE, 1 - abs(position))
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                view.pivotY = pageHeight * 0.5f
                // The shift pulls a shrunken side page back toward the center. For a 1000×2000
                // page at scale 0.9, horzMargin is 50 and vertMargin is 100, so translationX is 50
                // - 50 = 0 on the left side and -50 + 50 = 0 on the right side.
                if (position < 0) {
                    view.translationX = horzMargin - vertMargin / 2
                } else {
                    view.translationX = -horzMargin + vertMargin / 2
                }
                view.scaleX =
                    scaleFactor
                view.scaleY =
                    scaleFactor
                view.alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
            }
        }
    }

    /**
     * The toolbar home arrow acts like back, and the item is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The copy is named from the current milliseconds, so repeated reposts never overwrite each
     * other. The boolean passed to WaUtils.repost is true for video and false for images.
     */
    fun repost() {
        if (fileArrayList!![position].contains(".mp4")) {
            val tempFilePath = Constant.HIDDEN_DOWNLOAD_PATH + System.currentTimeMillis() + ".mp4"
            if (WaUtils.copyFile(contentResolver, fileArrayList!![position], tempFilePath)) {
                WaUtils.repost(this, tempFilePath, true)
            } else {
                showToast(this, "Some error occurred")
            }
        } else {
            val tempFilePath = Constant.HIDDEN_DOWNLOAD_PATH + System.currentTimeMillis() + ".jpg"
            if (WaUtils.copyFile(contentResolver, fileArrayList!![position], tempFilePath)) {
                WaUtils.repost(this, tempFilePath, false)
            } else {
                showToast(this, "Some error occurred")
            }
        }
    }

    companion object {
        /**
         * This is the alpha reached when the scale hits MIN_SCALE; between full size and
         * MIN_SCALE, the alpha changes in a straight line from 1 down to this value.
         */
        private const val MIN_ALPHA = 0.5f
        private const val MIN_SCALE = 0.85f
    }
}
