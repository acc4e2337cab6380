/*
 * Shows one saved post: the user name and avatar come from the arguments, then the media path
 * decides between an ExoPlayer video and a Glide image. Lifecycle methods create and release the
 * player, split by SDK level: above 23 in start and stop, otherwise in resume and pause. The
 * playback position survives each release. An inner full-screen dialog borrows the same player by
 * moving it between the inline PlayerView and its own view, and isDialogOpen lets initializePlayer
 * move a new player straight into an open dialog.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.google.firebase.analytics.FirebaseAnalytics

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.Constant

import java.io.File

import org.jetbrains.anko.sdk27.coroutines.onClick

class ViewPostFragment : Fragment(){

    lateinit var firebaseAnalytics: FirebaseAnalytics
    val TAG = "ViewPostFragment"
    /**
     * Saved by releasePlayer and restored by seekTo in initializePlayer, so a rebuilt player
     * resumes where the old one stopped; both start at 0.
     */
    private var playbackPosition = 0L
    private var currentWindow = 0
    var localMediaFile = ""
    var player: SimpleExoPlayer? = null
    /**
     * True between the dialog's onStart and onStop.
     */
    private var isDialogOpen = false
    private lateinit var videoDialog: VideoDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_view_post, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Any missing argument throws here or below and lands in the catch, which shows the
            // not-valid toast. Analytics and dialog setup still run afterwards.
            localMediaFile = requireArguments().getString("MEDIA_LOCAL_PATH")!!

            requireView().findViewById<AppCompatTextView>(R.id.tvUserName).text =
                requireArguments().getString("USER_NAME")!!
            Glide
                .with(requireActivity()).load(requireArguments().getString("USER_IMAGE"))
                .circleCrop().into(requireView().findViewById<AppCompatImageView>(R.id.ivUserImage))
            // The .mp4 test comes first, so a path holding both .mp4 and http is played as video.
            // A path with http and no .mp4 loads as a URL, and anything else, such as abc.jpg,
            // loads from DOWNLOAD_PATH.
            if (localMediaFile.contains(".mp4")){
                requireView().findViewById<RelativeLayout>(R.id.rlImageView).visibility = View.GONE
                requireView().findViewById<PlayerView>(R.id.videoView).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.expand_video).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.expand_video).onClick {
                    // videoDialog is assigned at the end of onViewCreated, before any click can
                    // arrive.
                    videoDialog.show()
                }
            }
            else if (localMediaFile.contains("http")){
                requireView().findViewById<RelativeLayout>(R.id.rlImageView).visibility = View.VISIBLE
                requireView().findViewById<PlayerView>(R.id.videoView).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.expand_video).visibility = View.GONE
                Glide
                    .with(requireActivity()).load(localMediaFile)
                    .into(requireView().findViewById<ImageView>(R.id.imageVIew))
            }
            else{
                requireView().findViewById<RelativeLayout>(R.id.rlImageView).visibility = View.VISIBLE
                requireView().findViewById<PlayerView>(R.id.videoView).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.expand_video).visibility = View.GONE
                // The stored name is joined to DOWNLOAD_PATH by plain concatenation, so it must be
                // relative to that folder.
                Glide
                    .with(requireActivity()).load(File(Constant.DOWNLOAD_PATH + localMediaFile))
                    .into(requireView().findViewById<ImageView>(R.id.imageVIew))
            }

        } catch (e: java.lang.Exception) {
            Toast.makeText(requireActivity(), getString(R.string.not_valid_fie), Toast.LENGTH_LONG)
                .show()
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        val bundle = Bundle()
        firebaseAnalytics.logEvent("ViewPost", bundle)
        // VideoDialog calls requireContext in its constructor, so it can only be built while the
        // fragment is attached.
        initFullscreenDialog()
    }

    private fun initFullscreenDialog() {
        videoDialog = VideoDialog()
    }

    /**
     * Flips llAttribution between VISIBLE and GONE; an INVISIBLE view counts as not visible and
     * becomes VISIBLE.
     */
    fun toggleAttribution() {
        try {
            if (requireView().findViewById<LinearLayout>(R.id.llAttribution).visibility == View.VISIBLE) {
                requireView().findViewById<LinearLayout>(R.id.llAttribution).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llAttribution).visibility = View.VISIBLE
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Builds a new player on each call, attaches it to the inline view, and prepares it paused at
     * the saved window and position.
     */
    private fun initializePlayer() {
        player = SimpleExoPlayer.Builder(requireContext()).build()
        requireView().findViewById<PlayerView>(R.id.videoView).player = player
        // If the dialog is showing when a new player is built, for example after a stop and start,
        // the player goes straight to the full-screen view.
        if(isDialogOpen){
            videoDialog.switchToDialog()
        }
        val mediaItem = MediaItem.fromUri(Constant.DOWNLOAD_PATH + localMediaFile)
        player?.setMediaItem(mediaItem)
        player?.playWhenReady = false
        player?.seekTo(currentWindow, playbackPosition)
        player?.prepare()
    }

    /**
     * Does nothing when no player exists, so a second call after release is a no-op.
     */
    private fun releasePlayer() {
        if (player != null) {
            playbackPosition = player!!.currentPosition
            currentWindow = player!!.currentWindowIndex
            player?.release()
            player = null
        }
    }

    /**
     * Full-screen dialog that listens to the player only while shown, so it can close itself when
     * playback ends.
     */
    inner class VideoDialog(): Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen), Player.Listener {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_view_post_video)
            findViewById<ImageView>(R.id.videoClose).setOnClickListener { dismiss() }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            // When playback ends, the dialog closes and the player rewinds to 0 and pauses.
            // Dismissing triggers onStop, which moves the player back and removes this listener.
            if (playbackState == Player.STATE_ENDED) {
                dismiss()
                player?.seekTo(0)
                player?.pause()
            }
        }

        override fun onActionModeFinished(mode: ActionMode?) {
            super.onActionModeFinished(mode)
        }

        override fun onStart() {
            super.onStart()
            isDialogOpen = true
            switchToDialog()
        }

        override fun onStop() {
            super.onStop()
            isDialogOpen = false
            switchBackDialog()
        }

        override fun onBackPressed() {
            dismiss()
        }
        fun switchToDialog(){
            player?.let {
                // switchTargetView moves the player's output from the inline view to the dialog's
                // view; with no player nothing moves.
                PlayerView.switchTargetView(it, requireView().findViewById<PlayerView>(R.id.videoView), findViewById(R.id.videoViewFull))
            }
            player?.addListener(this)
        }
        fun switchBackDialog(){
            player?.let {
                PlayerView.switchTargetView(it, findViewById(R.id.videoViewFull), requireView().findViewById<PlayerView>(R.id.videoView))
            }
            player?.removeListener(this)
        }
    }



    /**
     * On API above 23, the player is built here and released in onStop.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23){
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: on API 30 onStart already built a player, so this skips. On API 23 onStart
        // skipped, so the player is built here. Any level rebuilds when the player is null.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer()
        }
    }

    /**
     * The player is paused on every level but released here only on API 23 and below, matching
     * where onResume built it.
     */
    override fun onPause() {
        super.onPause()
        player!!.pause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }


    }

    /**
     * Releases on API above 23, pairing with the build in onStart.
     */
    override fun onStop() {
        super.onStop()

        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

}
