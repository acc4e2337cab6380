/*
 * Lets the user search accounts by username over the network and open either a profile-picture
 * view or a story view for the chosen account, chosen by the "STORIES_SEARCH" intent extra.
 * onCreate themes the screen from the night-mode preference, then wires the search button and a
 * text watcher that funnel input, after a 400 ms CountDownTimer debounce, into getUserList. It
 * also observes the view model's recent list for the current mode. getUserList enqueues a Retrofit
 * call, and its callback drops replies for text the user has since changed before handing the
 * users to setUserViews. setUserViews swaps the results list in for the recent list and stores
 * each tapped user as a recent entry, so the two lists share one screen and only one is visible at
 * a time.
 */
package instagram.photo.video.downloader.repost.insta

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hootsuite.nachos.NachoTextView
import instagram.photo.video.downloader.repost.insta.R.id as ViewId
import instagram.photo.video.downloader.repost.insta.adapters.UserSearchAdapter
import instagram.photo.video.downloader.repost.insta.downloads.DpDownloadViewModel
import instagram.photo.video.downloader.repost.insta.downloads.RecentDpAdapter
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.model.OtherUser
import instagram.photo.video.downloader.repost.insta.model.StoryRecent
import instagram.photo.video.downloader.repost.insta.model.UserService
import instagram.photo.video.downloader.repost.insta.model.usersdetails.User
import instagram.photo.video.downloader.repost.insta.model.usersdetails.Users
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.textColor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DpDownloadActivity : AppCompatActivity() {
    /**
     * Taken from the singleton in onCreate; onCreate reads it with !!, while getUserList uses a
     * safe call.
     */
    private var sharedPrefUtil: SharedPrefUtil? = null
    val TAG = "DpDownloadActivity"
    private lateinit var userSearchAdapter: UserSearchAdapter
    /**
     * Assigned only in setUserViews, from the list of the latest successful search.
     */
    private lateinit var lists: ArrayList<User>
    /**
     * Set once in onCreate from the intent extra, defaulting to false, so the later !! reads hold
     * only after onCreate has run.
     */
    private var isStorySearch: Boolean? = null
    /**
     * Scoped to this activity by the viewModels delegate, so its recent lists survive
     * configuration changes such as rotation.
     */
    private val dpDownloadViewModel: DpDownloadViewModel by viewModels()

    override fun attachBaseContext(newBase: Context?) {
        // The incoming context is asserted non-null and wrapped by updateBaseContextLocale before
        // the activity uses it.
        super.attachBaseContext(updateBaseContextLocale(newBase!!))
    }
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Load the resources before the override is applied on API 21-25
            resources
        }
        // The override is passed on for every API level; only the resource preload above is
        // limited to API 21 to 25.
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dp_download)
        sharedPrefUtil = SharedPrefUtil.getInstance()
        // Without the extra, the screen runs in profile-picture mode.
        isStorySearch=intent.getBooleanExtra("STORIES_SEARCH",false)
       findViewById<ImageView>(ViewId.backArrow).setOnClickListener { onBackPressed() }
        val toolbarTitle = findViewById<TextView>(story.reels.downloader.video.R.id.toolbarTitle)
        if(isStorySearch!!) toolbarTitle.text=getString(R.string.view_stories) else toolbarTitle.text=getString(R.string.dp_downloader_small)
        // Both branches set the same seven views, so a view added to one branch needs a matching
        // line in the other or it keeps its layout colour in that theme.
        val isNightMode = sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)
        if(isNightMode){
            findViewById<LinearLayout>(ViewId.dp_search_layout).backgroundColor=ContextCompat.getColor(this, R.color.dark_mode_color)
            findViewById<NachoTextView>(ViewId.hascapsSearch).background=
                ContextCompat.getDrawable(this, R.drawable.edittext_background_dark)

            findViewById<NachoTextView>(ViewId.hascapsSearch).hintTextColor=ContextCompat.getColor(this, R.color.white)
            findViewById<NachoTextView>(ViewId.hascapsSearch).textColor=ContextCompat.getColor(this, R.color.white)
            findViewById<ImageButton>(ViewId.hashsearch_img).background=ContextCompat.getDrawable(this, R.drawable.flat_bg_dark_2)
            findViewById<RecyclerView>(ViewId.userlist_rec_view).backgroundColor=ContextCompat.getColor(this, R.color.dark_mode_color)
            findViewById<RecyclerView>(ViewId.rec_userlist_rec_view).backgroundColor=ContextCompat.getColor(this, R.color.dark_mode_color)
            findViewById<TextView>(ViewId.rec_userlist_tv).textColor=ContextCompat.getColor(this, R.color.white)
        } else {
            findViewById<LinearLayout>(ViewId.dp_search_layout).backgroundColor=ContextCompat.getColor(this, R.color.white)
            findViewById<NachoTextView>(ViewId.hascapsSearch).background=
                ContextCompat.getDrawable(this, R.drawable.edittext_background)
            findViewById<NachoTextView>(ViewId.hascapsSearch).hintTextColor=ContextCompat.getColor(this, R.color.grey)
            findViewById<NachoTextView>(ViewId.hascapsSearch).textColor=ContextCompat.getColor(this, R.color.grey)

            findViewById<ImageButton>(ViewId.hashsearch_img).background=ContextCompat.getDrawable(this, R.drawable.flat_bg)
            findViewById<RecyclerView>(ViewId.userlist_rec_view).backgroundColor=ContextCompat.getColor(this, R.color.white)
           findViewById<RecyclerView>(ViewId.rec_userlist_rec_view).backgroundColor=ContextCompat.getColor(this, R.color.white)
          findViewById<TextView>(ViewId.rec_userlist_tv).textColor=ContextCompat.getColor(this, R.color.grey_2)
        }

        findViewById<ImageButton>(ViewId.hashsearch_img).setOnClickListener {
            // The button searches only when the field holds text, so an empty field sends no
            // request.
            if (findViewById<NachoTextView>(ViewId.hascapsSearch).text != null && findViewById<NachoTextView>(ViewId.hascapsSearch).text.isNotEmpty()) {
                getUserList(findViewById<NachoTextView>(ViewId.hascapsSearch).text.toString())
            }
        }
        findViewById<NachoTextView>(ViewId.hascapsSearch).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // In a TextWatcher, count is the number of characters just inserted, so count >= 3
            // matches a paste of three or more characters; single keystrokes have count 1 and rely
            // on afterTextChanged.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    if (count >= 3) {
                        // Cancelling the pending timer means only the last edit inside a 400 ms
                        // window triggers a request; onTick does nothing, so the 100 ms interval
                        // has no effect.
                        countDownTimer?.cancel()
                        countDownTimer = object : CountDownTimer(400, 100) {
                            override fun onTick(l: Long) {}
                            override fun onFinish() {
                                getUserList(s.toString())
                            }
                        }.start()
                    }
                    // count == 0 means the edit only removed characters, so results are cleared
                    // and the recent list is shown again; before any search userSearchAdapter is
                    // not yet set, and the catch below absorbs that.
                    if (count == 0) {
                        userSearchAdapter.clearDataList()
                        findViewById<RecyclerView>(ViewId.userlist_rec_view).visibility = View.GONE
                        findViewById<LinearLayout>(ViewId.rec_userlist).visibility = View.VISIBLE
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            // Runs after onTextChanged on every edit, so its timer replaces any timer started
            // there. Typing "abc" quickly restarts the timer on each key, giving one
            // getUserList("abc") call 400 ms after the last key.
            override fun afterTextChanged(s: Editable?) {
                try {
                    // Blank text, including whitespace only, resets the screen to the recent list
                    // instead of searching.
                    if (s.isNullOrBlank()) {
                        userSearchAdapter.clearDataList()
                        findViewById<RecyclerView>(ViewId.userlist_rec_view).visibility = View.GONE
                        findViewById<LinearLayout>(ViewId.rec_userlist).visibility = View.VISIBLE
                    } else {
                        countDownTimer?.cancel()
                        countDownTimer = object : CountDownTimer(400, 100) {
                            override fun onTick(l: Long) {}
                            override fun onFinish() {
                                getUserList(s.toString())
                            }
                        }.start()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
        // Only one recent list is observed, matching the mode; each emission swaps in a new
        // adapter and passes false, so the old views are not recycled.
        if(isStorySearch!!){
            dpDownloadViewModel.getRecentStory.observe(
                this
            ) { list ->
                findViewById<RecyclerView>(ViewId.rec_userlist_rec_view).swapAdapter(
                    RecentDpAdapter(
                        list
                    ) {
                        // These extras use the same keys and meanings as the search-result path in
                        // setUserViews, so both routes open StoryViewActivity with the same
                        // inputs.
                        val intent = Intent(this, StoryViewActivity::class.java)
                        intent.putExtra("user_name", it.username)
                        intent.putExtra("pk", it.pk)
                        intent.putExtra("following", it.isFollowing)
                        intent.putExtra("private", it.isPrivate)
                        intent.putExtra("pic", it.profilePicUrl)
                        intent.putExtra("request", it.outgoingRequest)
                        startActivity(intent)
                    }, false
                )

            }
        }else{
            // Profile-picture mode passes only the username, picture URL and full name, the same
            // three extras setUserViews sends to DpViewActivity.
            dpDownloadViewModel.getRecentDp.observe(
                this
            ) { list ->
                findViewById<RecyclerView>(ViewId.rec_userlist_rec_view).swapAdapter(
                    RecentDpAdapter(
                        list, onClick = {
                        val intent = Intent(this, DpViewActivity::class.java)
                        intent.putExtra("user_name", it.username)
                        intent.putExtra("profile_pic", it.profilePicUrl)
                        intent.putExtra("user_profile_name", it.fullName)
                        startActivity(intent)
                    }), false
                )

            }
        }
    }

    /**
     * Shared by the button-free watcher callbacks; holds the single pending debounce so a new edit
     * can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Builds the lookup URL from the name, creates a fresh Retrofit client and service on each
     * call, and enqueues the request; results reach the UI only through the callback below.
     */
    fun getUserList(userName: String) {
        // When the util or the stored value is null, Kotlin's toString on a null gives the text
        // "null", and that text is sent as the token.
        val token = sharedPrefUtil?.getString("COOKIES").toString()
        if (userName.isNotEmpty()) {
            val userDetailsUrl = Constant.getUserDetailsByName(userName)
            val retrofitRequestHelper = RetrofitRequestHelper()
            val client = retrofitRequestHelper.client
            val userService = client.create(
                UserService::class.java
            )
            val call =
                userService?.getUserDetails(
                    userDetailsUrl,
                    token
                )
            // enqueue runs the request off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so they may touch views directly.
            call?.enqueue(object : Callback<Users> {
                override fun onResponse(call: Call<Users>, response: Response<Users>) {
                    // Drops stale replies: if a request for "ab" returns after the field reads
                    // "abc", the names differ and nothing is shown.
                    if (userName != findViewById<NachoTextView>(ViewId.hascapsSearch).text.toString()) return
                    if (response.isSuccessful) {
                        val data = response.body()
                        Log.d(TAG, "onResponse: data $data")
                        // A successful reply with no body is treated as an unknown username.
                        if (data == null) {
                            Toast.makeText(
                                this@DpDownloadActivity,
                                getString(R.string.provide_correct_username),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        } else {
                            setUserViews(data.users)
                            // Only story-mode searches are logged, with the query and the result
                            // count formatted as decimal text, for example "5".
                            if (isStorySearch!!) {
                                AnalyticsManager.initialize(this@DpDownloadActivity)
                                val bundle = Bundle().apply {
                                    putString("searchQuery", userName)
                                    putString(
                                        "searchResults",
                                        java.lang.String.format(
                                            "%d",
                                            data.users.size
                                        )
                                    )
                                }
                                AnalyticsManager
                                    .logEvent("searchedStoryOfUser", bundle, false)
                            }
                        }
                    } else {
                        // Shows the HTTP reason phrase, or the status code such as "404" when the
                        // phrase is empty.
                        Toast.makeText(
                            this@DpDownloadActivity,
                            response.message().ifEmpty { response.code().toString() },
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onFailure(call: Call<Users>, t: Throwable) {
                    // The same staleness check as above keeps an old failure from showing a toast
                    // for a newer query.
                    if (userName != findViewById<NachoTextView>(ViewId.hascapsSearch).text.toString()) return
                    Toast.makeText(
                        this@DpDownloadActivity,
                        t.localizedMessage ?: t.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        }
    }

    /**
     * Shows the results list when there are users and falls back to the recent list when the
     * search found none.
     */
    fun setUserViews(users: List<User>) {
        try {
            Log.d(TAG, "setUserViews: size " + users.size)
            if (users.isNotEmpty()) {
                findViewById<RecyclerView>(ViewId.userlist_rec_view).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(ViewId.rec_userlist).visibility = View.GONE
            } else {
                findViewById<RecyclerView>(ViewId.userlist_rec_view).visibility =
                    View.GONE
                findViewById<LinearLayout>(ViewId.rec_userlist).visibility = View.VISIBLE
            }
            // Each search builds a new adapter over the new list and replaces the old one, so the
            // click listener is attached again every time.
            lists = users as ArrayList<User>
            userSearchAdapter = UserSearchAdapter(lists)
            findViewById<RecyclerView>(ViewId.userlist_rec_view).adapter = userSearchAdapter
            userSearchAdapter.addClickListener {
                Log.d(TAG, "setUserViews: user " + it)
                // In story mode the intent carries the follow, private and request flags,
                // defaulting to false when friendship status is missing.
                if(isStorySearch!!){
                    val intent = Intent(this,StoryViewActivity::class.java)
                    intent.putExtra("user_name", it.user.username)
                    intent.putExtra("pk", it.user.pk)
                    intent.putExtra("following", it.user.friendshipStatus?.following ?: false)
                    intent.putExtra("private", it.user.friendshipStatus?.isPrivate ?: false)
                    intent.putExtra("pic", it.user.profilePicUrl)
                    intent.putExtra("request", it.user.friendshipStatus?.outgoingRequest ?: false)
                    startActivity(intent)
                    // The tapped user is stored after the new activity starts, so it appears in
                    // the recent list observed in onCreate; getInstance is asserted non-null.
                    PostsDb.getInstance()!!.recentStoryDao()
                        .setLastSearchedStory(
                            StoryRecent(
                                pk = it.user.pk,
                                fullName = it.user.fullName,
                                username = it.user.username,
                                profilePicId = it.user.profilePicId,
                                profilePicUrl = it.user.profilePicUrl,
                                isFollowing = it.user.friendshipStatus?.following ?: false,
                                isPrivate = it.user.friendshipStatus?.isPrivate ?: false,
                                outgoingRequest = it.user.friendshipStatus?.outgoingRequest ?: false,
                            )
                        )
                    // Clearing the field fires afterTextChanged with blank text, which empties the
                    // results and shows the recent list on return.
                    findViewById<NachoTextView>(ViewId.hascapsSearch).text.clear()
                }else{
                    val intent = Intent(this, DpViewActivity::class.java)
                    intent.putExtra("user_name", it.user.username)
                    intent.putExtra("profile_pic", it.user.profilePicUrl)
                    intent.putExtra("user_profile_name", it.user.fullName)
                    startActivity(intent)
                    // Profile-picture mode stores fewer fields than story mode, with no friendship
                    // flags.
                    PostsDb.getInstance()!!.otherUserDao()
                        .setLastSearchedDp(
                            OtherUser(
                                pk = it.user.pk,
                                fullName = it.user.fullName,
                                username = it.user.username,
                                profilePicId = it.user.profilePicId,
                                profilePicUrl = it.user.profilePicUrl
                            )
                        )
                    findViewById<NachoTextView>(ViewId.hascapsSearch).text.clear()
                }
            }
        } catch (e: Exception) {
            // Any exception while updating views or handling a tap is only printed, so the screen
            // stays as it was.
            e.printStackTrace()
        }
    }
}
