/*
 * Shows a list of story items (text, images, custom views or layouts, videos) one at a time inside
 * a given container, with one progress bar per item that moves the slider on by itself. The
 * constructor inflates the layout, builds one MyProgressBar and one content view per item, and
 * registers for lifecycle events; start() then calls show(), which sets the bars around
 * currentlyShownIndex and attaches the current view. Each bar's onEnd calls next(), and taps or
 * swipes on the left and right touch areas call next(), prev() or the StoryCallbackFb swipe
 * methods. Remote images and videos pause the slider with a loader until Picasso or ExoPlayer is
 * ready, and a video's bar gets the clip length as its duration. The fields pausedState and
 * skipLifeCycle and the single exoPlayer are shared by the touch, lifecycle and playback paths.
 */
package instagram.photo.video.downloader.repost.insta.instastory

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.instastory.service.ProgressTimeWatcher
import instagram.photo.video.downloader.repost.insta.utils.toPixel

/**
 * Adds itself to the host container while it is built, so a caller only constructs it and calls
 * start(); mProgressDrawable is passed to every MyProgressBar.
 */
class InstaStorySliderFb(
    private val container: ViewGroup,
    private val storyItems: List<StoryItem>,
    private val lifecycle: Lifecycle,
    private var storyCallback: StoryCallbackFb,
    private var mProgressDrawable: Int = R.drawable.white_lightgrey_drawable
) : ConstraintLayout(container.context), LifecycleObserver {
    private lateinit var view: View
    /**
     * One bar per story item, in the same order as storyItems, so an index in one list names the
     * same item in the other.
     */
    private var libSliderViewList: MutableList<MyProgressBar> = ArrayList()
    /**
     * Index into storyItems of the item on screen; next() can leave it equal to storyItems.size
     * after the last item, which pause(), resume() and onResume() check for.
     */
    private var currentlyShownIndex = 0
    /**
     * Item last chosen by show() or initializePlayer(); next() and prev() compare it with
     * storyItems[currentlyShownIndex] before moving the index.
     */
    lateinit var currentView: StoryItem
    /**
     * True while the bar and player are held; setPause() reads it so a repeated pause or resume
     * request does nothing.
     */
    private var pausedState: Boolean = false
    /**
     * Set by playVideo() and cleared by clear(); the lifecycle handlers release or rebuild the
     * player only while it is true.
     */
    private var isVideoPlaying: Boolean = false

    /**
     * Set when setPause() pauses a running slider and cleared when it resumes it; onPause() and
     * onResume() return early while it is true.
     */
    var skipLifeCycle = false

    lateinit var gestureDetector: GestureDetector

    /**
     * initializePlayer() returns early while this is non-null, and releasePlayer() sets it back to
     * null.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Position and window saved by releasePlayer() so initializePlayer() can seek back to them;
     * clear() resets both to zero.
     */
    private var playbackPosition = 0L
    private var currentWindow = 0
    private var playWhenReady: Boolean = false

    private var downX = 0f /* current element x coordinate down */
    private var downY = 0f /* current element y coordinate down */
    private var upX = 0f /* current element x coordinate up */
    private var upY = 0f /* current element y coordinate up */

    private var touchDownTime = 0L /* current element touch down time */
    private var touchUpTime = 0L /* current element touch up time */

    /**
     * Horizontal travel, in MotionEvent pixels, that a finger must exceed between ACTION_DOWN and
     * ACTION_UP to count as a swipe.
     */
    private val min_distance = 50 // define a min distance that user can swipe in any direction

    private var callNextStory: Boolean = true
    private var callPreviousStory: Boolean = true

    val TAG = "InstaStorySlider"


    init {
        initView()
        init()

        // Every item's view is built up front, so show() only has to attach it.
        for (storyItem in storyItems) {
            storyItem.view = fillView(storyItem,context)
        }

        // pausedState starts true, so setPause(true) does nothing until show() marks the slider as
        // running.
        playWhenReady = true
        pausedState = true
    }

    /**
     * Maps each StoryItem kind to the view that shows it; remote images and videos get empty views
     * that loadRemoteImage() and initializePlayer() fill later.
     */
    private fun fillView(item: StoryItem, context: Context): View {
        return when (item) {
            is StoryItem.Text -> {
                TextView(context).also {
                    it.text = item.text
                    // The size is set in raw pixels, so 20f is first passed through toPixel with
                    // this context.
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.toPixel(context))
                    it.gravity = Gravity.CENTER

                    it.setTextColor(Color.parseColor("#ffffff"))
                }
            }
            is StoryItem.RemoteImage -> {
                ImageView(context).also {

                }
            }
            is StoryItem.LocalImage -> {
                ImageView(context).also {
                    it.setImageDrawable(ContextCompat.getDrawable(context, item.drawable))
                }
            }
            is StoryItem.CustomView -> {
                // The caller's own view is used as is; if it already has a parent, show() detaches
                // it before adding it.
                item.customView
            }
            is StoryItem.CustomLayout -> {
                LayoutInflater.from(context).inflate(item.layout, null)
            }
            is StoryItem.Video -> {
                (PlayerView(context)).also {
                    // No controls and no buffering spinner; the slider shows its own loader
                    // instead.
                    it.useController = false
                    it.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                    it.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)

                }
            }
        }
    }

    /**
     * Each bar gets its item's durationInSeconds; when a bar finishes, its watcher calls next(),
     * which moves the slider on without any input.
     */
    private fun init() {
        storyItems.forEachIndexed { index, slidePortion ->
            val progressView = MyProgressBar(context, index,slidePortion.durationInSeconds, object :
                ProgressTimeWatcher {
                override fun onEnd(indexFinished: Int) {
                    next()
                    Log.d(TAG, "onEnd: init ")
                }

            },mProgressDrawable)
            libSliderViewList.add(progressView)
            // Adding is posted to the indicator row, so the bars are attached on a later pass of
            // the message loop, in the order they were created.
            view.findViewById<LinearLayout>(R.id.linearProgressIndicatorLay).post {
                view.findViewById<LinearLayout>(R.id.linearProgressIndicatorLay)
                    .addView(progressView)
            }
        }
        // This registration is undone in onDetachedFromWindow().
        lifecycle.addObserver(this)
    }

    private fun initView() {
        // Inflates the layout into this view itself, so every findViewById below searches this
        // tree.
        view = inflate(context, R.layout.progress_story_view, this)

        var params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        /* detect single taps */
        gestureDetector =
            GestureDetector(context, SingleTapConfirm())
        // One listener serves both the left and right areas; the id of the touched view tells
        // which side was hit.
        var onTouchListener = object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {

                /* a single tap is consumed here: the right side goes to the next item, the left side to the previous one */
                if (gestureDetector.onTouchEvent(event)) {
                    // The detector returns true only on the UP of a tap, since only onSingleTapUp
                    // returns true; the tap ends the hold begun on ACTION_DOWN, then a tap on
                    // rightLay calls next() and one on leftLay calls prev().
                    setPause(false)
                    var isNextClick = v?.let { it.id == view.findViewById<FrameLayout>(R.id.rightLay).id } ?: false
                    if (isNextClick) {
                        next()
                    } else if (v?.let { it.id == view.findViewById<FrameLayout>(R.id.leftLay).id } == true) {
                        prev()
                    }
                    return true
                }

                when (event?.action) {


                    /* a touch click occurred on the screen */
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                        downY = event.y
                        touchDownTime = System.currentTimeMillis()
                        // call pause
                        setPause(true)
                        // Returning true on ACTION_DOWN keeps the rest of this gesture coming to
                        // this listener, and the slider stays paused while the finger is held.
                        return true
                    }

                    /* clicks that ended */
                    MotionEvent.ACTION_UP -> {

                        // call resume
                        setPause(false)

                        /* assign the last point touch value against X and Y coordinates */
                        upX = event.x
                        upY = event.y
                        touchUpTime = System.currentTimeMillis()

                        /* compute distance width when ended touch */
                        val deltaX: Float = downX - upX

                        /* compute distance height when ended touch */
                        val deltaY: Float = downY - upY

                        // swipe horizontal?
                        if (Math.abs(deltaX) > Math.abs(deltaY)) {
                            // swipe for minimal distance?
                            if (Math.abs(deltaX) > min_distance) {
                                // left or right
                                if (deltaX < 0) {
                                    // deltaX is down minus up, so a finger moving right gives a
                                    // negative value: down at 300 and up at 420 gives -120, which
                                    // exceeds 50 and calls rightSwipe().
                                    rightSwipe()
                                    callPreviousStory = false
                                    callNextStory = false
                                    Log.d(TAG, "onTouch: right swipe ")
                                    return true
                                }
                                if (deltaX > 0) {
                                    // Finger moved left, e.g. from 400 to 250 gives 150, so
                                    // leftSwipe() hands off to the callback and clears this
                                    // slider.
                                    leftSwipe()
                                    callNextStory = false
                                    callPreviousStory = false
                                    Log.d(TAG, "onTouch: left swipe ")
                                    return true
                                }
                            }
                            // A horizontal move of 50 pixels or less, like a mostly vertical one
                            // below, is consumed with no navigation; the hold was already lifted
                            // above.
                            return true
                        }
                        return true


                    }
                }


                // Other actions, such as ACTION_MOVE, are not consumed here.
                return false
            }
        }

        view.findViewById<FrameLayout>(R.id.leftLay).setOnTouchListener(onTouchListener)
        view.findViewById<FrameLayout>(R.id.rightLay).setOnTouchListener(onTouchListener)

        this.layoutParams = params
        // Adds itself to the host container at full width and height.
        container.addView(this)


    }

    /**
     * On a host pause the slider is held; the player is released only while skipLifeCycle is false
     * and a video is playing, and releasePlayer() stores the position to go on from.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {

        setPause(true)
        if (skipLifeCycle) return

        if (!isVideoPlaying) return
        releasePlayer()

    }

    /**
     * Rebuilds the player for a video item after a release; returns when the index is past the
     * end, e.g. after next() stepped beyond the last item.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {

        setPause(false)
        if (skipLifeCycle) return

        if (currentlyShownIndex>=storyItems.size) return
        if (!isVideoPlaying) return
        currentView = storyItems.get(currentlyShownIndex)
        when (currentView) {
            is StoryItem.Video -> {
                initializePlayer()
            }
            else -> {

            }
        }
    }


    /**
     * Builds a player only when the current item is a video and no player exists; once playback is
     * wanted and the player is ready, the listener gives the bar the clip length and removes
     * itself, so later state changes leave the duration alone.
     */
    fun initializePlayer() {

        if (currentlyShownIndex>=storyItems.size) return
        if (exoPlayer!=null) return

        exoPlayer = SimpleExoPlayer.Builder(context).build()


        currentView = storyItems.get(currentlyShownIndex)
        when (currentView) {
            is StoryItem.Video -> {
                try {
                    exoPlayer?.stop()
                    exoPlayer?.release()
                    exoPlayer = SimpleExoPlayer.Builder(context).build()

                    videoListener = object : Player.Listener {
                        override fun onPlayerStateChanged(
                            playWhenReady: Boolean,
                            playbackState: Int
                        ) {
                            if (playWhenReady && playbackState == Player.STATE_READY) {
                                // duration is in milliseconds, and integer division gives whole
                                // seconds, e.g. 15800 ms becomes 15.
                                editDurationAndResume((exoPlayer!!.duration.toInt()) / 1000)
                                exoPlayer?.removeListener(this)
                            }

                        }
                    }

                    // Registered before prepare(), so the first READY state reaches the listener.
                    exoPlayer?.addListener(videoListener!!)

                    (currentView.view as PlayerView).player = exoPlayer
                    exoPlayer?.playWhenReady = true

                    var mediaItem = MediaItem.Builder()
                        .setUri((currentView as StoryItem.Video).videoUrl)
                        .build()

                    exoPlayer?.setMediaItem(mediaItem)
                    // Goes back to the position saved by releasePlayer(); after clear() this is
                    // window 0 at position 0, the start of the clip.
                    exoPlayer?.seekTo(currentWindow, playbackPosition)
                    exoPlayer?.prepare()
                    Log.d(TAG, "Playing " + currentlyShownIndex + " of " + libSliderViewList + " " + toString())
                } catch (e: Exception) {
                    // Exceptions while setting up the player are reported to Crashlytics instead
                    // of thrown.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

            }
            else -> {

            }
        }

    }

    private var videoListener: Player.Listener? = null

    /**
     * Saves where playback stood before releasing, so a later initializePlayer() continues from
     * the same point; does nothing when there is no player.
     */
    fun releasePlayer() {
        if (exoPlayer != null) {
            playbackPosition = exoPlayer!!.currentPosition
            currentWindow = exoPlayer!!.currentWindowIndex
            playWhenReady = exoPlayer!!.playWhenReady
            exoPlayer!!.release()
            exoPlayer = null
        }
    }


    /**
     * Holds the player and the current bar; withLoader also shows the spinner used while remote
     * media loads.
     */
    fun pause(withLoader: Boolean) {
        exoPlayer?.playWhenReady = false
        pausedState = true
        try {
            if (withLoader) view.findViewById<ProgressBar>(R.id.loaderProgressbar).visibility = View.VISIBLE
            // With a single item the index is pinned to 0, e.g. after next() moved it to 1.
            if (storyItems.size == 1) currentlyShownIndex = 0
            // An index equal to the size means the slider has gone past its last item, so there is
            // no bar to pause.
            if (currentlyShownIndex == storyItems.size) return
            libSliderViewList[currentlyShownIndex].pauseProgress()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Undoes pause(): hides the loader, restarts the current bar and, for a video item, restarts
     * playback; both index checks skip the work once the index is past the end.
     */
    fun resume() {
        try {
            view.findViewById<ProgressBar>(R.id.loaderProgressbar).visibility = View.GONE

            if (currentlyShownIndex<libSliderViewList.size)
                libSliderViewList[currentlyShownIndex].resumeProgress()

            pausedState = false
            if (currentlyShownIndex<storyItems.size){
            when (storyItems[currentlyShownIndex]) {
                is StoryItem.Video -> {
                    exoPlayer?.playWhenReady = true
                }
                else -> {}
            }}
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

     /**
      * Acts only on a change of state, pausing a running slider or resuming a paused one; calling
      * it twice with the same value does nothing the second time.
      */
     fun setPause(isPause: Boolean) {
        try {
            if (isPause) {
                if (pausedState.not()) {
                    pause(false)
                    skipLifeCycle = true
                }

            } else {
                if (pausedState) {
                    pausedState = if (pausedState) false else true
                    resume()
                    skipLifeCycle = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the item at currentlyShownIndex, which is 0 unless next() or prev() has moved it.
     */
    fun start() {
        show()
    }

    /**
     * Both swipe handlers report to the callback, then stop all bars and the player; next() also
     * ends through leftSwipe() after the last item.
     */
    fun leftSwipe() {
        storyCallback.leftSwipe()
        clear()
    }

    fun rightSwipe() {
        storyCallback.rightSwipe()
        clear()
    }

    /**
     * Stops every bar, empties the display area and drops the player and its saved position, so
     * the next video starts from the beginning.
     */
    fun clear() {
        for (slideView in libSliderViewList) {
            slideView.cancelProgress()
        }
        isVideoPlaying = false
        view.findViewById<LinearLayout>(R.id.currentlyDisplayedView).removeAllViews()
        releasePlayer()
        playbackPosition = 0L
        currentWindow = 0
    }

    /**
     * Fills the bars before the index, empties those after it, starts the current bar, starts
     * loading remote media, then attaches the item's view.
     */
    private fun show() {

        view.findViewById<ProgressBar>(R.id.loaderProgressbar).visibility = View.GONE

        if (currentlyShownIndex != 0) {
            // Example: at index 3, bars 0 to 2 are set to 100 and stopped; at index 0 this block
            // is skipped.
            val i = 0.coerceAtLeast(currentlyShownIndex - 1)
            if (i>=0)
            for (c in 0..i) {
                libSliderViewList[c].setProgress(100)
                libSliderViewList[c].cancelProgress()
            }
        }

        // At index 3 of 6 items, bars 4 and 5 are reset to 0.
        if (currentlyShownIndex != libSliderViewList.size - 1) {
            for (c in (currentlyShownIndex + 1) until libSliderViewList.size) {
                libSliderViewList[c].setProgress(0)
                libSliderViewList[c].cancelProgress()
            }
        }

        if (currentlyShownIndex<storyItems.size)
        currentView = storyItems.get(currentlyShownIndex)
        pausedState = false
        libSliderViewList[currentlyShownIndex].startProgress()


        // Remote images and videos hold the bar and show the loader until Picasso's callback calls
        // resume() or the ready player calls editDurationAndResume().
        if (currentView is StoryItem.RemoteImage) {
            pause(true)
            loadRemoteImage(currentView as StoryItem.RemoteImage)
        } else if (currentView is StoryItem.Video) {
            pause(true)
            playVideo()
        }

        try {
            // Attaching is posted so it runs after the current layout pass; a view that already
            // has a parent cannot be added again, so it is first removed from that parent and
            // added in a later post.
            view.findViewById<LinearLayout>(R.id.currentlyDisplayedView).post {
                view.findViewById<LinearLayout>(R.id.currentlyDisplayedView)
                    .removeAllViews()
                if (currentView.view.parent==null) view.findViewById<LinearLayout>(R.id.currentlyDisplayedView)
                    .addView(currentView.view)
                else currentView.view.post {
                    try {
                        (currentView.view.parent as ViewGroup).removeView(currentView.view)
                        view.findViewById<LinearLayout>(R.id.currentlyDisplayedView).post {
                            if (currentView.view.parent==null) view.findViewById<LinearLayout>(R.id.currentlyDisplayedView)
                                .addView(currentView.view)
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            view.findViewById<LinearLayout>(R.id.currentlyDisplayedView).post {
                view.findViewById<LinearLayout>(R.id.currentlyDisplayedView).removeAllViews()
            }
        }
        // Full size with weight 1 inside the display LinearLayout.
        var params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            1.0f
        )
        // Images are scaled to fit whole inside the area while keeping their aspect ratio.
        if (currentView.view is ImageView) {
            (currentView.view as ImageView).scaleType = ImageView.ScaleType.FIT_CENTER
            (currentView.view as ImageView).adjustViewBounds = true
        }

        currentView.view.layoutParams = params
    }

    /**
     * Picasso neither reads nor writes its memory cache for these images; on success resume()
     * hides the loader shown by show() and restarts the bar.
     */
    private fun loadRemoteImage(remoteImage: StoryItem.RemoteImage) {
        Picasso.get()
            .load(remoteImage.imageUrl)
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .into((remoteImage.view as ImageView), object : Callback {
                override fun onSuccess() {
                    resume()
                }

                override fun onError(e: Exception?) {
                    // On error, resume is still called, so the loader hides and the story moves on.
                    e?.printStackTrace()
                    resume()
                }
            })
    }


    /**
     * Flags video playback so the lifecycle handlers manage the player, then builds the player.
     */
    private fun playVideo() {
        isVideoPlaying = true
        initializePlayer()
    }

    /**
     * Runs once the video is ready: hides the loader and passes the clip length in seconds to the
     * current bar in place of the item's preset duration.
     */
    fun editDurationAndResume(newDurationInSeconds: Int) {
        view.findViewById<ProgressBar>(R.id.loaderProgressbar).visibility = View.GONE
        pausedState = false

        libSliderViewList[currentlyShownIndex].editDurationAndResume(newDurationInSeconds)
    }


    /**
     * Clears the current item and, if currentView is still the item at the index, steps forward;
     * past the last item it hands off through leftSwipe(), e.g. with 3 items, moving on from index
     * 2 makes it 3 and ends the run.
     */
    fun next() {
        clear()
        try {
            // If currentView differs from the item at the index, the index stays put and show()
            // displays that index again.
            if (currentView==storyItems[currentlyShownIndex]) {
                view.findViewById<LinearLayout>(R.id.currentlyDisplayedView).removeAllViews()
                currentlyShownIndex++
                if (storyItems.size <= currentlyShownIndex) {
                    Log.d(TAG, "next: done")
                    leftSwipe()
                    return
                }
            }
            show()
        }catch (e:IndexOutOfBoundsException){
            // An index outside storyItems is logged here, and the slider stays cleared.
            Log.e(TAG, "next: done exception", e)
        }
    }



    /**
     * Reports completion to the callback and fills every bar.
     */
    fun finish() {
        Log.d(TAG, "finish: done")


        storyCallback.done()
        for (sliderView in libSliderViewList) {
            sliderView.cancelProgress()
            sliderView.setProgress(100)
        }
    }

    /**
     * Works like next() in reverse: steps back, and stepping before the first item sets the index
     * back to 0 and hands off through rightSwipe().
     */
    fun prev() {
        clear()
        try {
            if (currentView==storyItems[currentlyShownIndex]) {
                view.findViewById<LinearLayout>(R.id.currentlyDisplayedView).removeAllViews()
                currentlyShownIndex--

                if (currentlyShownIndex < 0) {
                    currentlyShownIndex = 0
                    Log.d(TAG, "prev: previous story")
                    rightSwipe()
                    return
                }


            }

            show()

        }catch (e:IndexOutOfBoundsException){

            // An out-of-range index is reported to Crashlytics instead of thrown.
            FirebaseCrashlytics.getInstance().recordException(e)

        }
    }

    /**
     * Lets the detector report a finished single tap, which the touch listener uses to tell taps
     * apart from holds and swipes.
     */
    private inner class SingleTapConfirm : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * Once the view leaves the window, its bars and player are stopped and lifecycle events no
     * longer reach it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clear()
        lifecycle.removeObserver(this)
    }

}
