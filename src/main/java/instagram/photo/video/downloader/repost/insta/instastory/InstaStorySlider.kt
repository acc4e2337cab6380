/*
 * Builds every item's view and progress bar up front; show() then puts one item at a time into
 * currentlyDisplayedView and starts that item's bar, and a bar that ends calls next(). Remote
 * images and videos start paused with the loader visible and resume only once Picasso or ExoPlayer
 * is ready, so their bars don't run while loading. At most one ExoPlayer exists, and clear()
 * releases it, with every bar stopped, on each step, swipe and detach.
 */
package instagram.photo.video.downloader.repost.insta.instastory

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.instastory.service.ProgressTimeWatcher
import instagram.photo.video.downloader.repost.insta.instastory.service.StoryCallback

/**
 * Slider that shows the stories of one Instagram user one at a time, with one progress bar per
 * item, inside [container]. Taps on the right or left half step to the next or previous item, a
 * horizontal swipe asks [storyCallback] for the next (left) or previous (right) user, holding the
 * finger pauses. After the last item it calls [StoryCallback.done], before the first
 * [StoryCallback.previous]. The host pauses and resumes it (setPause / resume).
 */
open class InstaStorySlider(
    context: Context,
    private val container: ViewGroup,
    private val storyItems: List<StoryItem>,
    private val storyCallback: StoryCallback,
    @DrawableRes private val progressDrawable: Int = R.drawable.white_lightgrey_drawable
) : ConstraintLayout(context) {
    /**
     * inflate with this as its root returns the slider itself, so every findViewById here searches
     * the inflated layout.
     */
    private lateinit var view: View
    private val progressBars: MutableList<MyProgressBar> = ArrayList()
    /**
     * next and prev clamp it to the last and first item.
     */
    var currentlyShownIndex = 0
        private set
    /**
     * Set by show, so reading it before start throws. Image and video callbacks compare against it
     * by identity.
     */
    lateinit var currentView: StoryItem
    /**
     * Starts true, so the first setPause(false) resumes the current bar.
     */
    private var pausedState = true

    private val gestureDetector = GestureDetector(context, SingleTapConfirm())
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Where the last ACTION_DOWN landed, used to measure a swipe on ACTION_UP.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Compared with touch coordinates, so it is in pixels.
     */
    private val minDistance = 50

    val TAG = "InstaStorySlider"

    init {
        initView()
        // Bar i is made for item i in list order. Its onEnd ignores the index and always calls
        // next.
        storyItems.forEachIndexed { index, item ->
            item.view = fillView(item)
            val bar = MyProgressBar(context, index, item.durationInSeconds, object : ProgressTimeWatcher {
                override fun onEnd(indexFinished: Int) {
                    next()
                }
            }, progressDrawable)
            progressBars.add(bar)
            view.findViewById<LinearLayout>(R.id.linearProgressIndicatorLay).addView(bar)
        }
    }

    private fun fillView(item: StoryItem): View {
        return when (item) {
            is StoryItem.Text -> TextView(context).also {
                it.text = item.text
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                it.gravity = Gravity.CENTER
                it.setTextColor(Color.WHITE)
            }
            is StoryItem.RemoteImage -> ImageView(context)
            is StoryItem.LocalImage -> ImageView(context).also {
                it.setImageDrawable(ContextCompat.getDrawable(context, item.drawable))
            }
            is StoryItem.CustomView -> item.customView
            is StoryItem.CustomLayout -> LayoutInflater.from(context).inflate(item.layout, null)
            is StoryItem.Video -> PlayerView(context).also {
                it.useController = false
                it.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        view = inflate(context, R.layout.progress_story_view, this)
        val right = view.findViewById<FrameLayout>(R.id.rightLay)
        val left = view.findViewById<FrameLayout>(R.id.leftLay)
        // A confirmed single tap steps by which half was touched and consumes the event. Otherwise
        // down pauses and up resumes. For example, down at x=300 and up at x=200 gives deltaX=100,
        // over 50 and positive, so it is a left swipe.
        val onTouchListener = OnTouchListener { v, event ->
            if (gestureDetector.onTouchEvent(event)) {
                if (v.id == right.id) next() else if (v.id == left.id) prev()
                return@OnTouchListener true
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    // Returning true on ACTION_DOWN is what lets this listener receive the
                    // matching ACTION_UP.
                    setPause(true)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    setPause(false)
                    val deltaX = downX - event.x
                    val deltaY = downY - event.y
                    if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > minDistance) {
                        if (deltaX < 0) rightSwipe() else leftSwipe()
                    }
                    true
                }
                else -> false
            }
        }
        right.setOnTouchListener(onTouchListener)
        left.setOnTouchListener(onTouchListener)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The slider fills its container and adds itself while it is being constructed.
        container.addView(this)
    }

    fun start() {
        show()
    }

    /** Pauses (true) or resumes (false) the current item; repeated calls change nothing. */
    fun setPause(isPause: Boolean) {
        if (isPause) {
            if (!pausedState) pause(false)
        } else if (pausedState) {
            resume()
        }
    }

    /**
     * withLoader shows the spinner while media loads; the index check keeps the bar lookup in
     * range.
     */
    fun pause(withLoader: Boolean) {
        pausedState = true
        exoPlayer?.playWhenReady = false
        if (withLoader) view.findViewById<ProgressBar>(R.id.loaderProgressbar).visibility = View.VISIBLE
        if (currentlyShownIndex < progressBars.size) progressBars[currentlyShownIndex].pauseProgress()
    }

    fun resume() {
        view.findViewById<ProgressBar>(R.id.loaderProgressbar).visibility = View.GONE
        pausedState = false
        if (currentlyShownIndex < progressBars.size) progressBars[currentlyShownIndex].resumeProgress()
        exoPlayer?.playWhenReady = true
    }

    private fun show() {
        // Does nothing once the index is past the last item.
        if (currentlyShownIndex >= storyItems.size) return
        // Bars before the current one are stopped full and bars after it stopped empty. For
        // example, at index 2 of 5, bars 0 and 1 show 100 and bars 3 and 4 show 0.
        for (c in 0 until currentlyShownIndex) {
            progressBars[c].cancelProgress()
            progressBars[c].setProgress(100)
        }
        for (c in currentlyShownIndex + 1 until progressBars.size) {
            progressBars[c].cancelProgress()
            progressBars[c].setProgress(0)
        }
        currentView = storyItems[currentlyShownIndex]
        // The callback hears of the new item before its view is swapped in.
        storyCallback.onNextCalled(currentView, currentlyShownIndex)
        progressBars[currentlyShownIndex].startProgress()

        val shown = view.findViewById<LinearLayout>(R.id.currentlyDisplayedView)
        shown.removeAllViews()
        (currentView.view.parent as? ViewGroup)?.removeView(currentView.view)
        currentView.view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            1.0f
        )
        (currentView.view as? ImageView)?.let {
            it.scaleType = ImageView.ScaleType.FIT_CENTER
            it.adjustViewBounds = true
        }
        shown.addView(currentView.view)

        // Remote images and videos pause their just-started bar until loaded. Every other item
        // runs at once.
        when (val item = currentView) {
            is StoryItem.RemoteImage -> {
                pause(true)
                loadRemoteImage(item)
            }
            is StoryItem.Video -> {
                pause(true)
                playVideo(item)
            }
            else -> pausedState = false
        }
    }

    private fun loadRemoteImage(remoteImage: StoryItem.RemoteImage) {
        // NO_CACHE and NO_STORE keep the image out of Picasso's memory cache in both directions.
        Picasso.get()
            .load(remoteImage.imageUrl)
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .into(remoteImage.view as ImageView, object : Callback {
                override fun onSuccess() {
                    // A callback for an item the user has already left does nothing.
                    if (currentView === remoteImage) resume()
                }

                override fun onError(e: Exception?) {
                    Log.e(TAG, "loadRemoteImage: ${remoteImage.imageUrl}", e)
                    // An image that fails to load is skipped.
                    if (currentView === remoteImage) next()
                }
            })
    }

    /** The bar of a video runs for the video's own length, set once the player is ready. */
    private fun playVideo(video: StoryItem.Video) {
        // The previous player is released first, so only one plays at a time.
        releasePlayer()
        val player = SimpleExoPlayer.Builder(context).build()
        exoPlayer = player
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // The identity check ignores a player that has already been replaced. Removing the
                // listener stops a later READY, after buffering, from resetting the bar. Duration
                // is in ms, so 15400 becomes 15 seconds.
                if (playbackState == Player.STATE_READY && exoPlayer === player) {
                    player.removeListener(this)
                    view.findViewById<ProgressBar>(R.id.loaderProgressbar).visibility = View.GONE
                    progressBars[currentlyShownIndex].editDurationAndResume((player.duration / 1000).toInt())
                    pausedState = false
                    player.playWhenReady = true
                }
            }
        })
        (video.view as PlayerView).player = player
        player.setMediaItem(MediaItem.fromUri(video.videoUrl))
        player.prepare()
    }

    private fun releasePlayer() {
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * Stopping every bar keeps the bar of an item the user has left from firing onEnd and skipping
     * again.
     */
    private fun clear() {
        for (bar in progressBars) bar.cancelProgress()
        releasePlayer()
    }

    /**
     * Past the last item, the index is clamped back to the last, the shown view is cleared and
     * done is called.
     */
    fun next() {
        clear()
        currentlyShownIndex++
        if (currentlyShownIndex >= storyItems.size) {
            currentlyShownIndex = storyItems.size - 1
            view.findViewById<LinearLayout>(R.id.currentlyDisplayedView).removeAllViews()
            storyCallback.done()
            return
        }
        show()
    }

    /**
     * Before the first item, the index stays 0 and previous is called.
     */
    fun prev() {
        clear()
        currentlyShownIndex--
        if (currentlyShownIndex < 0) {
            currentlyShownIndex = 0
            storyCallback.previous()
            return
        }
        show()
    }

    /**
     * Only stops playback here; the callback decides which user comes next.
     */
    fun leftSwipe() {
        clear()
        storyCallback.leftSwipe()
    }

    fun rightSwipe() {
        clear()
        storyCallback.rightSwipe()
    }

    private inner class SingleTapConfirm : GestureDetector.SimpleOnGestureListener() {
        /**
         * Reporting every single tap up is what lets the touch listener treat taps apart from
         * holds and swipes.
         */
        override fun onSingleTapUp(event: MotionEvent): Boolean = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the bars and releases the player when the slider leaves the window.
        clear()
    }
}
