/*
 * Shows one user's stories in order, each with a progress bar whose end moves the viewer on.
 * showStory records the index with the activity, resets the bars and loads either an image through
 * Glide or a video through an ExoPlayer backed by a cache. When the media is ready, onStoryReady
 * starts that story's bar, and the bar's end calls back into onNext or onComplete. Touch areas on
 * each side pause on press, step on a short tap and pass vertical flings to the activity. onPause
 * cancels the bars and releases the player; onResume shows the current story again.
 */
package `in`.bribelix.storyview.screen

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import `in`.bribelix.storyview.customview.StoriesProgressView
import `in`.bribelix.storyview.databinding.FragmentStoryDisplayBinding
import `in`.bribelix.storyview.model.StoryBinder
import `in`.bribelix.storyview.model.StoryViewBinder
import `in`.bribelix.storyview.utils.CacheProvider
import `in`.bribelix.storyview.utils.Constant
import kotlin.math.abs

/**
 * One page of the story viewer: the stories of one user, shown one after another with a progress bar
 * each. Tap right for the next story, left for the previous one, hold to pause.
 */
class StoryDisplayFragment : Fragment(), StoriesProgressView.StoriesListener {

    companion object {
        private const val EXTRA_POSITION = "EXTRA_POSITION"
        private const val EXTRA_STORY_PARENT = "EXTRA_STORY_PARENT"
        /**
         * Presses shorter than this count as taps that step; longer ones are holds that only
         * pause.
         */
        private const val LONG_PRESS_MILLIS = 500L

        fun newInstance(position: Int, storyParent: StoryViewBinder<*>): StoryDisplayFragment =
            StoryDisplayFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_POSITION, position)
                    putParcelable(EXTRA_STORY_PARENT, storyParent)
                }
            }
    }

    /**
     * Read once from the arguments. The !! throws if the fragment was built without newInstance.
     */
    val storyParent: StoryViewBinder<*> by lazy {
        requireArguments().getParcelable<StoryViewBinder<*>>(EXTRA_STORY_PARENT)!!
    }
    private val position by lazy { requireArguments().getInt(EXTRA_POSITION) }
    private val stories: List<StoryBinder> by lazy { storyParent.provideStories() }

    private var binding: FragmentStoryDisplayBinding? = null
    private var player: SimpleExoPlayer? = null
    private var storyIndex = 0
    private var pressTime = 0L
    /**
     * Null when the activity is not a PageViewOperator or the fragment is detached. In that case
     * the page calls are skipped.
     */
    private val operator get() = activity as? PageViewOperator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentStoryDisplayBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.storyDisplayNick.text = storyParent.provideTitle()
        Glide.with(this).load(storyParent.provideCover()).apply(Constant.coverLoadOptions)
            .into(binding.storyDisplayProfilePicture)
        // The bars must exist before showStory runs in onResume, because prepareStory and
        // startStory work on the bars made here.
        binding.storiesProgressView.setStoriesCount(stories.size)
        binding.storiesProgressView.storiesListener = this
        binding.next.setOnTouchListener(touchListener(forward = true))
        binding.previous.setOnTouchListener(touchListener(forward = false))
    }

    override fun onResume() {
        super.onResume()
        // Shows the story the activity remembers for this page, or story 0. A story that was
        // interrupted by a pause starts over from its beginning.
        showStory(operator?.getStoryIndex(position) ?: 0)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling the bar's animator keeps it from ending and calling onNext while the page is
        // not shown.
        binding?.storiesProgressView?.destroy()
        releasePlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Called by the bar when a story ends or is skipped and more stories remain.
     */
    override fun onNext() = showStory(storyIndex + 1)

    /**
     * On the first story, this restarts it and asks the activity for the previous page.
     */
    override fun onPrev() {
        if (storyIndex > 0) {
            showStory(storyIndex - 1)
        } else {
            showStory(0)
            operator?.backPageView()
        }
    }

    override fun onComplete() {
        operator?.nextPageView()
    }

    private fun showStory(index: Int) {
        val binding = binding ?: return
        // An index outside the list leaves the current story as it is.
        val story = stories.getOrNull(index) ?: return
        storyIndex = index
        // Keeps the activity's record current, so that onResume returns to this story.
        operator?.setStoryIndex(position, index)
        binding.storyDisplayTime.text = DateUtils.getRelativeTimeSpanString(
            story.provideStoryTimestamp(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS
        )
        // Bars before this index show full and the others empty. No animation runs until the media
        // is ready.
        binding.storiesProgressView.prepareStory(index)
        binding.storyDisplayVideoProgress.visibility = View.VISIBLE
        if (story.isVideo()) playVideo(story.provideStoryUrl()) else showImage(story.provideStoryUrl())
    }

    private fun showImage(url: String) {
        val binding = binding ?: return
        releasePlayer()
        binding.storyDisplayVideo.visibility = View.GONE
        binding.storyDisplayImage.visibility = View.VISIBLE
        // Captured here so onStoryReady can ignore a load that finishes after the user has moved
        // on.
        val index = storyIndex
        Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                // A failed image still runs its bar, so the viewer moves on instead of stalling.
                onStoryReady(index, Constant.IMAGE_STORY_MILLIS)
                // Returning false lets Glide go on and set the drawable on the view.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                onStoryReady(index, Constant.IMAGE_STORY_MILLIS)
                return false
            }
        }).into(binding.storyDisplayImage)
    }

    private fun playVideo(url: String) {
        val binding = binding ?: return
        binding.storyDisplayImage.visibility = View.GONE
        binding.storyDisplayVideo.visibility = View.VISIBLE
        // One player is reused for every video story until releasePlayer clears it, either on
        // pause or when an image story follows.
        val player = player ?: newPlayer().also { player = it; binding.storyDisplayVideo.player = it }
        val index = storyIndex
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) {
                    // Removed at the first READY state, so later buffering does not restart the
                    // bar. Each video adds its own listener.
                    player.removeListener(this)
                    // The bar runs for the video's length, which is known once the player is
                    // ready.
                    onStoryReady(index, player.duration)
                }
            }
        })
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
        player.prepare()
        player.playWhenReady = true
    }

    private fun newPlayer(): SimpleExoPlayer {
        // The Application must implement CacheProvider, or this cast throws.
        val cache = (requireActivity().application as CacheProvider).provideCache()
        val dataSource = CacheDataSource.Factory().setCache(cache)
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
        return SimpleExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSource)).build()
    }

    private fun onStoryReady(index: Int, duration: Long) {
        val binding = binding ?: return
        // Ignores media that finishes loading for a story that is no longer current, or while the
        // page is not resumed. onResume loads it again.
        if (index != storyIndex || !isResumed) return
        binding.storyDisplayVideoProgress.visibility = View.GONE
        binding.storiesProgressView.startStory(index, duration)
    }

    private fun releasePlayer() {
        player?.release()
        player = null
        // Detaches the released player from the video view.
        binding?.storyDisplayVideo?.player = null
    }

    private fun pause() {
        binding?.storiesProgressView?.pause()
        player?.playWhenReady = false
    }

    private fun resume() {
        binding?.storiesProgressView?.resume()
        player?.playWhenReady = true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun touchListener(forward: Boolean): View.OnTouchListener {
        val swipes = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Flings that are mostly horizontal return false, so the ACTION_UP handling below
                // still treats them as a tap or a hold.
                if (abs(velocityY) <= abs(velocityX)) return false
                // ACTION_DOWN paused playback, and returning early skips the resume in ACTION_UP,
                // so playback resumes here.
                resume()
                if (velocityY < 0) operator?.onSwipeUp() else operator?.onSwipeDown()
                return true
            }
        })
        return View.OnTouchListener { view, event ->
            if (swipes.onTouchEvent(event)) return@OnTouchListener true
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressTime = SystemClock.elapsedRealtime()
                    pause()
                }
                MotionEvent.ACTION_UP -> {
                    resume()
                    // For example, pressed at 10000 ms and released at 10300 ms gives 300 < 500, a
                    // tap that steps. Released at 10800 ms, it was a hold and only resumes.
                    if (SystemClock.elapsedRealtime() - pressTime < LONG_PRESS_MILLIS) {
                        view.performClick()
                        if (forward) binding?.storiesProgressView?.skip() else binding?.storiesProgressView?.reverse()
                    }
                }
                // A cancelled press, such as one taken over by a parent view, resumes without
                // stepping.
                MotionEvent.ACTION_CANCEL -> resume()
            }
            // Returning true keeps this view receiving the rest of the gesture.
            true
        }
    }
}
