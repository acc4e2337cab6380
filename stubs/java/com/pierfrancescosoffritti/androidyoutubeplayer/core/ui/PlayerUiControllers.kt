// Stand-in for android-youtube-player 10.x's YouTubePlayerView.getPlayerUiController(), gone from the served
// 11.1.0 (core), which has PlayerUiController and DefaultPlayerUiController but makes the default controls
// only from a ready player. The controller returned here takes the calls at once and passes them on to the
// library's DefaultPlayerUiController, which it sets as the view's controls when the player is ready.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui

import android.graphics.drawable.Drawable
import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.YouTubePlayerMenu
import java.util.WeakHashMap

private val controllers = WeakHashMap<YouTubePlayerView, DeferredPlayerUiController>()

/** The default controls of this player view (one controller per view). */
fun YouTubePlayerView.getPlayerUiController(): PlayerUiController =
    controllers.getOrPut(this) { DeferredPlayerUiController(this) }

private class DeferredPlayerUiController(view: YouTubePlayerView) : PlayerUiController {
    private val pending = mutableListOf<(PlayerUiController) -> Unit>()
    private var delegate: PlayerUiController? = null

    init {
        view.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                val controller = DefaultPlayerUiController(view, youTubePlayer)
                view.setCustomPlayerUi(controller.rootView)
                delegate = controller
                pending.forEach { it(controller) }
                pending.clear()
            }
        })
    }

    /**
     * Calls made before the player is ready are queued and replayed in order on onReady, while in
     * 10.x the view's default controls exist from the start and each call takes effect at once.
     */
    private fun apply(call: (PlayerUiController) -> Unit): PlayerUiController {
        delegate?.let(call) ?: pending.add(call)
        return this
    }

    override fun showUi(show: Boolean) = apply { it.showUi(show) }
    override fun showPlayPauseButton(show: Boolean) = apply { it.showPlayPauseButton(show) }
    override fun showVideoTitle(show: Boolean) = apply { it.showVideoTitle(show) }
    override fun setVideoTitle(videoTitle: String) = apply { it.setVideoTitle(videoTitle) }
    override fun enableLiveVideoUi(enable: Boolean) = apply { it.enableLiveVideoUi(enable) }
    override fun setCustomAction1(icon: Drawable, clickListener: View.OnClickListener?) =
        apply { it.setCustomAction1(icon, clickListener) }
    override fun setCustomAction2(icon: Drawable, clickListener: View.OnClickListener?) =
        apply { it.setCustomAction2(icon, clickListener) }
    override fun showCustomAction1(show: Boolean) = apply { it.showCustomAction1(show) }
    override fun showCustomAction2(show: Boolean) = apply { it.showCustomAction2(show) }
    override fun showFullscreenButton(show: Boolean) = apply { it.showFullscreenButton(show) }
    override fun setFullScreenButtonClickListener(customFullScreenButtonClickListener: View.OnClickListener) =
        apply { it.setFullScreenButtonClickListener(customFullScreenButtonClickListener) }
    override fun showMenuButton(show: Boolean) = apply { it.showMenuButton(show) }
    override fun setMenuButtonClickListener(customMenuButtonClickListener: View.OnClickListener) =
        apply { it.setMenuButtonClickListener(customMenuButtonClickListener) }
    override fun showCurrentTime(show: Boolean) = apply { it.showCurrentTime(show) }
    override fun showDuration(show: Boolean) = apply { it.showDuration(show) }
    override fun showSeekBar(show: Boolean) = apply { it.showSeekBar(show) }
    override fun showBufferingProgress(show: Boolean) = apply { it.showBufferingProgress(show) }
    override fun showYouTubeButton(show: Boolean) = apply { it.showYouTubeButton(show) }
    override fun addView(view: View) = apply { it.addView(view) }
    override fun removeView(view: View) = apply { it.removeView(view) }
    /**
     * This gives null until the player is ready, because the default controls, and with them their
     * menu, are only made in onReady.
     */
    override fun getMenu(): YouTubePlayerMenu? = delegate?.getMenu()
}
