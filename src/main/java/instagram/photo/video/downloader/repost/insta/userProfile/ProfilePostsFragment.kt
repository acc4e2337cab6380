/*
 * Shows one user's posts in a three-column grid and pages through them. onCreateView reads the
 * userId argument, wires the grid and an InfiniteScrollProvider callback, observes the view
 * model's postsResponse, then sends the first request. Each later request comes from that callback
 * and uses the end cursor saved from the previous response. Successful pages are appended as
 * UserPostItem rows to one Section, an empty first page shows the no-posts panel, and failures
 * show a toast and may prompt login. Tapping a post builds a Post with its page link, category,
 * caption and media URLs, and hands it to a selection listener.
 */
package instagram.photo.video.downloader.repost.insta.userProfile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.base.BaseFragment
import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.data.repository.ProfileRepository
import instagram.photo.video.downloader.repost.insta.databinding.FragmentProfilePostsBinding
import instagram.photo.video.downloader.repost.insta.home.groupie.UserPostItem
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.services.UserProfileService
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.InfiniteScrollProvider

class ProfilePostsFragment(val postSelectionListener: UserProfileActivity.PostSelectionListener? = null) :
    BaseFragment<ProfilePostsViewModel, FragmentProfilePostsBinding, ProfileRepository>() {

    /**
     * Read from the "userId" argument; when it is null or blank the fragment sets up nothing and
     * only returns the inflated root.
     */
    private var userId: String? = null
    private var userPostsAdapter = GroupieAdapter()
    /**
     * Copied from page_info.has_next_page on each successful page; it starts true so the first
     * request is made, and it gates every scroll-triggered request.
     */
    private var isMorePostsAvailable = true
    /**
     * Cursor of the last loaded page, null before the first response; it is passed to
     * Constant.getPostsApi so the next request continues after it.
     */
    private var endCursor: String? = null
    /**
     * The single section that every page's items are appended to, so the grid grows instead of
     * being replaced.
     */
    private var infiniteLoadingSection = Section()

    init {
        // Runs once per instance, so all pages land in the same section held by the adapter.
        userPostsAdapter.add(infiniteLoadingSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Night mode is read from shared preferences under "IS_NIGHT_MODE" and defaults to light.
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            setDarkMode()
        } else {
            setLightMode()
        }

        userId = arguments?.getString("userId")

        if (!userId.isNullOrBlank()) {

            binding.rvUserPosts.layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
            binding.rvUserPosts.adapter = userPostsAdapter

            // The callback skips requests once the last page reported no next page, so it issues
            // no further calls.
            val attacher = InfiniteScrollProvider()
            attacher.attach(binding.rvUserPosts) {
                if (isMorePostsAvailable) {
                    requestUserPostsData()
                }
            }

            // Bound to viewLifecycleOwner, so updates stop when this view is destroyed; it is
            // registered before the first request below.
            viewModel.postsResponse.observe(viewLifecycleOwner) { profilePostsResponseObj ->
                when (profilePostsResponseObj) {
                    is Resource.Success -> {
                        binding.pbLoading.hide()

                        val profilePostsResponse = profilePostsResponseObj.value

                        val userMediaInfo = profilePostsResponse.data.searchedUser.media

                        // The empty state appears only when this page has no edges and the grid
                        // holds no items yet; an empty later page leaves the loaded posts in
                        // place. A null media object falls to the else branch, which then adds
                        // nothing.
                        if (userMediaInfo?.mediaEdges?.isEmpty() == true && binding.rvUserPosts.adapter!!.itemCount < 1) {
                            binding.rvUserPosts.visibility = View.GONE
                            binding.llNoPosts.visibility = View.VISIBLE

                            binding.tvNoPosts.text = getString(R.string.no_posts_available)
                            binding.ivNoPosts.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_no_posts
                                )
                            )

                            // The profile has posts that could not be loaded without logging in
                            if (userMediaInfo.count > 0) {
                                // The login sheet opens only when the saved "LOGGED_IN" flag is
                                // false, so a logged-in user just sees the empty panel.
                                if (!sharedPrefUtil.getBoolean("LOGGED_IN", false)) {
                                    (requireActivity() as UserProfileActivity).showLoginSheet()
                                }
                            }
                        } else {
                            binding.llNoPosts.visibility = View.GONE

                            userMediaInfo?.let {

                                // Saved before items are added, so the next scroll callback knows
                                // whether to continue and from where; has_next_page false stops
                                // further requests.
                                isMorePostsAvailable = it.page_info.has_next_page
                                endCursor = it.page_info.end_cursor

                                // Each edge becomes one UserPostItem, and its click lambda builds
                                // the Post only when the user taps it.
                                infiniteLoadingSection.addAll(it.mediaEdges.map { node ->
                                    UserPostItem(node.userPost, requireContext()) { userPost, imagePos ->
                                        val postUrlList = arrayListOf<String>()
                                        val currentPost = Post()
                                        // Category and page link follow product_type: "clips"
                                        // gives the reel path and REEL, "igtv" gives the tv path
                                        // and IGTV, and anything else, blank or null gives the
                                        // post path and POST, each with the shortcode appended.
                                        if (!userPost.product_type.isNullOrBlank()) {
                                            if (userPost.product_type == "clips") {
                                                currentPost.postUrl = "https://www.instagram.com/reel/${userPost.shortcode}/"
                                                currentPost.postCategory = Constant.PostCategory.REEL
                                            } else if (userPost.product_type == "igtv") {
                                                currentPost.postUrl = "https://www.instagram.com/tv/${userPost.shortcode}/"
                                                currentPost.postCategory = Constant.PostCategory.IGTV
                                            } else {
                                                currentPost.postUrl = "https://www.instagram.com/p/${userPost.shortcode}/"
                                                currentPost.postCategory = Constant.PostCategory.POST
                                            }
                                        } else {
                                            currentPost.postUrl = "https://www.instagram.com/p/${userPost.shortcode}/"
                                            currentPost.postCategory = Constant.PostCategory.POST
                                        }

                                        // Takes the third thumbnail_resources entry as the
                                        // thumbnail.
                                        currentPost.postThumb = userPost.thumbnail_resources[2].src
                                        currentPost.postType = userPost.__typename
                                        // The user name and picture come from
                                        // UserProfileActivity's companion fields, not from the
                                        // post itself.
                                        currentPost.userName = UserProfileActivity.userName
                                        currentPost.userProfilePic = UserProfileActivity.userProfilePicUrl
                                        // The caption is the first caption edge's text, or an
                                        // empty string when there are no edges or the node or its
                                        // text is null.
                                        currentPost.desc =
                                            if (userPost.edge_media_to_caption.edges.isNotEmpty()) {
                                                userPost.edge_media_to_caption.edges[0].node?.text ?: ""
                                            } else {
                                                ""
                                            }

                                        when {
                                            // Media URLs depend on __typename: a sidecar yields
                                            // one URL per child in order, a video yields its
                                            // video_url, and anything else yields the last
                                            // display_resources entry. For example, a sidecar of
                                            // two images and one video gives three URLs, the
                                            // video's being its video_url.
                                            currentPost.postType == "GraphSidecar" -> {
                                                val allChildren = userPost.edge_sidecar_to_children

                                                // A sidecar with null children or null edges leaves
                                                // the list empty.
                                                if (allChildren != null) {
                                                    if (allChildren.edges != null) {
                                                        for (postItem in allChildren.edges) {
                                                            postUrlList.add(
                                                                if (postItem.userPost.is_video) postItem.userPost.video_url else postItem.userPost.display_resources.last().src
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            currentPost.postType == "GraphVideo" -> {
                                                postUrlList.add(userPost.video_url)
                                            }
                                            else -> {
                                                postUrlList.add(userPost.display_resources.last().src)
                                            }
                                        }

                                        currentPost.mediaUrls = postUrlList

                                        // The built Post and the tapped image position are handed
                                        // to the listener that was supplied to the constructor; a
                                        // page the system recreated has none and uses the host's.
                                        (postSelectionListener ?: PostSelectionHandler(requireActivity() as UserProfileActivity)).onPostClicked(currentPost, imagePos)
                                    }
                                })
                            }
                        }
                    }
                    is Resource.Failure -> {
                        // Network errors only show a toast; other failures also open the login
                        // sheet, and a 403 first clears the "LOGGED_IN" flag so later checks treat
                        // the user as logged out.
                        binding.pbLoading.hide()

                        if (profilePostsResponseObj.isNetworkError) {
                            showToast("Network Error")
                        } else {
                            showToast("API Failed")
                            if (profilePostsResponseObj.errorCode == 403) sharedPrefUtil.saveBoolean("LOGGED_IN", false)

                            (requireActivity() as UserProfileActivity).showLoginSheet()

                            Log.d(TAG, "RequestUserPostsData_Error_${profilePostsResponseObj.errorCode}")
                        }
                    }
                    Resource.Loading -> {
                        // The loader is also shown directly in requestUserPostsData before the
                        // call.
                        binding.pbLoading.show()
                    }
                }
            }

            // First page: endCursor is still null and isMorePostsAvailable is true, so this uses
            // the posts URL with a null cursor.
            requestUserPostsData()
        }

        return binding.root
    }

    /**
     * Sends one request through the view model, and the result arrives through the postsResponse
     * observer above. It uses userId!!, so it runs only after the blank check in onCreateView has
     * passed.
     */
    private fun requestUserPostsData() {
        binding.pbLoading.show()

        // While more pages are flagged, the posts URL with the saved cursor is used; otherwise the
        // IGTV URL for the same user is used.
        val postsApi = if (isMorePostsAvailable) {
            Constant.getPostsApi(userId!!, endCursor)
        } else {
            Constant.getIGTVApi(userId!!)
        }

        // The saved "COOKIES" value is sent with every request.
        val cookie = sharedPrefUtil.getString("COOKIES").toString()

        viewModel.getProfilePosts(postsApi, cookie)
    }

    /**
     * Rebinds every item in the adapter, including all loaded pages in the section.
     */
    fun notifyDatasetChanged() {
        userPostsAdapter.notifyDataSetChanged()
    }

    override fun getViewModel(): Class<ProfilePostsViewModel> {
        return ProfilePostsViewModel::class.java
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProfilePostsBinding {
        return FragmentProfilePostsBinding.inflate(inflater, container, false)
    }

    override fun getRepository(): ProfileRepository {
        // Builds a new UserProfileService from RetrofitRequestHelper's client on each call and
        // wraps it in a ProfileRepository.
        val service = RetrofitRequestHelper().client.create(UserProfileService::class.java)
        return ProfileRepository(service)
    }

    private fun setLightMode() {

    }

    private fun setDarkMode() {

    }

    interface DataListListener {
        fun onListReceived(posts: List<UserPostItem>)
    }

    companion object {
        /**
         * Log tag for the failure messages in the observer.
         */
        private const val TAG = "ProfilePostsFragment"
    }
}
