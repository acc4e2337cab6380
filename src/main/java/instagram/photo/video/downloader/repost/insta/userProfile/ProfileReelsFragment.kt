/*
 * Shows a user's reels in a three-column grid and loads them page by page from the reels endpoint,
 * using the stored cookies. onCreateView reads the userId argument, attaches the adapter and an
 * infinite-scroll trigger, and requests the first page. Each successful page stores its paging
 * cursor in maxId and isMoreReelsAvailable, which decide whether the next request is made and what
 * it sends. Items reach the grid through a DataListListener that appends them to a single section.
 * An unsuccessful HTTP response opens the activity's login sheet, and a 403 also clears the
 * logged-in flag.
 */
package instagram.photo.video.downloader.repost.insta.userProfile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.FragmentProfilePostsBinding
import instagram.photo.video.downloader.repost.insta.home.groupie.UserReelItem
import instagram.photo.video.downloader.repost.insta.model.reels.UserReelsResponse
import instagram.photo.video.downloader.repost.insta.networking.CommonParams
import instagram.photo.video.downloader.repost.insta.services.UserProfileService
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.InfiniteScrollProvider
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileReelsFragment : Fragment() {

    /**
     * Target account id from the fragment arguments; when it is null or blank, nothing is loaded.
     */
    private var userId: String? = null
    /**
     * Cursor taken from the last page's paging_info and sent as max_id on the next request.
     */
    private var maxId: String? = null
    /**
     * Stays false until a page reports more items; while false, the request takes its first-page
     * form.
     */
    private var isMoreReelsAvailable = false
    /**
     * Every page is appended to this single section, so the grid grows in the order pages arrive.
     */
    private var infiniteLoadingSection = Section()

    /**
     * The section is added to the adapter once, at construction; later pages go into the section,
     * not the adapter.
     */
    private var userPostsAdapter = GroupieAdapter().apply {
        add(infiniteLoadingSection)
    }

    lateinit var sharedPrefUtil: SharedPrefUtil
    private lateinit var binding: FragmentProfilePostsBinding

    companion object {
        private const val TAG = "ProfilePostsFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfilePostsBinding.inflate(inflater, container, false)
        // Requires the shared preferences helper to be initialised before this fragment creates
        // its view.
        sharedPrefUtil = SharedPrefUtil.getInstance()!!
        if (sharedPrefUtil.getBoolean(
                "IS_NIGHT_MODE", false
            )
        ) {
            setDarkMode()
        } else {
            setLightMode()
        }
        userId = arguments?.getString("userId")
        // With no userId, the grid is not configured and no request is made.
        if (!userId.isNullOrBlank()) {
            binding.rvUserPosts.layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
            binding.rvUserPosts.adapter = userPostsAdapter
            val listener = object : DataListListener {
                override fun onListReceived(list: List<UserReelItem>) {
                    infiniteLoadingSection.addAll(list)
                }
            }
            // Scrolling to the end triggers a load only when the last page said more reels were
            // available.
            InfiniteScrollProvider().attach(binding.rvUserPosts) {
                if (isMoreReelsAvailable) requestUserReelsData(listener)
            }
            // The first load sends an empty max_id, because isMoreReelsAvailable starts out false.
            requestUserReelsData(listener)
        }
        return binding.root
    }

    private fun requestUserReelsData(dataListListener: DataListListener) {
        binding.pbLoading.show()
        val builder = CommonParams.Builder().apply {
            add("target_user_id", userId!!)
            add("page_size", 15)
            // Example: the first call sends an empty max_id; after a page with more_available
            // true, the next call sends that page's max_id. maxId must be non-null whenever more
            // reels are available.
            add("max_id", if (isMoreReelsAvailable) maxId!! else "")
        }
        val params = builder.build()
        // The integer argument is 171 for follow-up pages and 46 for the first page; the cookie
        // string comes from preferences.
        val c =
            RetrofitRequestHelper().iClient.create(UserProfileService::class.java)
                .getProfileReels(
                    Constant.getReelsApi(),
                    sharedPrefUtil.getString(
                        "COOKIES"
                    ).toString(),
                    if (isMoreReelsAvailable) 171 else 46,
                    params.map
                )
        // If the service returns no Call, nothing is enqueued and the spinner shown above stays
        // visible.
        c?.enqueue(object : Callback<UserReelsResponse> {
            override fun onFailure(call: Call<UserReelsResponse>, t: Throwable) {
                // A transport or parsing failure only hides the spinner and logs it; the paging
                // state is left unchanged.
                binding.pbLoading.hide()
                Log.d(TAG, "RequestUserReelsData__" + t.localizedMessage + " => " + t.message + " => " + t.cause)
            }

            override fun onResponse(call: Call<UserReelsResponse>, response: Response<UserReelsResponse>) {
                // Ignores the response if the fragment is detached or its view is gone, because
                // the binding and requireContext would no longer be usable.
                if (!isAdded || view == null) return
                binding.pbLoading.hide()
                if (response.isSuccessful) {
                    val reel = response.body()
                    val listOfReelItems = reel?.items
                    // The empty state appears only when this page is empty and the grid holds no
                    // items, so an empty later page keeps the reels already shown.
                    if (listOfReelItems != null && listOfReelItems.isEmpty() && binding.rvUserPosts.adapter!!.itemCount < 1) {
                        binding.rvUserPosts.visibility = View.GONE
                        binding.llNoPosts.visibility = View.VISIBLE
                        binding.tvNoPosts.text =
                            getString(R.string.no_reels_available)
                        binding.ivNoPosts.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_no_posts
                            )
                        )
                    } else {
                        binding.llNoPosts.visibility = View.GONE
                    }
                    // Paging state changes only for a non-empty page; an empty page leaves
                    // isMoreReelsAvailable and maxId as they were.
                    if (!listOfReelItems.isNullOrEmpty()) {
                        isMoreReelsAvailable = reel!!.paging_info.more_available
                        maxId = reel.paging_info.max_id
                        // Reattaches the shared adapter if a different one was set, so the new
                        // items land in the section shown on screen.
                        if (binding.rvUserPosts.adapter !== userPostsAdapter) {
                            binding.rvUserPosts.layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
                            binding.rvUserPosts.adapter = userPostsAdapter
                        }
                        // Each reel becomes a grid item, and clicking it shows a toast.
                        dataListListener.onListReceived(listOfReelItems.map { reelItem ->
                            UserReelItem(reelItem.media, requireContext()) { _, _ ->
                                Toast.makeText(requireContext(), "Reel will be opened", Toast.LENGTH_SHORT).show()
                            }
                        })
                    }
                } else {
                    // Any unsuccessful code opens the login sheet, which requires the host
                    // activity to be a UserProfileActivity; only a 403 also stores LOGGED_IN as
                    // false.
                    if (response.code() == 403) {
                        sharedPrefUtil.saveBoolean(
                            "LOGGED_IN",
                            false
                        )
                    }
                    (requireActivity() as UserProfileActivity).showLoginSheet()
                    Log.d(TAG, "RequestUserReelsData__" + response)
                }
            }
        })
    }

    // set view for night mode
    private fun setDarkMode() {

    }

    // set view for light mode
    private fun setLightMode() {

    }


    /**
     * Receives each converted page of reels; the implementation in onCreateView appends it to
     * infiniteLoadingSection.
     */
    interface DataListListener {
        fun onListReceived(list: List<UserReelItem>)
    }


}
