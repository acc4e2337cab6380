/*
 * Builds a hashtag-finding screen with a chip search field, an image upload button, a grid of
 * popular categories and two rows of trending tags, styled by build flavor and night mode. On
 * every start it fetches categories through Retrofit with a signed Authorization header, stores
 * the popular and trending lists, and redraws the grid and trending rows from them. Each search,
 * category or trending tap goes through openActivityShowingAd. That method shows a loaded
 * interstitial first and opens Hash_captions when the ad is dismissed, or at once when no ad is
 * ready. The upload button gates a camera-or-gallery dialog in the same way, and its results come
 * back to onActivityResult, which hands the image to HashtagShowerActivity. loadAd fills one of
 * two interstitial slots, and onDestroy cancels category requests still in flight.
 */
package instagram.photo.video.downloader.repost.insta.hashtags

import admost.sdk.AdMostInterstitial
import admost.sdk.AdMostView
import admost.sdk.listener.AdMostAdListener
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.bumptech.glide.Glide
import com.easyfilepicker.activity.ImagePickActivity
import com.easyfilepicker.filter.entity.ImageFile
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.gson.GsonBuilder
import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.ads.loadSmallNative
import instagram.photo.video.downloader.repost.insta.base.BaseFragment
import instagram.photo.video.downloader.repost.insta.data.repository.BaseRepository
import instagram.photo.video.downloader.repost.insta.databinding.FragmentHashtagMakerBinding
import instagram.photo.video.downloader.repost.insta.databinding.HashCategoryLayoutBinding
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.hashtags.categories.Categories
import instagram.photo.video.downloader.repost.insta.hashtags.categories.Popular
import instagram.photo.video.downloader.repost.insta.hashtags.categories.Trending
import instagram.photo.video.downloader.repost.insta.hashtags.imagehash.HashtagService
import instagram.photo.video.downloader.repost.insta.home.customs.HomeToolbar
import instagram.photo.video.downloader.repost.insta.photoEditor.dpToPx
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.jetbrains.anko.margin
import org.jetbrains.anko.textColorResource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.ByteArrayOutputStream

/**
 * The type arguments tell BaseFragment which ViewModel, view binding and repository this screen
 * uses. The binding's views are read throughout, from onViewCreated through loadLL and
 * loadTreanding.
 */
