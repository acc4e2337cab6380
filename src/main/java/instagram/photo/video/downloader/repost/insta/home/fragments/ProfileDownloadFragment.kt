/*
 * Lets the user search for a profile by username and open it in UserProfileActivity, while a
 * horizontal strip shows recently opened profiles from DpDownloadViewModel. Each edit to the
 * search field restarts a 400 ms CountDownTimer, and when it finishes getUserList sends a Retrofit
 * request with the saved cookie string. Replies for text no longer in the field are dropped, and
 * the rest go to setUserViews, which fills the results adapter and swaps which of the two
 * RecyclerViews is visible. Tapping a result logs an analytics event, opens the profile, stores it
 * as a RecentProfile through PostsDb and clears the field. The view binding only exists between
 * onViewCreated and onDestroyView, which also cancels the pending timer.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.FragmentDpDownloadBinding
import instagram.photo.video.downloader.repost.insta.downloads.DpDownloadViewModel
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.home.groupie.DpDownloadSearchItem
import instagram.photo.video.downloader.repost.insta.home.groupie.RecentProfileItem
import instagram.photo.video.downloader.repost.insta.model.RecentProfile
import instagram.photo.video.downloader.repost.insta.model.UserService
import instagram.photo.video.downloader.repost.insta.model.usersdetails.User
import instagram.photo.video.downloader.repost.insta.model.usersdetails.Users
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.userProfile.UserProfileActivity
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileDownloadFragment :
    Fragment(R.layout.fragment_dp_download) {
    /**
     * Only valid between onViewCreated and onDestroyView; the many !! reads assume they run inside
     * that window.
     */
    private var binding: FragmentDpDownloadBinding? = null

    private lateinit var lists: ArrayList<User>
    private var sharedPrefUtil: SharedPrefUtil? = null
    private var countDownTimer: CountDownTimer? = null
    val TAG = "ProfileDownloadFragment"

    /**
     * Scoped to this fragment through viewModels(), so the recent-profile LiveData outlives view
     * recreation.
     */
    private val dpDownloadViewModel: DpDownloadViewModel by viewModels()

    /**
     * Both adapters are fields, so they outlive the view and are attached again to the new
     * RecyclerViews each time setupViews or setUserViews runs.
     */
    private var userSearchAdapter = GroupieAdapter()
    private var userRecentAdapter = GroupieAdapter()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentDpDownloadBinding.bind(view)

        sharedPrefUtil = SharedPrefUtil.getInstance()

        setupViews()
    }

    /**
     * Drops focus from the search field each time the fragment resumes, for example after coming
     * back from the profile screen.
     */
    override fun onResume() {
        super.onResume()
        binding?.etSearchUser?.clearFocus()
    }

    fun addAnalytics(event: String, bundle: Bundle, firebaseOnly: Boolean) {
        AnalyticsProvider.logEvent(event, bundle, firebaseOnly)
    }
    /**
     * Starts with the recent list visible and the results list hidden; setUserViews swaps them
     * once results arrive.
     */
    private fun setupViews() {

        binding!!.rvDpDownload.isVisible = false
        binding!!.rvDpDownloadRecent.isVisible = true
        binding!!.tvDescText.text = resources.getString(R.string.search_for_an_username_to_download_posts_stories_dp)

        binding?.rvDpDownloadRecent?.adapter = userRecentAdapter
        binding?.rvDpDownloadRecent?.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
        // Observed with viewLifecycleOwner, so the observer ends with the view; each emission
        // replaces the whole recent list rather than appending.
        dpDownloadViewModel.getRecentProfileProfiles.observe(viewLifecycleOwner) {
            userRecentAdapter.replaceAll(
                it.map { recentProfile ->
                    RecentProfileItem(recentProfile, requireContext()){ user ->
                        val bundle = Bundle()
                        bundle.putString("ClickedOn", "profileRecent")
                        addAnalytics("downPageClicked", bundle, false)
                        // These extra keys match the ones sent from the search-result tap in
                        // setUserViews, so the profile screen gets the same keys from both paths.
                        val intent = Intent(requireContext(), UserProfileActivity::class.java)
                        intent.putExtra("user_name", user.username)
                        intent.putExtra("pk", user.pk)
                        intent.putExtra("following", user.isFollowing)
                        intent.putExtra("private", user.isPrivate)
                        intent.putExtra("pic", user.profilePicUrl)
                        intent.putExtra("request", user.outgoingRequest)

                        startActivity(intent)
                    }
                }
            )
        }


        binding!!.etSearchUser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {

                    // count is the number of characters inserted by this one edit, not the text
                    // length, so typing one key at a time gives 1 and only a paste of three or
                    // more characters starts a timer here.
                    if (count >= 3) {
                        // debounce the search request
                        countDownTimer?.cancel()
                        // Debounce example: typing "abc" with 100 ms between keys cancels two
                        // timers and sends one request for "abc" 400 ms after the last key. Ticks
                        // are ignored.
                        countDownTimer = object : CountDownTimer(400, 100) {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onFinish() {
                                getUserList(s.toString())
                            }
                        }
                        (countDownTimer as CountDownTimer).start()
                    }
                    // count is 0 on a pure deletion, so removing any characters brings back the
                    // recent list and its label even if text remains; afterTextChanged then
                    // restarts the search for the remaining text.
                    if (count == 0) {
                        userSearchAdapter.clear()
                        binding!!.rvDpDownload.isVisible = false
                        binding!!.rvDpDownloadRecent.isVisible = true
                        binding!!.tvRecentSearches.text = getString(R.string.recent_searches)
                    } else {
                        binding!!.tvRecentSearches.text = getString(R.string.search_results)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Runs after onTextChanged for the same edit, so the timer started here cancels and
            // replaces any timer onTextChanged just started.
            override fun afterTextChanged(s: Editable?) {
                try {
                    // Blank covers whitespace-only text, which therefore never reaches the
                    // network.
                    if (s.isNullOrBlank()) {
                        //to do on empty edittext
                        userSearchAdapter.clear()
                        binding!!.rvDpDownload.isVisible = false
                        binding!!.rvDpDownloadRecent.isVisible = true
                    } else {
                        countDownTimer?.cancel()
                        countDownTimer = object : CountDownTimer(400, 100) {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onFinish() {
                                getUserList(s.toString())
                            }
                        }
                        (countDownTimer as CountDownTimer).start()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })


    }

    /**
     * Called from the timer's onFinish with the text as it was when that timer was created; the
     * reply handlers compare it with the current field text.
     */
    fun getUserList(userName: String) {
        var cookieStr: String =
            sharedPrefUtil?.getString("COOKIES").toString()

        // An empty name sends nothing and leaves the views as they are.
        if (userName.isNotEmpty()) {

            val requestCall = Constant.getUserDetailsByName(userName)
            var call = RetrofitRequestHelper().client.create(UserService::class.java)
                .getUserDetails(requestCall, cookieStr)

            call?.enqueue(object : Callback<Users> {
                override fun onResponse(
                    call: Call<Users>,
                    response: Response<Users>
                ) {

                    // A reply for text no longer in the field, or after the screen is gone, is dropped.
                    if (!isAdded || binding?.etSearchUser?.text?.toString() != userName) return
                    // An unsuccessful HTTP status is ignored without any message; only a
                    // successful reply with no body shows the toast.
                    if (response.isSuccessful) {
                        var data = response.body()
                        Log.d(TAG, "onResponse: data $data")
                        if (data == null) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.provide_correct_username),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {

                            setUserViews(data.users)
                        }
                    }
                }

                // A failed call for the text still in the field shows the error.
                override fun onFailure(call: Call<Users>, t: Throwable) {
                    if (!isAdded || binding?.etSearchUser?.text?.toString() != userName) return
                    Toast.makeText(requireContext(), t.localizedMessage ?: t.toString(), Toast.LENGTH_SHORT).show()
                }

            })
        }


    }

    /**
     * Shows the results list only when users is not empty; an empty result falls back to the
     * recent list.
     */
    fun setUserViews(users: List<User>) {
        try {
            Log.d(TAG, "setUserViews: size ${users.size}")
            if (users.isNotEmpty()) {
                binding!!.rvDpDownload.isVisible = true
                binding!!.rvDpDownloadRecent.isVisible = false
            }else{
                binding!!.rvDpDownload.isVisible = false
                binding!!.rvDpDownloadRecent.isVisible = true
            }


            lists = users as ArrayList<User>

            // The adapter and a new horizontal LinearLayoutManager are set on every call, so
            // results still show after the view has been rebuilt.
            binding!!.rvDpDownload.adapter = userSearchAdapter
            binding!!.rvDpDownload.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

            userSearchAdapter.replaceAll(lists.map {
                DpDownloadSearchItem(it, requireContext()) { user ->
                    val bundle = Bundle()
                    bundle.putString("ClickedOn", "profileSearchResult")
                    addAnalytics("downPageClicked", bundle, false)
                    val intent = Intent(requireContext(), UserProfileActivity::class.java)
                    intent.putExtra("user_name", user.user.username)
                    intent.putExtra("pk", user.user.pk)
                    // A missing friendshipStatus is passed as false for both following and
                    // outgoing request.
                    intent.putExtra("following", user.user.friendshipStatus?.following ?: false)
                    intent.putExtra("private", user.user.isPrivate)
                    intent.putExtra("pic", user.user.profilePicUrl)
                    intent.putExtra("request", user.user.friendshipStatus?.outgoingRequest ?: false)

                    startActivity(intent)

                    // The tapped profile is written after the profile screen is started, with the
                    // same follow and request defaults as the intent extras.
                    PostsDb.getInstance()!!.recentProfileDao().setLastSearchedProfile(
                        RecentProfile(
                            pk = user.user.pk,
                            fullName = user.user.fullName,
                            username = user.user.username,
                            profilePicId = user.user.profilePicId,
                            profilePicUrl = user.user.profilePicUrl,
                            isFollowing = user.user.friendshipStatus?.following ?: false,
                            isPrivate = user.user.isPrivate,
                            outgoingRequest = user.user.friendshipStatus?.outgoingRequest ?: false
                        )
                    )

                    // Clearing the text fires the watcher, so afterTextChanged sees blank text,
                    // empties the results adapter and shows the recent list again.
                    binding!!.etSearchUser.text.clear()
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops a pending onFinish from starting a request after the view is gone; the
        // reply handlers also check isAdded.
        countDownTimer?.cancel()
        binding = null
    }

}
