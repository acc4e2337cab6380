/*
 * Shows a user's highlight reels in a three-column grid. On view creation it reads the "userId"
 * argument, registers observers on the view model's two highlight results, and then starts the
 * request that feeds iHighlightsResponse. If that request fails, the fragment starts the second
 * request, whose failure shows a toast and the login sheet. Both success paths go to
 * onHighlightsObtained, which either shows the empty state or fills one reused Groupie adapter.
 * Each item's click either passes a Post to a selection handler or opens ViewHighlightActivity.
 */
package instagram.photo.video.downloader.repost.insta.userProfile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.xwray.groupie.GroupieAdapter

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.base.BaseFragment
import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.data.repository.ProfileRepository
import instagram.photo.video.downloader.repost.insta.databinding.FragmentProfilePostsBinding
import instagram.photo.video.downloader.repost.insta.highlights.ViewHighlightActivity
import instagram.photo.video.downloader.repost.insta.home.groupie.UserHighlightItem
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.model.highlights.HighlightsNode
import instagram.photo.video.downloader.repost.insta.services.UserProfileService
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.utils.Constant

/**
 * When postSelectionListener is null, clicks in selection mode go to a new PostSelectionHandler
 * built from the host UserProfileActivity, so the host must be that activity.
 */
class ProfileHighLightsFragment(private val postSelectionListener: UserProfileActivity.PostSelectionListener? = null) :
    BaseFragment<ProfileHighlightsViewModel, FragmentProfilePostsBinding, ProfileRepository>() {

    /**
     * One adapter instance serves both response paths. replaceAll swaps its contents, and
     * notifyDatasetChanged rebinds what it already holds.
     */
    private var userPostsAdapter = GroupieAdapter()

    companion object {
        private const val TAG = "ProfileHighLightsFrag"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            setDarkMode()
        } else {
            setLightMode()
        }
        val userId = arguments?.getString("userId")
        // With a null or blank userId, no observer is registered and no request starts, so the
        // view stays as inflated.
        if (!(userId.isNullOrBlank())) {

            viewModel.highlightsResponse.observe(viewLifecycleOwner, {

                binding.pbLoading.hide()

                // The progress bar is hidden before this check, so even a null emission ends the
                // loading state.
                if (it == null) return@observe

                when (it) {
                    is Resource.Success -> {
                        // has_public_story == true turns a null flag into false. The flag is
                        // passed on so the empty-state branch can offer login only when the user
                        // has a public story.
                        onHighlightsObtained(it.value.data?.user?.edge_highlight_reels?.edges?.map{it.node!!}, it.value.data.user!!.has_public_story == true)
                    }

                    is Resource.Failure -> {
                        if (it.isNetworkError) {
                            showToast("Network Error")
                        } else {
                            showToast("API Failed")
                            // A 403 clears LOGGED_IN, so later checks treat the user as logged
                            // out. Every failure that is not a network error opens the login
                            // sheet.
                            if (it.errorCode == 403) {
                                sharedPrefUtil.saveBoolean("LOGGED_IN", false)
                            }
                            (requireActivity() as UserProfileActivity).showLoginSheet()
                            Log.d(TAG, "RequestUserHighlightsData_Error_${it.errorCode}")
                        }
                    }
                    is Resource.Loading -> {

                    }

                }
            })


            // Falls back to the web highlights API when the private API request fails
            viewModel.iHighlightsResponse.observe(viewLifecycleOwner, {

                binding.pbLoading.hide()

                if (it == null) return@observe

                when (it) {
                    is Resource.Success -> {
                        // No flag is passed here, so hasPublicHighlights defaults to false and an
                        // empty result from this path never opens the login sheet.
                        onHighlightsObtained(it.value.tray)
                    }

                    is Resource.Failure -> {
                        requestUserHighlightsData(userId)
                    }
                    is Resource.Loading -> {

                    }

                }
            })



            // Both observers are registered before this call, so the first result has somewhere to
            // go.
            requestUserHighlightsDataI(userId)
        }

        return view!!
    }

    private fun onHighlightsObtained(
        data: List<HighlightsNode>?,
        hasPublicHighlights: Boolean = false
    ) {
        // A null list is not treated as empty. It takes the else branch, which hides the
        // empty-state views, but data?.let then skips it, so the grid keeps whatever it showed
        // before.
        if (data?.isEmpty() == true) {
            binding.rvUserPosts.visibility = View.GONE
            binding.llNoPosts.visibility = View.VISIBLE
            binding.tvNoPosts.text = getString(R.string.no_highlights_available)
            binding.ivNoPosts.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_no_posts
                )
            )
            if (!(sharedPrefUtil.getBoolean("LOGGED_IN", false))&&hasPublicHighlights) {
                (requireActivity() as UserProfileActivity).showLoginSheet()
            }
        } else {
            binding.llNoPosts.visibility = View.GONE

            data?.let {
                binding.rvUserPosts.run {
                    // The layout manager and adapter are assigned again on every non-empty result.
                    // The adapter is the same instance each time.
                    layoutManager = GridLayoutManager(requireContext(), 3, LinearLayoutManager.VERTICAL, false)
                    adapter = userPostsAdapter
                }

                // Each call replaces the whole item list. Each item gets a click lambda that also
                // receives whether the press was a long press.
                userPostsAdapter.replaceAll(it.map {
                    UserHighlightItem(
                        it,
                        requireContext()
                    ) { highlightsNode, isLongPressEnabled ->
                        if (UserProfileActivity.isSelectionEnabled) {
                            (postSelectionListener ?: PostSelectionHandler(requireActivity() as UserProfileActivity)).onPostClicked(
                                Post(
                                    postUrl = "https://www.instagram.com/stories/highlights/${
                                        highlightsNode.id.replace(
                                            "highlight:",
                                            ""
                                        )
                                    }/",
                                    userName = UserProfileActivity.userName,
                                    postThumb = highlightsNode.cover_media_cropped_thumbnail?.url
                                        ?: highlightsNode.cover_media!!.cropped_image_version.url,
                                    postType = "GraphHighlightReel",
                                    desc = highlightsNode.title,
                                    userProfilePic = UserProfileActivity.userProfilePicUrl,
                                    postCategory = Constant.PostCategory.HIGHLIGHT
                                ),
                                isLongPressEnabled
                            )
                        } else {
                            // Outside selection mode, the click opens the viewer with the id
                            // stripped of its prefix, the same way as the post URL. For example,
                            // "highlight:42" becomes "42".
                            startActivity(
                                Intent(
                                    requireContext(),
                                    ViewHighlightActivity::class.java
                                )
                                    .putExtra(
                                        "highlightId",
                                        highlightsNode.id.replace("highlight:", "")
                                    )
                            )
                        }
                    }
                })
            }
        }
    }


    /**
     * This request is the second one. Its URL comes from Constant.getHighlightsApi, and the saved
     * "COOKIES" value is sent along with it.
     */
    private fun requestUserHighlightsData(userId: String) {
        binding.pbLoading.show()
        val cockieString = sharedPrefUtil.getString("COOKIES").toString()
        viewModel.getProfileHighlights(Constant.getHighlightsApi(userId), cockieString)

    }

    /**
     * userId must be numeric, because toLong throws on any other text before a request is made.
     */
    private fun requestUserHighlightsDataI(userId: String) {
        binding.pbLoading.show()
        val cockieString = sharedPrefUtil.getString("COOKIES").toString()
        viewModel.getProfileHighlightsI(userId.toLong(), cockieString)

    }

    /**
     * Called through the pager adapter's notifyFragments. It rebinds the current items without
     * replacing the list.
     */
    fun notifyDatasetChanged() {
        userPostsAdapter.notifyDataSetChanged()
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProfilePostsBinding = FragmentProfilePostsBinding.inflate(inflater, container, false)

    override fun getViewModel() = ProfileHighlightsViewModel::class.java

    /**
     * Each call builds a new UserProfileService from RetrofitRequestHelper's client and wraps it
     * in a new ProfileRepository.
     */
    override fun getRepository(): ProfileRepository {
        val remoteDataSource = RetrofitRequestHelper()
            .client.create(UserProfileService::class.java)
        return ProfileRepository(remoteDataSource)
    }

    private fun setDarkMode() {}

    private fun setLightMode() {}
}
