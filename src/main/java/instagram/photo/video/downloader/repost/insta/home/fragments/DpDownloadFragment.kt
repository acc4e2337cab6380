/*
 * Lets the user look up an account by name and open its profile picture in DpViewActivity. Two
 * horizontal lists share the screen: recent picks and search results. Each edit to the search
 * field restarts one shared 400 ms CountDownTimer. When the timer finishes, getUserList sends a
 * Retrofit request, and setUserViews fills the results adapter from the reply. The results list is
 * shown when a search returns users; the recent list is shown when the field is empty, a search
 * fails or no users come back. Picking a result opens DpViewActivity, records the user through the
 * Room DAO and clears the field, which sends the screen back to the recent list.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import instagram.photo.video.downloader.repost.insta.DpViewActivity
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.FragmentDpDownloadBinding
import instagram.photo.video.downloader.repost.insta.downloads.DpDownloadViewModel
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.home.groupie.DpDownloadItem
import instagram.photo.video.downloader.repost.insta.home.groupie.DpDownloadSearchItem
import instagram.photo.video.downloader.repost.insta.model.OtherUser
import instagram.photo.video.downloader.repost.insta.model.UserService
import instagram.photo.video.downloader.repost.insta.model.usersdetails.User
import instagram.photo.video.downloader.repost.insta.model.usersdetails.Users
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DpDownloadFragment : Fragment(R.layout.fragment_dp_download) {
    /**
     * Set in onViewCreated and nulled in onDestroyView. The network callbacks read it with safe
     * calls, so a reply that arrives after the view is gone finds no text, fails the name check
     * and returns early.
     */
    private var binding: FragmentDpDownloadBinding? = null
    /**
     * The single debounce timer shared by both text watcher methods. Each edit cancels the
     * previous timer before starting a new one, so only an edit followed by 400 ms of quiet
     * triggers a search.
     */
    private var countDownTimer: CountDownTimer? = null
    val TAG = "DpDownloadFragment"
    /**
     * Scoped to this fragment, so it survives configuration changes but not the fragment itself.
     */
    private val dpDownloadViewModel: DpDownloadViewModel by viewModels()
    private var userSearchAdapter = GroupieAdapter()
    private var userRecentAdapter = GroupieAdapter()
    private var sharedPrefUtil: SharedPrefUtil? = null
    /**
     * Assigned only in setUserViews. Because it is lateinit, reading it before the first result
     * list arrives would throw.
     */
    private lateinit var lists: ArrayList<User>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDpDownloadBinding.bind(view)
        sharedPrefUtil = SharedPrefUtil.getInstance()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Keeps the search field from holding focus each time the fragment comes back to the
        // foreground.
        binding?.etSearchUser?.clearFocus()
    }

    fun addAnalytics(event: String, bundle: Bundle, logToFirebaseOnly: Boolean) {
        AnalyticsProvider.logEvent(event, bundle, logToFirebaseOnly)
    }



    /**
     * Starts with the recent list visible and the results list hidden; results appear only once a
     * search returns users.
     */
    private fun setupViews() {
        binding!!.rvDpDownload.visibility = View.GONE
        binding!!.rvDpDownloadRecent.visibility = View.VISIBLE
        binding!!.tvDescText.text = resources.getString(R.string.search_for_an_username_to_download_the_profile_dp)

        binding?.rvDpDownloadRecent?.apply {
            adapter = userRecentAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Each
        // emission rebuilds every recent item, and replaceAll swaps the whole set into the
        // adapter.
        dpDownloadViewModel.getRecentDp.observe(viewLifecycleOwner){


            val recentGroups = mutableListOf<DpDownloadItem>()
            for(list in it){
                recentGroups.add(
                    DpDownloadItem(
                        list,
                        requireContext()
                    ){
                        // Tapping a recent item logs the click and opens DpViewActivity with that
                        // item's username, picture URL and full name.
                        val bundle = Bundle()
                        bundle.putString("ClickedOn", "dp-recent search")
                        addAnalytics("downPageClicked", bundle, false)
                        val intent = Intent(requireContext(), DpViewActivity::class.java).apply {
                            putExtra("user_name",list.username)
                            putExtra("profile_pic",list.profilePicUrl)
                            putExtra("user_profile_name",list.fullName)
                        }
                        startActivity(intent)
                    }
                )
            }
            userRecentAdapter.replaceAll(recentGroups)

        }

        binding!!.etSearchUser.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // count is the number of characters just inserted, not the field length. Typing
                // one letter gives 1, pasting "abcd" gives 4, and a deletion gives 0. So the timer
                // here starts only for inserts of three or more characters at once. Any deletion
                // clears the results and shows the recent list even if text remains;
                // afterTextChanged then restarts the search for what is left.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                   try {
                       if (count >= 3) {
                           countDownTimer?.cancel()
                           countDownTimer = object : CountDownTimer(400, 100) {
                               override fun onTick(millisUntilFinished: Long) {
                                   //do nothing
                               }
                               override fun onFinish() {
                                   getUserList(s.toString())
                               }
                           }
                           countDownTimer?.start()
                       }
                       if (count==0){
                           userSearchAdapter.clear()
                           binding!!.rvDpDownload.visibility = View.GONE
                           binding!!.rvDpDownloadRecent.visibility = View.VISIBLE
                           binding!!.tvRecentSearches.text = getString(R.string.recent_searches)
                       }else{
                           binding!!.tvRecentSearches.text  = getString(R.string.search_results)
                       }
                   }catch (e:Exception){
                       e.printStackTrace()
                   }
                }
                override fun afterTextChanged(s: Editable?) {
                    try {
                        // Runs after onTextChanged on every edit. It therefore cancels any timer
                        // just started there, and its own timer is the one that fires.
                        if (s.isNullOrBlank()) {
                            userSearchAdapter.clear()
                            binding!!.rvDpDownload.visibility = View.GONE
                            binding!!.rvDpDownloadRecent.visibility = View.VISIBLE
                        } else {
                            countDownTimer?.cancel()
                            countDownTimer = object : CountDownTimer(400, 100) {
                                override fun onTick(millisUntilFinished: Long) {
                                    //do nothing
                                }
                                override fun onFinish() {
                                    // s is the field's Editable, so toString reads the text as it
                                    // stands when the timer finishes. For example, typing "abc"
                                    // quickly searches once, for "abc", 400 ms after the last key.
                                    getUserList(s.toString())
                                }
                            }
                            countDownTimer?.start()
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            })
    }

    fun getUserList(userName: String) {
        // If no cookie value is stored, or the preferences object is null, toString on the null
        // gives the text "null", and that is what gets sent.
        val cookies = sharedPrefUtil?.getString("COOKIES").toString()
        // An empty name sends no request and leaves the screen as it is.
        if (userName.isNotEmpty()) {
            val apiEndPoint = Constant.getUserDetailsByName(userName)
            val retrofitObject = RetrofitRequestHelper().client
            val userService = retrofitObject?.create(UserService::class.java)

            val userCall = userService?.getUserDetails(apiEndPoint, cookies)
            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callbacks back on the main thread, where the views can be touched.
            userCall?.enqueue(object : Callback<Users?> {
                override fun onResponse(call: Call<Users?>, response: Response<Users?>) {
                    // Responses for text that is no longer in the field are ignored.
                    if (binding?.etSearchUser?.text?.toString() != userName) return
                    // Only a successful response with a null body gets a message. Error responses
                    // leave the screen unchanged.
                    if (response.isSuccessful) {
                        val data: Users? = response.body()
                        Log.d(TAG, "onResponse: data $data")
                        if (data == null){
                            Toast.makeText(requireContext(),getString(R.string.provide_correct_username),Toast.LENGTH_SHORT).show()
                        }else {
                            setUserViews(data.users)
                        }
                    }
                }

                override fun onFailure(call: Call<Users?>, t: Throwable) {
                    Log.e(TAG, "onFailure: ", t)
                    if (binding?.etSearchUser?.text?.toString() != userName) return
                    // A failure for the current text drops any shown results, returns to the
                    // recent list and shows the error message in a toast.
                    userSearchAdapter.clear()
                    binding!!.rvDpDownload.visibility = View.GONE
                    binding!!.rvDpDownloadRecent.visibility = View.VISIBLE
                    Toast.makeText(requireContext(), t.localizedMessage ?: t.toString(), Toast.LENGTH_SHORT).show()
                }
            })
        }
    }
    fun setUserViews(users: List<User>) {
        try {
        Log.d(TAG, "setUserViews: size ${users.size}")
        // For example, a reply with zero users keeps the recent list visible, while one with two
        // users shows the results list instead.
        if (users.size>0){
            binding!!.rvDpDownload.visibility = View.VISIBLE
            binding!!.rvDpDownloadRecent.visibility = View.GONE
        }else{
            binding!!.rvDpDownload.visibility = View.GONE
            binding!!.rvDpDownloadRecent.visibility = View.VISIBLE
        }
        lists = users as ArrayList<User>
        // The adapter and a new horizontal layout manager are set again on every call, not once in
        // setupViews.
        binding!!.rvDpDownload.adapter = userSearchAdapter
        binding!!.rvDpDownload.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)

        userSearchAdapter.replaceAll(
            lists.map {
                DpDownloadSearchItem(
                    it,
                    requireContext()
                ){
                    val bundle = Bundle()
                    bundle.putString("ClickedOn", "dp search")
                    addAnalytics("downPageClicked", bundle, false)
                    val intent = Intent(requireContext(), DpViewActivity::class.java).apply {
                        putExtra("user_name",it.user.username)
                        putExtra("profile_pic",it.user.profilePicUrl)
                        putExtra("user_profile_name",it.user.fullName)
                    }
                    startActivity(intent)
                    // Saves the picked user through the DAO, using pk and profilePicId along with
                    // the same fields passed to DpViewActivity.
                    PostsDb.getInstance()!!.otherUserDao().setLastSearchedDp(
                        OtherUser(
                            pk = it.user.pk,
                            fullName = it.user.fullName,
                            username = it.user.username,
                            profilePicId = it.user.profilePicId,
                            profilePicUrl = it.user.profilePicUrl
                        )
                    )
                    // Clearing the field fires the text watcher with blank text, which clears the
                    // results and shows the recent list. It also makes any pending reply stale,
                    // since the field no longer matches the name that reply was for.
                    binding!!.etSearchUser.text.clear()
                }
            }
        )
        }catch (e:Exception){
            // If building the list throws, the error is printed, and the screen keeps whatever
            // visibility was set before the failure.
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops a pending onFinish from calling getUserList after the view is
        // gone.
        countDownTimer?.cancel()
        countDownTimer = null
        binding = null
    }

}