class HashtagMakerFragment :
    BaseFragment<HashtagMakerViewModel, FragmentHashtagMakerBinding, BaseRepository>() {
    /**
     * Log tag used by the debug output in onActivityResult, getCategories and loadLL. It can be
     * replaced through setTAG.
     */
    private var TAG: String = "HashtagMakerFragment"

    /**
     * Set in onAttach by casting the host to AppCompatActivity. Every dialog, color, drawable,
     * Glide load and ad constructor here reads it, so none of them may run before onAttach.
     */
    private lateinit var mContext: AppCompatActivity

    fun getTAG(): String {
        return TAG
    }

    fun setTAG(TAG: String) {
        this.TAG = TAG
    }

    fun getPopularList(): List<Popular>? {
        return popularList
    }

    fun setPopularList(popularList: List<Popular>?) {
        this.popularList = popularList
    }

    fun getTrendingList(): List<Trending>? {
        return trendingList
    }

    fun setTrendingList(trendingList: List<Trending>?) {
        this.trendingList = trendingList
    }

    fun getREQUEST_CAMERA(): Int {
        return REQUEST_CAMERA
    }

    fun setREQUEST_CAMERA(REQUEST_CAMERA: Int) {
        this.REQUEST_CAMERA = REQUEST_CAMERA
    }

    fun getBASE_URL(): String {
        return BASE_URL
    }


    /**
     * Returns the same list that onDestroy cancels. A list passed to setCalls replaces it, so
     * calls enqueued into the old list are no longer tracked.
     */
    fun getCalls(): MutableList<Call<Categories>> {
        return calls
    }


    fun setCalls(calls: MutableList<Call<Categories>>) {
        this.calls = calls
    }


    fun getLang(): String {
        return lang
    }


    fun setLang(lang: String) {
        this.lang = lang
    }


    fun getAd(): AdMostView? {
        return ad
    }


    fun setAd(ad: AdMostView?) {
        this.ad = ad
    }


    /**
     * Both lists start empty, so loadLL and loadTreanding draw nothing before the first response
     * arrives. A successful response replaces them wholesale. Null is accepted, and the drawing
     * code skips it through let.
     */
    private var popularList: List<Popular>? = ArrayList()
    private var trendingList: List<Trending>? = ArrayList()
    /**
     * Request code matched in onActivityResult for camera captures. It must differ from
     * IMAGE_HASH_REQUEST (25), because both result branches are checked in turn.
     */
    private var REQUEST_CAMERA = 1
    /**
     * Retrofit requires a base URL that ends in a slash.
     */
    private val BASE_URL = "https://api.tagserver.example/"
    /**
     * Rebuilt on every getCategories call. Being lateinit, it throws if read before the first
     * call.
     */
    private lateinit var mAPIService: Retrofit
    /**
     * Category calls still in flight. A call is added right after enqueue and removed only on a
     * successful response with a body. Failed or unsuccessful calls stay in the list until
     * onDestroy cancels and clears it.
     */
    private var calls: MutableList<Call<Categories>> = ArrayList()
    /**
     * Language code last applied to this screen. onResume compares it with the "LANGUAGE_DEVICE"
     * preference to detect a change.
     */
    private var lang = ""
    /**
     * Set by the load callback in loadAd and cleared as soon as the ad shows, so one loaded ad is
     * shown at most once. The click handlers read it into a local before use.
     */
    internal var interstitialAd: InterstitialAd? = null
    /**
     * Created once by getAdMostInterstitial and then reused. Its listener is replaced before each
     * show, so the last caller decides what happens on dismiss.
     */
    private var interstitialAdMost: AdMostInterstitial? = null
    /**
     * Only read and written through getAd and setAd in this class.
     */
    private var ad: AdMostView? = null
    /**
     * Guards each Glide call in loadLL, because Glide.with rejects an Activity that is destroyed.
     * Returns false only for an Activity that is finishing or destroyed. Any other Context passes.
     */
    private fun isValidGlideContext(context: Context): Boolean {
        if (context is Activity) {
            return if (context.isDestroyed || context.isFinishing) {
                false
            } else {
                true
            }
        }
        return true
    }

    override fun getViewModel(): Class<HashtagMakerViewModel> {
        return HashtagMakerViewModel::class.java
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHashtagMakerBinding {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        return FragmentHashtagMakerBinding.inflate(inflater, container, false)
    }

    override fun getRepository(): BaseRepository {
        // An anonymous subclass that overrides nothing, so the repository behaves as a plain
        // BaseRepository.
        return object : BaseRepository() {}
    }

    /**
     * Shows a two-item dialog. Camera launches capture when the permission is held and otherwise
     * asks for it under code 102. Gallery opens ImagePickActivity for a single image. It returns
     * early when the activity is finishing, so no dialog is attached to a closing window.
     */
    fun showImagePickerDialog() {
        if (mContext.isFinishing) return
        // These literal labels are matched by equality in the click handler below, so any change
        // to the text must change both places.
        val options = arrayOf<CharSequence>(
            "Camera", "Gallery"
        )
        val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
        builder.setTitle(getString(R.string.select_image))
        builder.setItems(options) { dialog, item ->
            if (options[item] == "Camera") {
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    // The capture result returns under REQUEST_CAMERA to onActivityResult.
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    startActivityForResult(intent, REQUEST_CAMERA)
                } else {
                    // 102 is the request code that onRequestPermissionsResult checks for. The
                    // fragment asks, so the answer comes back to its own handler.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            mContext,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        requestPermissions(arrayOf(Manifest.permission.CAMERA), 102)
                    }
                }
                // When the permission is already granted, this rationale check returns false, so
                // no request follows the capture. When a rationale is due, the request is made
                // here instead of in the branch above.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        mContext,
                        Manifest.permission.CAMERA
                    )
                ) {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), 102)
                }
            } else if (options[item] == "Gallery") {
                val intent = Intent(mContext, ImagePickActivity::class.java)
                // A limit of one image matters because onActivityResult only continues when
                // exactly one path comes back. The other two extras pass the theme and flavor to
                // the picker.
                intent.putExtra("MaxNumber", 1)
                intent.putExtra("DARKMODE", sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false))
                intent.putExtra("HASHTAGFLAVOR", BuildConfig.FLAVOR == "hashtag")
                startActivityForResult(intent, IMAGE_HASH_REQUEST)
            }
        }
        builder.show()
    }

    /**
     * Reloads an interstitial every time the screen becomes visible, so an ad that was shown and
     * cleared gets replaced. Then, if the language preference changed, it recreates the activity
     * so that resources reload in the new locale.
     */
    override fun onResume() {
        super.onResume()
        loadAd()
        // The !! throws if the preference lookup returns null.
        val temp = sharedPrefUtil.getString("LANGUAGE_DEVICE", "en")!!
        if (temp != lang) {
            requireActivity().recreate()
            lang = temp
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context as AppCompatActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Seeding lang here, before the first onResume, means that onResume finds no difference
        // and does not recreate on first display.
        lang = sharedPrefUtil.getString("LANGUAGE_DEVICE", "en")!!
        // The hashtag flavor always uses its own dark palette and ignores IS_NIGHT_MODE. With an
        // "isHomeScreen" argument it also inserts HomeToolbar at index 0, above the other app bar
        // children.
        if (BuildConfig.FLAVOR == "hashtag") {
            // arguments is checked first because requireArguments throws when the fragment has no
            // arguments.
            if (arguments != null && requireArguments().getBoolean("isHomeScreen")) {
                val homeToolbar = HomeToolbar(mContext)
                binding.appBar.addView(homeToolbar, 0)
            }

            binding.appBar.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.hashtag_bg
                )
            )
            binding.hascapsSearch.background =
                ContextCompat.getDrawable(mContext, R.drawable.edittext_background_hs)
            binding.hascapsSearch.setHintTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.grey_light
                )
            )
            binding.hascapsSearch.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.grey_light
                )
            )
            binding.hascapsSearch.hint = getString(R.string.get_hashtags_hint)
            binding.hascapsSearch.setChipBackground(
                ContextCompat.getColorStateList(
                    mContext,
                    R.color.chip_bg_hs
                )
            )
            binding.hascapsSearch.setChipTextColor(ContextCompat.getColor(mContext, R.color.black))
            binding.hashsearchImg.background = ContextCompat.getDrawable(mContext, R.drawable.flat_bg_hs)
            binding.hashsearchImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.search))
            binding.scrollView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.hashtag_bg))
            binding.hastagTopCl.background =
                ContextCompat.getDrawable(mContext, R.drawable.image_upload_hs)
            binding.textView3.setTextColor(ContextCompat.getColor(mContext, R.color.grey_search))
            binding.uploadImageButton.background =
                ContextCompat.getDrawable(mContext, R.drawable.button_bg_hs)
            binding.trendingSearchTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            // setCompoundDrawableTintList exists only from API 23 (M), hence the version check.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                binding.trendingSearchTitle.setCompoundDrawableTintList(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.white
                    )
                )
            }
            binding.imageView2.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.image_hs
                )
            )
            binding.cardView1.background = ContextCompat.getDrawable(mContext, R.drawable.hs_card_bg)
            binding.cardView1Text.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            binding.cardView2Text.setTextColor(ContextCompat.getColor(mContext, R.color.white))

            binding.hashtagText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        }
        // Refresh starts a new fetch and stops the spinner at once, without waiting. The grid
        // updates later, when onResponse calls loadLL.
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark)
        binding.swipeRefresh.setOnRefreshListener {
            getCategories()
            binding.swipeRefresh.isRefreshing = false

        }
        // onResume also calls loadAd, so on first display it runs twice. With AdMost the same
        // instance is refreshed again. On the other path, whichever load callback arrives last
        // sets interstitialAd.
        loadAd()
        // Other flavors pick a night or day palette from IS_NIGHT_MODE. The preference is read
        // only here, so a change shows only after the view is created again.
        if (BuildConfig.FLAVOR != "hashtag") {
            if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                binding.hascapsSearch.background =
                    ContextCompat.getDrawable(mContext, R.drawable.edittext_background_dark)
                binding.hascapsSearch.setHintTextColor(ContextCompat.getColor(mContext, R.color.white))
                binding.hascapsSearch.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                binding.hashsearchImg.background =
                    ContextCompat.getDrawable(mContext, R.drawable.flat_bg_dark_2)
                binding.hastagTopCl.background =
                    ContextCompat.getDrawable(mContext, R.drawable.flat_bg_dark_2)
                binding.textView3.setTextColor(ContextCompat.getColor(mContext, R.color.grey_light))
                binding.scrollView.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.dark_mode_color
                    )
                )
                binding.trendingSearchTitle.textColorResource = R.color.white
                // Entries in compoundDrawablesRelative are null for unset sides, hence the safe
                // call.
                for (drawable in binding.trendingSearchTitle.compoundDrawablesRelative) {
                    drawable?.setTint(ContextCompat.getColor(mContext, R.color.white))
                }
                binding.cardView1.background =
                    ContextCompat.getDrawable(mContext, R.drawable.flat_bg_dark_2)
                binding.cardView1Text.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                binding.cardView2Text.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                binding.hashtagText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            } else {

                binding.trendingSearchTitle.textColorResource = R.color.black
                for (drawable in binding.trendingSearchTitle.compoundDrawablesRelative) {
                    drawable?.setTint(ContextCompat.getColor(mContext, R.color.black))
                }
                binding.hascapsSearch.background =
                    ContextCompat.getDrawable(mContext, R.drawable.edittext_background)
                binding.hascapsSearch.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey))
                binding.hascapsSearch.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
                binding.hashsearchImg.background = ContextCompat.getDrawable(mContext, R.drawable.flat_bg)
                binding.hastagTopCl.background = ContextCompat.getDrawable(mContext, R.drawable.flat_bg)
                binding.textView3.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                binding.scrollView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                binding.cardView1.background = ContextCompat.getDrawable(mContext, R.drawable.flat_bg)
                binding.cardView1Text.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                binding.cardView2Text.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                binding.hashtagText.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            }
        }
        // Analytics are logged only outside the hashtag flavor. Then an interstitial, if loaded,
        // is shown before the picker dialog. Without one, the dialog opens directly.
        binding.uploadImageButton.setOnClickListener {
            if (BuildConfig.FLAVOR != "hashtag") {
                val bundle = Bundle()
                bundle.putString("type", "image search")
                bundle.putString("otherUserName", "NA")
                AnalyticsManager.logEvent("HashtagsClicked", bundle, false)
            }
            // USE_ADMOST chooses between the AdMost interstitial and the Google Mobile Ads one.
            // The two paths keep separate fields.
            if (BuildConfig.USE_ADMOST) {
                interstitialAdMost?.let {
                    if (it.isLoaded) {
                        val listener = object : AdMostAdListener {
                            override fun onReady(network: String, ecpm: Int) {
                            }

                            override fun onShown(network: String) {
                            }

                            override fun onClicked(s: String) {
                            }

                            // The picker dialog opens only after the ad is dismissed, so it
                            // appears over the returning screen rather than under the ad.
                            override fun onDismiss(message: String) {
                                showImagePickerDialog()
                            }

                            override fun onFail(errorCode: Int) {
                            }

                            override fun onStatusChanged(i: Int) {
                            }

                            override fun onComplete(s: String) {
                            }
                        }
                        // Setting the listener on each click overwrites any listener left by
                        // openActivityShowingAd on the same shared instance.
                        it.setListener(listener)
                        it.show("I_Hashtag - UploadImage")
                        // Returning here skips the direct showImagePickerDialog call below, which
                        // runs only when no AdMost ad is loaded.
                        return@setOnClickListener
                    }
                }
                showImagePickerDialog()
            } else {
                val ad = interstitialAd
                if (ad != null) {
                    // The callback is attached before show. onAdShowedFullScreenContent clears the
                    // field so the same ad cannot be shown twice, and the next loadAd supplies a
                    // new one.
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                            showImagePickerDialog()
                        }

                        override fun onAdShowedFullScreenContent() {
                            interstitialAd = null
                        }

                        override fun onAdDismissedFullScreenContent() {
                            showImagePickerDialog()
                        }
                    }
                    ad.show(requireActivity())
                } else {
                    showImagePickerDialog()
                }
            }
        }
        // Space, semicolon, comma and newline are each registered as chip terminators for the
        // search field, all with the same second argument.
        binding.hascapsSearch.addChipTerminator(
            ' ',
            2
        )
        binding.hascapsSearch.addChipTerminator(
            ';',
            2
        )
        binding.hascapsSearch.addChipTerminator(
            ',',
            2
        )
        binding.hascapsSearch.addChipTerminator(
            '\n',
            2
        )
        // Only an Enter key-down is handled, and it is always consumed by returning true. Every
        // other key returns false, so normal typing reaches the field.
        binding.hascapsSearch.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            return@OnKeyListener if (event.action == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                // Appending a comma, one of the registered terminators, closes the word being
                // typed before the text is read.
                binding.hascapsSearch.append(",")
                // The field's full text, not the chip list, is what gets checked for blankness and
                // passed on.
                return@OnKeyListener if (binding.hascapsSearch.text != null && binding.hascapsSearch.text.trim() != "") {
                    if (BuildConfig.FLAVOR != "hashtag") {
                        val bundle = Bundle()
                        bundle.putString("type", "keyword search")
                        bundle.putString("otherUserName", binding.hascapsSearch.text.toString())
                        AnalyticsManager.logEvent("HashtagsClicked", bundle, false)
                    }
                    openActivityShowingAd(binding.hascapsSearch.text.toString(), "I_Hashtag - Search")
                    true
                } else {
                    Toast.makeText(
                        mContext,
                        getString(R.string.enter_keyword),
                        Toast.LENGTH_SHORT
                    ).show()
                    true
                }
            } else false
        })
        // Joins each chip's text with a trailing space. For example, chips "cat" and "dog" give
        // "cat dog ". With no chips the keyword stays empty, and openActivityShowingAd shows the
        // enter-keyword toast instead.
        binding.hashsearchImg.setOnClickListener {
            binding.hascapsSearch.append(",")
            var keyword = ""
            for (chip in binding.hascapsSearch.allChips) {
                keyword = "$keyword${chip.text} "
            }
            openActivityShowingAd(keyword, "I_Hashtag - Search")
        }
    }

    /**
     * Hash_captions receives the search text or category name under the "data" extra.
     */
    private fun openHashCaptionsActivity(data: String) {
        startActivity(Intent(mContext, Hash_captions::class.java).putExtra("data", data))
    }

    /**
     * Shared entry point for search, category and trending taps. Empty data shows a toast.
     * Otherwise a loaded interstitial is shown first and Hash_captions opens after it. adMostTag
     * is passed to AdMost's show call and defaults to an empty string. Only emptiness is checked,
     * so a string of spaces still passes.
     */
    private fun openActivityShowingAd(data: String, adMostTag: String = "") {
        if (data.isNotEmpty()) {
            if (BuildConfig.USE_ADMOST) {
                interstitialAdMost?.let {
                    if (it.isLoaded) {
                        it.setListener(object : AdMostAdListener {
                            override fun onReady(key: String, value: Int) {
                            }

                            override fun onShown(key: String) {
                            }

                            override fun onClicked(key: String) {
                            }

                            // Hash_captions opens from the dismiss callback, after the ad closes.
                            override fun onDismiss(key: String) {
                                openHashCaptionsActivity(data)
                            }

                            override fun onFail(key: Int) {
                            }

                            override fun onStatusChanged(key: Int) {
                            }

                            override fun onComplete(key: String) {
                            }

                        })
                        it.show(adMostTag)
                        // Returning here prevents the immediate openHashCaptionsActivity call
                        // below, so the screen is not opened twice.
                        return
                    }
                }
                openHashCaptionsActivity(data)
            } else {
                val ad = interstitialAd
                if (ad != null) {
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                            openHashCaptionsActivity(data)
                        }

                        override fun onAdShowedFullScreenContent() {
                            // The ad is cleared once shown, so a later tap opens Hash_captions
                            // directly until loadAd brings a new ad.
                            interstitialAd = null
                        }

                        override fun onAdDismissedFullScreenContent() {
                            openHashCaptionsActivity(data)
                        }
                    }
                    ad.show(requireActivity())
                } else {
                    openHashCaptionsActivity(data)
                }
            }
        } else {
            Toast.makeText(
                mContext,
                getString(R.string.enter_keyword),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Cancels each tracked category request so that a late response does not redraw views of a
     * destroyed fragment. A cancelled Retrofit call reports to onFailure, which only logs.
     */
    override fun onDestroy() {
        super.onDestroy()
        for (call in calls) {
            call.cancel()
        }
        calls.clear()
    }

    /**
     * Handles the camera request made under code 102. The live permission state is checked instead
     * of grantResults. When granted, the same capture as in the dialog starts; otherwise a toast
     * explains that the camera permission is needed.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            if (ActivityCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(intent, REQUEST_CAMERA)
            } else {
                Toast.makeText(
                    mContext, getString(R.string.permissions_camera),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun getIMAGE_HASH_REQUEST(): Int {
        return IMAGE_HASH_REQUEST
    }

    fun setIMAGE_HASH_REQUEST(IMAGE_HASH_REQUEST: Int) {
        this.IMAGE_HASH_REQUEST = IMAGE_HASH_REQUEST
    }

    /**
     * Request code for the gallery picker, matched in onActivityResult. images gathers the picked
     * paths and is cleared at the start of each result.
     */
    private var IMAGE_HASH_REQUEST = 25
    private var images: ArrayList<String> = arrayListOf()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Without an output URI, the camera returns a small thumbnail Bitmap under the "data"
        // extra. Any null or cast failure is caught, printed and reported with a toast.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CAMERA) {
            images.clear()

            try {
                // A missing intent, missing extras or a non-Bitmap value throws here, and the
                // catch below turns it into a toast.
                val bitmap = data!!.extras!!.get("data") as Bitmap
                // The thumbnail is inserted into the media store to get a content Uri. Its file
                // path and PNG bytes are then both passed to HashtagShowerActivity.
                val tempUri: Uri = getImageUri(mContext, bitmap)
                val intent = Intent(mContext, HashtagShowerActivity::class.java)
                intent.putExtra("bitmapPath", getRealPathFromURI(tempUri))
                intent.putExtra("byteArray", getByteArray(bitmap))
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(
                    mContext,
                    getString(R.string.error_occurred),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        // The picker returns ImageFile entries under "ResultPickImage", and each path is
        // collected. Only a result of exactly one path opens HashtagShowerActivity with "fname".
        // Zero or several paths open nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_HASH_REQUEST) {
            images.clear()
            try {
                val files =
                    data!!.getParcelableArrayListExtra<ImageFile>("ResultPickImage")
                Log.d(TAG, "onActivityResult: images ${files != null}")

                if (files != null) {
                    for (file in files) {
                        images.add(file.path)
                    }
                }
                Log.d(TAG, "onActivityResult: image size " + images.size)
                if (images.size == 1) {
                    val intent = Intent(mContext, HashtagShowerActivity::class.java)
                    intent.putExtra("fname", images[0])
                    startActivity(intent)
                }

            } catch (e: java.lang.Exception) {
                Toast.makeText(
                    mContext,
                    getString(R.string.error_occurred),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Queries the Uri and reads the media DATA column from the first row. Returns an empty string
     * when there is no resolver or the query gives no cursor.
     */
    private fun getRealPathFromURI(uri: Uri): String {
        var path = ""
        if (mContext.contentResolver != null) {
            val cursor =
                mContext.contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                cursor.moveToFirst()
                val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                path = cursor.getString(idx)
                cursor.close()
            }
        }
        return path
    }

    /**
     * insertImage writes the bitmap into the shared media store under the title "Title" and
     * returns the new item's content URI as a string, which is then parsed.
     */
    private fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path: String =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect on the output. The bytes are sent
     * as the "byteArray" extra.
     */
    private fun getByteArray(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    /**
     * Runs a new category fetch on every start. It also calls loadLL at once, so the lists from a
     * previous fetch stay on screen until the new response replaces them. The story flavor hides
     * the native ad area instead of loading it.
     */
    override fun onStart() {
        super.onStart()
        getCategories()
        if (BuildConfig.FLAVOR == "story")
            binding.nativeAdArea.visibility = View.GONE
        else
            loadNativeBannerSmall()
        loadLL()
    }

    /**
     * Builds a new OkHttp client and Retrofit instance on each call. The header interceptor runs
     * first and adds the JWT as Authorization. The logging interceptor runs second and logs full
     * bodies. Because logging sees the header already added, redactHeader is needed to keep the
     * token out of the log.
     */
    private fun getCategories() {
        val interceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
            redactHeader("Authorization")
        }
        // The token is generated once per getCategories call, and every request through this
        // client sends that same value.
        val jwtToken = RSATokenGenerator().getJwtToken()
        val headerInterceptor = Interceptor { chain ->
            val request = chain.request()
                .newBuilder()
                .addHeader("Authorization", jwtToken)
                .build()

            chain.proceed(request)
        }
        // Lenient Gson accepts JSON that strict parsing would reject.
        val hashgson = GsonBuilder()
            .setLenient()
            .create()
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(interceptor)
            .build()
        mAPIService = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(hashgson))
            .build()
        // The request is skipped only when a lookup returns null. The defaults given here are
        // non-null, so a missing preference still sends a request.
        val countryCode = sharedPrefUtil.getString("COUNTRY", "")
        val deviceId = sharedPrefUtil.getString("DEVICE_ID", "")
        if (countryCode != null && deviceId != null) {
            val call = mAPIService.create(HashtagService::class.java)
                .getCategories("1.1.37", countryCode, deviceId)
            call.enqueue(object : Callback<Categories> {
                // On Android, Retrofit delivers this callback on the main thread, which lets
                // loadLL touch views. Only a successful response with a non-null body replaces
                // both lists, untracks the call and redraws.
                override fun onResponse(call: Call<Categories>, response: Response<Categories>) {
                    if (response.isSuccessful) {
                        val categItem = response.body()
                        if (categItem != null) {
                            setPopularList(categItem.popular)
                            Log.d(TAG, "onResponse: categories " + getPopularList())
                            setTrendingList(categItem.trending)
                            calls.remove(call)
                            loadLL()
                        }
                    }
                }

                override fun onFailure(call: Call<Categories>, t: Throwable) {
                    Log.d(TAG, "onFailure: error ${t.message}")
                }

            })
            // The call is tracked after enqueue. Because the callback is posted later to the main
            // thread, it is in the list before onResponse can remove it.
            calls.add(call)
        }
    }

    /**
     * Redraws the trending rows, then the category grid. Categories are paired into rows of two:
     * slot 0 fills rightLl and slot 1 fills leftLl. For example, 5 categories give rows (1,2) and
     * (3,4), plus a last row with category 5 alone on the right.
     */
    fun loadLL() {
        loadTreanding()
        // Clearing first keeps repeated calls from onStart, responses and refreshes from stacking
        // duplicate rows.
        binding.categoryLl.removeAllViews()
        // The row currently being filled. It is replaced with a fresh inflation after each
        // completed pair.
        var view = HashCategoryLayoutBinding.inflate(layoutInflater, null, false)
        var i = 0
        // A null list draws no categories, but the trending rows above are still rebuilt.
        popularList?.let { list ->
            for (category in list) {
                Log.d(TAG, "loadLL: size ${popularList!!.size}")
                val categoryName = category.categName
                if (i == 0) {
                    if (BuildConfig.FLAVOR == "hashtag") {
                        view.rightLl.background =
                            ContextCompat.getDrawable(mContext, R.drawable.hs_card_bg)
                        view.categoryTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    }
                    if (BuildConfig.FLAVOR != "hashtag") {
                        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                            view.rightLl.background =
                                ContextCompat.getDrawable(mContext, R.drawable.flat_bg_dark_2)
                            view.categoryTitle.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.white
                                )
                            )
                        } else {
                            view.rightLl.background =
                                ContextCompat.getDrawable(mContext, R.drawable.flat_bg)
                            view.categoryTitle.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.black
                                )
                            )
                        }
                    }

                    view.categoryTitle.text = categoryName
                    // Glide is skipped when the activity is going away. The title text is still
                    // set.
                    if (isValidGlideContext(mContext))
                        Glide.with(mContext).load(category.icon).into(view.categoryImage)
                    // categoryName is a val local to this iteration, so each card opens its own
                    // category.
                    view.rightLl.setOnClickListener {
                        if (BuildConfig.FLAVOR != "hashtag") {
                            val bundle = Bundle()
                            bundle.putString("type", "category clicked")
                            bundle.putString("otherUserName", categoryName)
                            AnalyticsManager.logEvent("HashtagsClicked", bundle, false)
                        }
                        openActivityShowingAd(categoryName, "I_Hashtag - ViewRight")
                    }
                }
                if (i == 1) {
                    if (BuildConfig.FLAVOR == "hashtag") {
                        view.leftLl.background =
                            ContextCompat.getDrawable(mContext, R.drawable.hs_card_bg)
                        view.categoryTitle1.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    }
                    if (BuildConfig.FLAVOR != "hashtag") {
                        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                            view.leftLl.background =
                                ContextCompat.getDrawable(mContext, R.drawable.flat_bg_dark_2)
                            view.categoryTitle1.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.white
                                )
                            )
                        } else {
                            view.leftLl.background =
                                ContextCompat.getDrawable(mContext, R.drawable.flat_bg)
                            view.categoryTitle1.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.black
                                )
                            )
                        }
                    }
                    view.categoryTitle1.text = categoryName
                    if (isValidGlideContext(mContext))
                        Glide.with(mContext).load(category.icon).into(view.categoryImage1)
                    view.leftLl.setOnClickListener {
                        if (BuildConfig.FLAVOR != "hashtag") {
                            val bundle = Bundle()
                            bundle.putString("type", "category clicked")
                            bundle.putString("otherUserName", categoryName)
                            AnalyticsManager.logEvent("HashtagsClicked", bundle, false)
                        }
                        openActivityShowingAd(categoryName, "I_Hashtag - ViewLeft")
                    }
                }
                i++
                // Two categories fill one row; the row is added and a fresh one started
                if (i == 2) {
                    binding.categoryLl.addView(view.root)
                    i = 0
                    view = HashCategoryLayoutBinding.inflate(layoutInflater, null, false)
                }
            }
            // An odd last category stands alone in its row, with the empty half hidden.
            if (i == 1) {
                // INVISIBLE, unlike GONE, keeps the space of the empty half in the layout.
                view.leftLl.visibility = View.INVISIBLE
                binding.categoryLl.addView(view.root)
            }
        }
    }

    /**
     * Clears both trending rows and puts a 14dp spacer at the start and end of each. Tags in
     * between alternate, even indexes going to the top row and odd ones to the bottom. For
     * example, tags A, B, C give top A, C and bottom B.
     */
    fun loadTreanding() {
        binding.trendingLlTop.removeAllViews()
        binding.trendingLlBot.removeAllViews()
        // Each spacer is a new View, because a View can have only one parent.
        var viewSpacing =
            View(mContext).apply {
                val params = LinearLayout.LayoutParams(
                    dpToPx(14f, mContext).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                layoutParams = params
                background= null
            }
        binding.trendingLlBot.addView(viewSpacing)

        viewSpacing =
            View(mContext).apply {
                val params = LinearLayout.LayoutParams(
                    dpToPx(14f, mContext).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                layoutParams = params
                background= null
            }
        binding.trendingLlTop.addView(viewSpacing)
        trendingList?.let { list ->
            var i = 0
            for (trending in list) {
                // Each tag is a TextView with a 2dp margin, 6dp padding, the trending icon at its
                // left edge and the tag name as its text.
                val view = TextView(mContext).apply {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    params.margin = dpToPx(2f, mContext).toInt()
                    setPadding(dpToPx(6f, mContext).toInt())
                    gravity = Gravity.CENTER_VERTICAL
                    textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                    layoutParams = params
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.trending_small,
                        0,
                        0,
                        0
                    )
                    compoundDrawablePadding = dpToPx(4f, mContext).toInt()
                    text = trending.categName
                    setBackgroundResource(R.drawable.trending_bg_card)
                    if (BuildConfig.FLAVOR == "hashtag") {
                        textColorResource = R.color.white
                        // compoundDrawables holds null for sides without an icon, hence the safe
                        // call.
                        for (drawable in compoundDrawables) {
                            drawable?.setTint(ContextCompat.getColor(mContext, R.color.white))
                        }
                    }
                    if (BuildConfig.FLAVOR != "hashtag") {
                        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                            textColorResource = R.color.white
                            for (drawable in compoundDrawables) {
                                drawable?.setTint(ContextCompat.getColor(mContext, R.color.white))
                            }
                        } else {
                            textColorResource = R.color.trending_grey
                            for (drawable in compoundDrawables) {
                                drawable?.setTint(ContextCompat.getColor(mContext, R.color.trending_grey))
                            }
                        }
                    }
                    // Unlike the other entry points, trending taps log analytics in every flavor.
                    setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("type", "trending clicked")
                        bundle.putString("otherUserName", trending.categName)
                        AnalyticsManager.logEvent("HashtagsClicked", bundle, false)
                        openActivityShowingAd(trending.categName, "I_Hashtag - Trending")
                    }
                }
                // Alternate trending tags between the top and bottom rows
                if (i == 0)
                    binding.trendingLlTop.addView(view)
                if (i == 1)
                    binding.trendingLlBot.addView(view)

                // The increment followed by modulo 2 keeps i cycling 0, 1, 0, so tags keep
                // alternating rows.
                i++
                i %= 2
            }
        }

        viewSpacing =
            View(mContext).apply {
                val params = LinearLayout.LayoutParams(
                    dpToPx(14f, mContext).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                layoutParams = params
                background= null
            }
        binding.trendingLlTop.addView(viewSpacing)

        viewSpacing =
            View(mContext).apply {
                val params = LinearLayout.LayoutParams(
                    dpToPx(14f, mContext).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                layoutParams = params
                background= null
            }
        binding.trendingLlBot.addView(viewSpacing)
    }

    fun getInterstitialAd(): InterstitialAd? {
        return interstitialAd
    }

    fun setInterstitialAd(interstitialAd: InterstitialAd?) {
        this.interstitialAd = interstitialAd
    }

    fun getInterstitialAdMost(): AdMostInterstitial? {
        return interstitialAdMost
    }

    fun setInterstitialAdMost(interstitialAdMost: AdMostInterstitial?) {
        this.interstitialAdMost = interstitialAdMost
    }

    /**
     * Does nothing when "SHOW_ADS" is false, so both ad fields keep whatever they held, which is
     * null unless an earlier load set them. Otherwise it loads through AdMost or through AdSdk,
     * depending on USE_ADMOST.
     */
    private fun loadAd() {
        if (sharedPrefUtil.getBoolean("SHOW_ADS", true)) {
            if (BuildConfig.USE_ADMOST) {
                getAdMostInterstitial()
            } else {
                // The callback stores a loaded ad, and clears the field when loading fails or when
                // the ad is shown.
                AdSdk.loadInterstitialAd(
                    AdConstants.getAdId(AdConstants.ADS.HASHTAG_I),
                    object : InterstitialAdUtilLoadCallback {
                        override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {
                            interstitialAd = null
                        }

                        override fun onAdLoaded(ad: InterstitialAd?) {
                            interstitialAd = ad
                        }

                        override fun onAdDismissedFullScreenContent() {
                        }

                        override fun onAdShowedFullScreenContent() {
                            interstitialAd = null
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError?) {}
                    })
            }
        }
    }

    /**
     * The interstitial is built once per fragment with no listener, because the click paths attach
     * their own listener before each show. refreshAd(false) is called on every loadAd.
     */
    private fun getAdMostInterstitial() {
        if (interstitialAdMost == null) {
            interstitialAdMost =
                AdMostInterstitial(
                    mContext,
                    AdMostStatics.getAdId(AdMostStatics.ADZONES.INTERSTITIAL),
                    null
                )
        }
        interstitialAdMost?.refreshAd(false)
    }

    /**
     * Hands the activity, this fragment's lifecycle, the nativeAdArea container and the home-page
     * native ad ID to loadSmallNative.
     */
    fun loadNativeBannerSmall() {
        lifecycle.let {
            loadSmallNative(
                mContext,
                it,
                binding.nativeAdArea,
                AdConstants.getAdId(AdConstants.ADS.HOME_PAGE_N)
            )
        }
    }
}
