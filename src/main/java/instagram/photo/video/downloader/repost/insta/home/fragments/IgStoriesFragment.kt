/*
 * Shows a horizontal tray of Instagram stories, or a login banner if no Instagram session is
 * stored. onViewCreated checks the stored type-0 accounts and cookies; onResume then refreshes
 * cookies, the profile handle and the tray. Stories come from the network while the SAVEDSTORIES
 * pref is true (its default). After a successful fetch the response is cached as JSON under
 * FOLLOWINGSTORIES and the flag is set to false, so later loads read the cache until the refresh
 * icon is tapped. The profile request also inserts or updates the current Account row and the
 * CURRENT_UID pref.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.xwray.groupie.GroupieAdapter
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.accounts.AccountsUtils
import instagram.photo.video.downloader.repost.insta.databinding.FragmentIgStoriesBinding
import instagram.photo.video.downloader.repost.insta.fragments.BottomAccountFragment
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.home.adapters.UsersAdapter
import instagram.photo.video.downloader.repost.insta.home.groupie.IgStoryItem
import instagram.photo.video.downloader.repost.insta.model.Account
import instagram.photo.video.downloader.repost.insta.model.reelInfo.ReelInfo
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.services.UserProfileService
import instagram.photo.video.downloader.repost.insta.stories.data.Edge
import instagram.photo.video.downloader.repost.insta.stories.data.Root
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.stories.services.AuthenticationService
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.gone
import instagram.photo.video.downloader.repost.insta.utils.visible
import instagram.photo.video.downloader.repost.insta.utils.updateInstaCookies
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class IgStoriesFragment : Fragment(R.layout.fragment_ig_stories) {
    val TAG = "N_IGStories"
    /**
     * Set in onViewCreated and cleared in onDestroyView, so async callbacks must reach it through
     * binding?. or a null check.
     */
    private var binding: FragmentIgStoriesBinding? = null
    lateinit var postsDb : PostsDb
    var sharedPrefUtil: SharedPrefUtil? = null
    /**
     * Last list passed to setStoriesViews, including the duplicated first edge that method
     * inserts.
     */
    var list : List<Edge>? = null
    private var remoteConfig: FirebaseRemoteConfig? = null


    override fun onResume() {
        super.onResume()
        // Cookies are refreshed first so the profile and stories requests below read the current
        // COOKIES pref.
        updateInstaCookies()
        setHandleId()
        Log.e(TAG, "onResumed: ")
        try {
            try {
                // A missing, non-JSON or incomplete "home_cta" value throws here, and the inner
                // catch falls back to the null case, which does nothing. This keeps updateSocial
                // from being skipped.
                updateInstaLoginClick(JSONObject(remoteConfig!!.getString("home_cta")))
            } catch (e: Exception) {
                updateInstaLoginClick(null)
            }
            updateSocial()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // updateSocial and this call each fetch or load stories on their own, keyed on
        // LOGGED_IN_INSTA and LOGGED_IN respectively. One resume can therefore start two requests.
        updateStoriesFragment()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
          binding = FragmentIgStoriesBinding.bind(view)
        postsDb = PostsDb.getInstance()!!
        sharedPrefUtil = SharedPrefUtil.getInstance()!!
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // Local defaults are set before fetchAndActivate, so getString("home_cta") in onResume
        // returns the XML default until a fetch succeeds.
        remoteConfig?.setDefaultsAsync(R.xml.remote_config)
        remoteConfig?.fetchAndActivate()
            ?.addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    remoteConfig?.activate()
                }
            } // end of remote config
        // Starting state: the login banner, the stories panel and the refresh icon are hidden
        // until the account check below decides which to show.
        binding!!.llInstaStoryLogin.visibility = View.GONE
        binding!!.imStorySaverInstaIcon.visibility = View.VISIBLE
        binding!!.clIgStories.visibility = View.GONE
        binding!!.ivRefreshStories.gone()
        // The account query runs inside a coroutine that starts once the fragment is at least
        // STARTED. Its result therefore arrives independently of onResume.
        lifecycleScope.launchWhenStarted {
            var mAccounts = postsDb.accountsDao().getByType(0)
            // Stories are shown only if at least one type-0 account exists and a non-empty cookie
            // string is stored. Otherwise the login banner is shown.
            if (mAccounts.isNotEmpty() && sharedPrefUtil!!.getString("COOKIES","")!="") {

///////////////////////////////////////////////////////
               // SET STORIES VIEW HERE
///////////////////////////////////////////////////////
                Log.d("hello","InstaStoriesVisible")
             binding!!.ivRefreshStories.visible()
                // Only the first type-0 account triggers the work, because of the break, so the
                // profile and stories requests run at most once here.
                for (account in mAccounts) {
                    if (account.type == 0) {
                        binding!!.clIgStories.visibility = View.VISIBLE
                        getProfileJson()

                        // A true flag means no cached stories should be used yet. The default is
                        // true, so a fresh install goes to the network.
                        if(sharedPrefUtil!!.getBoolean("SAVEDSTORIES",true)) {
                            requestStoriesData()
                        } else {
                            try {
                                setStoriesViews(
                                    parseStoriesObj().data.user.feed_reels_tray.edge_reels_tray_to_reel.edges
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        break;
                    }
                }
            }
            else {
                Log.d("hello","InstaStoriesNotVisible")
                binding!!.llInstaStoryLogin.visibility = View.VISIBLE
                binding!!.imStorySaverInstaIcon.visibility = View.GONE
            }
        }

        // A tap always hits the network, even when a cache exists.
        binding!!.ivRefreshStories.setOnClickListener {
            requestStoriesData()
        }

        // The cast assumes the fragment's context is an Activity.
        binding!!.llInstaStoryLogin.setOnClickListener {
      AccountsUtils.openInstaLogin(
          context as Activity
      )

            val bundle = Bundle()
            bundle.putString("ClickedOn", "ig-login banner")
            AnalyticsProvider.logEvent("StoriesPage", bundle, false)

        }

        binding!!.imgIgShowAccounts.setOnClickListener {
            val bottomAccountFragment = BottomAccountFragment()
            val bundle = Bundle()
            // Type 0 matches the account type this screen queries with getByType(0).
            bundle.putInt("type", 0)
            bottomAccountFragment.setArguments(bundle)
            bottomAccountFragment.show(requireActivity().supportFragmentManager, "TAG")

            val bundle1 = Bundle()
            bundle1.putString("ClickedOn", "add account")
            AnalyticsProvider.logEvent("StoriesPage", bundle1, false)
        }

        // Only the panel background and two text colors change with night mode; other views keep
        // their layout colors.
        if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
          binding!!.clIgStoriesRoot.background = ContextCompat.getDrawable(
              requireContext(),
              R.drawable.rounded_upper_black
          )
          binding!!.tvStorySaverInstaHeading.setTextColor(
              ContextCompat.getColor(
                  requireContext(),
                  R.color.white
              )
          )
          binding!!.tvStorySaverInstaDesc.setTextColor(
              ContextCompat.getColor(
                  requireContext(),
                  R.color.white
              )
          )
        } else {
          binding!!.clIgStoriesRoot.background = ContextCompat.getDrawable(
              requireContext(),
              R.drawable.rounded_upper_white
          )
          binding!!.tvStorySaverInstaHeading.setTextColor(
              ContextCompat.getColor(
                  requireContext(),
                  R.color.darker_grey_2
              )
          )
          binding!!.tvStorySaverInstaDesc.setTextColor(
              ContextCompat.getColor(
                  requireContext(),
                  R.color.darker_grey_2
              )
          )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets late network callbacks see null and skip their view
        // updates.
        binding = null
    }

    private fun setStoriesViews(list: List<Edge>?) {
        try {
            // A null list throws on !!, and a list that is not mutable fails the cast below. The
            // empty catch at the end swallows both, and the tray is left as it was.
            if (list!!.isNotEmpty()) {
                this.list = list as MutableList<Edge>
                // The first edge is inserted again at index 0, so the adapter gets one more item
                // than the response holds. For example, edges [A, B, C] become [A, A, B, C], four
                // items.
                list.add(0,list[0])
                val rvIgStoriesUsers = binding?.rvIgStoriesUsers
                // A fresh adapter and layout manager are set on each call, replacing the previous
                // tray contents entirely.
                val adapter = GroupieAdapter()
                rvIgStoriesUsers?.adapter = adapter
                rvIgStoriesUsers?.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
                adapter.replaceAll(
                    list.map {
                        IgStoryItem(
                            it,
                            context
                        ) { storyId, position ->
                            (requireActivity() as HomeActivity)
                                .showStoryAd(storyId, position)
                        }
                    }
                )
            }
        } catch (e: Exception) {
        }
    }

    private fun getProfileJson() {
        sharedPrefUtil = SharedPrefUtil.getInstance()
        // Runs only with both the LOGGED_IN flag and a non-empty COOKIES pref. Otherwise no
        // request is made.
        if (sharedPrefUtil!!.getBoolean("LOGGED_IN", false)) {
            if (sharedPrefUtil!!.getString("COOKIES", "") != "") {
                var userId = ""
                val cookieStr =
                    sharedPrefUtil?.getString("COOKIES", "")
                val cookies =
                    cookieStr?.split(";")
                if (cookies != null) {
                    for (cookie in cookies) {
                        Log.e(TAG, "postData: ${cookie.substringBefore("=")}")
                        if (cookie.contains("ds_user_id", ignoreCase = true)) {
                            val cookieStrings =
                                cookie.split("ds_user_id=")
                            for (co in cookieStrings) {
                                Log.e(TAG, "postData: UA $co")
                            }
                            userId = cookieStrings[1]
                            sharedPrefUtil?.saveString("USER_ID", userId)
                        }
                    }
                }
                // getString with no default is passed through toString(), so a null result becomes
                // the text "null" rather than throwing.
                val cookie = sharedPrefUtil?.getString("COOKIES").toString()
                val userDetails = Constant.getUserDetails(userId)
                val call = RetrofitRequestHelper().client
                    ?.create(UserProfileService::class.java)
                    ?.getProfileJson(userDetails, cookie)
                call?.enqueue(object : Callback<ReelInfo?> {
                    override fun onResponse(
                        call: Call<ReelInfo?>,
                        response: Response<ReelInfo?>
                    ) {
                        if (response.isSuccessful) {
                            // A response that arrives after the fragment has detached is dropped
                            // before touching prefs or the database.
                            if (context == null) {
                                return
                            }
                            val fullName = response.body()?.getUser()?.getFullName()
                            val username = response.body()?.getUser()?.getUsername()
                            val accountsDao = PostsDb.getInstance()!!.accountsDao()
                            Log.d("Login", "HANDLE IS $username")
                            // fullName and username are turned into strings even when null, so the
                            // prefs can hold the literal "null".
                            sharedPrefUtil?.saveString("USER_NAME", fullName.toString())
                            sharedPrefUtil?.saveString("INSTA_HANDLE", username.toString())
                            var account: Account = Account()
                            account.cookie = cookie
                            // Without a username no Account row is written. Only the two name
                            // prefs above are updated.
                            if (username != null) {
                                account.handle = username
                                val instance = SharedPrefUtil.getInstance()
                                val old: List<Account> =
                                    accountsDao.getForUid(instance!!.getInt("CURRENT_UID"))
                                if (old.isNotEmpty()) {
                                    account.uid = old[0].uid
                                    Log.d("Login", "Got account " + old[0])
                                    account.following = old[0].following
                                    accountsDao.updateAccounts(account)
                                    instance.saveInt("CURRENT_UID", account.uid)
                                    instance.saveInt("CURRENT_ACCOUNT", 0)
                                    Log.d("Login", "Updating account $account")
                                } else {
                                    Log.d("Login", "Inserting account $account")
                                    // Without an existing row, the inserted row's returned id
                                    // becomes CURRENT_UID.
                                    instance.saveInt("CURRENT_UID", accountsDao.insert(account).toInt())
                                    instance.saveInt("CURRENT_ACCOUNT", 0)
                                }
                                // The handle view is refreshed only while the view still exists.
                                if (binding != null) {
                                    setHandleId()
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<ReelInfo?>, t: Throwable) {
                       // Failures are only logged. Prefs, the database and the views stay
                       // unchanged.
                       Log.d(TAG,
                            "111__ "
                            +
                                "${t.localizedMessage} => ${t.message} => ${t.cause}"
                        )
                    }
                })
            }
        }
    }

    private fun setHandleId() {
        // Builds a new UsersAdapter bound to the profile text view on each call and gives it every
        // type-0 account from the database. It relies on binding being non-null.
        val usersAdapter =
            UsersAdapter(binding!!.tvIgStoriesProfile, requireActivity())
        usersAdapter.setAccounts(postsDb.accountsDao().getByType(0))
    }

    private fun requestStoriesData() {

        // The spinner animation replaces the refresh icon as a loading indicator. Both callbacks
        // below restore the icon.
        Glide.with(binding!!.ivRefreshStories)
            .load(R.raw.spinner)
            .into(binding!!.ivRefreshStories)
        val user = Constant.getFriendsStories()
        Log.d(TAG, "requestStoriesData: user $user")
        val cookie = sharedPrefUtil?.getString("COOKIES").toString()
        Log.d(TAG, "requestStoriesData: cookie length ${cookie.length}")
        val call = RetrofitRequestHelper().client
            ?.create(AuthenticationService::class.java)
            ?.getFriendsStories(user, cookie)
        call?.enqueue(object : Callback<Root?> {
            override fun onResponse(
                call: Call<Root?>,
                response: Response<Root?>
            ) {
                // The icon is restored whether or not the response succeeded, guarded in case the
                // view has been destroyed.
                binding?.let {
                    Glide.with(it.ivRefreshStories)
                        .load(R.drawable.ic_refresh_sharp)
                        .into(it.ivRefreshStories)
                }
                if (response.isSuccessful) {
                    val followingStories = response.body()
                    // The body is cached before the flag is cleared, so a later cache read finds
                    // data that matches the false flag.
                    saveStoriesObject(response.body())
                    sharedPrefUtil?.saveBoolean(
                        "SAVEDSTORIES",
                        false
                    )
                    // Any null along the nested path makes the list null. setStoriesViews then
                    // ignores it, and this catch covers the !! on a null body.
                    try {
                        setStoriesViews(
                            followingStories!!.data?.user?.feed_reels_tray?.edge_reels_tray_to_reel?.edges
                        )
                    } catch (ignored: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<Root?>, t: Throwable) {
                binding?.let {
                    Glide.with(it.ivRefreshStories)
                        .load(R.drawable.ic_refresh_sharp)
                        .into(it.ivRefreshStories)
                }
            }
        })
    }

    private fun saveStoriesObject(followingStories: Root?) {
        // Serializes the whole response as pretty-printed JSON into FOLLOWINGSTORIES.
        // parseStoriesObj reads it back with a plain Gson.
        val gson = GsonBuilder().setPrettyPrinting().create()
        val json = gson.toJson(gson.toJsonTree(followingStories))
        sharedPrefUtil?.saveString("FOLLOWINGSTORIES", json)
    }

    private fun parseStoriesObj(): Root {
        val gson = Gson()

        // An empty or unreadable cache makes this fail or yield no model. Every caller wraps the
        // call and the chained field access in a try/catch.
        val mStoriesModel = gson.fromJson(sharedPrefUtil?.getString("FOLLOWINGSTORIES","").toString(), Root::class.java)
        return mStoriesModel
    }

    private fun updateSocial() {
        sharedPrefUtil = SharedPrefUtil.getInstance()
        // Keyed on LOGGED_IN_INSTA, unlike updateStoriesFragment, which checks LOGGED_IN.
        if (sharedPrefUtil!!.getBoolean("LOGGED_IN_INSTA", false)) {
            binding!!.llInstaStoryLogin.visibility = View.GONE
            binding!!.imStorySaverInstaIcon.visibility = View.VISIBLE
            binding!!.clIgStories.visibility = View.VISIBLE
            // The profile request and the handle refresh run on each logged-in resume, before the
            // tray is loaded.
            getProfileJson()
            setHandleId()
            val shouldDownloadStories = sharedPrefUtil!!
                .getBoolean("SAVEDSTORIES", true)
            Log.d(TAG, "Logged in, savedStories->$shouldDownloadStories")

            if (shouldDownloadStories) {
                requestStoriesData()
            } else {
                try {
                    setStoriesViews(
                        parseStoriesObj().data.user.feed_reels_tray.edge_reels_tray_to_reel.edges
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        else if (!sharedPrefUtil!!.getBoolean("LOGGED_IN_INSTA", false)) {
            binding!!.llInstaStoryLogin.visibility = View.VISIBLE
            binding!!.imStorySaverInstaIcon.visibility = View.GONE
            binding!!.clIgStories.visibility = View.GONE
        }
    }
    private fun updateInstaLoginClick(remoteJSON: JSONObject?) {
        if (remoteJSON != null) {
            // Any missing "Page" or "showWhenLoggedIn" key throws JSONException. The caller in
            // onResume catches it and repeats the call with null.
            if (remoteJSON.getString("Page") == "InstaSave://INSTAGRAM") {
            } else if (remoteJSON.getString("Page") == "InstaSave://STORIES")  {
            }
            // The value is only logged. It does not change any view here.
            val showInstaIconWhenLoggedIn = remoteJSON.getString("showWhenLoggedIn")
            Log.e(
                TAG,
                showInstaIconWhenLoggedIn.lowercase(Locale.getDefault())
            )
        }
    }
    private fun updateStoriesFragment() {
        try {
            sharedPrefUtil = SharedPrefUtil.getInstance()
            // The tray is shown when LOGGED_IN is true, whatever LOGGED_IN_INSTA holds.
            if (sharedPrefUtil!!.getBoolean("LOGGED_IN", false)) {
                Log.d(
                    TAG,
                    "updateStoriesFragment: update stories " + sharedPrefUtil!!.getBoolean("LOGGED_IN")
                )
                binding!!.ivRefreshStories.visible()
                binding!!.clIgStories.visibility = View.VISIBLE


                // Same cache choice as elsewhere: fetch while SAVEDSTORIES is true, otherwise
                // rebuild from FOLLOWINGSTORIES.
                if (sharedPrefUtil!!
                        .getBoolean("SAVEDSTORIES", true)
                ) {
                    requestStoriesData()
                } else {
                    // A failure from the cache read or the field chain here is caught by the outer
                    // try and only printed.
                    setStoriesViews(
                        parseStoriesObj().data.user.feed_reels_tray.edge_reels_tray_to_reel.edges
                    )
                }
            }
          else if (!sharedPrefUtil!!.getBoolean("LOGGED_IN_INSTA", false)) {
            binding!!.llInstaStoryLogin.visibility = View.VISIBLE
            binding!!.imStorySaverInstaIcon.visibility = View.GONE
            binding!!.clIgStories.visibility = View.GONE
            binding!!.ivRefreshStories.gone()
          }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
