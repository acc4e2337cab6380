/*
 * Shows the result of a song identification: the title and artist from the launching intent, a
 * YouTube player for the matched video, and a list of recently identified tracks read from the
 * database. onCreate fills recentList through getRecent and then sets ctr. The player's previous
 * and next actions and taps on recent rows change ctr, then call changeTrack to update the
 * buttons, the labels and the video. The player reference exists only after onReady, so a track
 * chosen earlier waits in pendingVideoId. Sharing writes the app logo to a public pictures file
 * and sends it together with the song title and link.
 */
package instagram.photo.video.downloader.repost.insta.home.whatthesong

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.getPlayerUiController
import com.xwray.groupie.GroupieAdapter
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.ActivityWtsresultBinding
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.home.groupie.WtsItem
import instagram.photo.video.downloader.repost.insta.model.Music
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import java.io.File
import java.io.FileOutputStream

@Suppress("NAME_SHADOWING")
class WTSResultActivity : AppCompatActivity() {

    val TAG = "WTSResultActivity"
    lateinit var resTitle: String
    lateinit var postsDb: PostsDb
    lateinit var recentList: List<Music>
    lateinit var sharedPrefUtil: SharedPrefUtil
    lateinit var youTubePlayerView: YouTubePlayerView
    /**
     * Stays null until onReady fires; changeTrack, onPause and onResume use safe calls, so they do
     * nothing before then.
     */
    var youtubePlayer: YouTubePlayer? = null

    // Index of the track currently shown from recentList
    var ctr = 0
    /**
     * changeTrack sets this to the last chosen recent track, and onReady loads it in place of the
     * intent's id.
     */
    private var pendingVideoId: String? = null

    lateinit var playerUiController: PlayerUiController

