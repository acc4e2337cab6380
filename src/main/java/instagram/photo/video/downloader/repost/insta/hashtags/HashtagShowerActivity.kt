/*
 * Shows hashtag and caption suggestions for an image handed over by intent. onCreate loads the
 * image preview, encodes the image bytes as Base64 and sends them through sendPost. The reply is
 * kept in responseP, and generateList rebuilds the cards in hastags_ll from it when the reply
 * arrives, when the tab changes and when the search text changes. putItemFlexbox builds each card,
 * addTV supplies its chip backgrounds, and the card's copy and edit buttons log analytics through
 * copyCT and editCT. Copying also posts the copied text through imageHashTagAnalysisApi, which
 * replaces mAPIService, the Retrofit instance that sendPost reads.
 */
package instagram.photo.video.downloader.repost.insta.hashtags

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.hashtags.imagehash.HashTagRequest
import instagram.photo.video.downloader.repost.insta.hashtags.imagehash.HashtagService
import instagram.photo.video.downloader.repost.insta.hashtags.imagehash.Hashtags
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale

import kotlinx.android.synthetic.main.both_container.view.*
import kotlinx.android.synthetic.main.hastag_shower_layout.*

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.jetbrains.anko.margin

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HashtagShowerActivity : AppCompatActivity() {
    /**
     * Log tag used by every Log.d call in this activity.
     */
    val TAG = "HashtagShowerActivity"
    var hashtagsList: List<String>? = null
    var captions: String? = null;
    /**
     * count is the number shown on the next card as "(n)". generateList resets it to 1 before each
     * rebuild, and putItemFlexbox increments it once per card. tabno holds the selected tab
     * position: 0 shows captions with hashtags, 1 shows hashtags only, and any other value shows
     * captions only.
     */
    private var count = 1; var tabno: Int = 0
    /**
     * responseP keeps the last response from sendPost, so tab and search changes can rebuild the
     * list without a new request. It stays null until the first reply arrives. fname holds the
     * path from the "fname" extra, or stays empty when that extra is absent.
     */
    var responseP: Response<Hashtags>? = null; private var fname = ""
    /**
     * Holds a built Retrofit instance, not a service. sendPost and imageHashTagAnalysisApi each
     * call create on it. It is first assigned in onCreate, so reading it earlier throws.
     */
    private lateinit var mAPIService: Retrofit
    /**
     * Base URL of the client built in onCreate for the image request.
     */
    val BASE_URL="https://imagehash.hashtags.example";
    /**
     * Set in onCreate. Later reads use !!, so they depend on onCreate having run first.
     */
    private var sharedPrefUtil: SharedPrefUtil? = null
    // ------------------------------ Override wrapping methods -----------------------------------

    override fun attachBaseContext(base: Context?) {
        // base!! throws if the framework passes null. The context returned by
        // updateBaseContextLocale becomes this activity's base context, so resources resolved
        // later come from it.
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun applyOverrideConfiguration(cfgOverride: Configuration?) {
        // Only API levels 21 through 25 take this branch. Every other level goes straight to
        // super.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 26) {
            // loads the resources before the override is applied
            resources
        }
        super.applyOverrideConfiguration(cfgOverride)
    }

    /**
     * Order matters here. The layout must be set before the synthetic view properties are touched.
     * sharedPrefUtil must be assigned before the night-mode check reads it. mAPIService must be
     * assigned before sendPost runs further down.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hastag_shower_layout)
        sharedPrefUtil = SharedPrefUtil.getInstance()

        if ("story" == "hashtag") {
            if (Build.VERSION.SDK_INT >= 21) {
                window.statusBarColor = ContextCompat.getColor(this, R.color.hashtag_bg)
            }
            findViewById<AppBarLayout>(R.id.appBar).setBackgroundColor(
                ContextCompat.getColor(this, R.color.hashtag_bg)
            )
            findViewById<ConstraintLayout>(R.id.view_result_layout).setBackgroundColor(
                ContextCompat.getColor(this, R.color.hashtag_bg)
            )
            hashtag_imv.background =
                ContextCompat.getDrawable(this, R.drawable.flat_bg_hs)
            hascapsSearch.background =
                ContextCompat.getDrawable(this, R.drawable.edittext_background_hs)
            hascapsSearch.setHintTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.grey_light
                )
            )
            hascapsSearch.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.grey_light
                )
            )
            hastags_ll.background = ContextCompat.getDrawable(this, R.drawable.flat_bg_hs)
            caption_tab_bar.setTabTextColors(
                ContextCompat.getColor(
                    this, R.color.container_text_color
                ),
                ContextCompat.getColor(this, R.color.white)
            )
        }

        if ("story" != "hashtag") {
            // The theme follows the IS_NIGHT_MODE preference, read once here. putItemFlexbox and
            // addTV read it again for every card and every chip.
            if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
                hashtag_shower_layout.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.dark_mode_color)
                )
                hashtag_imv.background =
                    ContextCompat.getDrawable(this, R.drawable.flat_bg_dark_2)
                hascapsSearch.background =
                    ContextCompat.getDrawable(this, R.drawable.edittext_background_dark)
                hascapsSearch.setHintTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                hascapsSearch.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                hastags_ll.background = ContextCompat.getDrawable(this, R.drawable.flat_bg_dark_2)
            } else {
                hashtag_shower_layout.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.white)
                )
                hashtag_imv.background =
                    ContextCompat.getDrawable(this, R.drawable.flat_bg)
                hascapsSearch.background =
                    ContextCompat.getDrawable(this, R.drawable.edittext_background)
                hascapsSearch.setHintTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.grey
                    )
                )
                hascapsSearch.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.grey
                    )
                )
                hastags_ll.background = ContextCompat.getDrawable(this, R.drawable.flat_bg)
            }
        }

        toolbarTitle.text = getString(R.string.hashtags)
        backArrow.setOnClickListener {
            finish()
        }

        // This local shadows the field of the same name. The field is only copied inside the
        // branch below.
        val fname = intent.getStringExtra("fname")
        val bitmapPathIntent = intent.getStringExtra("bitmapPath")
        // Raw image bytes from the "byteArray" extra. When present, they are sent as they are, and
        // the file is used only for its name.
        val gfile = intent.getByteArrayExtra("byteArray")
        var selectedimafile:File?=null
        Log.d(TAG, "onCreate: bit map $bitmapPathIntent")
        // When both "bitmapPath" and "fname" are present, the fname block runs second, so its
        // image and file win. With neither extra, selectedimafile stays null and no request is
        // sent.
        if(bitmapPathIntent!=null){
                setImage(bitmapPathIntent, hashtag_imv)
                 selectedimafile=File(bitmapPathIntent)
        }
        if (fname != null) {
               // The field is what the analytics report as searchResultFor.
               this.fname = fname
               setImage(fname, hashtag_imv)
                 selectedimafile=File(fname)
                Log.d(TAG, "onCreate: "+selectedimafile!!.absolutePath +" "+selectedimafile.length())
        }
        Log.d(TAG, "onCreate: ")


        val logging = HttpLoggingInterceptor()
        // Level.BODY logs whole request and response bodies, which includes the Base64 image.
        logging.level = HttpLoggingInterceptor.Level.BODY
        // Masks the Authorization value in the logged output.
        logging.redactHeader("Authorization")

        // The token is created once, so every request through this client carries the same value.
        val token = RSATokenGenerator().getJwtToken()


        // Adds the token as the Authorization header on each outgoing request.
        val headerAuthorizationInterceptor = Interceptor {
            it.proceed(it.request().newBuilder().addHeader("Authorization", token).build())
        }

        // Application interceptors run in the order they are added. The logger therefore sees each
        // request after the header is attached, and the redaction set above applies to it.
        val okClient = OkHttpClient.Builder()
            .addInterceptor(headerAuthorizationInterceptor)
            .addInterceptor(logging)
            .build()

        val retrofit = Retrofit.Builder()
            .client(okClient).baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // Assigned here because sendPost below reads it. imageHashTagAnalysisApi may replace it
        // later.
        mAPIService = retrofit


        // Nothing here runs unless one of the two path extras supplied a file.
        if (selectedimafile!=null){
            try {
                // The extra is read again instead of checking gfile; both hold the same value.
                if (intent.getByteArrayExtra("byteArray") != null){
                    hastags_ll.removeAllViews()
                    // Flag 0 is Base64.DEFAULT, whose encoder output is wrapped into lines.
                    val encoded = Base64.encodeToString(gfile, 0)
                    val fileName = selectedimafile!!.name
                    // The container is cleared first because the response handler only appends.
                    // The value 5 goes into the request's count field.
                    sendPost(encoded, fileName ,5)
                    Toast.makeText(this,getString(R.string.loading),Toast.LENGTH_SHORT ).show()
                }
                else{
                 val options = BitmapFactory.Options()
                 // decodeFile returns null for an unreadable or non-image file. compress then
                 // throws, and the catch below sends no request and shows the nothing-found
                 // toast.
                 val bitmap = BitmapFactory.decodeFile(selectedimafile!!.absolutePath, options)
                 val bos = ByteArrayOutputStream()
                 // The image is re-encoded as JPEG at quality 50 before Base64. The request
                 // therefore carries this smaller copy, not the file's own bytes.
                 bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)
                 val bb = bos.toByteArray()

                 val encoded = Base64.encodeToString(bb, 0)
                 hastags_ll.removeAllViews()
                 val fileN = selectedimafile!!.name
                 sendPost(encoded, fileN, 5)
                 Toast.makeText(this,getString(R.string.loading),Toast.LENGTH_SHORT ).show()
                }
            }
            catch (e:Exception) {
                // Reached when decoding, encoding or building the call throws. The list then stays
                // empty.
                e.printStackTrace()
                Toast.makeText(applicationContext, getString(R.string.nothing_found), Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Builds the service on every call from whatever client mAPIService holds at that moment.
     * Failures show the nothing-found toast, and the list stays empty.
     */
    fun sendPost(imageHash:String,name:String,count:Int) {
        mAPIService.create(HashtagService::class.java)
            .getHashtags(HashTagRequest(imageHash, name,count,"True","True"))
            .enqueue(object : Callback<Hashtags> {
                // Network and conversion errors end here. responseP keeps its previous value, so
                // the cards already shown stay.
                override fun onFailure(call: Call<Hashtags>, t: Throwable) {
                    Toast.makeText(applicationContext, getString(R.string.nothing_found), Toast.LENGTH_SHORT).show()
                 }

                // Every HTTP status arrives here, not only success. For a non-2xx status, body()
                // is null, and generateList shows the nothing-found toast.
                override fun onResponse(call: Call<Hashtags>, response: Response<Hashtags>) {
                responseP = response
                   // Rebuilds with whatever the user already typed, so a filter entered while
                   // waiting applies at once. It appends without clearing; onCreate cleared the
                   // container before sending.
                   generateList(findViewById<EditText>(R.id.hascapsSearch).text.toString())

                 }
            })
    }

    @SuppressLint("LogNotTimber")
    private fun generateList(searchString: String) {
        try {
            val response = responseP
            // While no reply has arrived, this adds nothing and shows no toast.
            if (response != null) {
                val dataFPayload = response.body()
                Log.d(TAG, "generateList: payload $dataFPayload")
                if(dataFPayload!=null) {
                    // The loop runs over captions.size and reads hashtags at the same index. Both
                    // lists are therefore taken to line up position by position.
                    if (dataFPayload.captions.size > 0) {
                        // Reset here so numbering restarts at (1) on every rebuild.
                        count = 1
                        for (i in 0 until dataFPayload.captions.size) {
                            when (tabno) {
                                0 -> putItemFlexbox(
                                    dataFPayload.hashtags[i],
                                    dataFPayload.captions[i],
                                    searchString
                                )
                                1 -> putItemFlexbox(dataFPayload.hashtags[i], null, searchString)
                                else -> putItemFlexbox(
                                    null,
                                    dataFPayload.captions[i],
                                    searchString
                                )
                            }
                        }
                    } else {
                        // A body with no captions counts as nothing found, even when hashtags has
                        // entries.
                        Toast.makeText(applicationContext, getString(R.string.nothing_found), Toast.LENGTH_SHORT).show()
                    }
                }
                else{
                    Toast.makeText(applicationContext, getString(R.string.nothing_found), Toast.LENGTH_SHORT).show()
                }
            }
        }
        catch (e:Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity returns to the foreground, for example after
        // CaptionEditor closes. Each return adds another tab listener and text watcher. Every one
        // of them clears the container before rebuilding, so the last to run decides what is
        // shown.
        caption_tab_bar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                hastags_ll.removeAllViews()
                // tabno is set before the rebuild so that generateList picks the matching card
                // type.
                tabno = tab.position
                generateList(findViewById<EditText>(R.id.hascapsSearch).text.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        hascapsSearch.addTextChangedListener(object : TextWatcher {
            // Every keystroke clears the list and rebuilds it from responseP. No request is sent.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                hastags_ll.removeAllViews()
                generateList(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

    }

    /**
     * Builds one card and appends it to hastags_ll unless the search text filters it out. A null
     * caption hides the caption text, and null hashtags hide the chip area. copyText collects what
     * the copy button puts on the clipboard: the caption, a blank line, then the first string of
     * each inner list, each followed by a space. Example: caption "Sunset" with
     * [["#sky"],["#sea"]] gives "Sunset\n\n#sky #sea ".
     */
    private fun putItemFlexbox(hashtags_values: List<List<String>>?, captions: String?, searchString: String) {
        // The view is inflated without a parent, so its layout params are set by hand below.
        val view = LayoutInflater.from(applicationContext).inflate(R.layout.both_container, null)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Anko's margin sets all four margins to 10 raw pixels.
        lp.margin = 10
        view.layoutParams = lp
        view.background=ContextCompat.getDrawable(applicationContext      , R.drawable.flat_bg)
        view.elevation=5F
        view.findViewById<FlexboxLayout>(R.id.flexbox).removeAllViews()
        // Shows the field's value before the increment, so the first card after a reset reads
        // "(1)".
        view.hash_tag_count.text = "($count)"
        // Incremented even when the search check at the end keeps the card out, so visible numbers
        // can skip. With a search matching only the first and third results, the cards read (1)
        // and (3).
        count++
        var copyText = ""

        if ("story" == "hashtag") {
            view.hash_tag_container.background =
                ContextCompat.getDrawable(this, R.drawable.both_container_hs)
            view.container_caption.setTextColor(ContextCompat.getColor(this, R.color.white))
            view.textView.setTextColor(ContextCompat.getColor(this, R.color.container_text_color))
            view.textView1.setTextColor(ContextCompat.getColor(this, R.color.container_text_color))
            view.imageView.imageTintList =
                ContextCompat.getColorStateList(this, R.color.container_text_color)
            view.imageView1.imageTintList =
                ContextCompat.getColorStateList(this, R.color.container_text_color)
            view.hash_tag_count.setTextColor(
                ContextCompat.getColor(
                    this, R.color.container_text_color
                )
            )
        }

        if ("story" != "hashtag") {
            // Card colours follow the same IS_NIGHT_MODE preference, read again for every card.
            if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
                view.hash_tag_container.background =
                    ContextCompat.getDrawable(this, R.drawable.flat_bg_dark_2)
                view.container_caption.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                view.textView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.grey_light
                    )
                )
                view.textView1.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.grey_light
                    )
                )
                view.imageView.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.white)
                view.imageView1.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.white)
                view.hash_tag_count.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
            } else {
                view.hash_tag_container.background =
                    ContextCompat.getDrawable(this, R.drawable.flat_bg)
                view.container_caption.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
                view.textView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.grey_light
                    )
                )
                view.textView1.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.grey_light
                    )
                )
                view.imageView.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.grey)
                view.imageView1.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.grey)
                view.hash_tag_count.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
            }
        }

        if (captions != null) {
            view.container_caption.visibility = View.VISIBLE
            view.container_caption.text = captions
            // The caption always leads copyText, followed by a blank line, whether or not hashtags
            // come after it.
            copyText = "$captions\n\n"
        }
        else{
                    view.container_caption.visibility = View.GONE
        }

        view.findViewById<FlexboxLayout>(R.id.flexbox).removeAllViews()
        view.findViewById<FlexboxLayout>(R.id.flexbox_full).removeAllViews()

        if (hashtags_values != null) {
            view.findViewById<FlexboxLayout>(R.id.flexbox).visibility=View.VISIBLE
            view.findViewById<FlexboxLayout>(R.id.flexbox_full).visibility=View.VISIBLE

            // The card's position in hastags_ll, taken before this card is added. addTV uses it to
            // pick the chip background, so all chips on one card share a colour.
            val currentCount = hastags_ll.childCount
            // flexbox receives every tag. flexbox_full receives the first ten, then one "+N more"
            // chip, and nothing after that.
            for (hashtags_value in hashtags_values) {
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                lp.setMargins(5,10,5,10)

                // Only the first string of each inner list is used, both on the clipboard and on
                // the chips.
                copyText += hashtags_value[0] + " "
                view.findViewById<FlexboxLayout>(R.id.flexbox).addView(addTV(lp, currentCount, hashtags_value[0]))

                // Example with 15 tags: tags 1 to 10 go in. The 11th finds childCount at 10 and
                // adds "+5" plus the more string, since 15 - 10 = 5. From then on childCount is
                // 11, so tags 12 to 15 add nothing here.
                if (view.findViewById<FlexboxLayout>(R.id.flexbox_full).childCount <= 9) {
                    view.findViewById<FlexboxLayout>(R.id.flexbox_full).addView(addTV(lp, currentCount, hashtags_value[0]))
                }
                else if(view.findViewById<FlexboxLayout>(R.id.flexbox_full).childCount==10){
                    val tvFlexBoxMore = addTV(lp, currentCount,"+"+(hashtags_values.size-view.findViewById<FlexboxLayout>(R.id.flexbox_full).childCount)+" "+getString(R.string.more))
                    // Tapping the more chip swaps the short view for the full list. Nothing in
                    // this card switches it back.
                    tvFlexBoxMore.setOnClickListener {
                        view.findViewById<FlexboxLayout>(R.id.flexbox).visibility=View.VISIBLE
                        view.findViewById<FlexboxLayout>(R.id.flexbox_full).visibility=View.GONE
                    }
                    view.findViewById<FlexboxLayout>(R.id.flexbox_full).addView(tvFlexBoxMore)
                }
                // Hidden on every pass, so the card opens with the short flexbox_full. With an
                // empty hashtag list the loop never runs, and both boxes stay visible and empty.
                view.findViewById<FlexboxLayout>(R.id.flexbox).visibility=View.GONE

                view.findViewById<LinearLayout>(R.id.copy_ll).setOnClickListener {
                    copyCT(currentCount)
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(getString(R.string.caption), copyText )
                    clipboard.setPrimaryClip(clip)
                    imageHashTagAnalysisApi(copyText)
                    Toast.makeText( this, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT ).show()
                }
                view.findViewById<LinearLayout>(R.id.edit_ll).setOnClickListener {
                    editCT(currentCount)
                    val i = Intent(this, CaptionEditor::class.java)
                    i.putExtra("data", copyText)
                    i.putExtra("arr", ArrayList(hashtags_values))
                    startActivity(i)
                }
            }
        } else {
            // Only flexbox is hidden here. flexbox_full keeps the visibility the layout gives it.
            view.findViewById<FlexboxLayout>(R.id.flexbox).visibility = View.GONE
        }

        // generateList always passes at least one non-null argument, so this block runs for every
        // card built there.
        if (captions != null || (hashtags_values != null)) {
            // These listeners replace any set inside the loop above, because a view keeps only its
            // last click listener. The count passed is this card's index, taken before it is added.
            val cardIndex = hastags_ll.childCount
            view.findViewById<LinearLayout>(R.id.copy_ll).setOnClickListener {
                copyCT(cardIndex)
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(getString(R.string.caption), copyText )
                clipboard.setPrimaryClip(clip)
                // Each copy also sends the copied text to the analysis service. That call replaces
                // mAPIService.
                imageHashTagAnalysisApi(copyText)
                Toast.makeText( this, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT ).show()
            }
            view.findViewById<LinearLayout>(R.id.edit_ll).setOnClickListener {
                editCT(cardIndex)
                val i = Intent(this, CaptionEditor::class.java)
                i.putExtra("data", copyText)
                // Here "arr" carries the list's toString text, such as "[[#sky], [#sea]]". On the
                // captions-only tab, where hashtags_values is null, it carries the string "null".
                i.putExtra("arr", hashtags_values.toString())
                startActivity(i)
            }
        }
        // The match ignores case and runs against copyText. It therefore covers the caption and
        // each tag's first string, but not the "(n)" number. An empty search keeps every card.
        // Example: the search "SKY" keeps a card whose copyText holds "#sky".
        if ( searchString != "" && !copyText.lowercase(Locale.ENGLISH).contains( searchString.lowercase( Locale.ENGLISH ))) {
            return
        } else {
            hastags_ll.addView(view)
        }
    }

    /**
     * Glide loads the path asynchronously and ties the request to this activity's lifecycle.
     */
    private fun setImage(url: String, view1: ImageView) {
        Log.d(TAG, "setImage: set image camera $url")
        Glide.with(this)
            .load(url)
            .into(view1)
    }

    @SuppressLint("LongLogTag")
    private fun imageHashTagAnalysisApi(caption: String){
        try {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            logging.redactHeader("Authorization")

            val token = RSATokenGenerator().getHashTagAnalysisJwtToken(caption)
            val headerAuthorizationInterceptor = Interceptor {
                // token!! is evaluated each time a request passes this interceptor, which happens
                // outside the surrounding try block.
                it.proceed(it.request().newBuilder().addHeader("Authorization", token!!).build())
            }

            val okClient = OkHttpClient.Builder()
                .addInterceptor(headerAuthorizationInterceptor)
                .addInterceptor(logging)
                .build()

            val retrofit = Retrofit.Builder()
                .client(okClient).baseUrl("https://hash.hashtags.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            mAPIService = retrofit
            mAPIService.create(HashtagService::class.java)
                .imageHashTagAnalysis(HashTagAnalysis(sharedPrefUtil!!.getString("DEVICE_ID", "").toString(),caption))
                .enqueue(ImageHashTagAnalysisCallback())
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs two analytics events for the edit button of the card at index currentCount. The first
     * bundle holds the file path, the action, the tab's type and a colour code chosen by index.
     * The second bundle holds the file path, action and type, plus the card index as
     * selectedHashtagsCount.
     */
    private fun editCT(currentCount: Int) {
        val sAParamsB = Bundle()
        val bAParamsB = Bundle()

        sAParamsB.putString("searchResultFor", fname)
        sAParamsB.putString("action","edit")
        when (tabno) {
            0 -> {
                sAParamsB.putString("type", "both")
                bAParamsB.putString("type", "both")
            }
            1 -> {
                sAParamsB.putString("type", "hashtags")
                bAParamsB.putString("type", "hashtags")
            }
            else -> {
                sAParamsB.putString("type", "captions")
                bAParamsB.putString("type", "captions")
            }
        }
        sAParamsB.putString("resultNo.","" )
        //if put alone, 0, 3 and 6 colors are same, 1,4,7, are similar etc
        if (currentCount == 0) sAParamsB.putString("colorCodeOfCard.", "#c0d6eb") else if (currentCount == 1) sAParamsB.putString("colorCodeOfCard.", "#b5b7f8") else if (currentCount == 2) sAParamsB.putString("colorCodeOfCard.", "#f8b5b5") else when (currentCount % 3) {
            0 -> { sAParamsB.putString("colorCodeOfCard.", "#c0d6eb") }
            1 -> {  sAParamsB.putString("colorCodeOfCard.", "#b5b7f8") }
            2 -> { sAParamsB.putString("colorCodeOfCard.", "#f8b5b5") }
            else -> { sAParamsB.putString("colorCodeOfCard.", "#c0d6eb") }
        }

        if ("story" != "hashtag") {
            AnalyticsManager.logEvent("HashtagsDetailsClicked", sAParamsB,false)

            bAParamsB.putString("searchResultFor", fname)
            bAParamsB.putString("action", "edit")
            bAParamsB.putString("selectedHashtagsCount", currentCount.toString())
            AnalyticsManager.logEvent("EditPageClicked", bAParamsB,false)
        }
    }

    /**
     * Sends the same two events as editCT, but with action "copy" and without
     * selectedHashtagsCount. The second event is logged under the name EditPageClicked for copies
     * too.
     */
    private fun copyCT(currentCount: Int) {
        val sAParams = Bundle()
        val baParamsB = Bundle()

        sAParams.putString("searchResultFor", fname)
        baParamsB.putString("searchResultFor", fname)
        sAParams.putString("action", "copy")
        baParamsB.putString("action", "copy")
        when (tabno) {
            0 -> {
                sAParams.putString("type", "both")
                baParamsB.putString("type", "both")
            }
            1 -> {
                sAParams.putString("type", "hashtags")
                baParamsB.putString("type", "hashtags")
            }
            else -> {
                sAParams.putString("type", "captions")
                baParamsB.putString("type", "captions")
            }
        }
        sAParams.putString("resultNo.","" )

        //if put alone, 0, 3 and 6 colors are same, 1,4,7, are similar etc
        if (currentCount == 0) sAParams.putString("colorCodeOfCard.", "#c0d6eb") else if (currentCount == 1) sAParams.putString("colorCodeOfCard.", "#b5b7f8") else if (currentCount == 2) sAParams.putString("colorCodeOfCard.", "#f8b5b5") else when (currentCount % 3) {
            0 -> { sAParams.putString("colorCodeOfCard.", "#c0d6eb") }
            1 -> {  sAParams.putString("colorCodeOfCard.", "#b5b7f8") }
            2 -> { sAParams.putString("colorCodeOfCard.", "#f8b5b5") }
            else -> { sAParams.putString("colorCodeOfCard.", "#c0d6eb") }
            }
        if ("story" != "hashtag") {
            AnalyticsManager.logEvent("HashtagsDetailsClicked", sAParams,false)

            // These repeat values put at the top of the method. A Bundle keeps one value per key,
            // so the logged bundle is unchanged.
            baParamsB.putString("searchResultFor", fname)
            baParamsB.putString("action", "copy")
            AnalyticsManager.logEvent("EditPageClicked", baParamsB,false)
        }
    }

    /**
     * Makes one chip. Each call loads five background pairs, filled and bordered, in the night or
     * day variant. currentCount picks one pair by index modulo 5, so cards 0 and 5 share a colour.
     * The bordered variant is used only when the text ends with "more...".
     */
    private fun addTV(lp: LinearLayout.LayoutParams, currentCount: Int, it: String): TextView {
        val tv = TextView(applicationContext)
        tv.layoutParams = lp
        var CI: Drawable? = null
        var CI1: Drawable? = null
        var CI2: Drawable? = null
        var CI3: Drawable? = null
        var CI4: Drawable? = null
        var CIB: Drawable? = null
        var CIB1: Drawable? = null
        var CIB2: Drawable? = null
        var CIB3: Drawable? = null
        var CIB4: Drawable? = null
        if ("story" == "hashtag") {
            CI = ContextCompat.getDrawable(
                applicationContext,    R.drawable.flexbox_item_bg_1
            )
            CI1 = ContextCompat.getDrawable(
                applicationContext,    R.drawable.flexbox_item_bg_2
            )
            CI2 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_3)
            CI3 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_4)
            CI4 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_5)

            CIB = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_1)
            CIB1 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_2)
            CIB2 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_3)
            CIB3 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_4)
            CIB4 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_5)
        }
        if ("story" != "hashtag") {
            if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
                CI =
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.flexbox_item_bg_1_dark
                    )
                CI1 =
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.flexbox_item_bg_2_dark
                    )
                CI2 =
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.flexbox_item_bg_3_dark
                    )
                CI3 =
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.flexbox_item_bg_4_dark
                    )
                CI4 =
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.flexbox_item_bg_5_dark
                    )

                CIB =
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.flexbox_item_bg_bordered_1_dark
                    )
                CIB1 =
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.flexbox_item_bg_bordered_2_dark
                    )
                CIB2 =
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.flexbox_item_bg_bordered_3_dark
                    )
                CIB3 =
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.flexbox_item_bg_bordered_4_dark
                    )
                CIB4 =
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.flexbox_item_bg_bordered_5_dark
                    )
            } else {
                CI = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_1)
                CI1 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_2)
                CI2 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_3)
                CI3 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_4)
                CI4 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_5)

                CIB = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_1)
                CIB1 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_2)
                CIB2 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_3)
                CIB3 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_4)
                CIB4 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_5)
            }
        }
        // Indexes 0 to 4 match directly. Above that, currentCount % 5 gives the same mapping; for
        // example, 7 gives 2, which selects the third pair.
        if (currentCount == 0) {
            tv.background = CI
            if (it.endsWith("more...")) tv.background = CIB
        } else if (currentCount == 1) {
            tv.background = CI1
            if (it.endsWith("more...")) tv.background = CIB1
        } else if (currentCount == 2) {
            tv.background = CI2
            if (it.endsWith("more...")) tv.background = CIB2
        } else if (currentCount == 3) {
            tv.background = CI3
            if (it.endsWith("more...")) tv.background = CIB3
        } else if (currentCount == 4) {
            tv.background = CI4
            if (it.endsWith("more...")) tv.background = CIB4
        } else {
            when (currentCount % 5) {
                0 -> {
                    tv.background = CI
                    if (it.endsWith("more...")) tv.background = CIB
                }
                1 -> {
                    tv.background = CI1
                    if (it.endsWith("more...")) tv.background = CIB1
                }
                2 -> {
                    tv.background = CI2
                    if (it.endsWith("more...")) tv.background = CIB2
                }
                3 -> {
                    tv.background = CI3
                    if (it.endsWith("more...")) tv.background =   CIB3
                }
                4 -> {
                    tv.background = CI4
                    if (it.endsWith("more...")) tv.background =   CIB4
                }
                else -> {
                    tv.background = CI
                    if (it.endsWith("more...")) tv.background = CI3
                }
            }
        }
        tv.text = it
        // setTextSize(float) takes scaled pixels, so chip text follows the user's font-size
        // setting.
        tv.textSize = 12f
        if ("story" == "hashtag") {
            tv.setTextColor(Color.parseColor("#ffffff"))
        }

        if ("story" != "hashtag") {
            if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) { tv.setTextColor(Color.parseColor("#ffffff")) } else { tv.setTextColor(Color.parseColor("#111111")) }
        }
        // Padding is given in raw pixels.
        tv.setPadding(8, 6, 8, 6)
        return tv
    }
}
