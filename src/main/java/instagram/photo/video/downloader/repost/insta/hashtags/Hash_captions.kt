/*
 * Shows hashtag and caption suggestions for the keywords passed in the "data" extra. onCreate
 * cleans that text into a keyword list with cleanArray, builds a Retrofit client that sends a JWT
 * header, and calls sendPost, which fills the chip search bar and requests suggestions. The reply
 * is kept in responseP, and generateList turns it into cards in hastags_ll, one per caption index,
 * using putItemFlexbox for each card and addTV for each tag chip. The tab position in tabno
 * decides whether cards show both, hashtags only or captions only, and each tab change rebuilds
 * the cards from the stored reply without a new request. Card buttons copy text to the clipboard
 * or open CaptionEditor, logging analytics through copyCT and editCT and reporting copied text
 * with hashTagAnalysisApi.
 */
package instagram.photo.video.downloader.repost.insta.hashtags

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.StaticLayout
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.hootsuite.nachos.NachoTextView
import com.hootsuite.nachos.terminator.ChipTerminatorHandler.BEHAVIOR_CHIPIFY_TO_TERMINATOR
import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.hashtags.imagehash.HashtagService
import instagram.photo.video.downloader.repost.insta.hashtags.keywordHash.Keywords
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import kotlinx.android.synthetic.main.hash_captions_layout.*
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.margin
import org.jetbrains.anko.textColor
import retrofit2.Callback
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the last reply and the counters used while cards are built, so these members must be reset
 * before each rebuild, as generateList does.
 */
class Hash_captions : AppCompatActivity() {

    /**
     * Counts result cards added in the current generateList pass. It is reset to 0 there, and when
     * it is 1 the prompt card is inserted, which places that card after the second result card.
     */
    var hashTagCount = 0

