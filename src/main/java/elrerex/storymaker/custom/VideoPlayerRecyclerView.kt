/*
 * A list that shares one ExoPlayer and one PlayerView among its items. When scrolling stops on a
 * new fully visible item, playVideo moves the PlayerView into that item's container and plays its
 * video_link; the player's state callbacks show the holder's progress bar while buffering and hide
 * its thumbnail once ready. Scrolling down near the end raises the page number and asks the host
 * for more, and isLoading blocks repeats until the host calls setLoading(false). The host is the
 * context when it implements ScrollLoadingListener.
 */
package elrerex.storymaker.custom

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

import elrerex.storymaker.model.Video

/**
 * The full-screen template pager: one player moves to the item that has settled on screen, and
 * reaching the last items asks the host (a ScrollLoadingListener) for the next page.
 */
class VideoPlayerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    interface ScrollLoadingListener {
        fun onScrollToEnd(pageNo: Int)
        fun loadInterstitialAgainAd()
        fun loadInterstitialAd()
        fun toggleSwipeupAnimation(visibility: Int)
    }

    /**
     * Items may be null; playVideo then moves the surface but stops before setting a media item.
     */
    private var mediaObjects: ArrayList<Video?> = ArrayList()
    private val videoSurfaceView = PlayerView(context)
    private var videoPlayer: SimpleExoPlayer? = SimpleExoPlayer.Builder(context).build()
    private var viewHolderParent: View? = null
    /**
     * -1 so the first item that settles always counts as new.
     */
    private var playPosition = -1
    private var isLoading = false
    private var page = 1
    private var swipes = 0
    /**
     * When the context does not implement the interface, every host callback is skipped.
     */
    private val listener: ScrollLoadingListener? = context as? ScrollLoadingListener

    init {
        videoSurfaceView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        videoSurfaceView.useController = false
        videoSurfaceView.player = videoPlayer
        videoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    val position = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // NO_POSITION when no item is fully visible, e.g. halfway between two;
                    // settling on the item already playing changes nothing.
                    if (position != NO_POSITION && position != playPosition) {
                        listener?.toggleSwipeupAnimation(View.GONE)
                        swipes++
                        // Every fifth new template shows an interstitial.
                        if (swipes % 5 == 0) listener?.loadInterstitialAd()
                        // canScrollVertically(1) false means the bottom is reached, so the last
                        // item is played.
                        playVideo(!recyclerView.canScrollVertically(1))
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = layoutManager as LinearLayoutManager
                // Fires while scrolling down once the last visible position is within two of the
                // end: with 10 items, position 8 asks for more; isLoading holds until
                // setLoading(false).
                if (!isLoading && dy > 0 && manager.findLastVisibleItemPosition() >= mediaObjects.size - 2) {
                    isLoading = true
                    // page starts at 1, so the first request is for page 2.
                    page++
                    listener?.onScrollToEnd(page)
                }
            }
        })
        videoPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // The holder comes from the tag of the view now holding the surface; before any
                // item plays there is nothing to update.
                val holder = viewHolderParent?.tag as? VideoPlayerViewHolder ?: return
                holder.progressBar.visibility = if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                if (state == Player.STATE_READY) holder.thumbnail.visibility = View.GONE
            }
        })
    }

    fun setMediaObjects(mediaObjects: ArrayList<Video?>) {
        this.mediaObjects = mediaObjects
        listener?.toggleSwipeupAnimation(View.VISIBLE)
        listener?.loadInterstitialAgainAd()
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /**
     * Plays the item that is fully on screen (the last one when the list can't scroll further).
     */
    fun playVideo(isEndOfList: Boolean) {
        val manager = layoutManager as? LinearLayoutManager ?: return
        // At the end the last index is used directly; otherwise the first fully visible item,
        // clamped to 0 when none is.
        val target = if (isEndOfList) mediaObjects.size - 1 else maxOf(manager.findFirstCompletelyVisibleItemPosition(), 0)
        if (target < 0 || target >= mediaObjects.size) return
        // The target needs a laid-out view whose tag is a VideoPlayerViewHolder, else nothing
        // changes.
        val child = manager.findViewByPosition(target) ?: return
        val holder = child.tag as? VideoPlayerViewHolder ?: return
        playPosition = target
        (videoSurfaceView.parent as? ViewGroup)?.removeView(videoSurfaceView)
        (viewHolderParent?.tag as? VideoPlayerViewHolder)?.thumbnail?.visibility = View.VISIBLE
        viewHolderParent = child
        holder.media_container.addView(videoSurfaceView, FrameLayout.LayoutParams(-1, -1))
        holder.volumeControl.setOnClickListener {
            // Toggles the shared player between mute and full volume.
            videoPlayer?.let { it.volume = if (it.volume > 0f) 0f else 1f }
        }
        val link = mediaObjects[target]?.video_link ?: return
        videoPlayer?.setMediaItem(MediaItem.fromUri(Uri.parse(link)))
        videoPlayer?.prepare()
        // setMediaItem replaces the previous video; after prepare, playWhenReady starts it once
        // buffered.
        videoPlayer?.playWhenReady = true
    }

    fun pausePlayer() {
        videoPlayer?.playWhenReady = false
    }

    fun resumePlayer() {
        videoPlayer?.playWhenReady = true
    }

    fun releasePlayer() {
        videoPlayer?.release()
        // With the player null, later pause, resume and playback calls on it do nothing.
        videoPlayer = null
        viewHolderParent = null
    }
}
