/*
 * Screen that listens through the microphone to identify a song and lists songs identified before.
 * Tapping the listen image checks the RECORD_AUDIO permission, then starts the ripple animation
 * and asks the view model to reset its try counter and register its handler. Results come back
 * through observers on songResponse and errorRecording. On success the song is logged to
 * analytics, saved, the recent list is reloaded and WTSResultActivity opens with title, artist and
 * YouTube id extras. The ripple animation also serves as the "listening" flag: startListening does
 * nothing while it runs, and success, failure and recording errors each stop it.
 */
package instagram.photo.video.downloader.repost.insta.home.whatthesong

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.easyfilepicker.ToastUtil
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import instagram.photo.video.downloader.repost.insta.R
import com.calvetec.curatedstories.data.remote.Resource
import instagram.photo.video.downloader.repost.insta.data.remote.dto.SongDetails
import instagram.photo.video.downloader.repost.insta.databinding.ActivityWtstoolsBinding
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.home.groupie.WtsItem
import instagram.photo.video.downloader.repost.insta.model.Music
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.showToast
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

@AndroidEntryPoint(AppCompatActivity::class)
class WTSActivity : Hilt_WTSActivity() {

    private val viewModel: WtsToolsViewModel by viewModels()
    /**
     * Assigned first thing in onCreate, so every observer and click handler below can use the
     * views.
     */
    private lateinit var binding: ActivityWtstoolsBinding
    private lateinit var sharedPrefUtil: SharedPrefUtil

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. A grant starts listening. A denial shows the explanation dialog,
     * which can launch the request again.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()){ permissionStatus ->
            if (permissionStatus) startListening() else showPermissionRequiredDialog()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWtstoolsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPrefUtil = SharedPrefUtil.getInstance()
        // Only the root background colour follows the stored night-mode flag, which defaults to
        // light.
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            setDarkMode()
        } else {
            setLightMode()
        }

        // Starts the load of recently identified songs. The observer below reacts to each
        // emission, including the reload after a new detection.
        viewModel.getRecentMusicList()
        viewModel.recentMusic.observe(this) {
            // With no songs, both the heading and the list are hidden rather than showing an empty
            // list.
            if (it.isNullOrEmpty()){
                binding.txtWtsRecent.visibility = GONE
                binding.rvWtsRecent.visibility = GONE
            } else {
                binding.txtWtsRecent.visibility = VISIBLE
                binding.rvWtsRecent.visibility = VISIBLE
                // A new adapter and layout manager are created on every emission, so the list is
                // rebuilt from scratch each time rather than updated.
                val adapter = GroupieAdapter()
                binding.rvWtsRecent.adapter = adapter
                binding.rvWtsRecent.layoutManager = LinearLayoutManager(this)
                val listItem = ArrayList<WtsItem>()
                it.forEach{music ->
                    listItem.add(
                        WtsItem(music, this@WTSActivity) { music, position, isShareClicked ->
                            if (isShareClicked){
                                shareAppAndSong(it[position].musicTitle, it[position].musicUrl)
                            }else{
                                navigateToResultActivity(music)
                            }
                        }
                    )
                }
                adapter.replaceAll(listItem)
            }
        }

        binding.imgWTSListen.setOnClickListener {
            // Already granted starts listening. On Android M and later, if a rationale is due, the
            // dialog explains first. Otherwise the system prompt is launched directly.
            if (ContextCompat.checkSelfPermission(this,Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
                startListening()
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)){
                showPermissionRequiredDialog()
            }else{
                requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }

        // Only a true value is handled: it stops the animation and shows a generic error toast.
        viewModel.errorRecording.observe(this) {
            if (it) {
                binding.rippleBackground.stopRippleAnimation()
                ToastUtil.getInstance(applicationContext).showToast(getString(R.string.went_wrong))
            }
        }
        // Loading is ignored, so the ripple keeps running until Success or Failure arrives.
        viewModel.songResponse.observe(this) { response ->
            when(response) {
                is Resource.Loading-> { }
                is Resource.Success-> {
                    // run makes the result the receiver, so title, songLink and this below all
                    // refer to it.
                    response.value.result.run {
                        // Must come before navigateToResultActivity, which reads
                        // viewModel.youtubeId rather than a field of the result.
                        viewModel.setLinkAndYoutubeId(this)
                        val bundle = Bundle()
                        bundle.putString("SongName", title)
                        bundle.putString("VideoLink", songLink)
                        AnalyticsProvider.logEvent("SongDetected", bundle, false)

                        viewModel.insertMusicInDb(this)
                        binding.rippleBackground.stopRippleAnimation()
                        // Reloading makes the newly saved song appear in the recent list when the
                        // user returns.
                        viewModel.getRecentMusicList()
                        navigateToResultActivity(this)
                    }
                }
                is Resource.Failure -> {
                    binding.rippleBackground.stopRippleAnimation()
                    // Network errors get the no-internet message; any other failure gets the
                    // generic one.
                    if (response.isNetworkError)
                        showToast(this, getString(R.string.no_internet_warning)) else showToast(this, getString(R.string.went_wrong))
                }
            }
        }

        binding.txtWTSBack.setOnClickListener { finish() }
    }

    private fun showPermissionRequiredDialog() {
        AlertDialog.Builder(this)
            .setTitle("Permission Required")
            .setMessage("App needs permission to record audio in order to listen and identify a song.")
            .setPositiveButton("Allow") { dialog,_->
                dialog.dismiss()
                requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
            .setNegativeButton(R.string.cancel_1){ dialog,_->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    private fun startListening() {
        // Prevents a second tap from logging again and re-registering the handler while a
        // detection is in progress.
        if (!binding.rippleBackground.isRippleAnimationRunning()) {
            val bundle = Bundle()
            bundle.putString("ClickedOn", "Listen Now")
            AnalyticsProvider.logEvent("IdentifySongPageClick", bundle, false)

            binding.rippleBackground.startRippleAnimation()
            // The try counter is reset before the handler is registered, so each listen starts
            // from zero.
            viewModel.resetTryCtr()
            viewModel.registerHandler()
        }
    }

    /**
     * Opens the result screen for a saved song, using the YouTube id stored with it.
     */
    private fun navigateToResultActivity(music: Music){
        val intent = Intent(this, WTSResultActivity::class.java).apply {
            putExtra("title", music.musicTitle)
            putExtra("artist", music.musicArtist)
            putExtra("youtubeId", music.musicYoutubeId)
            // With CLEAR_TOP, an existing WTSResultActivity in the task has the activities above
            // it cleared instead of another copy being stacked.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    private fun navigateToResultActivity(songDetails: SongDetails){
        val intent = Intent(this, WTSResultActivity::class.java).apply {
            putExtra("title", songDetails.title)
            putExtra("artist", songDetails.artist)
            // This value comes from the earlier setLinkAndYoutubeId call in the success branch.
            putExtra("youtubeId", viewModel.youtubeId)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    private fun setLightMode() {
        binding.wtsToolRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.white_lilac))
    }

    private fun setDarkMode() {
        binding.wtsToolRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
    }

    /**
     * Writes the app logo as Share.png in the app's external Pictures directory, overwriting it on
     * each call. It then shares that image through a FileProvider URI along with text naming the
     * song and its link.
     */
    fun shareAppAndSong(title : String, url : String){
        val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_app_logo)

        val path: File? = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val file = File("$path/" + "Share" + ".png")

        // If writing fails, the exception is only printed and the share still goes ahead.
        try {
            val stream: OutputStream = FileOutputStream(file)
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The authority must match a FileProvider declared under this exact string, or
        // getUriForFile throws.
        val contentUri =
            FileProvider.getUriForFile(this, "story.reels.downloader.video.easyfile.fileprovider", file)

        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_STREAM, contentUri)
        share.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.share_text_home) + " " + getString(R.string.share_url_home) + " " +
                "I just identified - " + title + " " + url +
                " using this app instantly."
        );
        share.type = "image/png"

        // A chooser lets the user pick the target app for the image and text.
        startActivity(Intent.createChooser(share, getString(R.string.share_with)))
    }
}