    private var sharedPrefUtil: SharedPrefUtil? = null
    val hashtags_values: MutableList<String> = mutableListOf()
    /**
     * Last search reply, kept so tab changes can rebuild the cards from it. It is null until the
     * first reply arrives, and in that case generateList shows the no_items toast.
     */
    var responseP: Response<Keywords>? = null
    /**
     * Selected tab position. 0 shows hashtags with captions, 1 shows hashtags only, and any other
     * value shows captions only. The tab listener sets it, and it is also sent as the analytics
     * "type".
     */
    var tabno = 0
    /**
     * Retrofit instance whose client adds the search JWT header. It is assigned in onCreate before
     * any sendPost call, and sendPost needs it to be initialized.
     */
    private lateinit var mAPIService: Retrofit
    /**
     * Kept so onStart can remove the listener it added earlier before it adds a new one.
     */
    private var tabListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Trimmed raw text from the "data" extra. It is reported as "searchResultFor" in analytics and
     * is not updated by later searches from the chip bar.
     */
    var elements = ""
    /**
     * Number shown on the next card as "(n)". generateList resets it to 1, and putItemFlexbox
     * increments it once per card.
     */
    private var count = 1
    val BASE_URL = "https://api.example/"
    val TAG = "Hash_captions"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hash_captions_layout)


        sharedPrefUtil = SharedPrefUtil.getInstance()
        // The error panel starts hidden. Only a failed request shows it, and every new search
        // hides it again.
        findViewById<ConstraintLayout>(R.id.oopsLayout).visibility = View.GONE
        // The "hashtag" flavor uses its own palette and ignores the night-mode preference. Other
        // flavors pick a dark or light palette from IS_NIGHT_MODE below.
        if(BuildConfig.FLAVOR == "hashtag")
        {
            // The window status bar colour can only be set from Lollipop on, hence the version
            // check.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) window.statusBarColor = ContextCompat.getColor(this, R.color.hashtag_bg)
            hash_caption.setBackgroundColor(ContextCompat.getColor(this, R.color.hashtag_bg))
            appBar.setBackgroundColor(ContextCompat.getColor(this, R.color.hashtag_bg))
            hascapsSearch.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.edittext_background_hs)
            hascapsSearch.hintTextColor = ContextCompat.getColor(this, R.color.grey_light)
            hascapsSearch.setChipBackground(ContextCompat.getColorStateList(this, R.color.chip_bg_hs))
            hascapsSearch.textColor = ContextCompat.getColor(this, R.color.grey_light)
            hascapsSearch.hint = getString(R.string.enter_keyword_refine)
            hascapsSearch.setChipTextColor(ContextCompat.getColor(this, R.color.black))
            hashsearch_img.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.flat_bg_hs)
            hashsearch_img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.search))
            constraintLayout.background = ContextCompat.getDrawable(this, R.drawable.tab_bg_hs)
            caption_tab_bar.background = ContextCompat.getDrawable(this, R.drawable.tab_bg_hs)
            caption_tab_bar.setTabTextColors(ContextCompat.getColor(this, R.color.container_text_color), ContextCompat.getColor(this, R.color.white))
        }

        if(BuildConfig.FLAVOR != "hashtag"){
            // The preference is read here for the screen chrome. generateList, putItemFlexbox and
            // addTV read it again each time they style a view.
            if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
                hash_caption.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color))
                hascapsSearch.backgroundDrawable =
                    ContextCompat.getDrawable(this, R.drawable.edittext_background_dark)
                hascapsSearch.hintTextColor = ContextCompat.getColor(this, R.color.white)
                hascapsSearch.textColor = ContextCompat.getColor(this, R.color.white)
                hascapsSearch.setChipBackground(ContextCompat.getColorStateList(this, R.color.grey_light))
                hascapsSearch.setChipTextColor(ContextCompat.getColor(this, R.color.white))
                hashsearch_img.backgroundDrawable =
                    ContextCompat.getDrawable(this, R.drawable.flat_bg_dark_2)
                oopsLayout.backgroundColor = ContextCompat.getColor(this, R.color.dark_mode_color)
                oopsTv.textColor = Color.WHITE
                oops_2_tv.textColor = ContextCompat.getColor(this, R.color.grey)
                addNowButton.background =
                    ContextCompat.getDrawable(this, R.drawable.gradient_bordered_button_bg_dark)

            } else {
                hash_caption.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                hascapsSearch.backgroundDrawable =
                    ContextCompat.getDrawable(this, R.drawable.edittext_background)
                hascapsSearch.hintTextColor = ContextCompat.getColor(this, R.color.grey)
                hascapsSearch.textColor = ContextCompat.getColor(this, R.color.grey)
                hascapsSearch.setChipBackground(ContextCompat.getColorStateList(this, R.color.chip_bg))
                hascapsSearch.setChipTextColor(ContextCompat.getColor(this, R.color.black))
                hashsearch_img.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.flat_bg)
                oopsLayout.backgroundColor = ContextCompat.getColor(this, R.color.white)
                oopsTv.textColor = Color.BLACK
                oops_2_tv.textColor = ContextCompat.getColor(this, R.color.grey)
                addNowButton.background = ContextCompat.getDrawable(this, R.drawable.gradient_bordered_button_bg)
            }

        }
        // The button text is painted with a horizontal gradient from colorPrimaryDark at x 0 to
        // colorPrimary at the text's measured width. CLAMP keeps the end colour past that width.
        val color1: Int = ResourcesCompat.getColor(resources, R.color.colorPrimary, null)
        val color2: Int = ResourcesCompat.getColor(resources, R.color.colorPrimaryDark, null)
        val textShader: Shader = LinearGradient(
            0f, 0f, StaticLayout.getDesiredWidth(
                addNowButton.text, addNowButton.paint
            ), 0f, intArrayOf(color2, color1), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
        )
        addNowButton.paint.shader = textShader

        backArrow.setOnClickListener {
            finish()
        }

        // An exception anywhere in this block is printed, and the steps after it are skipped. So a
        // failure before the listeners below leaves the search bar and the search icon without
        // handlers.
        try {

            Log.d(TAG, "onCreate: ")
            // BODY level logs full request and response bodies, and redactHeader masks the
            // Authorization value in those logs.
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            logging.redactHeader("Authorization")

            // One token is built here and added through the interceptor below to every search
            // request this activity sends.
            val jwtToken = RSATokenGenerator().getJwtToken()

            // The header interceptor is added before the logging one, so the logged request
            // already carries the header whose value is masked.
            val client =
                OkHttpClient.Builder().addInterceptor(Interceptor { chain: Interceptor.Chain ->
                    val originalRequest = chain.request()
                    val requestBuilder = originalRequest.newBuilder()
                        .addHeader("Authorization", jwtToken)
                    val request = requestBuilder.build()
                    chain.proceed(request)
                }).addInterceptor(logging).build()

            val retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            mAPIService = retrofit

            // A missing extra, or one that is empty after trim, closes the screen with a toast. A
            // non-empty extra whose cleaned list is empty, such as "!!!", still reaches sendPost,
            // which then shows the no_items toast.
            if (intent != null) {
                elements = (intent.getStringExtra("data") ?: "").trim()
                var finalElements = cleanArray(elements);
                Log.d(TAG, "onCreate: ${finalElements} ")
                if (elements != "" ) {
                    sendPost(finalElements.toMutableList(), 30)
                } else {
                    Toast.makeText(this, getString(R.string.nothing_found), Toast.LENGTH_SHORT).show()
                    finish()
                }
            } else {
                Toast.makeText(this, getString(R.string.nothing_found), Toast.LENGTH_SHORT).show()
                finish()
            }

            Toast.makeText(this, getString(R.string.loading), Toast.LENGTH_SHORT).show()
            // Space, semicolon, comma and newline each close the text typed so far into a chip, so
            // one typed line can become several keywords.
            hascapsSearch.addChipTerminator(' ', BEHAVIOR_CHIPIFY_TO_TERMINATOR)
            hascapsSearch.addChipTerminator(';', BEHAVIOR_CHIPIFY_TO_TERMINATOR)
            hascapsSearch.addChipTerminator(',', BEHAVIOR_CHIPIFY_TO_TERMINATOR)
            hascapsSearch.addChipTerminator('\n', BEHAVIOR_CHIPIFY_TO_TERMINATOR)

            addNowButton.setOnClickListener { finish() }

            hascapsSearch.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                    // Only the key-down of Enter starts a search. Returning true consumes that
                    // event, while other keys return false and reach the field normally.
                    if (event.action.equals(KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Appending a comma, one of the terminators registered above, turns any
                        // text still being typed into a chip, so allChips includes it.
                        hascapsSearch.append(",")
                        val nele: MutableList<String> = mutableListOf()
                        // Blank chips are dropped. If every chip is blank, nele is empty and
                        // sendPost shows the no_items toast.
                        for (e in hascapsSearch.allChips) {
                                if(e.text.toString().trim()!=""){
                                    nele.add(e.text.toString())

                                }
                            }
                        Log.d(TAG, "onCreate: "+nele)
                        findViewById<ConstraintLayout>(R.id.oopsLayout).visibility = View.GONE

                        sendPost(nele, 30);
                        return true
                    }
                    return false
                }
            })

           // Same flow as the Enter handler, except that chip texts are passed on without the
           // blank filter.
           hashsearch_img.setOnClickListener {
               hascapsSearch.append(",")
               val nele: MutableList<String> = mutableListOf()
               for (e in hascapsSearch.allChips) {
                   nele.add(e.text.toString())
               }
               findViewById<ConstraintLayout>(R.id.oopsLayout).visibility = View.GONE

               sendPost(nele, 30)

           }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces every chip in the search bar with the given keywords, so the bar shows exactly what
     * the next request searches for.
     */
    private fun addToSearchBar(splittedText: MutableList<String>) {
        Log.d(TAG, "addToSearchBar: a" )
            hascapsSearch.setText(splittedText)

    }

    /**
     * Turns free text into keywords. Separators are normalised to commas, any character other than
     * an ASCII letter, digit, space or comma becomes a separator, and runs of letters and digits
     * are split apart. Example: "sun  beach,, cat2dog!" becomes "sun beach,cat2dog " after the
     * replacements, then "sun,beach,cat2dog," once spaces become commas, and finally [sun, beach,
     * cat, 2, dog]. Empty input returns an empty list.
     */
    private fun cleanArray(elementS: String): MutableList<String> {
        var e = elementS.trim()
        // Each replace loop repeats until no match is left, because one pass over three spaces
        // still leaves two behind.
        while(e.indexOf("  ")!=-1){
            e = e.replace("  " , " ")
        }
        while(e.indexOf(", ")!=-1){
            e = e.replace(", " , ",")
        }
        while(e.indexOf(" ,")!=-1){
            e = e.replace(" ," , ",")
        }
        while(e.indexOf(" , ")!=-1){
            e = e.replace(" , " , ",")
        }
        while(e.indexOf(",,")!=-1){
            e = e.replace(",," , ",")
        }
        e = e.replace("[^A-Za-z0-9 ,]".toRegex(), " ")
        // Spaces become commas, so from here every word is its own comma-separated item. A
        // trailing space leaves a trailing comma and an empty last item.
        e = e.replace(" ", ",")

        // split the joined words wherever letters and digits meet
        var f = e.split(",")
        // f is rejoined through List.toString, which gives "[a, b]". subSequence drops the
        // brackets, leaving items separated by ", ".
        var g = f.toString().subSequence(1 , f.toString().length-1)
        // The lookaround regex splits at each zero-width boundary between a digit and a non-digit,
        // so "cat2dog" becomes cat, 2 and dog. A boundary can also fall beside a separator, as in
        // "a2, x", which gives a, 2 and ", x".
        var h = g.split("(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)".toRegex())

        e = h.toString().subSequence(1 , h.toString().length-1).toString()

        // Rejoining h puts ", " between pieces. Where a piece already began with ", ", as ", x"
        // does above, this yields "a, 2, , x", which is collapsed here before every ", " turns
        // into a comma.
        e = e.replace(", , " , ", ")
        e = e.replace(", " , ",")
        e = e.replace("  " , " ")

        val elements: List<String> = e.split(",")
        Log.d(TAG, "cleanArray: ${elements} "+elements.size)
        val nele: MutableList<String> = mutableListOf()
        // Blank items from leading, trailing or doubled commas are dropped. Kept items are not
        // trimmed.
        for(e in elements){
            if(e.trim()!=""){
                nele.add(e)
            }
        }
        return nele
    }


    /**
     * Validates the keyword list, shows it in the search bar and requests suggestions
     * asynchronously. A reply is handled by generateList, and a failure shows the error panel. The
     * list is sent as its toString text, e.g. "[sun, beach]", with num as the second argument.
     */
    private fun sendPost(keyword: MutableList<String>?, num: Int) {
        Log.d(TAG, "sendPost: $keyword")
        var fail = 0
        if (keyword != null) {
            // A list holding a single empty string shows invalid_search_option and sets fail, so
            // the else branch below also shows no_items.
            if(keyword.size==1){
                if(keyword[0]==""){
                    Toast.makeText(applicationContext, getString(R.string.invalid_search_option), Toast.LENGTH_SHORT).show()
                    fail = 1
                }
            }

            Log.d(TAG, "sendPost: hashtags $keyword $fail")
            if (keyword.isNotEmpty() && fail == 0) {

                // The chips are replaced before the request, so the bar shows the searched
                // keywords even if the request then fails.
                addToSearchBar(keyword)
                mAPIService.create(HashtagService::class.java).getKeyWords(keyword.toString(), num, "True", "True").enqueue(object :
                    Callback<Keywords> {
                    override fun onResponse(
                        call: Call<Keywords>,
                        response: Response<Keywords>
                    ) {
                        // On Android, Retrofit runs these callbacks on the main thread, so
                        // generateList can touch views. Every HTTP reply lands here. For a non-2xx
                        // status, body() is null and generateList shows no_items.
                        responseP = response
                        generateList()
                    }

                    override fun onFailure(call: Call<Keywords>, t: Throwable) {
                        Log.d(TAG, "onFailure: ${t.localizedMessage}")
                        Toast.makeText(applicationContext, getString(R.string.invalid_search), Toast.LENGTH_SHORT).show()
                        // The panel stays visible until the next search from the Enter key or the
                        // search icon hides it.
                        findViewById<ConstraintLayout>(R.id.oopsLayout).visibility = View.VISIBLE
                    }
                })
            } else {
                Toast.makeText(applicationContext, getString(R.string.no_items), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(applicationContext, getString(R.string.invalid_search), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Rebuilds hastags_ll from responseP for the current tab. Cards are built only when both the
     * caption and hashtag lists are non-empty, one per caption index i, paired with hashtags[i]. A
     * prompt card is inserted after the second result card.
     */
    private fun generateList() {
        Log.d(TAG, "generateList: data " + responseP?.body())
        var view = LayoutInflater.from(applicationContext).inflate(R.layout.hashtag_card_item, null)
        // Same flavor and night-mode rule as onCreate, applied to the prompt card.
        if(BuildConfig.FLAVOR == "hashtag")
        {
            view.findViewById<LinearLayout>(R.id.lllayout).background = ContextCompat.getDrawable(this, R.drawable.flat_bg_hs)
            view.findViewById<ImageView>(R.id.hash_card_search).imageTintList = ContextCompat.getColorStateList(this, R.color.white)
        }
        if(BuildConfig.FLAVOR != "hashtag"){
            if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
                view.findViewById<ConstraintLayout>(R.id.hashtag_card_layout).backgroundDrawable =
                    ContextCompat.getDrawable(this, R.drawable.hash_tag_card_bg_dark)
                view.findViewById<LinearLayout>(R.id.lllayout).setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color))
                view.findViewById<ImageView>(R.id.hash_card_search).imageTintList = ContextCompat.getColorStateList(this, R.color.white)
            } else {
                view.findViewById<ConstraintLayout>(R.id.hashtag_card_layout).backgroundDrawable =
                    ContextCompat.getDrawable(this, R.drawable.hash_tag_card_bg)
                view.findViewById<LinearLayout>(R.id.lllayout).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                view.findViewById<ImageView>(R.id.hash_card_search).imageTintList = ContextCompat.getColorStateList(this, R.color.black)
            }
        }

        // The prompt card is inflated on every call. Tapping it focuses the chip search bar and
        // forces the soft keyboard open.
        view.setOnClickListener {
            findViewById<NachoTextView>(R.id.hascapsSearch).requestFocus()
            var imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }

        // A missing reply or body, or an empty caption or hashtag list, leaves any cards already
        // in hastags_ll untouched and shows no_items.
        if (responseP != null && responseP!!.body() != null) {
            if (responseP!!.body()!!.getCaptions().size > 0 && responseP!!.body()!!.getHashtags().size > 0) {
                findViewById<LinearLayout>(R.id.hastags_ll).removeAllViews()
                // Both counters restart, so card numbers begin at (1) and the prompt position is
                // counted afresh.
                count = 1
                hashTagCount = 0

                // The loop runs over the caption count and indexes hashtags by the same i. An
                // exception while building one item is printed, and the loop moves on to the next
                // index.
                for (i in 0 until responseP!!.body()!!.getCaptions().size) {

                    try {
                        // Tab 0 passes both the tag list and the caption, tab 1 only the tags, and
                        // other tabs only the caption. In each branch putItemFlexbox runs before
                        // addView, so it sees the child count without its own card.
                        when (tabno) {
                            0 -> {
                                findViewById<LinearLayout>(R.id.hastags_ll).addView(putItemFlexbox(responseP!!.body()!!.getHashtags()[i], responseP!!.body()!!.getCaptions()[i]))
                                // Trace: at i 0, card one is added while hashTagCount is 0. At i
                                // 1, card two is added, the count is found to be 1 and the prompt
                                // card follows. With a single caption the prompt card never
                                // appears.
                                if(hashTagCount == 1){
                                    findViewById<LinearLayout>(R.id.hastags_ll).addView(view)
                                }
                                hashTagCount++
                            }
                            1 -> {
                                findViewById<LinearLayout>(R.id.hastags_ll).addView(putItemFlexbox(responseP!!.body()!!.getHashtags()[i], null))
                                if(hashTagCount == 1){
                                    findViewById<LinearLayout>(R.id.hastags_ll).addView(view)
                                }
                                hashTagCount++
                            }
                            else -> {
                                findViewById<LinearLayout>(R.id.hastags_ll).addView(putItemFlexbox(null, responseP!!.body()!!.getCaptions()[i]))
                                if(hashTagCount == 1){
                                    findViewById<LinearLayout>(R.id.hastags_ll).addView(view)
                                }
                                hashTagCount++
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                Toast.makeText(applicationContext, getString(R.string.no_items), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(applicationContext, getString(R.string.no_items), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Runs on each start, including a return from CaptionEditor. Removing the earlier listener
     * first leaves exactly one listener, so a tab change rebuilds the list once.
     */
    override fun onStart() {
        super.onStart()
        tabListener?.let { findViewById<TabLayout>(R.id.caption_tab_bar).removeOnTabSelectedListener(it) }
        tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Clearing here as well means a reply that generateList rejects leaves an empty
                // list rather than the previous tab's cards.
                findViewById<LinearLayout>(R.id.hastags_ll).removeAllViews()
                tabno = tab.position
                generateList()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}

        }
        findViewById<TabLayout>(R.id.caption_tab_bar).addOnTabSelectedListener(tabListener!!)
    }

    /**
     * Builds one result card with a numbered title, an optional caption and, when tags are given,
     * two chip rows: a full row, and a preview of at most ten tags plus a "+N more" chip that
     * expands it. copy_text collects what copy and edit send: the caption and a blank line, then
     * each tag's first string followed by a space, e.g. "Sunny day\n\nsun beach ".
     */
    private fun putItemFlexbox(hashtags_values: List<List<String>>?, s: String?): View {
        val view = LayoutInflater.from(applicationContext).inflate(R.layout.both_container, null)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // Anko's margin property sets all four margins to 10 pixels.
        params.margin = 10
        view.setLayoutParams(params)
        view.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.flat_bg))
        view.setElevation(5f)

        var copy_text = ""
        view.findViewById<FlexboxLayout>(R.id.flexbox).removeAllViews()
        // The title uses count before the increment, so the first card after a reset shows (1).
        view.findViewById<TextView>(R.id.hash_tag_count).setText("(" + count + ")")

        count++
        if(BuildConfig.FLAVOR == "hashtag")
        {
            view.findViewById<ConstraintLayout>(R.id.hash_tag_container).background = ContextCompat.getDrawable(this, R.drawable.both_container_hs)
            view.findViewById<TextView>(R.id.container_caption).setTextColor(ContextCompat.getColor(this, R.color.white))
            view.findViewById<TextView>(R.id.textView).setTextColor(ContextCompat.getColor(this, R.color.container_text_color))
            view.findViewById<TextView>(R.id.textView1).setTextColor(ContextCompat.getColor(this, R.color.container_text_color))
            view.findViewById<ImageView>(R.id.imageView).imageTintList = ContextCompat.getColorStateList(this, R.color.container_text_color)
            view.findViewById<ImageView>(R.id.imageView1).imageTintList = ContextCompat.getColorStateList(this, R.color.container_text_color)
            view.findViewById<TextView>(R.id.hash_tag_count).setTextColor(ContextCompat.getColor(this, R.color.container_text_color))
        }
        if(BuildConfig.FLAVOR != "hashtag") {
            if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
                view.findViewById<ConstraintLayout>(R.id.hash_tag_container).backgroundDrawable =
                    ContextCompat.getDrawable(this, R.drawable.flat_bg_dark_2)
                view.findViewById<TextView>(R.id.container_caption).setTextColor(ContextCompat.getColor(this, R.color.white))
                view.findViewById<TextView>(R.id.textView).setTextColor(ContextCompat.getColor(this, R.color.grey_light))
                view.findViewById<TextView>(R.id.textView1).setTextColor(ContextCompat.getColor(this, R.color.grey_light))
                view.findViewById<ImageView>(R.id.imageView).imageTintList = ContextCompat.getColorStateList(this, R.color.white)
                view.findViewById<ImageView>(R.id.imageView1).imageTintList = ContextCompat.getColorStateList(this, R.color.white)
                view.findViewById<TextView>(R.id.hash_tag_count).setTextColor(ContextCompat.getColor(this, R.color.white))
            } else {
                view.findViewById<ConstraintLayout>(R.id.hash_tag_container).backgroundDrawable =
                    ContextCompat.getDrawable(this, R.drawable.flat_bg)
                view.findViewById<TextView>(R.id.container_caption).setTextColor(ContextCompat.getColor(this, R.color.black))
                view.findViewById<TextView>(R.id.textView).setTextColor(ContextCompat.getColor(this, R.color.grey_light))
                view.findViewById<TextView>(R.id.textView1).setTextColor(ContextCompat.getColor(this, R.color.grey_light))
                view.findViewById<ImageView>(R.id.imageView).imageTintList = ContextCompat.getColorStateList(this, R.color.grey)
                view.findViewById<ImageView>(R.id.imageView1).imageTintList = ContextCompat.getColorStateList(this, R.color.grey)
                view.findViewById<TextView>(R.id.hash_tag_count).setTextColor(ContextCompat.getColor(this, R.color.black))
            }
        }

        // Without a caption, the caption view is set to GONE and copy_text starts directly with
        // the tags.
        if (s != null) {
            view.findViewById<TextView>(R.id.container_caption).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.container_caption).setText(s)
            copy_text += "$s\n\n"
        } else {
            view.findViewById<TextView>(R.id.container_caption).visibility = View.GONE
        }

        view.findViewById<FlexboxLayout>(R.id.flexbox).removeAllViews()
        view.findViewById<FlexboxLayout>(R.id.flexbox_full).removeAllViews()
        if (hashtags_values != null) {
            view.findViewById<FlexboxLayout>(R.id.flexbox).visibility = View.VISIBLE
            view.findViewById<FlexboxLayout>(R.id.flexbox_full).visibility = View.VISIBLE
            // This is the index the card will take in hastags_ll, read before the caller adds it.
            // It picks the chip colours in addTV and the analytics colour. From the third card on,
            // the index is one higher because the prompt card follows card two, so the third card
            // reads 3.
            val childCount = findViewById<LinearLayout>(R.id.hastags_ll).childCount
            for (e in hashtags_values) {
                val params2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params2.setMargins(5, 5, 5, 6)

                copy_text += "${e.get(0)} "

                // Two TextViews are made per tag because a view can have only one parent. flexbox
                // holds every tag.
                view.findViewById<FlexboxLayout>(R.id.flexbox).addView(addTV(params2, childCount, e.get(0)))

                // flexbox_full takes tags while it has at most nine children, so it gets the first
                // ten. At the eleventh tag it holds exactly ten and receives the "+N more" chip,
                // after which it has 11 children and later tags are skipped. With 15 tags the chip
                // reads "+5 " followed by the more string.
                if (view.findViewById<FlexboxLayout>(R.id.flexbox_full).childCount <= 9) {
                    view.findViewById<FlexboxLayout>(R.id.flexbox_full).addView(addTV(params2, childCount, e.get(0)))
                } else if (view.findViewById<FlexboxLayout>(R.id.flexbox_full).childCount == 10) {
                    val tv = addTV(params2, childCount, "+" + (hashtags_values.size - view.findViewById<FlexboxLayout>(R.id.flexbox_full).childCount).toString() + " " + getString(R.string.more))
                    // Tapping the chip swaps the preview row for the full row.
                    tv.setOnClickListener {
                        view.findViewById<FlexboxLayout>(R.id.flexbox).visibility = View.VISIBLE
                        view.findViewById<FlexboxLayout>(R.id.flexbox_full).visibility = View.GONE
                    }
                    view.findViewById<FlexboxLayout>(R.id.flexbox_full).addView(tv)
                }

                // This is set on every pass, so the full row starts hidden and the preview is what
                // shows.
                view.findViewById<FlexboxLayout>(R.id.flexbox).visibility = View.GONE

                // copy_text is a captured var, so a click reads its final value with every tag,
                // not its value at this iteration.
                view.findViewById<LinearLayout>(R.id.copy_ll).setOnClickListener {
                    copyCT(childCount)

                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(getString(R.string.caption), copy_text)
                    clipboard.setPrimaryClip(clip)
                    hashTagAnalysisApi(copy_text)
                    Toast.makeText(this, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()


                }
                view.findViewById<LinearLayout>(R.id.edit_ll).setOnClickListener {
                    editCT(childCount)
                    val editIntent = Intent(this, CaptionEditor::class.java)
                    editIntent.putExtra("data", copy_text)
                    editIntent.putExtra("arr", ArrayList(hashtags_values))
                    startActivity(editIntent)
                }
            }
        } else {
            view.findViewById<FlexboxLayout>(R.id.flexbox).visibility = View.GONE
            view.findViewById<FlexboxLayout>(R.id.flexbox_full).visibility = View.GONE
        }

        // These are set after the loop, so they are the listeners that remain on copy_ll and
        // edit_ll whenever the card has a caption or tags. They pass this card's index, taken
        // before it is added. They also send "arr" as the list's toString text.
        if (s != null || hashtags_values != null) {
            val cardIndex = findViewById<LinearLayout>(R.id.hastags_ll).childCount
            view.findViewById<LinearLayout>(R.id.copy_ll).setOnClickListener {
                copyCT(cardIndex)
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(getString(R.string.caption), copy_text)
                clipboard.setPrimaryClip(clip)
                hashTagAnalysisApi(copy_text)
                Toast.makeText(this, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
            }

            view.findViewById<LinearLayout>(R.id.edit_ll).setOnClickListener {
                editCT(cardIndex)
                val editIntent = Intent(this, CaptionEditor::class.java)
                editIntent.putExtra("data", copy_text)
                // On the captions tab hashtags_values is null, and Kotlin's toString on null sends
                // the text "null" as "arr".
                editIntent.putExtra("arr", hashtags_values.toString())
                startActivity(editIntent)
            }
        }
        return view
    }

    /**
     * Reports copied text to the analysis endpoint together with the stored device id. The
     * client's token comes from getHashTagAnalysisJwtToken with the same caption, so each copy
     * builds a fresh token. The reply is only logged, and failures, including exceptions while
     * building the call, are not shown to the user.
     */
    private fun hashTagAnalysisApi(caption: String) {
        try {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            logging.redactHeader("Authorization")
            val jwtToken = RSATokenGenerator().getHashTagAnalysisJwtToken(caption)

            val client = OkHttpClient.Builder()
                .addInterceptor(Interceptor { chain: Interceptor.Chain ->
                val originalRequest = chain.request()
                val requestBuilder = originalRequest.newBuilder()
                    .addHeader("Authorization", jwtToken!!)
                val request = requestBuilder.build()
                chain.proceed(request)
            })
                .addInterceptor(logging).build()

            val retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            // This client is used only for the analysis call, and searches keep mAPIService.

            val deviceId = sharedPrefUtil!!.getString("DEVICE_ID", "")
            val hashTagAnalysis = HashTagAnalysis(deviceId.toString(), caption)
            retrofit.create(HashtagService::class.java).hashTagAnalysis(hashTagAnalysis).enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    Log.d(TAG, "hashTagAnalysisApi: ${response.code()}")
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    Log.d(TAG, "hashTagAnalysisApi: ${t.localizedMessage}")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs two analytics events for an edit tap, only outside the "hashtag" flavor.
     * HashtagsDetailsClicked carries the query, the tab type and a colour chosen by card index.
     * EditPageClicked also carries that index as selectedHashtagsCount. Example: the third card
     * has index 3 because of the prompt card, and 3 % 3 = 0 picks the first colour.
     */
    private fun editCT(childCount: Int) {
        val bundle = Bundle()
        val bundle2 = Bundle()
        bundle.putString("searchResultFor", elements)
        bundle.putString("action", "edit")
        if (tabno == 0) {
            bundle.putString("type", "both")
            bundle2.putString("type", "both")
        } else if (tabno == 1) {
            bundle.putString("type", "hashtags")
            bundle2.putString("type", "hashtags")
        } else {
            bundle.putString("type", "captions")
            bundle2.putString("type", "captions")
        }
        bundle.putString("resultNo.", "")
        // Counts 0, 1 and 2 give #c0d6eb, #b5b7f8 and #f8b5b5, and from 3 on the remainder by 3
        // picks the same colours.
        if (childCount == 0)
            bundle.putString("colorCodeOfCard.", "#c0d6eb")
        else if (childCount == 1)
            bundle.putString("colorCodeOfCard.", "#b5b7f8")
        else if (childCount == 2)
            bundle.putString("colorCodeOfCard.", "#f8b5b5")
        else if (childCount % 3 == 0)
            bundle.putString("colorCodeOfCard.", "#c0d6eb")
        else if (childCount % 3 == 1)
            bundle.putString("colorCodeOfCard.", "#b5b7f8")
        else if (childCount % 3 == 2)
            bundle.putString("colorCodeOfCard.", "#f8b5b5")
        else bundle.putString("colorCodeOfCard.", "#c0d6eb")
        if(BuildConfig.FLAVOR != "hashtag") AnalyticsManager.logEvent("HashtagsDetailsClicked", bundle, false)

             bundle2.putString("searchResultFor", elements)
            bundle2.putString("action", "edit")
            bundle2.putString("selectedHashtagsCount", childCount.toString())
            if(BuildConfig.FLAVOR != "hashtag") AnalyticsManager.logEvent("EditPageClicked", bundle2, false)


    }

    /**
     * Logs the same two events as editCT, with action "copy" and the same colour rule, but the
     * second bundle has no selectedHashtagsCount. Neither event is logged in the "hashtag" flavor.
     */
    private fun copyCT(childCount: Int) {
        val bundle = Bundle()
        val bundle2 = Bundle()
        bundle.putString("searchResultFor", elements)
        bundle2.putString("searchResultFor", elements)
        bundle.putString("action", "copy")
        bundle2.putString("action", "copy")
        if (tabno == 0) {
            bundle.putString("type", "both")
            bundle2.putString("type", "both")
        } else if (tabno == 1) {
            bundle.putString("type", "hashtags")
            bundle2.putString("type", "hashtags")
        } else {
            bundle.putString("type", "captions")
            bundle2.putString("type", "captions")
        }
        bundle.putString("resultNo.", "")
        if (childCount == 0)
            bundle.putString("colorCodeOfCard.", "#c0d6eb")
        else if (childCount == 1)
            bundle.putString("colorCodeOfCard.", "#b5b7f8")
        else if (childCount == 2)
            bundle.putString("colorCodeOfCard.", "#f8b5b5")
        else if (childCount % 3 == 0)
            bundle.putString("colorCodeOfCard.", "#c0d6eb")
        else if (childCount % 3 == 1)
            bundle.putString("colorCodeOfCard.", "#b5b7f8")
        else if (childCount % 3 == 2)
            bundle.putString("colorCodeOfCard.", "#f8b5b5")
        else bundle.putString("colorCodeOfCard.", "#c0d6eb")
        if(BuildConfig.FLAVOR != "hashtag") AnalyticsManager.logEvent("HashtagsDetailsClicked", bundle, false)

            bundle2.putString("searchResultFor", elements)
            bundle2.putString("action", "copy")
            if(BuildConfig.FLAVOR != "hashtag") AnalyticsManager.logEvent("EditPageClicked", bundle2, false)
    }

    /**
     * Makes one chip TextView. Its background cycles through five drawables by childCount % 5, so
     * card index 7 gives 2 and the third drawable. The drawables come from the flavor and
     * night-mode palette.
     */
    private fun addTV(lp: LinearLayout.LayoutParams, childCount: Int, text: String): TextView {
        var tv = TextView(applicationContext)
        tv.setLayoutParams(lp)
        var d: Drawable? = null
        var d2: Drawable? = null
        var d3: Drawable? = null
        var d4: Drawable? = null
        var d5: Drawable? = null
        var up: Drawable? = null
        var up2: Drawable? = null
        var up3: Drawable? = null
        var up4: Drawable? = null
        var up5: Drawable? = null
        if(BuildConfig.FLAVOR == "hashtag")
        {
            d = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_1)
            d2 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_2)
            d3 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_3)
            d4 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_4)
            d5 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_5)
            up = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_1)
            up2 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_2)
            up3 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_3)
            up4 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_4)
            up5 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_5)
        }
        if(BuildConfig.FLAVOR != "hashtag") {
            if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
                d = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_1_dark)
                d2 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_2_dark)
                d3 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_3_dark)
                d4 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_4_dark)
                d5 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_5_dark)
                up =
                    ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_1_dark)
                up2 =
                    ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_2_dark)
                up3 =
                    ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_3_dark)
                up4 =
                    ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_4_dark)
                up5 =
                    ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_5_dark)
            } else {
                d = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_1)
                d2 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_2)
                d3 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_3)
                d4 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_4)
                d5 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_5)
                up = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_1)
                up2 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_2)
                up3 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_3)
                up4 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_4)
                up5 = ContextCompat.getDrawable(applicationContext, R.drawable.flexbox_item_bg_bordered_5)
            }
        }


        // Indexes 0 to 4 and the matching % 5 branches pick the same slot, so the colour sequence
        // repeats every five cards.
        if (childCount == 0) {
            tv.background = d
            // The bordered variant of the same slot replaces the plain background only when the
            // text ends with "more...". For the expand chip, that depends on how the more string
            // resource ends.
            if(text.endsWith("more...")) tv.setBackground(up)
        } else if (childCount == 1) {
            tv.background = d2
            if(text.endsWith("more...")) tv.setBackground(up2)
        } else if (childCount == 2) {
            tv.background = d3
            if(text.endsWith("more...")) tv.setBackground(up3)
        } else if (childCount == 3) {
            tv.background = d4
            if(text.endsWith("more...")) tv.setBackground(up4)
        } else if (childCount == 4) {
            tv.background = d5
            if(text.endsWith("more...")) tv.setBackground(up5)
        } else if (childCount % 5 == 0) {
            tv.background = d
            if(text.endsWith("more...")) tv.setBackground(up)
        } else if (childCount % 5 == 1) {
            tv.background = d2
            if(text.endsWith("more...")) tv.setBackground(up2)
        } else if (childCount % 5 == 2) {
            tv.background = d3
            if(text.endsWith("more...")) tv.setBackground(up3)
        } else if (childCount % 5 == 3) {
            tv.background = d4
            if(text.endsWith("more...")) tv.setBackground(up4)
        } else if (childCount % 5 == 4) {
            tv.background = d5
            if(text.endsWith("more...")) tv.setBackground(up5)
        } else {
            tv.background = d
            if(text.endsWith("more...")) tv.setBackground(up)
        }

        tv.setText(text)
        // setTextSize(float) takes scaled pixels, while the padding below is in raw pixels.
        tv.setTextSize(12f)
        // Text colour follows the same flavor and night-mode choice as the backgrounds.
        if(BuildConfig.FLAVOR == "hashtag") tv.setTextColor(Color.parseColor("#ffffff"))
        if(BuildConfig.FLAVOR != "hashtag") {
            if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
                tv.setTextColor(Color.parseColor("#ffffff"))
            } else {
                tv.setTextColor(Color.parseColor("#111111"))
            }
        }

        tv.setPadding(8, 6, 8, 6)

        return tv
    }
}
