/*
 * Fetches the highlight through the view model using the stored cookies, turns each item into one
 * picture URL, and drives StoriesProgressView through them. showItem starts loading a picture.
 * startItem starts that item's bar only after Glide reports success or failure, so the timer does
 * not run while a picture is still loading. current records which load is still wanted. The
 * progress view's onNext, onPrev and onComplete callbacks move the index, and the lifecycle
 * methods pause, resume and destroy the progress view.
 */
package instagram.photo.video.downloader.repost.insta.highlights

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calvetec.curatedstories.data.remote.Resource
import `in`.bribelix.storyview.customview.StoriesProgressView
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.base.BaseActivity
import instagram.photo.video.downloader.repost.insta.data.repository.ProfileRepository
import instagram.photo.video.downloader.repost.insta.databinding.ActivityViewHighlightBinding
import instagram.photo.video.downloader.repost.insta.services.UserProfileService
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

/**
 * Plays one highlight of a profile (extra "highlightId", the id without the "highlight:" prefix):
 * its title and each item's picture in turn, five seconds each, with a bar per item. Tapping the
 * right or left side steps forward or back; after the last item the screen closes.
 */
class ViewHighlightActivity :
    BaseActivity<ViewHighlightsViewModel, ActivityViewHighlightBinding, ProfileRepository>(),
    StoriesProgressView.StoriesListener {

    /**
     * One URL per reel item, in order. Its size sets the number of progress bars.
     */
    private val pictureUrls = ArrayList<String>()
    /**
     * Index of the item now being shown. A Glide callback for any other index is ignored by
     * startItem.
     */
    private var current = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val highlightId = intent.getStringExtra("highlightId")
        // Without an id there is nothing to fetch, so the screen closes before any listener or
        // request is set up.
        if (highlightId.isNullOrBlank()) {
            finish()
            return
        }
        binding.ivClose.setOnClickListener { finish() }
        binding.viewNext.setOnClickListener { binding.storiesProgress.skip() }
        binding.viewPrev.setOnClickListener { binding.storiesProgress.reverse() }
        binding.storiesProgress.storiesListener = this

        viewModel.highlightItemsResponse.observe(this) { result ->
            when (result) {
                is Resource.Success -> {
                    binding.pbLoading.hide()
                    // The reels map is keyed by the full id with its prefix. For example, the
                    // extra 1789 is looked up as highlight:1789.
                    val reel = result.value.reels["highlight:$highlightId"]
                    if (reel == null || reel.items.isEmpty()) {
                        Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                        finish()
                        return@observe
                    }
                    binding.tvTitle.text = reel.title
                    // Cleared so that a repeated Success replaces the earlier list instead of
                    // adding to it.
                    pictureUrls.clear()
                    // A video item shows its cover picture.
                    reel.items.forEach { pictureUrls.add(it.image_versions2.candidates[0].url) }
                    // The bar count is set before showItem(0) prepares the first bar.
                    binding.storiesProgress.setStoriesCount(pictureUrls.size)
                    showItem(0)
                }
                is Resource.Failure -> {
                    binding.pbLoading.hide()
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                    finish()
                }
                Resource.Loading -> binding.pbLoading.show()
            }
        }
        val cookie = SharedPrefUtil.getInstance().getString("COOKIES").toString()
        viewModel.getHighlightMedia(cookie, "highlight:$highlightId")
    }

    private fun showItem(index: Int) {
        current = index
        // The bar is prepared before the load begins. It only starts running in startItem, once
        // Glide has finished.
        binding.storiesProgress.prepareStory(index)
        binding.pbLoading.show()
        Glide.with(this)
            .load(pictureUrls[index])
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                ): Boolean {
                    // A failed load still starts the timer, so a broken picture does not stall
                    // playback.
                    startItem(index)
                    // Returning false lets Glide go on with its normal handling of the failure on
                    // the target view.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    startItem(index)
                    return false
                }
            })
            .into(binding.ivStoryPost)
    }

    private fun startItem(index: Int) {
        // Skips stale loads. For example, if item 2 finishes loading after a tap has moved current
        // to 3, its callback returns here and does not start a bar.
        if (index != current || isFinishing) return
        binding.pbLoading.hide()
        binding.storiesProgress.startStory(index, ITEM_DURATION)
    }

    override fun onNext() {
        // After the last item nothing more is loaded here. The progress view's onComplete closes
        // the screen.
        if (current + 1 < pictureUrls.size) showItem(current + 1)
    }

    override fun onPrev() {
        // At the first item, going back reloads item 0 and restarts its bar.
        if (pictureUrls.isNotEmpty()) showItem(if (current > 0) current - 1 else 0)
    }

    override fun onComplete() {
        finish()
    }

    override fun onPause() {
        // The bar is paused before the activity pauses and resumed after it resumes, so the timer
        // does not run while the screen is not in front.
        binding.storiesProgress.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.storiesProgress.resume()
    }

    override fun onDestroy() {
        // Destroys the progress view together with the activity.
        binding.storiesProgress.destroy()
        super.onDestroy()
    }

    override fun getActivityBinding() = ActivityViewHighlightBinding.inflate(layoutInflater)

    /**
     * The repository wraps UserProfileService, created on the default client from
     * RetrofitRequestHelper.
     */
    override fun getRepository() =
        ProfileRepository(RetrofitRequestHelper().client.create(UserProfileService::class.java))

    override fun getViewModelClass() = ViewHighlightsViewModel::class.java

    companion object {
        /**
         * Display time of each item in milliseconds: 5000 ms, or five seconds.
         */
        private const val ITEM_DURATION = 5000L
    }
}
