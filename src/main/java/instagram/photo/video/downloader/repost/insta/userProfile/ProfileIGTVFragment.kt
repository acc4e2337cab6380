/*
 * Loads a profile's IGTV videos page by page with a cookie-carrying Volley request, adding each
 * page to one Groupie section. Paging state lives in isMoreAvailable, isLoading and endCursor.
 * requestUserIGTVData sets isLoading, the answer clears it, and onIGTVObtained stores the next
 * cursor. The scroll callback fetches only when more remains and no request is pending. A tap
 * turns the video node into a Post and passes it to the given listener, or to a
 * PostSelectionHandler on the host activity when none was given.
 */
package instagram.photo.video.downloader.repost.insta.userProfile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import instagram.photo.video.downloader.repost.insta.App
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.FragmentProfilePostsBinding
import instagram.photo.video.downloader.repost.insta.home.groupie.UserIGTVItem
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.model.igtv.IGTVResponse
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.InfiniteScrollProvider
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

/**
 * The IGTV tab of a profile (argument "userId"): a grid of the profile's IGTV videos, 15 a page,
 * more as the list is scrolled. In selection mode a tap hands the video to [postSelectionListener]
 * as a Post of category 5, whose video link the batch download fetches (IGTVScraper).
 */
class ProfileIGTVFragment(val postSelectionListener: UserProfileActivity.PostSelectionListener? = null) :
    Fragment() {

    /**
     * Set in onCreateView; the Volley callbacks check isAdded before touching it.
     */
    private lateinit var binding: FragmentProfilePostsBinding
    private val sharedPrefUtil = SharedPrefUtil.getInstance()
    /**
     * A null or blank id leaves the grid without an adapter and sends no request.
     */
    private var userId: String? = null
    private val igtvAdapter = GroupieAdapter()
    /**
     * The single section that every page appends to. It is added in init, so the adapter holds it
     * before any item arrives.
     */
    private val infiniteLoadingSection = Section()
    private var isMoreAvailable = true
    private var isLoading = false
    /**
     * Null for the first page. After each answer it holds the cursor that Constant.getIGTVApi uses
     * to ask for the next page.
     */
    private var endCursor: String? = null

    init {
        igtvAdapter.add(infiniteLoadingSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfilePostsBinding.inflate(inflater, container, false)
        userId = arguments?.getString("userId")
        if (!userId.isNullOrBlank()) {
            binding.rvUserPosts.layoutManager =
                GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
            binding.rvUserPosts.adapter = igtvAdapter
            // Fires as the list scrolls. The guard prevents a second request while one is pending
            // or after the last page.
            InfiniteScrollProvider().attach(binding.rvUserPosts) {
                if (isMoreAvailable && !isLoading) requestUserIGTVData()
            }
            requestUserIGTVData()
        }
        return binding.root
    }

    private fun requestUserIGTVData() {
        isLoading = true
        binding.pbLoading.show()
        // userId!! relies on onCreateView having checked that userId is not blank before any
        // request is made.
        val url = "https://www.instagram.com/" + Constant.getIGTVApi(userId!!, endCursor)
        val cookie = sharedPrefUtil.getString("COOKIES").toString()
        App.volleyRequestQueue.add(CookieJsonObjectRequest(url, cookie, { json ->
            isLoading = false
            // isLoading is reset first so paging state stays right. The answer can arrive after
            // the fragment is detached, so it stops before using binding.
            if (!isAdded) return@CookieJsonObjectRequest
            binding.pbLoading.hide()
            try {
                // A parse failure is logged, and the empty state then replaces the grid.
                onIGTVObtained(Gson().fromJson(json.toString(), IGTVResponse::class.java))
            } catch (e: Exception) {
                Log.e(TAG, "IGTV answer not read", e)
                showEmpty()
            }
        }, { error ->
            isLoading = false
            if (!isAdded) return@CookieJsonObjectRequest
            binding.pbLoading.hide()
            Log.d(TAG, "RequestUserIGTVData_Error_${error.networkResponse?.statusCode}")
            // A refused request needs a login: clear the flag and offer the login sheet.
            if (error.networkResponse?.statusCode == 403) sharedPrefUtil.saveBoolean("LOGGED_IN", false)
            if (error.networkResponse?.statusCode == 403) (requireActivity() as UserProfileActivity).showLoginSheet()
            // On other errors the grid keeps the pages already loaded. The empty state shows only
            // when nothing was loaded.
            if (igtvAdapter.itemCount < 1) showEmpty()
        }))
    }

    private fun onIGTVObtained(response: IGTVResponse) {
        val timeline = response.data.user.edge_felix_video_timeline
        // A false has_next_page stops any further scroll requests.
        isMoreAvailable = timeline.page_info.has_next_page
        endCursor = timeline.page_info.end_cursor
        // An empty page after earlier pages leaves the grid as it is. The empty state shows only
        // when the first page is empty.
        if (timeline.edges.isEmpty() && igtvAdapter.itemCount < 1) {
            showEmpty()
            return
        }
        binding.llNoPosts.visibility = View.GONE
        binding.rvUserPosts.visibility = View.VISIBLE
        infiniteLoadingSection.addAll(timeline.edges.map { edge ->
            UserIGTVItem(edge.node, requireContext()) { node, isSelected ->
                val post = Post()
                post.postUrl = "https://www.instagram.com/tv/${node.shortcode}/"
                post.postCategory = Constant.PostCategory.IGTV
                post.postThumb = node.display_url
                post.postType = "GraphVideo"
                post.userName = UserProfileActivity.userName
                post.userProfilePic = UserProfileActivity.userProfilePicUrl
                // Uses the first caption's text, or the video title when the video has no caption.
                post.desc = node.edge_media_to_caption.edges.firstOrNull()?.node?.text ?: node.title
                (postSelectionListener ?: PostSelectionHandler(requireActivity() as UserProfileActivity)).onPostClicked(post, isSelected)
            }
        })
    }

    private fun showEmpty() {
        binding.rvUserPosts.visibility = View.GONE
        binding.llNoPosts.visibility = View.VISIBLE
        binding.tvNoPosts.text = getString(R.string.no_posts_available)
        binding.ivNoPosts.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_posts)
        )
    }

    /**
     * Rebinds the items already in the grid, e.g. when selection mode is turned on or off.
     */
    fun notifyDatasetChanged() {
        // Rebinds every row so each item redraws its selection state.
        igtvAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "ProfileIGTVFragment"
    }
}
