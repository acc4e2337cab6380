/*
 * Shows an article whose address arrives in the "link" intent extra. It fetches the article with
 * Retrofit and rebuilds it as views appended one by one to the nativeLinearLayout container.
 * Before the content is drawn, "ad" placeholder elements are spliced into it. Each placeholder
 * becomes a native ad, from AdMost or from the loadBigNative helper depending on
 * BuildConfig.USE_ADMOST. When the SHOW_ADS preference is on, onCreate also requests both
 * interstitials. onBackPressed then shows one of them before letting the activity close.
 */
package instagram.photo.video.downloader.repost.insta

import admost.sdk.AdMostInterstitial
import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostAdListener
import admost.sdk.listener.AdMostViewListener
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.ads.loadBigNative
import instagram.photo.video.downloader.repost.insta.nativepushnotifications.Article
import instagram.photo.video.downloader.repost.insta.nativepushnotifications.ArticleFetcherService
import instagram.photo.video.downloader.repost.insta.nativepushnotifications.Child
import instagram.photo.video.downloader.repost.insta.nativepushnotifications.HtmlElement
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import java.net.HttpURLConnection
import java.net.URL
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NativeNotificationActivity : AppCompatActivity() {

    var toolbar: Toolbar? = null
    /**
     * Every piece of article content and every ad is added to this container in the order it is
     * produced. It must be assigned in onCreate before any response or ad callback dereferences it
     * with !!.
     */
    var nativelinearLayout: LinearLayout? = null
    /**
     * Set by the load callback and cleared both on a failed load and as soon as the ad is shown. A
     * back press therefore shows it at most once before the activity is allowed to close.
     */
    var mInterstitialAd: InterstitialAd? = null
    var interstitialAdMost: AdMostInterstitial? = null
    /**
     * Holds only the most recently created AdMost native view. getNativeBannerAdMost destroys the
     * previous one before replacing it.
     */
    var ad: AdMostView? = null
    var TAG = "NativeNotificationActivity"
    var sharedPrefUtil: SharedPrefUtil? = null
    var nativeAdLinearLayout: LinearLayout? = null

    /**
     * Passes the incoming context through updateBaseContextLocale before attaching it, so resource
     * lookups in this activity go through the context that function returns.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(updateBaseContextLocale(newBase))
    }

    override fun applyOverrideConfiguration(cfgOverride: Configuration) {
        resources
        super.applyOverrideConfiguration(cfgOverride)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_native_notification)
        sharedPrefUtil = SharedPrefUtil.getInstance()
        // May be null when the extra is missing; the null is passed on to requestData unchanged.
        val url = intent.getStringExtra("link")
        Log.d(TAG, "onCreate: url $url")
        toolbar = findViewById(R.id.nativeToolbar)
        findViewById<Toolbar>(R.id.nativeToolbar).title =
            getString(R.string.news)
        findViewById<Toolbar>(R.id.nativeToolbar).setTitleTextColor(
            resources.getColor(
                R.color.black
            )
        )
        nativelinearLayout = findViewById(R.id.nativeLinearLayout)
        findViewById<LinearLayout>(R.id.nativeLinearLayout).setBackgroundColor(
            resources.getColor(
                R.color.white
            )
        )
        nativeAdLinearLayout = LinearLayout(applicationContext)
        findViewById<Toolbar>(R.id.nativeToolbar).setNavigationOnClickListener { onBackPressed() }
        // The request is started only after nativelinearLayout is assigned, because the response
        // callback appends views to it.
        requestData(url)
        // Both the AdMost and the AdSdk interstitials are requested here regardless of the build
        // flag. onBackPressed decides which one is actually used.
        if (sharedPrefUtil!!.getBoolean("SHOW_ADS")) {
            getAdMostInterstitial()
            AdSdk.loadInterstitialAd(
                AdConstants.getAdId(AdConstants.ADS.PUSH_EXIT_I),
                object : InterstitialAdUtilLoadCallback {
                    override fun onAdLoaded(interstitialAd: InterstitialAd?) {
                        // Kept until the ad is shown; a null argument leaves back presses falling
                        // through to a normal close.
                        mInterstitialAd = interstitialAd
                    }

                    override fun onAdFailedToLoad(
                        adError: LoadAdError,
                        interstitialAd: InterstitialAd?
                    ) {
                        mInterstitialAd = null
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Clearing on show means the next back press finds no ad and closes the
                        // activity.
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

    private fun getAdMostInterstitial() {
        // The interstitial and its listener are created only once per activity instance. Its
        // listener callbacks are empty, so nothing in this class reacts to load, show or dismiss
        // events.
        if (interstitialAdMost == null) {
            val adMostAdListener: AdMostAdListener = object : AdMostAdListener {
                override fun onReady(network: String, type: Int) {}
                override fun onShown(network: String) {}
                override fun onFail(adMostError: Int) {}
                override fun onClicked(network: String) {}
                override fun onDismiss(reason: String) {}
                override fun onStatusChanged(state: Int) {}
                override fun onComplete(network: String) {}
            }
            interstitialAdMost = AdMostInterstitial(
                this,
                AdMostStatics.getAdId(AdMostStatics.ADZONES.INTERSTITIAL),
                adMostAdListener
            )
        }
        // Runs on every call, including the first, to request a fresh ad into the existing
        // interstitial object.
        interstitialAdMost!!.refreshAd(false)
    }

    override fun onBackPressed() {
        // When an interstitial is shown, the back press is consumed and the activity stays open.
        // The user closes it with a later press, once no loaded or stored ad remains.
        if (BuildConfig.USE_ADMOST) {
            interstitialAdMost?.let { interstitial ->
                if (interstitial.isLoaded) {
                    interstitial.show("I_NativeNotification - BackPressed")
                } else {
                    super.onBackPressed()
                }
            } ?: run { super.onBackPressed() }
        } else {
            // show returns Unit, not null. So super.onBackPressed runs only when mInterstitialAd
            // is null.
            mInterstitialAd?.show(this@NativeNotificationActivity) ?: run { super.onBackPressed() }
        }
    }

    private fun requestData(url: String?) {
        // A new Retrofit client is built for each request, and the possibly null url is passed
        // straight to getArticle. A null Call skips the request, leaving the page with only its
        // toolbar.
        val call = RetrofitRequestHelper().getNewsFeedClient().create(ArticleFetcherService::class.java)
            .getArticle(url)
        // On Android, Retrofit delivers these callbacks on the main thread. That is why onResponse
        // can add views directly.
        call?.enqueue(object : Callback<Article> {
            override fun onResponse(call: Call<Article>, response: Response<Article>) {
                Log.e(TAG, "onResponse: body " + response.body().toString())
                // A missing body, for example from a non-2xx response, renders nothing and
                // produces no error handling beyond the log line above.
                val article = response.body()
                if (article != null) {
                    val elements = article.content
                    if (elements != null) {
                        // Insert an ad placeholder at every ninth position of the original content
                        var i = 0
                        // The size is read once, before any insertion, so the loop runs over the
                        // original length while the indices count ads already added. For 20
                        // elements, ads go in at indices 9 and 18. That places them after
                        // originals 0–8 and then after originals 9–16, and i = 27 ends the loop.
                        val size = elements.size
                        while (i < size) {
                            if (i != 0) {
                                val htmlElement = HtmlElement()
                                htmlElement.type = "ad"
                                // This inserts into the deserialized list itself, so content must
                                // be a mutable list.
                                elements.add(i, htmlElement)
                            }
                            i += 9
                        }
                    }
                    if (elements != null) {

                        for (element in elements) {
                            // Elements without a type are skipped entirely, including image
                            // embeds, because the embedType check below is inside this block.
                            if (element != null && element.type != null) {
                                // Level-one headers are built inline: 23 sp text with no custom
                                // font and no margin, one TextView per non-null child.
                                if (element.type.equals("header1")) {
                                    val children = element.children
                                    if (children != null) {
                                        for (child in children) {
                                            if (child != null) {
                                                val textView = TextView(applicationContext)
                                                textView.text = child.content
                                                textView.textSize = 23f
                                                textView.setTextColor(resources.getColor(R.color.black))
                                                textView.layoutParams = LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                                )
                                                nativelinearLayout!!.addView(textView)
                                            }
                                        }
                                    }
                                }
                                if (element.type.equals("paragraph")) {
                                    val children = element.children
                                    if (children != null)
                                        setParagraph(children)
                                }
                                if (element.type.equals("header2")) {
                                    val children = element.children
                                    if (children != null) {
                                        setHeader2(children)
                                    }
                                }
                                if (element.type.equals("header3")) {
                                    val children = element.children
                                    if (children != null) {
                                        setHeader3(children)
                                    }
                                }
                                // Each placeholder triggers its own ad request in the order the
                                // loop reaches it.
                                if (element.type.equals("ad")) {
                                    if (BuildConfig.USE_ADMOST) {
                                        // 250 selects the large layouts, which also bind a main
                                        // image; any other height uses the 50 layouts without one.
                                        getNativeBannerAdMost(250)
                                    } else {
                                        loadNativeAd()
                                    }
                                }
                                // This check is independent of the type checks above, so an
                                // element with both a known type and an image embed renders both.
                                if (element.embedType != null && element.embedType.equals("image")) {
                                    val captions = element.caption
                                    var caption = ""
                                    if (captions != null) {
                                        // When several captions are present, the last non-null one
                                        // wins.
                                        for (cap in captions) {
                                            if (cap != null) {
                                                Log.e(TAG, "onResponse: caption " + cap.content)
                                                caption = cap.content.toString()
                                            }
                                        }
                                    }
                                    val linearLayout = LinearLayout(applicationContext)
                                    linearLayout.orientation = LinearLayout.VERTICAL
                                    val layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    layoutParams.setMargins(10, 15, 10, 15)
                                    linearLayout.layoutParams = layoutParams
                                    val imageView = ImageView(applicationContext)
                                    // Full width and a fixed height of 613 pixels. With FIT_XY,
                                    // the downloaded picture is stretched to fill that box
                                    // whatever its aspect ratio.
                                    imageView.layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT, 613
                                    )
                                    imageView.adjustViewBounds = true
                                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                                    // The image view is already placed in the layout below before
                                    // its source is handed to DownloadImageTask, so the slot keeps
                                    // its position in the article.
                                    DownloadImageTask(imageView).execute(element.src)
                                    val textView = TextView(applicationContext)
                                    textView.text = caption
                                    val layoutParams1 = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    textView.gravity = Gravity.CENTER
                                    textView.setTextColor(resources.getColor(R.color.black))
                                    textView.layoutParams = layoutParams1
                                    linearLayout.addView(imageView)
                                    linearLayout.addView(textView)
                                    nativelinearLayout!!.addView(linearLayout)
                                }
                            }
                        }
                    }
                }
            }

            // Network or parse failures are only logged; the page stays empty apart from the
            // toolbar.
            override fun onFailure(call: Call<Article>, t: Throwable) {
                t.printStackTrace()
                Log.e(TAG, "onFailure: " + t.message)
            }
        })
    }

    /**
     * Adds one TextView per non-null child in the quicksand_medium font at 20 sp. Each view gets a
     * 20-pixel top margin, which together with the font sets it apart from header1 and header3.
     */
    private fun setHeader2(children: ArrayList<Child>) {
        for (child in children) {
            if (child != null) {
                val textView = TextView(applicationContext)
                textView.typeface = ResourcesCompat.getFont(this, R.font.quicksand_medium)

                textView.text = child.content
                textView.textSize = 20f
                textView.setTextColor(resources.getColor(R.color.black))
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(0, 20, 0, 0)
                textView.layoutParams = layoutParams
                nativelinearLayout!!.addView(textView)
            }
        }

    }

    /**
     * Same as setHeader2 but at 18 sp, so the header levels differ only in text size.
     */
    private fun setHeader3(children: ArrayList<Child>) {
        for (child in children) {
            if (child != null) {
                val textView = TextView(applicationContext)
                textView.typeface = ResourcesCompat.getFont(this, R.font.quicksand_medium)
                textView.text = child.content
                textView.textSize = 18f
                textView.setTextColor(resources.getColor(R.color.black))
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(0, 20, 0, 0)
                textView.layoutParams = layoutParams
                nativelinearLayout!!.addView(textView)
            }
        }
    }

    /**
     * Adds one TextView per non-null child in quicksand_medium and the lytblack colour. Each view
     * has a 15-pixel top margin, so paragraphs are spaced slightly tighter than headers.
     */
    private fun setParagraph(children: ArrayList<Child>) {
        for (child in children) {
            if (child != null) {
                val textView = TextView(applicationContext)
                textView.typeface = ResourcesCompat.getFont(
                    this,
                    R.font.quicksand_medium
                )
                textView.setTextColor(resources.getColor(R.color.lytblack))
                // Missing content, or text of 2 characters or fewer, is left blank, but the view
                // is still added with its top margin.
                if ((child.content?.length ?: 0) > 2) {
                    textView.text = child.content
                }
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(0, 15, 0, 0)
                textView.layoutParams = layoutParams
                nativelinearLayout!!.addView(textView)
            }
        }
    }

    /**
     * Does blocking network I/O on the calling thread, so it must not run on the main thread. The
     * connection is wrapped by Firebase Performance monitoring before use. Any exception, from a
     * bad or null URL or from an I/O error, is printed and turns into a null result.
     */
    fun getBitmapfromUrl(imageUrl: String?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val url = URL(imageUrl)
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                // use closes the stream even if decoding throws. BitmapFactory.decodeStream
                // returns null for data it cannot decode, so null covers that case too.
                bitmap = connection.inputStream.use { input -> BitmapFactory.decodeStream(input) }
            } finally {
                // Runs whether or not decoding succeeded, so the connection is released on every
                // path after it is opened.
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    private fun getNativeBannerAdMost(height: Int) {
        // When the article contains several placeholders, each call destroys the view from the
        // previous call before creating a new one.
        if (ad != null) {
            ad!!.destroy()
        }
        // The layout is chosen by two choices: the IS_NIGHT_MODE preference, defaulting to light,
        // and the requested height. For example, night mode with height 250 gives
        // ad_native_250_dark.
        val layoutID: Int = if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
            if (height == 250) {
                R.layout.ad_native_250_dark
            } else {
                R.layout.ad_native_50_dark
            }
        } else {
            if (height == 250) {
                R.layout.ad_native_250
            } else {
                R.layout.ad_native_50
            }
        }

        // The two binders are identical except that only the 250 variant maps ad_image as the main
        // image.
        val adMostViewBinder: AdMostViewBinder = if (height == 250) {
            AdMostViewBinder.Builder(layoutID)
                .iconImageId(R.id.ad_app_icon)
                .titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action)
                .textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution)
                .mainImageId(R.id.ad_image)
                .isRoundedMode(true)
                .build()
        } else {
            AdMostViewBinder.Builder(layoutID)
                .iconImageId(R.id.ad_app_icon)
                .titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action)
                .textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution)
                .isRoundedMode(true)
                .build()
        }
        ad = AdMostView(
            this,
            AdMostStatics.getAdId(AdMostStatics.ADZONES.BANNER),
            object : AdMostViewListener {
                // The ad is appended to the end of the container when it becomes ready, not at the
                // placeholder's position. Content added by then sits above it. A fresh wrapper
                // layout is created for every ready event.
                override fun onReady(network: String, type: Int, view: View) {
                    val bannerView = LinearLayout(applicationContext)
                    bannerView.removeAllViews()
                    bannerView.addView(view)
                    nativelinearLayout!!.addView(bannerView)
                }

                override fun onClick(network: String) {}
                override fun onFail(adMostError: Int) {}
            }, adMostViewBinder
        )
        ad!!.load("N_NativeNotification")
    }

    /**
     * Unlike the AdMost path, the empty container is added at once, reserving the ad's place
     * between the surrounding article views before loading starts. The local variable shadows the
     * nativeAdLinearLayout field.
     */
    private fun loadNativeAd() {
        val nativeAdLinearLayout = LinearLayout(applicationContext)
        nativeAdLinearLayout.orientation = LinearLayout.VERTICAL
        nativeAdLinearLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        nativelinearLayout!!.addView(nativeAdLinearLayout)
        loadNativeBigNativeAd(nativeAdLinearLayout)
    }

    private fun loadNativeBigNativeAd(
        nativeAdLinearLayout: LinearLayout
    ) {
        // Passes the activity lifecycle together with the reserved container and the HOME_PAGE_N
        // ad id to loadBigNative.
        loadBigNative(this@NativeNotificationActivity,
            lifecycle,
            nativeAdLinearLayout,
            AdConstants.getAdId(AdConstants.ADS.HOME_PAGE_N)
        )
    }
}
