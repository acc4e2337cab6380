/*
 * Shows the Facebook stories saved for logged-in Facebook accounts, or a login banner when no such
 * account exists. onViewCreated first assigns the binding, database and preferences, because the
 * coroutine and click handlers below read them. Once the fragment is started, it checks the stored
 * accounts, starts a story fetch that receives this fragment as its FbStoryUpdatedListener, and
 * draws the stories already stored. reloadUi, the listener callback, runs the same loadFbStories
 * path again, keeping one story per owner in a horizontal list.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.xwray.groupie.GroupieAdapter

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.accounts.AccountsUtils
import instagram.photo.video.downloader.repost.insta.databinding.FragmentFbStoriesBinding
import instagram.photo.video.downloader.repost.insta.fragments.BottomAccountFragment
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.home.adapters.UsersAdapter
import instagram.photo.video.downloader.repost.insta.home.groupie.FbStoryItem
import instagram.photo.video.downloader.repost.insta.model.FbStory
import instagram.photo.video.downloader.repost.insta.model.FbStoryUpdatedListener
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.getFbStories

import kotlinx.coroutines.launch

class FbStoriesFragment : Fragment(R.layout.fragment_fb_stories), FbStoryUpdatedListener {

    private lateinit var binding: FragmentFbStoriesBinding
    /**
     * Set in onViewCreated; loadFbStories, setHandleId and the launched coroutine all read it, so
     * they must not run before that.
     */
    lateinit var postsDb: PostsDb
    var sharedPrefUtil: SharedPrefUtil? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentFbStoriesBinding.bind(view)
        postsDb = PostsDb.getInstance()!!
        sharedPrefUtil = SharedPrefUtil.getInstance()

        // The block waits until the lifecycle reaches STARTED, then reads the accounts and
        // switches the layout.
        lifecycleScope.launchWhenStarted {
            val accountsList = postsDb.accountsDao().getAll()
            // The login banner is made visible first, so every early exit below leaves the banner
            // on screen and the story list hidden.
            binding.llFbStoryLogin.setVisibility(View.VISIBLE)
            binding.imStorySaverFbIcon.setVisibility(View.GONE)
            binding.clFbStories.setVisibility(View.GONE)

            // An empty account table skips this branch, so only the banner stays visible.
            if (accountsList.isNotEmpty()) {
                // Stories are only shown once a Facebook account (type 1) is logged in
                if (!accountsList.any { it.type == 1 }) {
                    return@launchWhenStarted
                };


                // The fetch runs in its own child coroutine, so the UI switch and the local load
                // below go ahead without waiting for it.
                lifecycleScope.launch {
                    getFbStories(this@FbStoriesFragment);
                }

                binding.llFbStoryLogin.setVisibility(View.GONE)
                binding.imStorySaverFbIcon.setVisibility(View.VISIBLE)
                binding.clFbStories.setVisibility(View.VISIBLE)
                // Draws whatever stories are already stored, before the fetch above has finished.
                loadFbStories()

            }

        }

        binding.tvFbStoryLogin.setOnClickListener {
            // Assumes the fragment's context is an Activity.
            AccountsUtils.openFacebookLogin(context as Activity)
            val params = Bundle()
            params.putString("ClickedOn", "fb-login banner")
            AnalyticsProvider.logEvent("StoriesPage", params, false)
        }

        binding.imgFbShowAccounts.setOnClickListener {
            val bottomAccountFragment = BottomAccountFragment()
            // The type 1 passed here matches the Facebook account type used by the filter above.
            bottomAccountFragment.arguments = bundleOf("type" to 1)
            bottomAccountFragment.show(requireActivity().supportFragmentManager, "TAG")
            val params = Bundle()
            params.putString("ClickedOn", "add account")
            AnalyticsProvider.logEvent("StoriesPage", params, false)
        }

        // The colours follow the IS_NIGHT_MODE preference, which is read as false when it is
        // unset, giving the light theme.
        if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
            binding.clFbStoriesRoot.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            binding.tvStorySaverFbHeading.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            binding.tvStorySaverFbDesc.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        } else {
            binding.clFbStoriesRoot.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            binding.tvStorySaverFbHeading.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.darker_grey_2
                )
            )
            binding.tvStorySaverFbDesc.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.darker_grey_2
                )
            )
        }

    }

    private fun loadFbStories() {
        try {


            // The query receives the current time in milliseconds.
            val result = postsDb.fbStoriesDao().getLiveFbStories(System.currentTimeMillis())

            // Keep only the first story of each owner
            val set = HashSet<Any?>()
            val list: ArrayList<FbStory> = ArrayList<FbStory>()
            for (e in result) {
                // HashSet.add returns false for an owner already seen, so the query order decides
                // which story is kept: owners A, A, B give A's first story and then B's.
                if (set.add(e.ownerId)) list.add(e)
            }
            // With no stories an empty adapter is set, so no list from before stays shown.
            if (list.isNotEmpty()) {
                // A new adapter and a horizontal layout manager are attached on every load.
                val adapter = GroupieAdapter()
                binding.rvFbStoriesUsers.adapter = adapter
                binding.rvFbStoriesUsers.layoutManager = LinearLayoutManager(
                    requireContext(), LinearLayoutManager.HORIZONTAL, false
                )
                // Each item's callback passes the tapped file and index to
                // HomeActivity.showStoryAd, so the host activity must be a HomeActivity when the
                // item is tapped.
                adapter.replaceAll(list.map { it ->
                    FbStoryItem(it, context){file,index->
                        (requireActivity() as HomeActivity).showStoryAd(file, index)
                    }
                })
            } else {
                binding.rvFbStoriesUsers.adapter = GroupieAdapter()
            }
            // Runs on both branches, so the profile row is refreshed even when there are no
            // stories.
            setHandleId()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setHandleId() {
        // Binds the stored type 1 accounts to the profile text view through UsersAdapter.
        UsersAdapter(binding.tvFbStoriesProfile, requireActivity()).setAccounts(
            postsDb.accountsDao().getByType(1)
        );

    }

    override fun reloadUi() {
        try {
            // Defers the reload until the fragment is started; the try only covers launching, and
            // errors inside are caught and logged by loadFbStories.
            lifecycleScope.launchWhenStarted {
                loadFbStories()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