    lateinit var binding: ActivityWtsresultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWtsresultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPrefUtil = SharedPrefUtil.getInstance()
        val isNightMode = sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)
        if (isNightMode) setDarkMode() else setLightMode()
        // A missing title becomes an empty string, which is shown as "--" below.
        resTitle = intent.getStringExtra("title") ?: ""
        val resArtist = intent.getStringExtra("artist")
        val youtubeVideoId = intent.getStringExtra("youtubeId")
        // The !! throws if the shared database instance is null, which stops onCreate here.
        postsDb = PostsDb.getInstance()!!
        if (resTitle.isEmpty())
            binding.txtWtsResSongName.text = "--"
        else
            binding.txtWtsResSongName.text = resTitle
        if (resArtist.isNullOrEmpty())
            binding.txtWtsResSongArtist.text = "--"
        else
            binding.txtWtsResSongArtist.text = resArtist

        youTubePlayerView = binding.youtubePlayerView
        // Observing the activity lifecycle lets the player view react to the activity's lifecycle
        // events.
        lifecycle.addObserver(youTubePlayerView)

        playerUiController = youTubePlayerView.getPlayerUiController()

        // This must run before ctr and the button visibility are computed, because both read
        // recentList and a lateinit read before assignment throws.
        getRecent()
        // The shown song (youtubeId) is not always the newest: one opened from the recent list or identified again
        ctr = recentList.indexOfFirst { it.musicYoutubeId == youtubeVideoId }.coerceAtLeast(0)

        youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youtubePlayer = youTubePlayer
                // The first video comes from the intent, not from recentList, while ctr still
                // starts at 0.
                // A recent row tapped before this loads instead.
                val id = pendingVideoId ?: youtubeVideoId
                if (id != null)
                    youtubePlayer!!.loadVideo(id, 0f)
            }
        })

        playerUiController.setCustomAction1(
            ContextCompat.getDrawable(
                this,
                R.drawable.exo_icon_previous
            )!!
        ) {
            Log.d(TAG, "Previous Clicked")
            // Previous is only shown while ctr > 0, so this decrement depends on that visibility
            // to stay in range.
            ctr--
            changeTrack()
        }
        playerUiController.setCustomAction2(
            ContextCompat.getDrawable(
                this,
                R.drawable.exo_icon_next
            )!!
        ) {
            Log.d(TAG, "Next Clicked")
            // Next is only shown while a later track exists, which keeps ctr below
            // recentList.size.
            ctr++
            changeTrack()
        }

        // Next is offered when a recent track follows the shown one, previous when one precedes it.
        showNextButton(ctr < recentList.size - 1)
        // For example, with 3 tracks and ctr 0, next is shown and previous is hidden. With an
        // empty list, size - 1 is -1, so both actions are hidden.
        showPrevButton(ctr > 0)

        binding.txtWtsResSongShare.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "ClickedOn",
                "Share"
            )
            AnalyticsProvider.logEvent("IdentifySongPageClick", bundle, false)
            // This shares the entry at ctr in recentList, which is the intent's song only when
            // onCreate matched its id.
            shareAppAndSong(recentList[ctr].musicTitle, recentList[ctr].musicUrl)
        }

    }

    private fun setLightMode() {

        binding.wtsResRoot.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white_lilac
            )
        )
    }

    private fun setDarkMode() {

        binding.wtsResRoot.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        youTubePlayerView.release()
    }

    /**
     * The DAO is queried on the calling thread. One WtsItem is bound per track, and its callback
     * either shares that track or jumps ctr to the tapped position and reloads. An empty result
     * hides both the header and the list.
     */
    private fun getRecent() {
        recentList = postsDb.musicDao().getRecentMusicData()
        if (recentList.isNotEmpty()) {
            binding.txtWtsRecent.visibility = View.VISIBLE
            binding.rvWtsRecent.visibility = View.VISIBLE

            val adapter = GroupieAdapter()
            binding.rvWtsRecent.adapter = adapter
            binding.rvWtsRecent.layoutManager = LinearLayoutManager(this)
            adapter.replaceAll(recentList.map {
                WtsItem(it, this) { music, position, isShareClicked ->
                    if (isShareClicked) {
                        shareAppAndSong(music.musicTitle, music.musicUrl)
                    } else {
                        // The position is used directly as an index into recentList, because the
                        // items were built from recentList in the same order.
                        ctr = position
                        changeTrack()
                    }
                }
            })
        } else {
            binding.txtWtsRecent.visibility = View.GONE
            binding.rvWtsRecent.visibility = View.GONE
        }
    }

    /**
     * With 3 tracks: ctr 2 hides next and shows previous, ctr 0 shows next and hides previous, and
     * ctr 1 shows both. With a single track, the first branch hides both.
     */
    private fun changeTrack() {
        if (ctr >= recentList.size - 1) {
            showNextButton(false)
            showPrevButton(ctr > 0)
        } else if (ctr == 0) {
            showNextButton(true)
            showPrevButton(false)
        } else {
            showNextButton(true)
            showPrevButton(true)
        }
        // youtubePlayer is only assigned in onReady; until then the track is kept for onReady.
        pendingVideoId = recentList[ctr].musicYoutubeId
        youtubePlayer?.loadVideo(recentList[ctr].musicYoutubeId, 0f)
        // These labels take the row's values directly, without the "--" fallback that onCreate
        // uses.
        binding.txtWtsResSongName.text = recentList[ctr].musicTitle
        binding.txtWtsResSongArtist.text = recentList[ctr].musicArtist

    }

    override fun onPause() {
        super.onPause()
        // Pausing when the activity goes to the background stops the audio; onResume starts
        // playback again.
        youtubePlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        youtubePlayer?.play()
    }

    /**
     * The PNG is written at quality 100 to Share.png in the public Pictures directory, replacing
     * any earlier copy on each share. A failed write is only printed, and the share still goes
     * ahead with that path.
     */
    private fun shareAppAndSong(title: String, url: String) {
        // Write the app logo to a public file so it can be attached to the share intent
        val bm = BitmapFactory.decodeResource(resources, R.drawable.ic_app_logo)
        val filePath = File.separator + "Share.png"
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + filePath)
        val fOut: FileOutputStream
        try {
            fOut = FileOutputStream(file)
            bm.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            fOut.flush()
            fOut.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The content URI comes from the FileProvider under the given authority, so the receiving
        // app can read the file through the granted URI rather than a raw path.
        val path = FileProvider.getUriForFile(
            this,
            "story.reels.downloader.video.easyfile.fileprovider", file
        )

        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, path)

        // The message joins the app's share text and URL with the song title and its link.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "${getString(R.string.share_text_home)} ${getString(R.string.share_url_home)} I just identified - $title - $url using this app instantly."
        )
        // A single image/png send carries both the logo stream and the text extra.
        intent.type = "image/png"
        startActivity(Intent.createChooser(intent, getString(R.string.share_with)))
    }

    private fun showNextButton(isActionEnabled: Boolean) {
        // Custom action 2 is the next button, as set with the next icon in onCreate.
        playerUiController.showCustomAction2(isActionEnabled)
    }

    private fun showPrevButton(isActionEnabled: Boolean) {
        // Custom action 1 is the previous button, matching the previous icon.
        playerUiController.showCustomAction1(isActionEnabled)
    }

}
